/*
 * Lists the rows of itemTable, one list row each, on a screen that also carries the shared main
 * menu. onCreate sets up the toolbar, opens the database through MyClass and then fills the list,
 * so showStockList needs db set first. Each list row starts from only the first two columns of a
 * table row, and Column_ListAdapter_five_stock builds the visible row from them. The up arrow and
 * the back key both start the home screen.
 */
package com.obdanor.stockbook;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Every item with its purchase, sale and stock totals.
 */
public class Stock extends AppCompatActivity {

	ListView showStock;
	ArrayList<User_five_stock> userList;
	MyClass myClass;
	SQLiteDatabase db;
	Cursor myCursor;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock);

		toolbar =  findViewById(R.id.Id_toolbar);
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Stock</small>"));
			// Tints the up arrow with the white colour resource; SRC_ATOP paints the colour only
			// over the icon's own pixels.
			toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			// Tapping the up arrow starts the home screen directly through an Intent.
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Stock.this, MainActivity.class);
					startActivity(intent);
				}
			});
		}

		showStock = findViewById(R.id.ShowStock);

		myClass = new MyClass(this);
		myClass.StartWork();
		db = myClass.getWritableDatabase();
		showStockList();
	}

	/**
	 * One row per item; the adapter queries each item's totals.
	 */
	public void showStockList(){
		try {
			userList = new ArrayList<>();
			// Rows come back in Id order, and only columns 0 and 1 are read below, whatever else
			// the table holds.
			myCursor = db.rawQuery("select * from itemTable order by Id", null);
			while (myCursor.moveToNext()) {
				userList.add(new User_five_stock(myCursor.getString(0), myCursor.getString(1)));
			}
			myCursor.close();

			// The adapter gets the whole list at once, so a row added to the table later shows
			// only after showStockList runs again.
			Column_ListAdapter_five_stock ad = new Column_ListAdapter_five_stock(this, R.layout.list_adapter_view_five_recive, userList);
			showStock.setAdapter(ad);
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){
			case R.id.btnSale:
				startActivity(new Intent(this,Sale.class));
				break;
			case R.id.btnPurchase:
				startActivity(new Intent(this,Purchase2.class));
				break;
			case R.id.btnShowStock:
				startActivity(new Intent(this,Stock.class));
				break;
			case R.id.btnAddEntry:
				startActivity(new Intent(this,AddNew.class));
				break;
			case R.id.btnShowRecord:
				startActivity(new Intent(this,FindRecord.class));
				break;
			case R.id.btnAboutApp:
				startActivity(new Intent(this,AboutApp.class));
				break;
			case R.id.btnBackup1:
				startActivity(new Intent(this,backupSB.class));
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The superclass call finishes this screen, and then the home screen is started in its
		// place.
		super.onBackPressed();

		startActivity(new Intent(Stock.this,MainActivity.class));

	}

}
