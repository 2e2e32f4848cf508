/*
 * Screen that fills two text views: the app name from a string resource, and "Version " plus
 * BuildConfig.VERSION_NAME. The toolbar's up arrow and the back key both start MainActivity as a
 * new screen. The options menu from R.menu.main starts one screen per known item id.
 */
package com.obdanor.stockbook;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the app's name and version.
 */
public class AboutApp extends AppCompatActivity {

	TextView tvAppName,tvAppVersion;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);

		toolbar =  findViewById(R.id.Id_toolbar);
		setSupportActionBar(toolbar);

		// Everything in this block, including the icon tint and the click handler, is skipped when
		// no action bar was set.
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/About</small>"));
			toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Starts MainActivity rather than finishing, so this screen stays below it on
					// the back stack.
					Intent intent = new Intent(AboutApp.this, MainActivity.class);
					startActivity(intent);
				}
			});
		}

		tvAppName = findViewById(R.id.tvAppName);
		tvAppName.setText(getString(R.string.app_name));

		tvAppVersion = findViewById(R.id.tvAppVersion);
		tvAppVersion.setText("Version " + BuildConfig.VERSION_NAME);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Ids not listed here start nothing. btnAboutApp opens another copy of this same screen on
		// top.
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

		// The return value comes from the default handling, even for ids handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, and MainActivity is then started as a new screen.
		super.onBackPressed();

		startActivity(new Intent(AboutApp.this,MainActivity.class));

	}

}
