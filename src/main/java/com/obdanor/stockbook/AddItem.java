/*
 * An Android screen for adding, renaming and deleting rows of itemTable (columns id and ItemName)
 * in the SQLite database that MyClass opens. onCreate opens db, fills the ListView with
 * showItemList1 and suggests the next item number with showAutoRowIdItem. Typing a name runs
 * acshowListItem for suggestions and ifDataExistItem for the duplicate check. Text views carry the
 * shared state: etItemNo is the number to save, etItemNo2 is the id of the row picked from the
 * list and marks edit mode, and etItemName2 holds a stored name equal to the typed one. Save,
 * delete, update and refresh each clear the fields and then rerun both list methods.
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

public class AddItem extends AppCompatActivity {
    Button btnSaveItem, btnDeleteItem, btnUpdateItem, btnRefreshItem;
    /**
     * etItemNo2 is empty until a list row is clicked, and the buttons read it to choose between
     * inserting new data and editing the picked row.
     */
    TextView etItemNo, etItemNo2, lastNoItem,etItemName2;
    AutoCompleteTextView etItemName;
    SQLiteDatabase db;
    /**
     * Shared by every query method and reassigned on each query, so a cursor must be read before
     * another method runs a query.
     */
    Cursor myCursor;
    MyClass myClass;
    ArrayList<User>userList;
    User user;
    ListView showItem;
    Toolbar toolbar;
    com.google.android.gms.ads.AdView mAdView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        toolbar = findViewById(R.id.Id_toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists only after setSupportActionBar, so title and navigation setup are
        // skipped when it is absent.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book"+"/"+"Add Item"+"</small>"));
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            // The up arrow starts a new AddNew screen without finishing this one, so this screen
            // stays on the back stack.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(AddItem.this,AddNew.class);
                    startActivity(intent);

                }
            });
        }

        admobBannerAds();

        etItemName = findViewById(R.id.etItemName);
        etItemName2 = findViewById(R.id.etItemName2);
        etItemNo = findViewById(R.id.etItemNo);
        etItemNo2 = findViewById(R.id.etItemNo2);
        lastNoItem = findViewById(R.id.etItemNolast);
        etItemNo2 = findViewById(R.id.etItemNo2);
        showItem = findViewById(R.id.ShowItem);

        btnSaveItem = findViewById(R.id.btnItemSave);
        btnDeleteItem = findViewById(R.id.btnItemDelete);
        btnUpdateItem = findViewById(R.id.btnItemUpdate);
        btnRefreshItem = findViewById(R.id.btnItemRefresh);

        // The database must be open before showItemList1 and showAutoRowIdItem, because both query
        // db at once.
        myClass = new MyClass(AddItem.this);
        myClass.StartWork();
        db = myClass.getWritableDatabase();
        showItemList1();
        showAutoRowIdItem();

        // The watcher also fires when code calls setText, for example when fields are cleared
        // after a save or filled from a list click, so both queries run then too.
        etItemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so that a match from the previous text cannot block a save; with
                // no match ifDataExistItem leaves it empty.
                etItemName2.setText("");
                String query= etItemName.getText().toString();
                acshowListItem(query);
                ifDataExistItem(query);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        btnSaveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A picked row, shown by a non-empty etItemNo2, blocks inserting until Refresh
                    // clears the form.
                    if (etItemNo2.getText().toString().trim().length() != 0){
                        Toast.makeText(AddItem.this, "Please click Refresh ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (etItemNo.getText().toString().trim().isEmpty()){
                        Toast.makeText(AddItem.this, "Please Enter Item No. ", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (etItemName.getText().toString().trim().isEmpty()){
                        Toast.makeText(AddItem.this, "Please Enter Item Name. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String itemCheck = etItemName.getText().toString().trim();
                    // etItemName2 holds the stored name equal to the trimmed input, if any; the
                    // save is refused when it is there.
                    if (etItemName2.getText().toString().trim().equals(itemCheck)) {
                        Toast.makeText(AddItem.this, "This Item already exist.Please Write something more. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The number is parsed untrimmed, so text such as "12 " or "abc" throws
                    // NumberFormatException, which the catch below shows as a toast. Values go in
                    // column order, id then name.
                    db.execSQL("insert into itemTable values(?,?)", new Object[]{Integer.parseInt(etItemNo.getText().toString()), etItemName.getText().toString()});
                    Toast.makeText(AddItem.this, "data inserted", Toast.LENGTH_SHORT).show();

                    // Clearing the name fires the TextWatcher, which reruns the suggestion and
                    // duplicate queries on the empty text.
                    etItemNo.setText("");
                    etItemName.setText("");
                    showItemList1();
                    showAutoRowIdItem();

                } catch (Exception e) {
                    Toast.makeText(AddItem.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The row with id 1 is refused for delete, the same as for update, and the
                    // form is reset through callRefreshItem.
                    if (etItemNo2.getText().toString().trim().equals("1")) {
                        Toast.makeText(AddItem.this, "This row cannot deleted ", Toast.LENGTH_SHORT).show();
                        callRefreshItem();
                        return;
                    }else if (etItemNo2.getText().toString().trim().isEmpty()){
                        Toast.makeText(AddItem.this, "Please select Item from list ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The row to delete comes from etItemNo2, the picked id, so editing the number
                    // field does not change which row is removed.
                    db.execSQL("delete from itemTable where id=?", new Object[]{etItemNo2.getText().toString()});
                    Toast.makeText(AddItem.this, "data deleted", Toast.LENGTH_SHORT).show();

                    etItemNo.setText("");
                    etItemNo2.setText("");
                    etItemName.setText("");

                    showItemList1();
                    showAutoRowIdItem();

                } catch (Exception e) {
                    Toast.makeText(AddItem.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnUpdateItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (etItemNo2.getText().toString().trim().equals("1")) {
                        Toast.makeText(AddItem.this, "This row cannot updated ", Toast.LENGTH_SHORT).show();
                        callRefreshItem();
                        return;
                    }else if (etItemNo2.getText().toString().trim().isEmpty()){
                        Toast.makeText(AddItem.this, "Please select Item from list ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String itemCheck = etItemName.getText().toString().trim();
                    // onItemClick sets the name with setText, which fires the TextWatcher.
                    // etItemName2 then holds the stored name equal to it, so keeping the name
                    // unchanged is refused here.
                    if (etItemName2.getText().toString().trim().equals(itemCheck)) {
                        Toast.makeText(AddItem.this, "This Item already exist.Please Write something more. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both the id and the name can change. For example, picking row 5 and entering
                    // 7 and "Bolt" turns row 5 into 7/Bolt, and the WHERE clause still matches on
                    // the old id in etItemNo2.
                    db.execSQL("update itemTable set id=?,ItemName=?  where id=?", new Object[]{etItemNo.getText().toString(), etItemName.getText().toString(), etItemNo2.getText().toString()});
                    Toast.makeText(AddItem.this, "data updated", Toast.LENGTH_SHORT).show();

                    etItemNo.setText("");
                    etItemNo2.setText("");
                    etItemName.setText("");
                    showItemList1();
                    showAutoRowIdItem();

                } catch (Exception e) {
                    Toast.makeText(AddItem.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Does the same work as callRefreshItem: it clears the form, leaves edit mode and reloads
        // the list and the next-number hint.
        btnRefreshItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                etItemNo.setText("");
                etItemNo2.setText("");
                etItemName.setText("");
                showItemList1();
                showAutoRowIdItem();

            }
        });

        showItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's textFirstName view is read as the item id and used to look the row up
                // again in the database.
                String s = ((TextView) view.findViewById(R.id.textFirstName)).getText().toString();
                etItemNo2.setText(s);
                myCursor = db.rawQuery("select * from itemTable where id=?", new String[]{etItemNo2.getText().toString()});
                myCursor.moveToFirst();
                etItemNo.setText(myCursor.getString(0).toString());
                // This setText fires the TextWatcher, so etItemName2 ends up holding this same
                // stored name.
                etItemName.setText(myCursor.getString(1).toString());
                // Reloading the list rebuilds its adapter.
                showItemList1();

            }
        });
    }

    /**
     * Puts the stored name equal to the trimmed query into etItemName2. With no match, getString
     * throws on the empty cursor; the exception is swallowed and the field stays empty.
     */
    public void ifDataExistItem(String query) {

        try {
            // The query must match the trimmed text exactly. A name that only contains the query
            // fills etItemName2 with nothing.
            myCursor = db.rawQuery("select * from itemTable where ItemName = ?", new String[]{query.trim()});
            myCursor.moveToFirst();
            etItemName2.setText(myCursor.getString(1).toString());
            myCursor.close();



        } catch (Exception e) {
        }
    }
    /**
     * Fills the AutoCompleteTextView with every stored name that contains the untrimmed query. For
     * example, "ol" matches "Bolt" and "Solder". SQLite LIKE ignores case for ASCII letters by
     * default.
     */
    public void acshowListItem (String query){
        try {
            myCursor = db.rawQuery("select * from itemTable where ItemName Like ?", new String[]{"%" + query + "%"});
            // When nothing matches, the adapter from an earlier query stays in place.
            if (myCursor.getCount() != 0) {
                ArrayList<String> myList = new ArrayList<>();

                while (myCursor.moveToNext()) {
                    myList.add(myCursor.getString(1));
                    // A new adapter is built on each row, and the last one, which holds every
                    // matched name, is the one that remains.
                    ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myList);
                    etItemName.setAdapter(myAdapter);
                    // Suggestions appear once one character has been typed.
                    etItemName.setThreshold(1);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }









    /**
     * Resets the form in the same way as the Refresh button. Delete and update call it after
     * refusing row 1.
     */
    public void callRefreshItem() {
        etItemNo.setText("");
        etItemNo2.setText("");
        etItemName.setText("");
        showItemList1();
        showAutoRowIdItem();
    }

    /**
     * Reads the row with the greatest ROWID, shows its id in lastNoItem and puts that id plus one
     * into etItemNo as the suggested next number.
     */
    public void showAutoRowIdItem() {
        try
        {
            lastNoItem = findViewById(R.id.etItemNolast);
            etItemNo = findViewById(R.id.etItemNo);
            myCursor = db.rawQuery("SELECT * FROM ItemTable WHERE ROWID IN ( SELECT max( ROWID ) FROM ItemTable )", null);
            // On an empty table moveToFirst fails and getString throws, so the catch shows the
            // error and etItemNo is left as it was.
            myCursor.moveToFirst();

            lastNoItem.setText(myCursor.getString(0).toString());

            // An id of 1 gives 2. Any other id is parsed from lastNoItem and increased, so a last
            // id of 14 gives 15.
            if (myCursor.getInt(0) == 1) {
                etItemNo.setText("2");
            } else {
                int increment_by_one = Integer.parseInt(lastNoItem.getText().toString());
                increment_by_one += 1;
                etItemNo.setText(String.valueOf(increment_by_one));
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this,e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads every row into userList as User(id, name), newest numbers first, and shows them
     * through Column_ListAdapter.
     */
    public void showItemList1(){

        try {
            userList = new ArrayList<>();
            myCursor = db.rawQuery("select * from itemTable order by Id desc", null);


            // On an empty table a toast is shown and the list is cleared.
            if (myCursor.getCount() == 0) {
                Toast.makeText(AddItem.this, "The Database is empty ", Toast.LENGTH_LONG).show();
                showItem.setAdapter(null);
            } else {

                // j always equals userList's size, so add(j, user) appends in cursor order.
                int j = 0;
                while (myCursor.moveToNext()) {

                    user = new User(myCursor.getString(0), myCursor.getString(1));
                    userList.add(j, user);

                    System.out.println(myCursor.getString(0)+" "+myCursor.getString(1));
                    System.out.println(userList.get(j).getFirstName());
                    j++;
                }


                // Each reload creates a new list and adapter and does not reuse the old ones.
                Column_ListAdapter ad = new Column_ListAdapter(this, R.layout.list_adapter_view, userList);

                showItem.setAdapter(ad);


            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each menu entry starts its screen without finishing this one, and the result of super is
        // returned for every item.
        switch(item.getItemId())
        {
            case R.id.btnAddEntry:
                startActivity(new Intent(this,AddNew.class));
                break;

            case R.id.btnSale:
                startActivity(new Intent(this,Sale.class));
                break;
            case R.id.btnPurchase:
                startActivity(new Intent(this, Purchase2.class));
                break;

            case R.id.btnShowRecord:
                startActivity(new Intent(this, FindRecord.class));
                break;

            case R.id.btnBackup1:
                startActivity(new Intent(this, backupSB.class));
                break;

            case R.id.btnShowStock:
                startActivity(new Intent(this, Stock.class));
                break;

            case R.id.btnAboutApp:
                startActivity(new Intent(this, AboutApp.class));
                break;


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The default back handling finishes this screen first, and then AddNew is started.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(this,AddNew.class));
    }

    /**
     * Builds a 50-dp banner from the com.facebook.ads library, using the bannerFB string as the
     * placement id, adds it to banner_container and requests an ad.
     */
    public void loadBannerFB() {

        adView = new AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }


    /**
     * The AdMob banner request is sent right after initialize is called, without waiting for the
     * empty completion callback.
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

        // Opens the mediation test suite in debug builds only.
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);



    }
}
