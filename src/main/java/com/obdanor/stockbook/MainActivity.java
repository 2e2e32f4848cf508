/*
 * Shows the home screen with a toolbar and the shared main menu, and turns a menu choice into the
 * start of the matching screen. Android calls onCreate first, which installs the toolbar as the
 * action bar. It then calls onCreateOptionsMenu to inflate the menu, and calls
 * onOptionsItemSelected on each tap.
 */
package com.obdanor.stockbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Home screen: the launcher, whose menu opens every other screen.
 */
public class MainActivity extends AppCompatActivity {

	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		toolbar =  findViewById(R.id.Id_toolbar);
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			// Html.fromHtml turns the small tag into styled text, so the title shows at a reduced
			// size.
			getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book</small>"));
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Seven ids each start one screen. Any other id, such as the home button, starts nothing
		// here, and the superclass's answer is returned for every choice.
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

}
