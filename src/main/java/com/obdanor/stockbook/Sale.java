/*
 * Runs the sale-entry screen. It records sales of an item to a customer in saleTable, lists every
 * sale newest first, and loads a tapped row back into the fields for Update or Delete. Typed
 * customer and item names get LIKE-based suggestions, but a save or update is accepted only when
 * an exact match has filled the hidden confirmation views. The screen supplies each new row's id:
 * showAutoRowIdSale offers the last row's id plus one. Every write handler ends by re-running
 * showSaleListFull, showAutoRowIdSale, currentDate and totaleItemStock, which share the db handle
 * and the myCursor field. The PDF button draws the table onto A4 pages saved in Downloads.
 */
package com.obdanor.stockbook;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.AdSize;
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
 * Activity for entering, editing and deleting sale rows and showing the remaining stock of the
 * selected item. All state lives in view fields and the shared database handle, so the helper
 * methods below read and write the same widgets the click handlers use.
 */
public class Sale extends AppCompatActivity {

    /**
     * Database helper created in onCreate; db below is obtained from it.
     */
    MyClass myClass;
    /**
     * Shared cursor that most query methods reassign, so its value only makes sense right after
     * the query that just set it.
     */
    Cursor myCursor;
    /**
     * Writable handle used by every query and write on this screen except createPdfSale, which
     * opens its own read-only connection.
     */
    SQLiteDatabase db;
    /**
     * etNoSale holds the id a new row will get, and etNo2Sale the id of the row last tapped in the
     * list. spinCust2et2 and spinItem2etSale2 are set only when the typed name exactly matches a
     * stored customer or item. Save and Update refuse to run while either of them is empty.
     */
    TextView CurrentDate,lastNoSale,noSale,etTotaleSale,etTotaleStock,etTotalePur,etNo2Sale,etNoSale,spinCust2et2,spinItem2etSale2;
    Button btnSaveSale,btnDeleteSale,btnUpdateSale,btnRefreshSale,btnPdfSale;
    com.google.android.gms.ads.AdView mAdView;
    Spinner spinCust,spinItemSale;
    EditText etQtySale,etDiscription,id_cursor;
    AutoCompleteTextView acCust2et,acItem2etSale;
    User_five_recive user;
    /**
     * Rows shown in ShowSaleList, rebuilt from scratch on each call to showSaleListFull.
     */
    ArrayList<User_five_recive> userListSale;
    /**
     * Suggestion entries for whichever AutoCompleteTextView was last searched; the customer and
     * item searches both replace this list.
     */
    ArrayList<SpinAc> userSpinItemAc;
    ListView ShowSaleList;
    SpinAc userItemSpinAc;
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private TextView mDisplayDate;
    Toolbar toolbar;
    private com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        // Initializing Toolbar and setting it as the actionbar
        toolbar = findViewById(R.id.Id_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Sale</small>"));
            // The up arrow is tinted white, and tapping it starts MainActivity as a new activity
            // on top of this one.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain Intent without flags, so each tap adds another MainActivity to the
                    // back stack.
                    Intent i=new Intent(Sale.this, MainActivity.class);
                    startActivity(i);
                }
            });
        }

        // Storage write permission is requested at start because createPdfSale saves into the
        // public Downloads directory; the request code is 0.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                0 );

        //Adview google
        admobBannerAds();

        //Create database instance
        myClass=new MyClass(this);
        // StartWork runs before the writable database is fetched, and db is then the single handle
        // shared by the listeners and helpers below.
        myClass.StartWork();
        db=myClass.getWritableDatabase();

        // These lookups must come before showSaleListFull and totaleItemStock, which read
        // ShowSaleList, acItem2etSale and the total views through these fields.
        spinCust=findViewById(R.id.spinCustomer);
        acCust2et=findViewById(R.id.acCustomer2);
        spinCust2et2=findViewById(R.id.spinCustomer22);
        spinItemSale=findViewById(R.id.spinItemSale);
        acItem2etSale=findViewById(R.id.acItem2Sale);
        spinItem2etSale2=findViewById(R.id.spinItem2Sale22);
        etQtySale=findViewById(R.id.etQuantitySale);
        id_cursor=findViewById(R.id.Id_cursor);
        etTotalePur=findViewById(R.id.etTotalItemPur);
        etTotaleSale=findViewById(R.id.etTotalItemSale);
        etTotaleStock=findViewById(R.id.etTotalItemStock);
        etDiscription=findViewById(R.id.etDiscription);
        ShowSaleList=findViewById(R.id.ShowSale);
        etNo2Sale=findViewById(R.id.etNo2Sale);
        etNoSale=findViewById(R.id.etNoSale);
        btnSaveSale=findViewById(R.id.btnSaleSave);
        btnDeleteSale=findViewById(R.id.btnSaleDelete);
        btnUpdateSale=findViewById(R.id.btnSaleUpdate);
        btnRefreshSale=findViewById(R.id.btnSaleRefresh);
        btnPdfSale=findViewById(R.id.btnSalePdf);

        //default values to textboxes
        showAutoRowIdSale();
        // Fills the list, next id, date and stock once at start. currentDate is also the only
        // place CurrentDate is assigned, so it must run before Save or the PDF export read that
        // field.
        showSaleListFull();
        currentDate();
        totaleItemStock();

        //textbox focus requestFocus
        btnRefreshSale.requestFocus();
        // Focus is parked on the Refresh button so that no text field is focused. The same two
        // calls repeat after every action.
        btnRefreshSale.setCursorVisible(true);

        // text addchange listner
          acCust2et.addTextChangedListener(new TextWatcher() {
              // Runs on every edit of the customer text. It clears the confirmation, rebuilds LIKE
              // suggestions, and then sets the confirmation again only if the text equals a stored
              // name exactly. Typing part of a name shows suggestions but keeps spinCust2et2 empty
              // until the full stored name is present.
              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                  // Must be cleared first. ifDataExistCustomerSale silently ignores a miss, so
                  // without this a name confirmed earlier would stay confirmed after the text
                  // changed.
                  spinCust2et2.setText("");
                  String myTypeCust=acCust2et.getText().toString();
                  acshowListCustomerSale(myTypeCust);
                  ifDataExistCustomerSale(myTypeCust);
                  totaleItemStock();
                  //textbox focus request Focus
                  btnRefreshSale.requestFocus();
                  btnRefreshSale.setCursorVisible(true);
              }
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              }
              @Override
              public void afterTextChanged(Editable s) {
              }
          });

        // text addchange listner
          acItem2etSale.addTextChangedListener(new TextWatcher() {
              // Same pattern as the customer watcher, applied to items. Stock is also recomputed
              // here, because it depends only on the item text.
              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                  spinItem2etSale2.setText("");
                  // Cleared first because totaleItemStock ignores its failures. For an unknown
                  // item the field then stays blank instead of showing the previous item's stock.
                  etTotaleStock.setText("");
                  String myTypeItem=acItem2etSale.getText().toString();
                  acshowListItemSale(myTypeItem);
                      ifDataExistItemSale(myTypeItem);
                      totaleItemStock();
                  //textbox focus request Focus
                  btnRefreshSale.requestFocus();
                  btnRefreshSale.setCursorVisible(true);
              }
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              }
              @Override
              public void afterTextChanged(Editable s) {
              }
          });

        //Click button save
        btnSaveSale.setOnClickListener(new View.OnClickListener() {
            // Save inserts a new row. The checks run in a fixed order and only the first failing
            // one shows its message.
            @Override
            public void onClick(View view) {
                // The next id is recalculated from the newest row right before validation, so the
                // inserted id reflects any rows written since the last refresh.
                showAutoRowIdSale();
                try {
                    // validate input; on failure show a message and stop
                    if (etNo2Sale.getText().toString().trim().length()!=0){
                        // A non-empty etNo2Sale means a list row is loaded for editing; saving
                        // then requires Refresh, which clears it.
                        Toast.makeText(Sale.this, "Please click Refresh ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (acCust2et.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Select or Enter Customer Name ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(acItem2etSale.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Select or Enter Item ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(etQtySale.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Enter Quantity. ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(etDiscription.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Enter Discription. ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(spinCust2et2.getText().toString().trim().isEmpty()){
                        // An empty confirmation means the typed customer text does not exactly
                        // match a custTable row, even if it matches a suggestion partly.
                        Toast.makeText(Sale.this, "This customer not exist.Please select Customer From List", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(spinItem2etSale2.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "This item not exist.Please select Item From List", Toast.LENGTH_SHORT).show();
                        return;
                    }else {

                        //insert data
                        db.execSQL("insert into saleTable values(?,?,?,?,?,?)", new Object[]{
                                Integer.parseInt(etNoSale.getText().toString()),
                                CurrentDate.getText().toString(),
                                acCust2et.getText().toString(),
                                acItem2etSale.getText().toString(),
                                etQtySale.getText().toString(),
                                etDiscription.getText().toString()});
                        // The insert is positional: id, date, customer, item, quantity and
                        // description. The id is parsed to an integer from etNoSale, while the
                        // other five values are passed as text.
                        Toast.makeText(Sale.this, "data inserted", Toast.LENGTH_SHORT).show();
                        // The customer text is left in place, so the next sale can reuse it; only
                        // item, quantity, description and ids are cleared.
                        etNoSale.setText("");
                        etNo2Sale.setText("");
                        etQtySale.setText("");
                        etDiscription.setText("");

                        acItem2etSale.setText("");
                        //textbox focus request Focus
                        btnRefreshSale.requestFocus();
                        btnRefreshSale.setCursorVisible(true);

                    }// end insert
                    // Exeption
                } catch (Exception e) {Toast.makeText(Sale.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}
                // Validation failures return early and skip these refreshes. Only a completed
                // insert or a caught exception reaches them.
                showSaleListFull();
                showAutoRowIdSale();
                currentDate();
                totaleItemStock();
            } // end void
        }); // end click listner

        // Click button delete
        btnDeleteSale.setOnClickListener(new View.OnClickListener() {
            // Delete removes the row currently loaded from the list.
            @Override
            public void onClick(View view) {
                try {
                    // The row with id 1 is refused and the fields are reset. Because of this, this
                    // screen cannot empty the table completely.
                    if(etNo2Sale.getText().toString().trim().equals("1")){
                        Toast.makeText(Sale.this, "This row cannot deleted ", Toast.LENGTH_SHORT).show();
                        // for refresh
                        callRefreshSale();
                        return;
                    }else if (etNo2Sale.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please select row from List  ", Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        //deleted
                        db.execSQL("delete from saleTable where id=?", new Object[]{etNo2Sale.getText().toString()});
                        // The removed row is the one whose id is in etNo2Sale, which only a list
                        // tap fills.
                        Toast.makeText(Sale.this, "data deleted", Toast.LENGTH_SHORT).show();
                        etNoSale.setText("");
                        etNo2Sale.setText("");
                        etQtySale.setText("");
                        etDiscription.setText("");
                        acCust2et.setText("");
                        acItem2etSale.setText("");
                        //textbox focus request Focus
                        btnRefreshSale.requestFocus();
                        btnRefreshSale.setCursorVisible(true);
                    }//end deleted
                    // Exeption
                } catch (Exception e) {Toast.makeText(Sale.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}
                showSaleListFull();
                showAutoRowIdSale();
                currentDate();
                totaleItemStock();
            }// end Void
        }); // end click listner

        btnUpdateSale.setOnClickListener(new View.OnClickListener() {
            // Update rewrites every column of the loaded row. An empty customer or item text also
            // fails the confirmation checks below, because the watchers clear those confirmations
            // when the text changes.
            @Override
            public void onClick(View v) {
                try {
                    // The same id-1 guard as Delete, followed by a field reset.
                    if(etNo2Sale.getText().toString().trim().equals("1")){
                        Toast.makeText(Sale.this, "This row cannot updated ", Toast.LENGTH_SHORT).show();
                        callRefreshSale();
                        return;}
                    else if (etNo2Sale.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please select row from List  ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(etQtySale.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Enter Quantity. ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(etDiscription.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "Please Enter Discription. ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(spinCust2et2.getText().toString().trim().isEmpty()){
                        // The customer check also covers a cleared customer field, because the
                        // watcher empties spinCust2et2 whenever the text changes.
                        Toast.makeText(Sale.this, "This customer not exist.Please select Customer From List ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(spinItem2etSale2.getText().toString().trim().isEmpty()){
                        Toast.makeText(Sale.this, "This item not exist.Please select Item From List ", Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        //update
                        db.execSQL("update saleTable set id=?,saleDate=?,custName=?,itemName=?,quantity=?,discription=?  where id=?",
                                new Object[]{
                                        etNoSale.getText().toString(),
                                        CurrentDate.getText().toString(),
                                        acCust2et.getText().toString(),
                                        acItem2etSale.getText().toString(),
                                        etQtySale.getText().toString(),
                                        etDiscription.getText().toString(),
                                        etNo2Sale.getText().toString()});
                        // The new id comes from etNoSale, which the list tap filled with the row's
                        // own id, so the key normally stays the same. The WHERE clause matches on
                        // etNo2Sale, and the date written is whatever CurrentDate shows.
                        Toast. makeText(Sale.this, "data updated", Toast.LENGTH_SHORT).show();
                        etNoSale.setText("");
                        etNo2Sale.setText("");
                        etQtySale.setText("");
                        etDiscription.setText("");
                        acCust2et.setText("");
                        acItem2etSale.setText("");
                        //textbox focus request Focus
                        btnRefreshSale.requestFocus();
                        btnRefreshSale.setCursorVisible(true);
                    }// end update
                    // Exeption
                } catch (Exception e) {Toast.makeText(Sale.this,   e.getMessage().toString(), Toast.LENGTH_SHORT).show();}
                showSaleListFull();
                showAutoRowIdSale();
                currentDate();
                totaleItemStock();
            } // end void
        }); // end click listner
         // button click refresh
        btnRefreshSale.setOnClickListener(new View.OnClickListener() {
            // Refresh resets the form to new-entry mode with a fresh id, today's date and
            // recomputed stock.
            @Override
            public void onClick(View v) {
                // Clearing the two AutoCompleteTextViews fires their watchers, which also clear
                // the confirmation views and the stock field.
                etNoSale.setText("");
                etNo2Sale.setText("");
                acCust2et.setText("");
                acItem2etSale.setText("");
                etQtySale.setText("");
                etDiscription.setText("");
                //for row id new
                currentDate();
                showAutoRowIdSale();
                totaleItemStock();
                // Cursor on textview , text visible
                btnRefreshSale.requestFocus();
                btnRefreshSale.setCursorVisible(true);
            }
        });

        // click button PDF
        btnPdfSale.setOnClickListener(new View.OnClickListener() {
            // Export needs a confirmation; cancel just dismisses the dialog.
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder alert = new AlertDialog.Builder(Sale.this);
                alert.setCancelable(true);
                alert.setTitle("Alert");
                alert.setMessage("Are you want to create pdf ?");
                //alert ok button
                alert.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // createPdfSale runs directly in the dialog's click callback, on the UI
                        // thread.
                        createPdfSale();
                    }

                });
                //alert canell button
                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) { }
                });
                alert.create().show();
            }
        });

      // AutoCompleteTextView customer select item and implement
        acCust2et=findViewById(R.id.acCustomer2);
        // The customer spinner's list is refilled from custTable each time a touch ends, so it
        // reflects customers added elsewhere.
        spinCust.setOnTouchListener(spinnerOnTouchCutomer);
         spinCust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copying the selection into acCust2et triggers its watcher, which confirms the
                // name and recomputes totals.
                final String myItem=spinCust.getSelectedItem().toString();
                acCust2et.setText(myItem);
                showSaleListFull();
                totaleItemStock();

             }@Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // item click listner show data in edittext
        ShowSaleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap loads that sale into the form for Update or Delete.
            @SuppressLint("Range")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the textFirst view of the tapped row. It becomes the key for
                // the lookups below and for Update and Delete.
                String first = ((TextView) view.findViewById(R.id.textFirst)).getText().toString();
                etNo2Sale.setText((first));
                // for textid
                try {
                    // The same row is queried once per column. Column indexes 0 to 5 are id, date,
                    // customer, item, quantity and description, the same order the insert uses.
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    etNoSale.setText(myCursor.getString(0).toString());

                    // for date
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    // The saved date replaces today's date, so Update writes it back unchanged
                    // unless the date picker is used.
                    CurrentDate.setText(myCursor.getString(1).toString());

                    // for customer
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    // Setting the customer and item texts fires both watchers, which refill the
                    // confirmation views, so a loaded row passes Update's checks as long as its
                    // names still exist.
                    acCust2et.setText((myCursor.getString(2).toString()));

                    // for item
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    acItem2etSale.setText((myCursor.getString(3).toString()));

                    // for etQuantity
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    etQtySale.setText((myCursor.getString(4).toString()));

                    // for etDiscription
                    myCursor=db.rawQuery("select * from saleTable where id=?",new String[]{etNo2Sale.getText().toString()});
                    myCursor.moveToFirst();
                    etDiscription.setText((myCursor.getString(5).toString()));

                    //for Item Total Stock
                    totaleItemStock();

                    //textbox focus request Focus
                    btnRefreshSale.requestFocus();
                    btnRefreshSale.setCursorVisible(true);

                    // Exeption
                }catch (Exception e){Toast.makeText(Sale.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}
            } // end item click
        });

        // AutoCompleteTextView item select and implement
        acItem2etSale=findViewById(R.id.acItem2Sale);
        spinItemSale.setOnTouchListener(spinnerOnTouchItem);
          // Item spinner works like the customer spinner: the touch refills its list, and a
          // selection is copied into acItem2etSale, whose watcher recomputes the stock.
          spinItemSale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String myItemSale=spinItemSale.getSelectedItem().toString();
                acItem2etSale.setText(myItemSale);
                showSaleListFull();
                totaleItemStock();

            }@Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

    }// end creat

   // Spinner Item click
    private View.OnTouchListener spinnerOnTouchItem = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The list is reloaded only when the finger is lifted, not on every move event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showItemListSale();
            }
            // Returning false leaves the event unconsumed, so the spinner still opens its
            // dropdown.
            return false;
        }}; // spinner click

    // Spinner customer click
    private View.OnTouchListener spinnerOnTouchCutomer = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showCustList();
            }
            return false;
        }}; // spinner click

   // for customer check if data exist or not and  if exist then show id spinner
    public void ifDataExistCustomerSale(String myCust){
        // Exact-match check for a customer. When no row matches, moveToFirst fails, getString
        // throws, and the empty catch leaves spinCust2et2 as the watcher set it, which is empty.
        try {
            myCursor=db.rawQuery("select * from custTable where nameCust = ?",new String[]{myCust});
            myCursor.moveToFirst();
            // Column 1 of the matched custTable row becomes the confirmation text.
            spinCust2et2.setText(myCursor.getString(1).toString());

        }catch (Exception e){}
    }

  // customer name list show in auto complete textview
    public void acshowListCustomerSale1(String myCustSearch) {
        try {
            myCursor = db.rawQuery("select * from custTable where nameCust Like ?", new String[]{"%"+myCustSearch+"%"});
            if (myCursor.getCount() == 0) {
            } else {
                ArrayList<String> myArray = new ArrayList<>();
                while (myCursor.moveToNext()) {
                    myArray.add(myCursor.getString(1));
                    ArrayAdapter myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myArray);
                    acCust2et.setAdapter(myAdapter);
                    acCust2et.setThreshold(1);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    //customer name list show in auto complete textview 2
    public void acshowListCustomerSale(String myCustSearch) {
        // Builds suggestions by substring match, because the search text is wrapped in % on both
        // sides. Typing part of a stored name in any position finds it, and empty text matches
        // every customer.
        try {
            // A new list on each call, so suggestions never build up across keystrokes.
            userSpinItemAc = new ArrayList<>();
            myCursor = db.rawQuery("select * from custTable where nameCust Like ?", new String[]{"%" + myCustSearch + "%"});
            if (myCursor.getCount() == 0) {
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {
                    // Column 1 of each matching custTable row becomes one suggestion entry.
                    userItemSpinAc = new SpinAc(myCursor.getString(1));
                    userSpinItemAc.add(i, userItemSpinAc);
                    System.out.println(myCursor.getString(1));
                    System.out.println(userSpinItemAc.get(i).getFirstName());
                    i++;
                }
                Column_SpinAdapterAc columnSpinAdapterAc = new Column_SpinAdapterAc(this, R.layout.ac_adapter_view, R.id.textFirstName, userSpinItemAc);
                acCust2et.setAdapter(columnSpinAdapterAc);
                // A threshold of 1 shows the dropdown after a single typed character. When nothing
                // matches, this block is skipped and the earlier adapter stays attached.
                acCust2et.setThreshold(1);
            }
            myCursor.close();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // for item check if data exist or not and if exist then show it
    public void ifDataExistItemSale(String myItem){
        // Exact-match check for items, the same as the customer version. A miss leaves
        // spinItem2etSale2 empty because the watcher cleared it.
        try {
            myCursor=db.rawQuery("select * from itemTable where itemName = ?",new String[]{myItem});
            myCursor.moveToFirst();
            spinItem2etSale2.setText(myCursor.getString(1).toString());
        }catch (Exception e){}}

    // item list show in auto complete textview
    public void acshowListItemSale1(String myItemSearch) {
        try {
            myCursor = db.rawQuery("select * from itemTable where itemName Like ?", new String[]{"%"+myItemSearch+"%"});
            if (myCursor.getCount() == 0) {
            } else {
                ArrayList<String> myArray = new ArrayList<>();
                while (myCursor.moveToNext()) {
                    myArray.add(myCursor.getString(1));
                    ArrayAdapter myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myArray);
                    acItem2etSale.setAdapter(myAdapter);
                    acItem2etSale.setThreshold(1);
                }
            }
        } catch (Exception e) {Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}}

    // item list show in auto complete textview
    public void acshowListItemSale(String myItemSearch) {
        // Item suggestions by substring match on itemName, built the same way as the customer
        // suggestions but attached to acItem2etSale.
        try {
            userSpinItemAc = new ArrayList<>();
            myCursor = db.rawQuery("select * from itemTable where itemName Like ?", new String[]{"%"+myItemSearch+"%"});
            if (myCursor.getCount() == 0) {
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {
                    userItemSpinAc = new SpinAc(myCursor.getString(1));
                    userSpinItemAc.add(i, userItemSpinAc);
                    System.out.println(myCursor.getString(1));
                    System.out.println(userSpinItemAc.get(i).getFirstName());
                    i++;
                }
                Column_SpinAdapterAc columnSpinAdapterAc = new Column_SpinAdapterAc(this, R.layout.ac_adapter_view, R.id.textFirstName, userSpinItemAc);
                acItem2etSale.setAdapter(columnSpinAdapterAc);
                acItem2etSale.setThreshold(1);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //for click refresh
    public void callRefreshSale(){
        // Same reset as the Refresh button without moving focus. Delete and Update call it when
        // they refuse row 1.
        etNoSale.setText("");
        etNo2Sale.setText("");
        acCust2et.setText("");
        acItem2etSale.setText("");
        etQtySale.setText("");
        etDiscription.setText("");
        //for row id new
        currentDate();
        showAutoRowIdSale();
        totaleItemStock();
    }

    //Total Qantity Item
    public void totaleItemStock(){
        // Stock for the item in acItem2etSale is purchases minus sales. Both sums match the exact
        // item name, unlike the LIKE suggestions. Example: purchases of 10 and 5 and one sale of 4
        // give 15, 4 and 11. Any exception is ignored, so etTotaleStock keeps its earlier text.
        try {
            //Purchase
            myCursor= db.rawQuery("SELECT SUM(quantity) "+
                            "AS [myTotalPurSale]FROM purchaseTable WHERE itemName=?",
                    new String[]{acItem2etSale.getText().toString()});
            // The SUM query returns one row even when nothing matches. An empty string is kept as
            // the fallback so that the parse step below fails instead of inventing a number.
            String st_id1="";
            if (myCursor.moveToNext()) {
                // The sum is read by its alias name, not by position.
                st_id1 = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurSale")));
            }
            etTotalePur.setText(st_id1);

            //sale
            myCursor= db.rawQuery("SELECT SUM(quantity) "+
                            "AS [myTotalSaleSale]FROM saleTable WHERE itemName=?",
                    new String[]{acItem2etSale.getText().toString()});
            String st_id2="";
            if (myCursor.moveToNext()) {
                st_id2 = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSaleSale")));
            }
            etTotaleSale.setText((st_id2));

            // total stock
            Integer a=Integer.parseInt(etTotalePur.getText().toString());
            Integer b=Integer.parseInt(etTotaleSale.getText().toString());
            Integer c=a-b;
            etTotaleStock.setText(String.valueOf(c));
        }catch (Exception e){}}

    //View Sale List Full
    public void showSaleListFull(){
        // Rebuilds the whole sale list from saleTable on every call.
        try {
            // Hidden while rebuilding and shown again only when rows exist, so an empty table
            // leaves the list hidden and shows a toast instead.
            ShowSaleList.setVisibility(View.GONE);
            userListSale = new ArrayList<>();
            // Rows are sorted by id, highest first, so the newest id appears at the top.
            myCursor = db.rawQuery("select * from saleTable order by Id desc", null);
            if (myCursor.getCount() == 0) {
                Toast.makeText(this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {
                    // Each row's six columns are passed in table order: number, date, customer,
                    // item, quantity and description.
                    user = new User_five_recive(
                            myCursor.getString(0),//No
                            myCursor.getString(1),//Date
                            myCursor.getString(2),//Customer
                            myCursor.getString(3),//Item
                            myCursor.getString(4),//Quantity
                            myCursor.getString(5));//Discription
                    userListSale.add(i, user);
                    System.out.println(myCursor.getString(0) + " "+ myCursor.getString(1)
                            + " " + myCursor.getString(2) + " "+ myCursor.getString(3)
                            + " " + myCursor.getString(4) + " "+ myCursor.getString(5));
                   System.out.println(userListSale.get(i).getFirstColm());
                    i++;
                }
                //set adapter
                Column_ListAdapter_five_recive columnAdapter = new Column_ListAdapter_five_recive(this, R.layout.list_adapter_view_five_recive,userListSale);
                // A new adapter replaces the old one, so the list always matches the table as it
                // was just read.
                ShowSaleList.setAdapter(columnAdapter);
                ShowSaleList.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){Toast.makeText(Sale.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}}

    //convert table to pdf
    private void createPdfSale() {
        PdfDocument pdfDocument = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        File file;

        // A separate read-only connection is opened on the database file named stockBook. The
        // local db hides the field of the same name, and the finally block closes only this local
        // connection.
        try {
            // Open the SQLite database
            db = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);

            // Query the saleTable table
            String query = "SELECT saleDate,custName,itemName,quantity,discription FROM saleTable order by "+"Id"+" desc";
            // Only five columns are selected, without the id, so each row draws five cells.
            cursor = db.rawQuery(query, null);

            // Create a new PdfDocument instance
            if (cursor != null && cursor.moveToFirst()) {
                // A document is created only when at least one row exists; otherwise only a log
                // entry is written and no file is produced.
                pdfDocument = new PdfDocument();

                // Define page size and orientation
                int pageWidth = 595; // A4 page width in points (72 points = 1 inch)
                int pageHeight = 842; // A4 page height in points
                // One PageInfo is reused for every page, so all pages are 595 by 842 points, with
                // page number 1 in the info.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo); // Start the first page
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();

                // Set up the header
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                // The title baseline is at y 50, with the timestamp on the same line at x 480.
                canvas.drawText("Stock Book / Sale", 200, 50, paint);

                // Set up the time and date
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy, HH:mm");
                String currentTime = dateFormat.format(Calendar.getInstance().getTime()).toString();
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                canvas.drawText(currentTime, 480, 50, paint);

                // Set up the table headers
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                // Header x positions roughly follow the 120-point column step used for the cells:
                // 25, 145, 265, 385, and 495 for the last one.
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Customer", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);

                // Set up the table rows
                paint.setTextSize(11);
                paint.setFakeBoldText(false);

                // Get the column names
                String[] columnNames = cursor.getColumnNames();

                // Draw a line under the headings
                for (String columnName : columnNames) {
                    canvas.drawLine(15, 105, pageWidth - 10, 105, paint);
                }

                // The first row's baseline is 30 points below the heading line at 105.
                int yPos = 130;

                do {
                    int xPos = 25;

                    // Cells go at x 25, 145, 265, 385 and 505, adding 120 after each column.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String cellValue = cursor.getString(i);
                        canvas.drawText(cellValue, xPos, yPos, paint);

                        // Adjust X position for next cell based on column widths
                        xPos += 120;
                    }

                    // Move to the next row
                    yPos += 30;

                    // Check if the content exceeds the page height
                    if (yPos > 800) {
                        // Finish the current page and start a new one
                        pdfDocument.finishPage(page);
                        // A new page starts once the next baseline would pass 800. Rows land at
                        // 130, 160 and so on up to 790, which gives 23 rows per page. On later
                        // pages the headers move up to 80, but rows still restart at 130.
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();

                        // Redraw the headers on the new page
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Customer", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        // Set up the table rows
                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);

                        // Redraw the line under the headings
                        for (String columnName : columnNames) {
                            canvas.drawLine(15, 87, pageWidth - 10, 87, paint);
                        }

                        // Reset Y position after redrawing headings
                        yPos = 130;
                    }
                } while (cursor.moveToNext());

                // Add the footer text of the last page
                addFooterSale(canvas, pageInfo);

                // Finish the last page
                pdfDocument.finishPage(page);

                // Save the PDF file to the Downloads directory
                String fileName = CurrentDate.getText().toString() + "StockBook_Sale.pdf";
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // The stream is closed by try-with-resources after writeTo, before the document is
                // closed.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    pdfDocument.writeTo(fos);
                }
                pdfDocument.close();

                // The toast confirms that writeTo returned without an IOException.
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("DatabaseToPdf", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Close the cursor and database
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }

            // Close the PdfDocument
            if (pdfDocument != null) {
                pdfDocument.close();
            }
        }
    }
    /**
     * Draws the footer only on the page passed in. createPdfSale calls it once, so it appears on
     * the last page only.
     */
    private void addFooterSale(Canvas canvas, PdfDocument.PageInfo pageInfo) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);

        // Draw the footer line
        int footerY = pageInfo.getPageHeight() - 50;
        // On the 842-point A4 page the footer line sits at y 792, running from x 50 to x 545.
        canvas.drawLine(50, footerY, pageInfo.getPageWidth() - 50, footerY, paint);

        // Set up the footer text
        paint.setTextSize(12);
        String footerText = "Thanks for using Stock Book App";
        Rect textBounds = new Rect();
        // The text's measured width is used to center it. For a width of 195 points, x is (595 −
        // 195) / 2 = 200, and the baseline is 20 points below the line.
        paint.getTextBounds(footerText, 0, footerText.length(), textBounds);

        // Center the text horizontally
        int textX = (pageInfo.getPageWidth() - textBounds.width()) / 2;

        // Draw the footer text
        canvas.drawText(footerText, textX, footerY + 20, paint);
    }

    // Spinner item List Show
    public  void showItemListSale(){
        // Reloads the item spinner's choices from column 1 of itemTable whenever the spinner is
        // touched.
        try {
            myCursor=db.rawQuery("select * from itemTable",null);
            myCursor.moveToFirst();
            for (int i=0;i<myCursor.getCount();i++){
                ArrayList<String> ItemArray=new ArrayList<String>();
                while (myCursor.moveToNext()){
                    ItemArray.add(myCursor.getString(1));
                    ArrayAdapter ItemAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,ItemArray);
                    spinItemSale.setAdapter(ItemAdapter);
                }}}catch (Exception e){Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}} // spinner item

    // Spinner customer List Show
    public   void showCustList(){
        // Reloads the customer spinner's choices from column 1 of custTable.
        try {
            myCursor=db.rawQuery("select * from custTable",null);
            myCursor.moveToFirst();
            for (int i=0;i<myCursor.getCount();i++){
                ArrayList<String> custArray=new ArrayList<String>();
                while (myCursor.moveToNext()){
                    custArray.add(myCursor.getString(1));
                    ArrayAdapter ItemAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,custArray);
                    spinCust.setAdapter(ItemAdapter);
                }}}catch (Exception e){Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}} // spinnercustomer

    //automatic data and id no
    public void showAutoRowIdSale() {
        // Offers the next id based on the row with the highest ROWID, which is the most recently
        // inserted row, not necessarily the highest id. If that row's id is 7, etNoSale shows 8.
        // An id of 1 gives 2, the same result as the general branch.
        try {
            lastNoSale = findViewById(R.id.etLastNo2Sale);// this take from database
            noSale = findViewById(R.id.etNoSale);
            // If the newest row is deleted, the row with the next-highest ROWID decides the
            // offered number.
            myCursor = db.rawQuery("SELECT * FROM saleTable WHERE ROWID IN ( SELECT max( ROWID ) FROM saleTable )", null);
            myCursor.moveToFirst();
            // On an empty table moveToFirst fails and getString throws, so the catch shows the
            // error and etNoSale keeps its previous text.
            lastNoSale.setText(myCursor.getString(0).toString());
            if (myCursor.getInt(0) == 1) {
                noSale.setText(String.valueOf(2));
            }else{
                // The id is re-read from the text just set and incremented as an int.
                int myNo1 = Integer.parseInt(lastNoSale.getText().toString());  //change string to integer
                int myNo2 = myNo1 + 1; //plus number
                String myNo3 = String.valueOf(myNo2);  //change integer to string
                noSale.setText(myNo3);
            }
        }catch (Exception e){Toast.makeText(Sale.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();}}

    //automatic data and id no
    public void showAutoRowIdSale1() {
        lastNoSale = findViewById(R.id.etLastNo2Sale);
        noSale = findViewById(R.id.etNoSale);
        myCursor = db.rawQuery("SELECT * FROM saleTable WHERE ROWID IN ( SELECT max( ROWID ) FROM saleTable )", null);
        myCursor.moveToFirst();
        lastNoSale.setText(myCursor.getString(0).toString());
        String Last=lastNoSale.getText().toString().trim();
        if (myCursor.getCount()==0){
            noSale.setText(Last);
        }else{
            int myNo1= Integer.parseInt(lastNoSale.getText().toString());  //change string to integer
            int myNo2= myNo1+1 ; //plus number
            String myNo3= String.valueOf(myNo2);  //change integer to string
            noSale.setText(myNo3);
        }
    }

    // current date
    public void currentDate(){
        // The shown date is formatted with the device's default time zone, zero-padded as
        // yyyy-MM-dd. That is the text Save and Update store.
        CurrentDate = findViewById(R.id.cDateSale);
        final String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        CurrentDate.setText(currentDateTimeString);

        // The date view itself is the picker trigger. Calling this again replaces the listener
        // instead of adding a second one.
        mDisplayDate=findViewById(R.id.cDateSale);
        mDisplayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date as computed in the Asia/Calcutta time zone.
                Calendar currentDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int mYear = currentDate.get(Calendar.YEAR);// Current year
                int mMonth = currentDate.get(Calendar.MONTH); // Current month
                int mDay = currentDate.get(Calendar.DAY_OF_MONTH); // Current day of the month
                DatePickerDialog datePickerDialog = new DatePickerDialog( Sale.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Build the selected date
                        Calendar selectedCalendar = Calendar.getInstance();
                        // DatePicker months are 0-based and Calendar.set expects the same, so no
                        // +1 is needed here. Month index 2 with day 5 formats as -03-05.
                        selectedCalendar.set(year, month, dayOfMonth);
                        // Format the selected date as yyyy-MM-dd
                        String selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(selectedCalendar.getTime());
                        // Only the view text changes; the stored row changes only after Save or
                        // Update.
                        mDisplayDate.setText(selectedDate);
                    }
                }, mYear, mMonth, mDay);

             // Set the flat appearance background color
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.YELLOW));
                // The dialog window gets a yellow background before it is shown.
                datePickerDialog.show();
            }
        });

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                month = month + 1;
                Log.d(TAG, "onDateSet: yyyy-MM-dd: " + year + "-" + month + "-" + day);
                String date = year + "-" + month + "-" + day;
                mDisplayDate.setText(date);
            }
        };
    }

    // old date format with slashes
    public void currentDateOld(){
        CurrentDate = findViewById(R.id.cDateSale);
        final String currentDateTimeString = new SimpleDateFormat("yyyy/M/d").format(new Date());
        CurrentDate.setText(currentDateTimeString);

        mDisplayDate=findViewById(R.id.cDateSale);
        mDisplayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        Sale.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth ,
                        mDateSetListener,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                dialog.show();
            }
        });

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                month = month + 1;
                Log.d(TAG, "onDateSet: yyyy/mm/dd: " + year + "/" + month + "/" + day);
                String date = year + "/" + month + "/" + day;
                mDisplayDate.setText(date);
            }
        };
    }

     //Menu option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared main menu is inflated on this screen too.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each entry starts its screen as a new activity. Choosing Sale here stacks another
            // Sale instance, and every path still returns the superclass result.
            case R.id.btnAddEntry:
                Intent myIntent4 = new Intent(this, AddNew.class);
                this.startActivity(myIntent4);
                break;
            case R.id.btnPurchase:
                Intent myIntent = new Intent(this, Purchase2.class);
                this.startActivity(myIntent);
                break;
            case R.id.btnSale:
                Intent myIntent2 = new Intent(this, Sale.class);
                this.startActivity(myIntent2);
                break;
            case R.id.btnShowStock:
                Intent myIntent3 = new Intent(this, Stock.class);
                this.startActivity(myIntent3);
                break;
            case R.id.btnShowRecord:
                Intent myIntent5 = new Intent(this, FindRecord.class);
                this.startActivity(myIntent5);
                break;
            case R.id.btnBackup1:
                Intent myIntent6 = new Intent(this, backupSB.class);
                this.startActivity(myIntent6);
                break;
            case R.id.btnAboutApp:
                Intent myIntent7 = new Intent(this, AboutApp.class);
                this.startActivity(myIntent7);
                break;
            default:
                break;
        }return super.onOptionsItemSelected(item);
    } // close onOptionsItemSelected

    // back button also opens the main screen
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, and MainActivity is then started as a
        // new activity.
        super.onBackPressed();
        Intent myIntent = new Intent(this,MainActivity.class);
        this.startActivity(myIntent);}

     public void loadBannerFB() {
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

     /**
      * MobileAds is initialized with an empty callback, and the banner request is made right away
      * without waiting for initialization to complete.
      */
     private void admobBannerAds() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
         // The banner view comes from the layout id adView, and the request carries no extra
         // targeting.
         mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // In debug builds the mediation test suite is launched over this screen each time it is
        // created.
        mAdView.loadAd(adRequest);

        // mediation
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);
    }
}// close Class
