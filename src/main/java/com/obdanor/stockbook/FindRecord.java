/*
 * Screen for finding records. onCreate sets up a toolbar whose back arrow opens MainActivity,
 * loads an AdMob banner, then wires four buttons that each start a purchase or sale search screen,
 * plain or date-wise. The options menu from R.menu.main starts the matching section screen, and
 * pressing back runs the normal back handling and then starts MainActivity. loadBannerFB places a
 * com.facebook.ads banner in banner_container when it is called.
 */
package com.obdanor.stockbook;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FindRecord extends AppCompatActivity {
   
	Button btnFindPurchase,btnFindPurchaseDateWise,btnFindSale,btnFindSaleDateWise;

	private AdView adView;
	com.google.android.gms.ads.AdView mAdView;
	Toolbar toolbar;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_record);

		toolbar =  findViewById(R.id.Id_toolbar);
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Find Record</small>"));
			// The navigation arrow comes from enabling home-as-up just above, so the white tint
			// has to follow that call.
			toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// MainActivity is started without finishing this screen.
					Intent intent = new Intent(FindRecord.this, MainActivity.class);
					startActivity(intent);
				}
			});

		}
		admobBannerAds();

        
      //Button to find records of purchase items
        btnFindPurchase = findViewById(R.id.btnPurchaseFind);
		btnFindPurchase.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindRecord.this, FindRecordPurchase.class);
				startActivity(intent); 
			}
		});

		//Button to find records of purchase items date wise
		btnFindPurchaseDateWise = findViewById(R.id.btnPurchaseFindDateWise);
		btnFindPurchaseDateWise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindRecord.this, FindRecordPurchaseDateWise.class);
				startActivity(intent);
			}
		});
		
		//Button to find records of sale items
		btnFindSale = findViewById(R.id.btnSaleFind);
		btnFindSale.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FindRecord.this, FindRecordSale.class);
				startActivity(intent); 
			}
		});
		
		// Button to find records of sale items date wise
		btnFindSaleDateWise = findViewById(R.id.btnSaleFindDateWise);
		btnFindSaleDateWise.setOnClickListener(new View.OnClickListener() {
							
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FindRecord.this, FindRecordSaleDateWise.class);
				startActivity(intent); 
			}
		});

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each case only starts a screen and breaks; the method then returns whatever super
		// reports for the item. btnShowRecord opens another FindRecord above this one.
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
				startActivity(new Intent(FindRecord.this, FindRecord.class));
				break;
			case R.id.btnAboutApp:
				startActivity(new Intent(this, AboutApp.class));
				break;
			case R.id.btnBackup1:
				startActivity(new Intent(this, backupSB.class));
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super does the usual back handling first, and MainActivity is started after it
		// regardless.
		super.onBackPressed();

		startActivity(new Intent(FindRecord.this,MainActivity.class));

	}
	public void loadBannerFB(){
		// The placement id comes from R.string.bannerFB, and BANNER_HEIGHT_50 makes the banner 50
		// dp tall; it must be added to its container before loadAd.
		adView = new AdView(FindRecord.this,
				getResources().getString(R.string.bannerFB),
				AdSize.BANNER_HEIGHT_50);

		// Find the Ad Container
		LinearLayout adContainer =
				findViewById(R.id.banner_container);

		// Add the ad view to the ad container
		adContainer.addView(adView);

		// Initiate a request to load an ad
		adView.loadAd();
	}

	private void admobBannerAds(){

		// The listener passed here does nothing, and the ad request below is sent without waiting
		// for initialization to complete.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// mAdView is the com.google.android.gms AdView from the layout, separate from the
		// com.facebook.ads adView field.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The mediation test suite is a developer tool, so it opens only in debug builds.
		if (BuildConfig.DEBUG) MediationTestSuite.launch(FindRecord.this);

	}




}
