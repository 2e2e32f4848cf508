/*
 * Runs the purchase-entry screen of a stock book. The user picks or types a party and an item,
 * enters a quantity and a description, and saves, edits or deletes rows of purchaseTable through
 * the shared db handle. Watchers on the two autocomplete boxes query partyTable and itemTable on
 * every change. They fill the suggestion lists, set two hidden match fields that Save and Update
 * require, and recompute the purchased, sold and in-stock totals for the item. Tapping a list row
 * loads it into the form and stores its id in etNo2SalePurchase, which switches the buttons into
 * edit mode until Refresh clears it. Save, Delete and Update each end by reloading the list, the
 * next id, today's date and the totals, and a confirm dialog exports all purchases to a paged PDF
 * in Downloads.
 */
package com.obdanor.stockbook;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Form state lives only in view text: whether a row is selected, which id will be written, and
 * whether the typed party and item exist are all read back from TextViews when a button is
 * pressed.
 */
public class Purchase2 extends AppCompatActivity{


    /**
     * Writable database taken from myClass in onCreate. Every handler except the PDF export runs
     * its SQL on this one handle, so it must be assigned before any load or lookup runs.
     */
    SQLiteDatabase db;
    /**
     * Created in onCreate with this activity as context; StartWork is called on it before the
     * writable database is requested.
     */
    MyClass myClass;

    /**
     * Spinners whose adapters are rebuilt from partyTable or itemTable each time they are touched;
     * choosing an entry copies its text into the matching autocomplete box.
     */
    Spinner spinCustPurchase;
    Spinner   spinItemSalePurchase;
    /**
     * Free-text party and item boxes. Every text change, typed or set by code, fires a watcher
     * that refreshes suggestions, the match flag and the totals.
     */
    AutoCompleteTextView acCust2etPurchase, acItem2etSalePurchase;

    /**
     * Both are required by Save and Update; quantity is bound as the entered text and later summed
     * per item by totaleItemStockPurchase.
     */
    EditText etQtySalePurchase,etDiscriptionPurchase;
    /**
     * etNoSalePurchase holds the id to write and etNo2SalePurchase the id of the row picked from
     * the list, empty when none is picked. The other two views are match flags that hold a name
     * only while the typed party or item exists exactly in its table.
     */
    TextView etNoSalePurchase,etNo2SalePurchase,spinCust2et2Purchase,spinItem2etSale2Purchase;
    EditText id_cursorPurchase;
    /**
     * Purchased, sold and remaining quantity for the item in the item box; the remainder is
     * computed by parsing the first two views' text back to numbers.
     */
    TextView etTotalePurPurchase,etTotaleSalePurchase,etTotaleStockPurchase;

    /**
     * Shows every purchase row, newest id first; a tap loads that row into the form.
     */
    ListView ShowSaleListPurchase;
    Button btnSaveSalePurchase,btnDeleteSalePurchase,btnUpdateSalePurchase,btnRefreshSalePurchase,btnPdfSalePurchase;
    User_five_recive userPurchase;
    /**
     * Replaced with a new list on each reload, so entries from an earlier load never carry over.
     */
    ArrayList<User_five_recive> userListSalePurchase;
    /**
     * Shared by nearly every query in this class. Each lookup reassigns it, so a caller that fires
     * a watcher loses its own cursor here, which is why the row loader keeps local references.
     */
    Cursor myCursor;
    /**
     * Date text that Save and Update write. currentDatePurchase sets it to today, the picker
     * replaces it, and the row loader sets it to the loaded row's stored date.
     */
    TextView CurrentDatePurchase;
    /**
     * Set from column 0 of the row with the largest ROWID; showAutoRowIdSalePurchase derives the
     * next id from this text.
     */
    TextView lastNoSalePurchase;
    /**
     * Found through the same view id as etNoSalePurchase, so writing it fills the id that Save
     * inserts.
     */
    TextView noSalePurchase;
    SpinAc userItemSpinAcPurchase;
    /**
     * Suggestion list shared by the party and item loaders; each call replaces it before filling,
     * so the two boxes never mix entries.
     */
    ArrayList<SpinAc> userSpinItemAcPurchase;


