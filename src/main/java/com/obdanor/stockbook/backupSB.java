/*
 * Offers two buttons that hand the path of stockBook.db in the public Downloads folder to MyClass,
 * one to back the database up and one to restore it. onCreate sets up the toolbar, asks for
 * storage write permission, readies the database through MyClass and then wires the buttons, so
 * both clicks use a MyClass already started. backupFile gives both buttons the same path, so a
 * restore reads the file a backup wrote there. The up arrow and the back key lead to the home
 * screen.
 */
package com.obdanor.stockbook;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import java.io.File;

/**
 * Backs the database up to a file in the public Downloads folder and restores it from there.
 */
public class backupSB extends AppCompatActivity {

	Button btnBackup,btnRestore;
	MyClass myClass;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backup_sb);

		toolbar =  findViewById(R.id.Id_toolbar);
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Backup</small>"));
			// Tints the up arrow with the white colour resource, drawn only over the icon's own
			// pixels.
			toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(backupSB.this, MainActivity.class);
					startActivity(intent);
				}
			});
		}

		// Writing to the public Downloads folder depends on this permission on older Android
		// versions.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

		// StartWork makes sure the database file exists before it is copied or replaced.
		myClass = new MyClass(this);
		myClass.StartWork();

		btnBackup = findViewById(R.id.btnBackup);
		btnBackup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// toString on the File gives the Downloads directory path joined with the file
				// name, and that string is what MyClass.backup receives.
				myClass.backup(backupFile().toString());
			}
		});

		btnRestore = findViewById(R.id.btnRestore);
		btnRestore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restore uses the same path as backup, so it reads whatever stockBook.db sits in
				// Downloads at the moment of the click.
				myClass.importDB(backupFile().toString());
			}
		});
	}

	/**
	 * Builds a fresh File on each call from the public Downloads directory and the fixed name
	 * stockBook.db; nothing here checks that the directory or the file exists.
	 */
	private File backupFile(){
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "stockBook.db");
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The same seven screen choices as on the home screen; any other id goes only to the
		// superclass.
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
		// The superclass call finishes this screen, and then the home screen is started.
		super.onBackPressed();

		startActivity(new Intent(backupSB.this,MainActivity.class));

	}

}
