/*
 * Runs a customer screen that keeps rows of custTable in step with a form and a list; each row is
 * read by column position as id, name, address and mobile. onCreate binds the views, opens a
 * writable database through MyClass, proposes the next customer number and fills the list, then
 * wires the name watcher, the four buttons and the list taps. All query methods share the db and
 * myCursor fields, and each call replaces the cursor. etCustNo2 acts as the mode switch: it is
 * empty for a new entry and holds the selected row's id once a list row is tapped, and save,
 * update and delete all branch on it. The toolbar, options menu and back key lead to the other
 * screens, and a banner ad is loaded at start.
 */
package com.obdanor.stockbook;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class AddCustomer extends AppCompatActivity {
    /**
     * Opened once in onCreate, before any query runs, and used by every read and write here.
     */
    SQLiteDatabase db;
    MyClass myClass;
    /**
     * Shared by all the query methods, so a call that runs in the middle of another method's use,
     * such as the text watcher firing, leaves this field pointing at its own cursor.
     */
    Cursor myCursor;
    User_common user;
    ArrayList<User_common> userList2;
    EditText etCustAddress, etCustMobile;
    AutoCompleteTextView etCustName;

    /**
     * etCustName2 holds a stored name that equals the typed one, etCustNo2 holds the id of the row
     * picked from the list, and lastNoCust shows the id of the most recently inserted row.
     */
    TextView etCustName2, etCustNo,etCustNo2,lastNoCust;
    Button btnSaveCust, btnDeleteCust, btnUpdateCust,btnRefreshCust;
    ListView showCust;
    Toolbar toolbar;


    /**
     * Set only by loadBannerFB.
     */
    private AdView adView;
    com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);

        // Find the toolbar view inside the activity layout
        toolbar = findViewById(R.id.Id_toolbar);

        setSupportActionBar(toolbar);

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/AddCustomer</small>"));
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP );
            // A tap on the navigation icon opens AddNew rather than taking the default up action.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent redirect = new Intent(AddCustomer.this, AddNew.class);

                    startActivity(redirect);
                }
            });
        }

        admobBannerAds();

        etCustName = findViewById(R.id.etCustName);
        etCustAddress = findViewById(R.id.etCustAddress);
        etCustMobile = findViewById(R.id.etCustMobile);
        etCustName2 = findViewById(R.id.etCustName2);
        etCustNo = findViewById(R.id.etCustNo);
        etCustNo2 = findViewById(R.id.etCustNo2);
        lastNoCust = findViewById(R.id.etCustNolast);

        showCust = findViewById(R.id.ShowCust);
        btnSaveCust = findViewById(R.id.btnCustSave);
        btnDeleteCust = findViewById(R.id.btnCustDelete);
        btnUpdateCust = findViewById(R.id.btnCustUpdate);
        btnRefreshCust = findViewById(R.id.btnCustRefresh);



        // The database must be open before showAutoRowIdCust and showCustList1 run, since both
        // query it at once.
        myClass = new MyClass(AddCustomer.this);
        myClass.StartWork();
        db = myClass.getWritableDatabase();

        showAutoRowIdCust();

        showCustList1();


        etCustName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so that, when ifDataExistCustomer finds no exact match and
                // swallows the error, the duplicate marker stays empty rather than keeping an
                // older name.
                etCustName2.setText("");
                // refresh the name suggestions and the duplicate check on every change
                String searchQuery = etCustName.getText().toString();
                acshowListCustomer(searchQuery);
                ifDataExistCustomer(searchQuery);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        btnSaveCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    // A non-empty etCustNo2 means a list row is loaded into the form, so saving is
                    // refused until Refresh clears it.
                    if (etCustNo2.getText().toString().trim().length() != 0) {
                        Toast.makeText(AddCustomer.this, "Please click Refresh ", Toast.LENGTH_SHORT).show();
                    } else if (etCustNo.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddCustomer.this, "Please Enter Customer No. ", Toast.LENGTH_SHORT).show();
                    } else if (etCustName.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddCustomer.this, "Please Enter Customer Name. ", Toast.LENGTH_SHORT).show();
                    } else if (etCustAddress.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddCustomer.this, "Please Enter Address. ", Toast.LENGTH_SHORT).show();
                    }  else if (etCustMobile.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddCustomer.this, "Please Enter Mobile No. ", Toast.LENGTH_SHORT).show();
                    }else {
                        String custName = etCustName.getText().toString().trim();
                        // etCustName2 holds the stored name equal to the trimmed input, if any,
                        // filled by the text watcher. Saving is blocked when it is there.
                        if (etCustName2.getText().toString().trim().equals(custName)) {
                            Toast.makeText(AddCustomer.this, "This Customer already exist.Please Write something more. ", Toast.LENGTH_SHORT).show();

                        } else {


                                // Values are bound by position in column order. The id is parsed
                                // as an int, so an entry such as "12a" throws
                                // NumberFormatException, and the catch shows its message as a
                                // toast.
                                db.execSQL("insert into custTable values(?,?,?,?)", new Object[]{Integer.parseInt(etCustNo.getText().toString()), etCustName.getText().toString(), etCustAddress.getText().toString(), etCustMobile.getText().toString()});
                                Toast.makeText(AddCustomer.this, "data inserted", Toast.LENGTH_SHORT).show();
                                // Clearing etCustName fires the text watcher with an empty string,
                                // which resets the duplicate marker.
                                etCustNo.setText("");
                                etCustNo2.setText("");
                                etCustName.setText("");


                                etCustAddress.setText("");
                                etCustMobile.setText("");
                            // The list is rebuilt so the new row appears first, and the proposed
                            // number moves past the new id.
                            showCustList1();
                            showAutoRowIdCust();

                        }
                    }


                } catch (Exception e) {
                    Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

        });

        btnDeleteCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The row with id 1 can never be deleted; the form is reset instead.
                    if(etCustNo2.getText().toString().trim().equals("1")) {
                        Toast.makeText(AddCustomer.this, "This row cannot deleted ", Toast.LENGTH_SHORT).show();
                        callRefreshCust();

                    }else if (etCustNo2.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddCustomer.this, "Please select Name  ", Toast.LENGTH_SHORT).show();
                    }else {
                        // The row is chosen by the id stored at selection time in etCustNo2, not
                        // by the editable number field.
                        db.execSQL("delete from custTable where id=?", new Object[]{etCustNo2.getText().toString()});
                        Toast.makeText(AddCustomer.this, "data deleted", Toast.LENGTH_SHORT).show();
                        etCustNo.setText("");
                        etCustNo2.setText("");
                        etCustName.setText("");
                        etCustAddress.setText("");
                        etCustMobile.setText("");
                        showCustList1();
                        showAutoRowIdCust();
                    }

                } catch (Exception e) {
                    Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
                // These run after every branch, including a refusal or a caught error, so the list
                // and the proposed number always reflect the table.
                showCustList1();
                showAutoRowIdCust();

            }

        });

        btnUpdateCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // As with delete, the row with id 1 can never be changed.
                    if(etCustNo2.getText().toString().trim().equals("1")) {
                        Toast.makeText(AddCustomer.this, "This row cannot updated ", Toast.LENGTH_SHORT).show();
                        callRefreshCust();

                }else if (etCustNo2.getText().toString().trim().isEmpty()) {
                    Toast.makeText(AddCustomer.this, "Please select Name  ", Toast.LENGTH_SHORT).show();
                }else {
                        // The id is set from etCustNo and matched on etCustNo2, so editing the
                        // number renumbers the row. For example, selecting row 5 and typing 7
                        // turns row 5 into row 7.
                        db.execSQL("update custTable set id=?," + "nameCust=?," + "addressCust=?," + "mobileCust=?  where id=?", new Object[]{etCustNo.getText().toString(), etCustName.getText().toString(), etCustAddress.getText().toString(), etCustMobile.getText().toString(), etCustNo2.getText().toString()});
                        Toast.makeText(AddCustomer.this, "data updated", Toast.LENGTH_SHORT).show();
                        etCustNo.setText("");
                        etCustNo2.setText("");
                        etCustName.setText("");

                        etCustAddress.setText("");
                        etCustMobile.setText("");
                        showCustList1();
                        showAutoRowIdCust();
                }
                } catch (Exception e) {
                    Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
                showCustList1();
                showAutoRowIdCust();

            }
        });

        btnRefreshCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These are the same steps as callRefreshCust.
                etCustNo.setText("");
                etCustNo2.setText("");
                etCustName.setText("");

                etCustAddress.setText("");
                etCustMobile.setText("");
                showAutoRowIdCust();
                showCustList1();

            }
        });



        showCust.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row's id is read from the list item's textFirstName view and then used as
                // the lookup key.
                TextView mTextView = view.findViewById(R.id.textFirstName);
                String rowId = mTextView.getText().toString();

                etCustNo2.setText(rowId);
                myCursor = db.rawQuery("select * from custTable where id=?", new String[]{etCustNo2.getText().toString()});
                myCursor.moveToFirst();

                // Column 0 is the id, 2 the address and 3 the mobile, the same order showCustList1
                // passes to User_common.
                etCustNo.setText(myCursor.getString(0).toString());
                etCustAddress.setText(myCursor.getString(2).toString());
                etCustMobile.setText(myCursor.getString(3).toString());
                // Setting the name fires the text watcher, which refreshes the suggestions and
                // fills etCustName2 for this name; it replaces myCursor, so the name goes last.
                etCustName.setText(myCursor.getString(1).toString());

                // The list is rebuilt after the fields are filled, including the name field whose
                // watcher runs queries of its own.
                showCustList1();
            }
        });
    }

    /**
     * Writes the stored name into etCustName2 only on an exact match. When nothing matches,
     * moveToFirst fails, getString throws and the empty catch leaves etCustName2 unchanged.
     */
    public void ifDataExistCustomer(String searchQuery) {
        try{
            // Only a name equal to the trimmed text matches, e.g. "Ram" does not match "Ramesh".
            myCursor = db.rawQuery("select * from custTable where nameCust = ?", new String[]{searchQuery.trim()});

            myCursor.moveToFirst();

            etCustName2.setText(myCursor.getString(1).toString());
            myCursor.close();

        }catch (Exception e){
        }

    }

    /**
     * Fills the name field's suggestions with every stored name that contains the query. For
     * example, "am" matches "Ram" and "Amit", since SQLite's LIKE ignores case for ASCII letters.
     */
    public void acshowListCustomer(String searchQuery) {

        try {
            myCursor = db.rawQuery("select * from custTable where nameCust Like ?", new String[]{"%" + searchQuery + "%"});
            // With no matches, the adapter set by an earlier call stays attached.
            if (myCursor.getCount() == 0)
            {

            }
            else
            {

                ArrayList<String> myItems = new ArrayList<>();

                // A new adapter is set on each pass, so the one left after the loop holds every
                // matching name.
                while(myCursor.moveToNext()) {
                    myItems.add(myCursor.getString(1));
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AddCustomer.this, android.R.layout.simple_list_item_1, myItems);

                    //Set the Adapter to provide data to the Auto complete list
                    etCustName.setAdapter(adapter);

                    etCustName.setThreshold(1);  // select no. of values after which auto complete list should be displayed
                }
            }
            myCursor.close();
        }
        catch (Exception e)
        {
            // A failure shows the exception message as a toast; nothing is rethrown.
            Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Empties every form field, including the selection marker etCustNo2, then recomputes the
     * proposed number and rebuilds the list. The delete and update guards call it.
     */
    public void callRefreshCust() {

        etCustNo.setText("");
        etCustNo2.setText("");
        etCustName.setText("");

        etCustAddress.setText("");
        etCustMobile.setText("");
        showAutoRowIdCust();
        showCustList1();

    }

    /**
     * Reads the row with the largest ROWID, shows its id in lastNoCust and puts that id plus one
     * in etCustNo. For example, a last id of 14 proposes 15. On an empty table, moveToFirst fails,
     * getString throws, and the message appears as a toast while etCustNo keeps its text.
     */
    public void showAutoRowIdCust() {

        try{
            lastNoCust = findViewById(R.id.etCustNolast);
            etCustNo = findViewById(R.id.etCustNo);

            myCursor = db.rawQuery("SELECT * FROM custTable WHERE ROWID IN ( SELECT max( ROWID ) FROM custTable )", null);
            myCursor.moveToFirst();
            lastNoCust.setText(myCursor.getString(0).toString());

            // A last id of 1 proposes 2.
            if(myCursor.getInt(0)==1){
                String val = "2";
                etCustNo.setText(val);
            }
            else{

                // Parses the text just written to lastNoCust; a non-numeric id throws here and
                // ends in the toast below.
                int value = Integer.parseInt(lastNoCust.getText().toString());
                value=value+1;
                // convert it in string
                String val = String.valueOf(value);
                etCustNo.setText(val);

            }}catch (Exception e){
            Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Rebuilds the list from custTable, with one User_common per row built from its four columns
     * in order, and shows it through Column_ListAdapter_common with the list_adapter_view_common
     * row layout.
     */
    public void showCustList1() {
        try{
            userList2 = new ArrayList<User_common>();
            // Newest ids come first in the list. When the table is empty a toast is shown and the
            // list is cleared.
            myCursor = db.rawQuery("select * from custTable order by Id desc", null);
            if (myCursor.getCount() == 0)
            {
                Toast.makeText(AddCustomer.this, "The Database is empty ", Toast.LENGTH_LONG).show();
                showCust.setAdapter(null);
            }
            else
            {
                int i=0;
                while (myCursor.moveToNext()) {

                    user = new User_common(myCursor.getString(0),myCursor.getString(1),myCursor.getString(2),myCursor.getString(3));
                    // i always equals the list's current size, so each add appends, keeping the
                    // descending id order.
                    userList2.add(i, user);

                    // Each row is echoed to standard output as the list is built.
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1)+ " "+ myCursor.getString(2)+ " "+ myCursor.getString(3));
                    System.out.println(userList2.get(i).getFirstName());
                    i++;

                }
                Column_ListAdapter_common cAdapt = new Column_ListAdapter_common(AddCustomer.this, R.layout.list_adapter_view_common, userList2);
                showCust.setAdapter(cAdapt);}}
        catch (Exception e){
            Toast.makeText(AddCustomer.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each known item opens its own screen, and any other item falls through with no action.
        switch (item.getItemId())
        {
            case R.id.btnAddEntry:
                startActivity(new Intent(AddCustomer.this, AddNew.class));
                break;
            case R.id.btnPurchase:
                startActivity(new Intent(AddCustomer.this, Purchase2.class));
                break;
            case R.id.btnSale:
                startActivity(new Intent(AddCustomer.this, Sale.class));
                break;
            case R.id.btnShowStock:
                startActivity(new Intent(AddCustomer.this, Stock.class));
                break;
            case R.id.btnShowRecord:
                startActivity(new Intent(AddCustomer.this, FindRecord.class));
                break;
            case R.id.btnAboutApp:
                startActivity(new Intent(AddCustomer.this, AboutApp.class));
                break;
            case R.id.btnBackup1:
                startActivity(new Intent(AddCustomer.this, backupSB.class));
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, AddNew is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, AddNew.class));
    }

    /**
     * Builds a 50dp-high banner with the placement id from the bannerFB string resource, adds it
     * to banner_container and requests an ad.
     */
    public void loadBannerFB() {
        adView = new AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback, then loads a banner into
     * R.id.adView with a default request. onCreate calls this before the database is opened.
     */
    private void admobBannerAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // opens the mediation test suite in debug builds only
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);
    }



}