    /**
     * On finger release the item names are reloaded into the spinner before it opens. Returning
     * false leaves the touch to the spinner, so its normal dropdown still shows.
     */
    private View.OnTouchListener spinnerOnTouchItemPurchase = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                showItemListSalePurchase();
            }
            return false;
        }
    };

    /**
     * Same pattern for parties: the names are read fresh from partyTable on each tap, so newly
     * added parties appear without reopening the screen.
     */
    private View.OnTouchListener spinnerOnTouchCutomerPurchase = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                showCustListPurchase();
            }
            return false;
        }
    };
    Toolbar toolbar;
    /**
     * Receives a picked date when a picker is built with it as its callback, as
     * currentDatePurchaseOld does; both date methods assign it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerPurchase;
    private TextView mDisplayDatePurchase;
    /**
     * adView is the banner built in code by loadBannerFB; mAdView is the Mobile Ads banner
     * declared in the layout and loaded by admobBannerAds.
     */
    private AdView adView;
    com.google.android.gms.ads.AdView mAdView;

    /**
     * Wiring runs in a fixed order: toolbar, storage permission request, ads, database, every
     * view, then the first loads. The loads read db and write into the found views, so moving them
     * earlier would fail on null fields.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase2);

        toolbar = findViewById(R.id.Id_toolbar);

        setSupportActionBar(toolbar);



        // Toolbar setup runs only when setSupportActionBar produced an action bar. The navigation
        // icon is tinted white so it shows on the toolbar's colour.
        if(getSupportActionBar()!=null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setTitle(Html.fromHtml("<small>" + "Stock Book/Purchase" + "</small>"));

            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            // The up arrow starts MainActivity. This activity is not finished, so it stays below
            // on the back stack.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Purchase2.this, MainActivity.class);

                    startActivity(intent);
                }
            });
        }



        // Asks for write access to shared storage, where createPdfPurchase creates its file in the
        // public Downloads folder.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        admobBannerAds();

        myClass = new MyClass(this);

        // StartWork is called before the writable database is requested on the next line.
        myClass.StartWork();

        db = myClass.getWritableDatabase();


        spinCustPurchase = findViewById(R.id.spinCustomerPur);

        acCust2etPurchase = findViewById(R.id.acCustomer2Pur);

        spinCust2et2Purchase= findViewById(R.id.spinCustomer22Pur);

        spinItemSalePurchase= findViewById(R.id.spinItemSalePur);

        acItem2etSalePurchase = findViewById(R.id.acItem2SalePur);

        spinItem2etSale2Purchase= findViewById(R.id.spinItem2Sale22Pur);

        etQtySalePurchase = findViewById(R.id.etQuantitySalePur);

        id_cursorPurchase = findViewById(R.id.Id_cursorPur);

        etTotalePurPurchase = findViewById(R.id.etTotalItemPurPur);

        etTotaleSalePurchase  = findViewById(R.id.etTotalItemSalePur );

        etTotaleStockPurchase = findViewById(R.id.etTotalItemStockPur);

        etDiscriptionPurchase = findViewById(R.id.etDiscriptionPur);

        ShowSaleListPurchase = findViewById(R.id.ShowSalePur);

        etNo2SalePurchase= findViewById(R.id.etNo2SalePur);

        etNoSalePurchase=findViewById(R.id.etNoSalePur);

        btnSaveSalePurchase = findViewById(R.id.btnSaleSavePur);

        btnDeleteSalePurchase = findViewById(R.id.btnSaleDeletePur);

        btnUpdateSalePurchase = findViewById(R.id.btnSaleUpdatePur);

        btnRefreshSalePurchase = findViewById(R.id.btnSaleRefreshPur);

        btnPdfSalePurchase= findViewById(R.id.btnSalePdfPur);

        // Initial load: next id, full list, today's date, then totals. Totals come last because
        // they read the item box and the two total views.
        showAutoRowIdSalePurchase();

        showListFullPurchase();

        currentDatePurchase();

        totaleItemStockPurchase();

        // Moves focus onto the Refresh button, away from the text boxes; the same two calls follow
        // most actions below.
        btnRefreshSalePurchase.requestFocus();

        btnRefreshSalePurchase.setCursorVisible(true);


        // Party watcher. All of its work is in onTextChanged, which fires for typing and for every
        // setText, including the clears done by Delete, Update, Refresh and the row loader.
        acCust2etPurchase.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {


            }

            @Override
            public void beforeTextChanged(CharSequence arg0,int arg1, int arg2, int arg3) {


            }

            @Override

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                // The flag is cleared first because the lookup below writes it only on an exact
                // match, so a name with no match leaves it empty and Save refuses it.
                spinCust2et2Purchase.setText("");

                String  name = acCust2etPurchase.getText().toString();

                // Clearing the box also runs this: an empty name gives the pattern '%%', which
                // loads every party as a suggestion.
                acshowListCustomerSalePurchase(name);

                ifDataExistCustomerSalePurchase(name);

                // Totals depend only on the item box; this keeps them current after any party
                // change.
                totaleItemStockPurchase();

                btnRefreshSalePurchase.requestFocus();

                btnRefreshSalePurchase.setCursorVisible(true);

            }


        });

        acItem2etSalePurchase.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable arg0){


            }

            @Override
            public void beforeTextChanged(CharSequence arg0,int arg1, int arg2, int arg3){


            }
            @Override

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3)
            {

                // Both the item flag and the stock figure are cleared before recomputing. If the
                // totals step throws, the stock box stays empty instead of showing the previous
                // item's figure.
                spinItem2etSale2Purchase.setText("");

                etTotaleStockPurchase.setText("");

                String name = acItem2etSalePurchase.getText().toString();

                acshowListItemSalePurchase(name);

                ifDataExistItemSalePurchase(name);

                totaleItemStockPurchase();

                btnRefreshSalePurchase.requestFocus();

                btnRefreshSalePurchase.setCursorVisible(true);

            }


        });

        // Save inserts a new row under the id shown in etNoSalePurchase, after checking the form
        // field by field.
        btnSaveSalePurchase.setOnClickListener(new View.OnClickListener(){


            @Override

            public void onClick(View v) {

                // Recomputes the next id just before validating, so the insert uses the latest
                // last-id-plus-one even if rows changed since the last load.
                showAutoRowIdSalePurchase();

                try {


                    // Save is refused while a list row is selected, that is while
                    // etNo2SalePurchase holds an id; Refresh clears the selection.
                    if (etNo2SalePurchase.getText().toString().trim().length() != 0) {

                        Toast.makeText(Purchase2.this, "Please click Refresh ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (acCust2etPurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Select or Enter Party Name ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (acItem2etSalePurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Select or Enter Item ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (etQtySalePurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Enter Quantity. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (etDiscriptionPurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Enter Discription. ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (spinCust2et2Purchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "This Party not exist.Please select Party From List", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (spinItem2etSale2Purchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "This item not exist.Please select Item From List", Toast.LENGTH_SHORT).show();
                        return;
                    } else {


                        // No column list, so the six values go to purchaseTable's columns by
                        // position: id, date, party, item, quantity and description, the order the
                        // Update statement names them. The id is parsed to an int, so non-numeric
                        // id text throws and lands in the catch.
                        db.execSQL("insert into purchaseTable values(?,?,?,?,?,?)", new Object[]{
                                Integer.parseInt(etNoSalePurchase.getText().toString()),
                                CurrentDatePurchase.getText().toString(),
                                acCust2etPurchase.getText().toString(),
                                acItem2etSalePurchase.getText().toString(),
                                etQtySalePurchase.getText().toString(),
                                etDiscriptionPurchase.getText().toString()
                        });

                        Toast.makeText(Purchase2.this, "data inserted", Toast.LENGTH_SHORT).show();

                        // The party box is not cleared after a save, so several items can be
                        // entered for one party in a row. Clearing the item box reruns the item
                        // watcher, which empties the flag and the totals.
                        etNoSalePurchase.setText("");

                        etNo2SalePurchase.setText("");

                        etQtySalePurchase.setText("");

                        etDiscriptionPurchase.setText("");

                        acItem2etSalePurchase.setText("");

                        btnRefreshSalePurchase.requestFocus();

                        btnRefreshSalePurchase.setCursorVisible(true);

                    }


                }

                catch (Exception e) {

                    // Any failure in validation or the insert is shown as a toast, and the reloads
                    // below run either way.
                    Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }


                showListFullPurchase();

                showAutoRowIdSalePurchase();

                currentDatePurchase();

                totaleItemStockPurchase();


            }

        });

        // Delete removes the selected list row by its id.
        btnDeleteSalePurchase.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                try {

                    // Row id 1 cannot be deleted; the form is reset instead. An empty selected id
                    // means no row was picked, and nothing is deleted.
                    if (etNo2SalePurchase.getText().toString().trim().equals("1")) {

                        Toast.makeText(Purchase2.this, "This row cannot deleted ", Toast.LENGTH_SHORT).show();

                        callRefreshSalePurchase();

                        return;

                    } else if (etNo2SalePurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please select row from List  ", Toast.LENGTH_SHORT).show();

                        return;

                    } else {

                        // Removes the row whose id equals the selected id. If no row has that id
                        // nothing is removed, and the success toast still shows.
                        db.execSQL("delete from purchaseTable where " +
                                "id=?", new Object[]{etNo2SalePurchase.getText().toString()});

                        Toast.makeText(Purchase2.this, "data deleted", Toast.LENGTH_SHORT).show();

                        etNoSalePurchase.setText("");

                        etNo2SalePurchase.setText("");

                        etQtySalePurchase.setText("");

                        etDiscriptionPurchase.setText("");

                        acCust2etPurchase.setText("");

                        acItem2etSalePurchase.setText("");

                        btnRefreshSalePurchase.requestFocus();

                        btnRefreshSalePurchase.setCursorVisible(true);

                    }
                } catch (Exception e) {

                    Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }


                showListFullPurchase();

                showAutoRowIdSalePurchase();

                currentDatePurchase();

                totaleItemStockPurchase();

            }

        });

        // Update rewrites all six columns of the selected row from the form.
        btnUpdateSalePurchase.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v){
                try {

                    // Same guards as Delete: row 1 is locked and a row must be selected. Save's
                    // field checks then apply, except that party and item are checked only through
                    // their match flags.
                    if (etNo2SalePurchase.getText().toString().trim().equals("1")) {

                        Toast.makeText(Purchase2.this, "This row cannot updated ", Toast.LENGTH_SHORT).show();
                        callRefreshSalePurchase();
                        return;
                    }else if (etNo2SalePurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please select row from List  ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (etQtySalePurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Enter Quantity. ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (etDiscriptionPurchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "Please Enter Discription. ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (spinCust2et2Purchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "This party not exist.Please select party From List ", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (spinItem2etSale2Purchase.getText().toString().trim().isEmpty()) {

                        Toast.makeText(Purchase2.this, "This item not exist.Please select Item From List ", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        // The WHERE matches the selected id and SET id writes etNoSalePurchase,
                        // which the row loader filled with that same id, so the id normally stays
                        // as it was. The date written is whatever CurrentDatePurchase shows: the
                        // row's own date unless another was picked.
                        db.execSQL("update purchaseTable set " +
                                "id=?," +
                                "datePurchase=?," +
                                "partyName=?," +
                                "itemName=?," +
                                "quantity=?," +
                                "discription=?" +
                                "  where id=?", new Object[]{
                                etNoSalePurchase.getText().toString(),
                                CurrentDatePurchase.getText().toString(),
                                acCust2etPurchase.getText().toString(),
                                acItem2etSalePurchase.getText().toString(),
                                etQtySalePurchase.getText().toString(),
                                etDiscriptionPurchase.getText().toString(),
                                etNo2SalePurchase.getText().toString()
                        });

                        Toast.makeText(Purchase2.this, "data updated", Toast.LENGTH_SHORT).show();

                        etNoSalePurchase.setText("");

                        etNo2SalePurchase.setText("");

                        etQtySalePurchase.setText("");

                        etDiscriptionPurchase.setText("");

                        acCust2etPurchase.setText("");

                        acItem2etSalePurchase.setText("");

                        btnRefreshSalePurchase.requestFocus();

                        btnRefreshSalePurchase.setCursorVisible(true);

                    }
                }catch (Exception e) {
                    Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }

                showListFullPurchase();

                showAutoRowIdSalePurchase();

                currentDatePurchase();

                totaleItemStockPurchase();

            }

        });

        // Refresh puts the form back into new-entry mode. It clears the selection and inputs,
        // resets the date to today, and recomputes the next id and totals; the list itself is not
        // reloaded.
        btnRefreshSalePurchase.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v){


                etNoSalePurchase.setText("");

                etNo2SalePurchase.setText("");

                acCust2etPurchase.setText("");

                acItem2etSalePurchase.setText("");

                etQtySalePurchase.setText("");

                etDiscriptionPurchase.setText("");

                currentDatePurchase();

                showAutoRowIdSalePurchase();

                totaleItemStockPurchase();

                btnRefreshSalePurchase.requestFocus();

                btnRefreshSalePurchase.setCursorVisible(true);


            }

        });

        // The export runs only after Confirm; Cancel, and dismissing the cancelable dialog, do
        // nothing.
        btnPdfSalePurchase.setOnClickListener(new View.OnClickListener(){
            @Override

            public  void onClick(View view) {
                AlertDialog alertDialog;
                AlertDialog.Builder alert=new AlertDialog.Builder(Purchase2.this);
                alert.setCancelable(true);
                alert.setTitle("Alert");
                alert.setMessage("Are you want to create pdf ?");
                alert.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        createPdfPurchase();
                    }
                });
                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog = alert.create();
                alertDialog.show();
            }

        });

        acCust2etPurchase = findViewById(R.id.acCustomer2Pur);

        // The touch listener refills this spinner from partyTable every time it is tapped.
        spinCustPurchase.setOnTouchListener(spinnerOnTouchCutomerPurchase);

        spinCustPurchase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?>parent, View view, int position, long id) {

                // The chosen name goes into the party box, which fires its watcher and so updates
                // suggestions and the match flag.
                String   item = spinCustPurchase.getSelectedItem().toString();

                acCust2etPurchase.setText(item);

                showListFullPurchase();

                totaleItemStockPurchase();


            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Loads the tapped row into the form. The id comes from the text of the row view's
        // textFirst view, not from the list position.
        ShowSaleListPurchase.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView  myID = view.findViewById(R.id.textFirst);

                String rowId=myID.getText().toString();

                etNo2SalePurchase.setText(rowId);

                try {

                    /*_____________________set data_____________________*/
                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    // Each column is read with a fresh query on the same id. If no row has that
                    // id, getString on the empty cursor throws and the catch reports it in a
                    // toast.
                    myCursor.moveToFirst();
                    etNoSalePurchase.setText(myCursor.getString(0).toString());
                    myCursor.close();

                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    myCursor.moveToFirst();
                    // The row's stored date replaces today's date, so Update writes it back
                    // unchanged unless another date is picked.
                    CurrentDatePurchase.setText(myCursor.getString(1).toString());
                    myCursor.close();

                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    myCursor.moveToFirst();
                    // Setting the party and item boxes fires their text watchers. Those rerun the
                    // lookups and fill the match flags, so Update's checks pass for names that
                    // exist.
                    // The watchers replace myCursor, so the row's cursor is closed through a local.
                    Cursor partyCursor=myCursor;
                    acCust2etPurchase.setText(myCursor.getString(2).toString());
                    partyCursor.close();

                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    myCursor.moveToFirst();
                    Cursor itemCursor=myCursor;
                    acItem2etSalePurchase.setText(myCursor.getString(3).toString());
                    itemCursor.close();

                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    myCursor.moveToFirst();
                    // Quantity and description are set after party and item. The text watchers
                    // never touch these two boxes.
                    etQtySalePurchase.setText(myCursor.getString(4).toString());
                    myCursor.close();

                    myCursor=db.rawQuery("select * from purchaseTable where id=?",new String[]{etNo2SalePurchase.getText().toString()});
                    myCursor.moveToFirst();
                    etDiscriptionPurchase.setText(myCursor.getString(5).toString());
                    myCursor.close();


                    totaleItemStockPurchase();

                    btnRefreshSalePurchase.requestFocus();

                    btnRefreshSalePurchase.setCursorVisible(true);



                }

                catch (Exception e) {

                    Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }


        });


        // The item spinner gets the same touch-refill and selection wiring as the party spinner
        // above.
        acItem2etSalePurchase = findViewById(R.id.acItem2SalePur);

        spinItemSalePurchase.setOnTouchListener(spinnerOnTouchItemPurchase);

        spinItemSalePurchase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String   item = spinItemSalePurchase.getSelectedItem().toString();

                // Fires the item watcher, which sets the item flag and the totals for this item.
                acItem2etSalePurchase.setText(item);

                showListFullPurchase();

                totaleItemStockPurchase();

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }

    public void ifDataExistCustomerSalePurchase (String ifNo) {
        try {
            // Only a party whose name is exactly the typed text, as the save writes it, counts as
            // a match and is copied into the flag. With no match, getString on the empty cursor
            // throws and the empty catch keeps the flag blank.
            myCursor=db.rawQuery("select * from partyTable where nameParty = ?",new String[]{ifNo});
            myCursor.moveToFirst();
            spinCust2et2Purchase.setText(myCursor.getString(1).toString());
        }
        catch(Exception e){


        }

    }

    /**
     * Fills the party box's suggestions with every party whose name contains the typed text.
     * SQLite's LIKE ignores ASCII letter case and treats % and _ typed by the user as wildcards.
     */
    public  void acshowListCustomerSalePurchase(String autoname){


        try {

            userSpinItemAcPurchase = new ArrayList<SpinAc>();

            myCursor=db.rawQuery("select * from partyTable where nameParty Like ?",new String[]{"%"+autoname+"%"});

            // The adapter is replaced only when at least one party matches, so with no match the
            // previous suggestions stay attached.
            if(myCursor.getCount()!=0){

                // moveToNext from the position before the first row visits every row once, and i
                // keeps the list index in step with it.
                for (int i=0;myCursor.moveToNext();i++){
                    userItemSpinAcPurchase=new SpinAc(myCursor.getString(1));

                    userSpinItemAcPurchase.add(i,userItemSpinAcPurchase);

                    System.out.println(myCursor.getString(1));
                    System.out.println(userSpinItemAcPurchase.get(i).getFirstName());

                }

                // Each suggestion shows column 1, the name, through the ac_adapter_view layout.
                Column_SpinAdapterAc adaptercol = new Column_SpinAdapterAc(this,R.layout.ac_adapter_view, R.id.textFirstName,userSpinItemAcPurchase);


                acCust2etPurchase.setAdapter(adaptercol);

                // Suggestions appear after one typed character.
                acCust2etPurchase.setThreshold(1);

            }




        }catch (Exception e) {

            Toast.makeText(Purchase2.this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    public void ifDataExistItemSalePurchase(String ifName){
        try {
            // Same exact-name rule as the party lookup. Column 1 of the matching itemTable row
            // becomes the item flag.
            myCursor=db.rawQuery("select * from itemTable where itemName = ?",new String[]{ifName});
            myCursor.moveToFirst();
            spinItem2etSale2Purchase.setText(myCursor.getString(1).toString());

        }
        catch(Exception e){
        }
    }

    /**
     * Same as the party loader, but over itemTable.itemName and feeding the item box.
     */
    public  void acshowListItemSalePurchase (String autoname){


        try {


            userSpinItemAcPurchase = new ArrayList<SpinAc>();

            myCursor= db.rawQuery("select * from itemTable where itemName Like ?",new String[]{"%"+autoname+"%"});

            if(myCursor.getCount()!=0){

                for (int i=0;myCursor.moveToNext();i++){
                    userItemSpinAcPurchase=new SpinAc(myCursor.getString(1));

                    userSpinItemAcPurchase.add(i,userItemSpinAcPurchase);

                    System.out.println(myCursor.getString(1));
                    System.out.println(userSpinItemAcPurchase.get(i).getFirstName());

                }

                Column_SpinAdapterAc adaptercol = new Column_SpinAdapterAc(this,R.layout.ac_adapter_view, R.id.textFirstName,userSpinItemAcPurchase);


                acItem2etSalePurchase.setAdapter(adaptercol);

                acItem2etSalePurchase.setThreshold(1);

            }




        }catch (Exception e) {

            Toast.makeText(Purchase2.this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Resets the form exactly as the Refresh button does; Delete and Update call it when row 1 is
     * selected.
     */
    public  void callRefreshSalePurchase(){


        etNoSalePurchase.setText("");

        etNo2SalePurchase.setText("");

        acCust2etPurchase.setText("");

        acItem2etSalePurchase.setText("");

        etQtySalePurchase.setText("");

        etDiscriptionPurchase.setText("");

        currentDatePurchase();

        showAutoRowIdSalePurchase();

        totaleItemStockPurchase();

    }

    /**
     * Stock for the item in the item box is total purchased minus total sold, matching itemName
     * exactly in both tables. Example: purchases of 10 and 5 and one sale of 4 give 15, 4 and 11.
     */
    public  void totaleItemStockPurchase(){

        try {

            // The alias set here is the name getColumnIndex looks up on the next line, so the two
            // spellings have to match.
            myCursor= db.rawQuery("SELECT SUM(quantity) AS [myTotalPurPurchase]FROM purchaseTable WHERE itemName=?",new String[]{acItem2etSalePurchase.getText().toString()});

            String totalPr="";if (myCursor.moveToNext()){totalPr=String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurPurchase")));}
            etTotalePurPurchase.setText(totalPr);

            myCursor= db.rawQuery("SELECT SUM(quantity) AS [myTotalSalePurchase]FROM saleTable WHERE itemName=?",new String[]{acItem2etSalePurchase.getText().toString()});

            String totalSal="";if (myCursor.moveToNext()){totalSal=String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSalePurchase")));}
            etTotaleSalePurchase.setText(totalSal);

            // The difference is parsed back from the two views' text. If either is empty or not a
            // number, parseInt throws and the empty catch leaves the stock view unchanged.
            Integer pur=Integer.parseInt(etTotalePurPurchase.getText().toString());
            Integer sale=Integer.parseInt(etTotaleSalePurchase.getText().toString());

            int     subStockPurchase=pur-sale;

            etTotaleStockPurchase.setText(String.valueOf(subStockPurchase));

        }
        catch (Exception e) {

        }

    }


    /**
     * Reloads the whole list from purchaseTable, highest id first.
     */
    public  void showListFullPurchase(){

        try {

            // The list is hidden while loading and shown again only when rows exist, so an empty
            // table leaves it hidden and shows a long toast.
            ShowSaleListPurchase.setVisibility(ListView.GONE);

            userListSalePurchase = new ArrayList<User_five_recive>();

            myCursor=db.rawQuery("select * from purchaseTable order by Id desc",null);

            if(myCursor.getCount()==0){

                Toast.makeText(this, "The Database is empty ",Toast.LENGTH_LONG).show();

            }

            else{

                for (int i=0;myCursor.moveToNext();i++){

                    // Each entry carries all six columns as strings, in table column order.
                    userPurchase=new User_five_recive(
                            myCursor.getString(0),
                            myCursor.getString(1),
                            myCursor.getString(2),
                            myCursor.getString(3),
                            myCursor.getString(4),
                            myCursor.getString(5)
                    );

                    userListSalePurchase.add(i,userPurchase);


                    System.out.println(myCursor.getString(0)+" "+
                            myCursor.getString(1)+" "+
                            myCursor.getString(2)+" "+
                            myCursor.getString(3)+" "+
                            myCursor.getString(4)+" "+
                            myCursor.getString(5));

                    System.out.println(userListSalePurchase.get(i).getFirstColm());


                }

                Column_ListAdapter_five_recive adapt = new Column_ListAdapter_five_recive(this,R.layout.list_adapter_view_five_recive,userListSalePurchase);

                ShowSaleListPurchase.setAdapter(adapt);

                ShowSaleListPurchase.setVisibility(ListView.VISIBLE);

            }

        }
        catch (Exception e) {

            Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Exports every purchase to a PDF in the public Downloads folder. It uses its own read-only
     * connection to the stockBook database file, separate from db, and closes it in finally.
     */
    private void createPdfPurchase() {
        // Database and cursor declarations
        SQLiteDatabase database = null;
        Cursor cursor = null;
        PdfDocument document = null;

        try {
            // Open the database
            File dbFile = getDatabasePath("stockBook");
            database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);

            // Query all records from purchaseTable, sorted by Id in descending order
            String query = "SELECT datePurchase,partyName,itemName,quantity,discription FROM purchaseTable order by Id desc";
            cursor = database.rawQuery(query, null);

            // With no rows, no file is written and only a log line records it; no toast is shown.
            if (cursor != null && cursor.moveToFirst()) {
                // Initialize PdfDocument
                document = new PdfDocument();

                // Page dimensions for A4 size in points (595x842 for A4)
                int pageWidth = 595;
                int pageHeight = 842;

                // Page info for the first page
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                // Paint for the title
                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true); // Set title to bold
                // The title at x 200 and the timestamp at x 480 share the baseline y 50.
                canvas.drawText("Stock Book / Purchase", 200, 50, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                String todays = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime())+"";
                canvas.drawText(todays,480, 50, paint);

                // Draw column headers
                paint.setTextSize(15);
                paint.setFakeBoldText(true); // Set column headers to bold
                int yPosition = 100; // Start after title

                canvas.drawText("Date", 25, yPosition, paint);
                canvas.drawText("Party", 145, yPosition, paint);
                canvas.drawText("Product", 265, yPosition, paint);
                canvas.drawText("Quantity", 385, yPosition, paint);
                canvas.drawText("Discription", 495, yPosition, paint);

                // Set paint for data rows
                paint.setTextSize(11);
                paint.setFakeBoldText(false); // Set data text to normal


                // Draw the separator line under the headers, once per column
                for (String columnName : cursor.getColumnNames()) {
                    canvas.drawLine(15, 105, 585, 105, paint);
                }

                // Data rows start at baseline 130, below the header text at 100 and the rule at
                // 105.
                yPosition =130;


                do {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Column i is drawn at x 25 + 120i, so the five columns land at 25, 145,
                        // 265, 385 and 505. The headers use the same x except Discription, which
                        // sits at 495.
                        int Cx = 25 + i * 120; // Columns are 120 points apart
                        canvas.drawText(cursor.getString(i), Cx, yPosition, paint);
                    }

                    yPosition += 30; // Vertical spacing between rows

                    // Check if the content exceeds the page height, then start a new page
                    if (yPosition > 800) {
                        // Rows sit at 130, 160, up to 790. After the row at 790 the position
                        // becomes 820, which is over 800, so each page holds 23 rows before the
                        // next starts.
                        document.finishPage(page); // Finish the current page

                        // Create a new page for the remaining content
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        yPosition =130; // Reset the yPosition for the new page

                        // Later pages repeat the headers higher, at baseline 80 with the rule at
                        // 87, and draw data at size 12 instead of the first page's 11.
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true); // Set column headers to bold

                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Party", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        // Set paint for data rows
                        paint.setTextSize(12);
                        paint.setFakeBoldText(false); // Set data text to normal


                        // Draw the separator line under the headers, once per column
                        for (String columnName : cursor.getColumnNames()) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }

                    }

                } while (cursor.moveToNext());


                // Add footer before finishing the last page
                addFooterPurchase(canvas, pageInfo);

                // Only the last page gets the footer, because it is drawn just before this final
                // finishPage.
                document.finishPage(page); // Finish the last page

                // File name is the current date followed by StockBook_Purchase.pdf
                String fileName = CurrentDatePurchase.getText().toString() + "StockBook_Purchase.pdf";
                // FileOutputStream replaces any file with the same name, so a second export on the
                // same date overwrites the first.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

                // try-with-resources closes the stream even if writeTo throws; that IOException
                // then reaches the catch below.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();

                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            // Only IOException is caught here. The finally block still closes the cursor, the
            // read-only database and the document.
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Ensure all resources are closed
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
            if (document != null)
                document.close();
        }
    }

    /**
     * Draws a rule 50 points in from each side and 50 up from the bottom, with centred text 20
     * points below it. On the 595 by 842 page the rule runs from x 50 to 545 at y 792, and the
     * text baseline is at 812.
     */
    private void addFooterPurchase(Canvas canvas, PdfDocument.PageInfo pageInfo) {
        // Paint for the footer line
        Paint linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(1);

        // Calculate footer line start and end points
        float lineStartX = 50;
        float lineEndX = pageInfo.getPageWidth() - 50;
        float lineY = pageInfo.getPageHeight() - 50;

        // Draw horizontal line for footer
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, linePaint);

        // Paint for footer text
        Paint textPaint = new Paint();
        textPaint.setTextSize(12);

        // Footer text content
        String footerText = "Thanks for using Stock Book App";

        // Calculate footer text position (centered horizontally)
        Rect bounds = new Rect();
        textPaint.getTextBounds(footerText, 0, footerText.length(), bounds);
        int textWidth = bounds.width();
        // The subtraction and division are done in int before the value becomes float, so an odd
        // difference loses its half point: a page 595 wide with text 180 wide gives 207.
        float textX = (pageInfo.getPageWidth() - textWidth) / 2;
        float textY = lineY + 20;

        // Draw footer text
        canvas.drawText(footerText, textX, textY, textPaint);
    }


    /**
     * Rebuilds the item spinner's adapter from column 1 of itemTable; it is called from the
     * spinner's touch listener, so the choices match the table at the moment of the tap.
     */
    public void showItemListSalePurchase(){
        try
        {
            myCursor=db.rawQuery("select * from itemTable",null);
            myCursor.moveToFirst();
            for(int i=0;i<myCursor.getCount();i++)
            {
                ArrayList<String> list=new ArrayList<String>();
                while(myCursor.moveToNext())
                {
                    list.add(myCursor.getString(1));

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_list_item_1, list);
                    spinItemSalePurchase.setAdapter(dataAdapter);
                }
            }
        }
        catch(Exception e)
        {
            Toast.makeText(Purchase2.this,e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the item version, reading partyTable into the party spinner.
     */
    public void showCustListPurchase(){
        try
        {
            myCursor=db.rawQuery("select * from partyTable",null);
            myCursor.moveToFirst();
            for(int i=0;i<myCursor.getCount();i++)
            {
                ArrayList<String> list=new ArrayList<String>();
                while(myCursor.moveToNext())
                {
                    list.add(myCursor.getString(1));

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_list_item_1, list);
                    spinCustPurchase.setAdapter(dataAdapter);
                }
            }
        }
        catch(Exception e)
        {
            Toast.makeText(Purchase2.this,e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Derives the next id from the newest row: a last id of 1 gives 2 directly, and any other last
     * id gives that id plus one, so 7 gives 8. On an empty table getString throws, the toast shows
     * the error, and the id view keeps its old text.
     */
    public void showAutoRowIdSalePurchase()  {

        try {

            lastNoSalePurchase=findViewById(R.id.etLastNo2SalePur);

            noSalePurchase=findViewById(R.id.etNoSalePur);

            // Picks the row with the largest ROWID, not the largest id. The id read from that row
            // is the base for the next one.
            myCursor=db.rawQuery("SELECT * FROM purchaseTable WHERE ROWID IN ( SELECT max( ROWID ) FROM purchaseTable )",null);

            myCursor.moveToFirst();
            lastNoSalePurchase.setText(myCursor.getString(0).toString());

            if (myCursor.getInt(0)==1){
                noSalePurchase.setText("2");}

            else  {
                int        number=Integer.parseInt(lastNoSalePurchase.getText().toString())+1;
                String     autoid=String.valueOf(number);
                noSalePurchase.setText(autoid);}
        }

        catch(Exception e) {
            Toast.makeText(Purchase2.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Sets the date view to today as yyyy-MM-dd and attaches a click handler that opens a date
     * picker; the picked date replaces the text in the same format. Save, Delete, Update and
     * Refresh all call this, and each call replaces the previous click listener.
     */
    public void currentDatePurchase() {

        CurrentDatePurchase =findViewById(R.id.cDateSalePur);

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

        Date now = new Date();

        String strDate = sdfDate.format(now);

        CurrentDatePurchase.setText(strDate);

        mDisplayDatePurchase = findViewById(R.id.cDateSalePur);

        mDisplayDatePurchase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens on today's date in a fixed time zone, not on the date the view
                // currently shows.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        Purchase2.this,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                Calendar cal = Calendar.getInstance();
                                // cal.set takes the picker's month unchanged, since both the
                                // picker and Calendar count months from 0.
                                cal.set(year, month, day);
                                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate = sdfDate.format(cal.getTime());
                                mDisplayDatePurchase.setText(strDate);
                            }

                        },

                        year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.YELLOW));
                dialog.show();

            }

        });


        // This listener takes effect only where a picker is built with it; the dialog above uses
        // its own inline listener.
        mDateSetListenerPurchase = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                // The picker reports months from 0, so one is added before the text is built, and
                // no leading zeros are added.
                month = month + 1;
                Log.d("ContentValues", "onDateSet: yyyy-MM-dd: " + year + "-" + month + "-" + day);
                String date = year + "-" + month + "-" + day;
                mDisplayDatePurchase.setText(date);

            }
        };
    }



    /**
     * Same flow with the yyyy/M/d format, which has no leading zeros on month or day. Here the
     * picker reports through mDateSetListenerPurchase and uses a Holo dialog theme.
     */
    public void currentDatePurchaseOld() {

        CurrentDatePurchase =findViewById(R.id.cDateSalePur);

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/M/d");

        Date now = new Date();

        String strDate = sdfDate.format(now);

        CurrentDatePurchase.setText(strDate);

        mDisplayDatePurchase = findViewById(R.id.cDateSalePur);

        // The handler reads mDateSetListenerPurchase only when tapped, so the listener assigned
        // further down this method is already in place by then.
        mDisplayDatePurchase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        Purchase2.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        mDateSetListenerPurchase,
                        year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });




        mDateSetListenerPurchase = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                month = month + 1;
                Log.d("ContentValues", "onDateSet: yyyy/mm/dd: " + year + "/" + month + "/" + day);
                String date = year + "/" + month + "/" + day;
                mDisplayDatePurchase.setText(date);
            }
        };
    }


    /**
     * Fills the toolbar with the main menu; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * Every menu entry opens its screen as a new activity, including Purchase, which stacks
     * another copy of this screen; the base class's result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.btnAddEntry:

                startActivity(new Intent(this, AddNew.class));

                break;

            case R.id.btnSale:

                startActivity(new Intent(this, Sale.class));

                break;

            case R.id.btnPurchase:

                startActivity(new Intent(this, Purchase2.class));

                break;

            case R.id.btnShowRecord:

                startActivity(new Intent(this, FindRecord.class));

                break;

            case R.id.btnShowStock:

                startActivity(new Intent(this, Stock.class));

                break;

            case R.id.btnBackup1:

                startActivity(new Intent(this, backupSB.class));

                break;



            case R.id.btnAboutApp:

                startActivity(new Intent(this, AboutApp.class));

                break;

            default:

                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override

    public void onBackPressed() {

        // The default back handling runs first, then MainActivity is started.
        super.onBackPressed();

        startActivity(new Intent(this, MainActivity.class));


    }

    /**
     * Builds a 50-high banner from the bannerFB string resource, adds it to banner_container and
     * starts loading it.
     */
    public void loadBannerFB(){

        adView = new AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();
    }

    /**
     * Starts Mobile Ads initialization and loads a request into the layout's adView right away,
     * without waiting for the empty completion callback.
     */
    private void admobBannerAds(){

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Launch Mediation Test Suite in debug builds only
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);

    }

}
