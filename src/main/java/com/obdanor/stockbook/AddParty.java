/*
 * Maintains party records in partyTable through a writable SQLite database opened by MyClass; each
 * record holds a number, name, address and mobile. The list shows every row, highest id first. The
 * number field is prefilled with the id of the last inserted row plus one. Tapping a list row
 * loads it into the fields and puts its id into etPartyNo2, which then marks the selection: Save
 * is refused while it is set, and Delete and Update need it but refuse id 1. Every query writes to
 * the shared myCursor field, so each result must be read before the next query runs.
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

public class AddParty extends AppCompatActivity {

    User_common user;
    /**
     * Shared by every query in this activity; each query replaces it, so a method that calls
     * another query method loses its own result.
     */
    Cursor myCursor;
    /**
     * Rebuilt from scratch on each showPartyList1 call and handed to the list adapter.
     */
    ArrayList<User_common> userList1;
    MyClass myClass;
    /**
     * Set in onCreate before the first query runs; every read and write below goes through it.
     */
    SQLiteDatabase db;
    Button btnSaveParty,btnDeleteParty,btnUpdateParty,btnRefreshParty;
    EditText etPartyAddress,etPartyMobile;
    AutoCompleteTextView etPartyName;
    /**
     * etPartyName2 holds the stored name that equals the typed name, or is empty. etPartyNo2 holds
     * the id of the tapped list row, or is empty when nothing is selected. lastNoParty shows the
     * id of the row with the largest ROWID.
     */
    TextView etPartyName2,lastNoParty,etPartyNo,etPartyNo2;
    ListView showParty;
    Toolbar toolbar;
    private com.facebook.ads.AdView adView;
    com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_party);

        toolbar = findViewById(R.id.Id_toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Add Party</small>"));
            // Enabling home-as-up above is what gives the toolbar a navigation icon to tint.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            // Up opens AddNew as a new activity rather than finishing this one.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent int2 = new Intent(AddParty.this, AddNew.class);
                    startActivity(int2);
                }
            });
        }

        admobBannerAds();


        etPartyName = findViewById(R.id.etPartyName);
        etPartyAddress = findViewById(R.id.etPartyAddress);
        etPartyMobile = findViewById(R.id.etPartyMobile);
        etPartyName2 = findViewById(R.id.etPartyName2);
        etPartyNo=findViewById(R.id.etPartyNo);
        etPartyNo2=findViewById(R.id.etPartyNo2);
        lastNoParty=findViewById(R.id.etPartyNolast);
        etPartyNo2 = findViewById(R.id.etPartyNo2);
        showParty = findViewById(R.id.ShowParty);


        btnSaveParty = findViewById(R.id.btnPartySave);
        btnDeleteParty = findViewById(R.id.btnPartyDelete);
        btnUpdateParty = findViewById(R.id.btnPartyUpdate);
        btnRefreshParty = findViewById(R.id.btnPartyRefresh);

        // StartWork runs before the database is opened. The list and the suggested next number are
        // filled once here, after db is set.
        myClass = new MyClass(this);
        myClass.StartWork();
        db=myClass.getWritableDatabase();
        showPartyList1();
        showAutoRowIdParty();

        // Each keystroke, and each setText on the name field, clears etPartyName2 and refills it
        // from the row whose name equals the trimmed text. Save uses it for the duplicate check.
        etPartyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ifDataExistParty writes only when a row matches, so the old match is cleared
                // first. Otherwise a name edited away from a stored one would still count as a
                // duplicate.
                etPartyName2.setText("");
                String myPartyName= etPartyName.getText().toString();
                // The suggestion lookup gets the raw text, and the exact-match lookup trims it
                // itself.
                acshowListParty(myPartyName);
                ifDataExistParty(myPartyName);

            }
            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        btnSaveParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A non-empty etPartyNo2 means a list row is loaded; saving then would insert
                    // a copy of it, so Refresh must clear the selection first. The field checks
                    // then run in order, and the first empty one stops the save with its own
                    // message.
                    if (etPartyNo2.getText().toString().trim().length()!=0) {
                        Toast.makeText(AddParty.this, "Please click Refresh ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(etPartyNo.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddParty.this, "Please Enter Party No. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(etPartyName.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddParty.this, "Please Enter Party Name. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(etPartyAddress.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddParty.this, "Please Enter Address. ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if(etPartyMobile.getText().toString().trim().isEmpty()) {
                        Toast.makeText(AddParty.this, "Please Enter Mobile No. ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else     {
                        String s1 = etPartyName.getText().toString().trim();
                        String s2 = etPartyName2.getText().toString().trim();
                        // s2 is the stored name equal to the trimmed input, if any; a save of a
                        // name already there is refused.
                        if (s2.equals(s1)) {
                            Toast.makeText(AddParty.this, "This Party already exist.Please Write something more. ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        {
                            // Values are bound in column order. A non-numeric party number makes
                            // parseInt throw before anything is written; for example, "12a" jumps
                            // to the catch, which shows the exception message.
                            db.execSQL("insert into partyTable values(?,?,?,?)",
                                    new Object[]{Integer.parseInt(etPartyNo.getText().toString()),
                                            etPartyName.getText().toString(),
                                            etPartyAddress.getText().toString(),
                                            etPartyMobile.getText().toString()});
                            Toast.makeText(AddParty.this, "data inserted", Toast.LENGTH_SHORT).show();
                            etPartyNo.setText("");
                            etPartyNo2.setText("");
                            // Clearing the name also fires the TextWatcher; the empty text matches
                            // every name, so the suggestion list is reset to all parties.
                            etPartyName.setText("");
                            etPartyAddress.setText("");
                            etPartyMobile.setText("");


                            // Shows the new row and advances the suggested number past it.
                            showPartyList1();
                            showAutoRowIdParty();

                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(AddParty.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
                // Runs after a successful insert or after a caught exception; the early returns
                // inside try skip it.
                showPartyList1();
            }

        });

        btnDeleteParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The row with id 1 can be neither deleted nor updated; the selection is
                    // cleared so the user starts again.
                    if (etPartyNo2.getText().toString().trim().equals("1")) {

                        Toast.makeText(AddParty.this, "This row cannot deleted ", Toast.LENGTH_SHORT).show();
                        callRefreshParty();
                        return;

                    } else if (etPartyNo2.getText().toString().trim().isEmpty() )    {
                        Toast.makeText(AddParty.this, "Please select Name from list ", Toast.LENGTH_SHORT).show();
                        return;

                    } else {
                        // Deletes by the id captured at selection time, not by the editable number
                        // field.
                        db.execSQL("delete from partyTable where id=?", new Object[]{etPartyNo2.getText().toString()});
                        Toast.makeText(AddParty.this, "data deleted", Toast.LENGTH_SHORT).show();
                        etPartyNo.setText("");
                        etPartyNo2.setText("");
                        etPartyName.setText("");
                        etPartyAddress.setText("");
                        etPartyMobile.setText("");
                        showPartyList1();
                        showAutoRowIdParty();
                    }
                } catch (Exception ex) {
                    Toast.makeText(AddParty.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
                showPartyList1();
            }
        });
        btnUpdateParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (etPartyNo2.getText().toString().trim().equals("1")) {
                        Toast.makeText(AddParty.this, "This row cannot updated ", Toast.LENGTH_SHORT).show();
                        callRefreshParty();
                        return;
                    } else if (etPartyNo2.getText().toString().trim().isEmpty() )    {
                        Toast.makeText(AddParty.this, "Please select Name from list ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else {
                        // The id column is set from the editable number field, while the WHERE
                        // clause uses the id captured at selection. Editing the number therefore
                        // renumbers the row; for example, selected row 5 with the number field
                        // changed to 7 becomes row 7.
                        db.execSQL("update partyTable set id=?,nameParty=?,addressParty=?,mobileParty=?  where id=?",
                                new Object[]{etPartyNo.getText().toString(), etPartyName.getText().toString(),
                                        etPartyAddress.getText().toString(), etPartyMobile.getText().toString(),
                                        etPartyNo2.getText().toString()}
                        );
                        Toast.makeText(AddParty.this, "data updated", Toast.LENGTH_SHORT).show();
                        etPartyNo.setText("");
                        etPartyNo2.setText("");
                        etPartyName.setText("");
                        etPartyAddress.setText("");
                        etPartyMobile.setText("");
                        showPartyList1();
                        showAutoRowIdParty();
                    }
                } catch (Exception ex) {
                    Toast.makeText(AddParty.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
                showPartyList1();
            }
        });

        // Does the same as callRefreshParty: it clears the fields and the selection, then reloads
        // the list and the next number.
        btnRefreshParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPartyNo.setText("");
                etPartyNo2.setText("");
                etPartyName.setText("");
                etPartyAddress.setText("");
                etPartyMobile.setText("");
                showPartyList1();
                showAutoRowIdParty();

            }
        });
        showParty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The party id is read from the tapped row's textFirstName view and then used to
                // fetch the full row.
                String nameId = ((TextView)view.findViewById(R.id.textFirstName)).getText().toString();
                etPartyNo2.setText(nameId);
                String sql = "select * from partyTable where id=?";
                myCursor = db.rawQuery(sql, new String[]{etPartyNo2.getText().toString()});
                myCursor.moveToFirst();
                // Cursor columns 0 to 3 map to party number, name, address and mobile.
                // The name goes last, since its TextWatcher replaces myCursor.
                etPartyNo.setText(myCursor.getString(0).toString());
                etPartyAddress.setText(myCursor.getString(2).toString());
                etPartyMobile.setText(myCursor.getString(3).toString());
                etPartyName.setText(myCursor.getString(1).toString());
                // Reloads the list after the fields are filled. The name setText above has already
                // run both name lookups.
                showPartyList1();

            }
        });
    }
    /**
     * Stores the name of the row whose name equals the trimmed text. With no match, reading the
     * empty cursor throws; the exception is swallowed and etPartyName2 stays as the watcher left
     * it, empty.
     */
    public void ifDataExistParty(String myPartyName){
        try {
            String sql = "select * from partyTable where nameParty = ?";
            // The trimmed text is bound and must equal the stored name.
            myCursor = db.rawQuery(sql, new String[]{myPartyName.trim()});
            myCursor.moveToFirst();
            etPartyName2.setText(myCursor.getString(1).toString());
            myCursor.close();
        }
        catch(Exception ex){

        }
    }
    /**
     * Fills the name field's suggestions with every stored name that contains the text anywhere,
     * through LIKE with % on both sides. On no match, the previous adapter is left in place. A
     * threshold of 1 shows the suggestions after one typed character.
     */
    public void acshowListParty(String myPartyName){
        try {
            String sql = "select * from partyTable where nameParty Like ?";
            myCursor = db.rawQuery(sql, new String[]{"%" + myPartyName + "%"});
            ArrayList<String> strNames = new ArrayList<String>();
            if (myCursor.getCount() == 0) {
            } else {
                while (myCursor.moveToNext()) {
                    strNames.add(myCursor.getString(1));
                    // A new adapter is set on each pass over the same growing list, so after the
                    // loop it holds all the matches in cursor order.
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, strNames);
                    etPartyName.setAdapter(adapter);
                    etPartyName.setThreshold(1);
                }
            }
        }
        catch(Exception ex){
            Toast.makeText(AddParty.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Called after a refused delete or update on row 1 to drop the selection and restore a fresh
     * number.
     */
    public void callRefreshParty(){
        etPartyNo.setText("");
        etPartyNo2.setText("");
        etPartyName.setText("");
        etPartyAddress.setText("");
        etPartyMobile.setText("");
        showPartyList1();
        showAutoRowIdParty();
    }
    /**
     * Reads the row with the largest ROWID, shows its id in lastNoParty and suggests that id plus
     * one; for example, a last id of 14 gives 15. On an empty table, reading the empty cursor
     * throws, the message is toasted and the number field keeps its text. After a renumbering
     * update, the largest ROWID need not hold the largest id.
     */
    public void showAutoRowIdParty(){
        try {
            lastNoParty = findViewById(R.id.etPartyNolast);
            etPartyNo = findViewById(R.id.etPartyNo);

            myCursor = db.rawQuery("SELECT * FROM partyTable WHERE ROWID IN ( SELECT max( ROWID ) FROM partyTable )", null);
            myCursor.moveToFirst();
            lastNoParty.setText(myCursor.getString(0).toString());
            // An id of 1 gives "2", the same value the plus-one branch would give.
            if (myCursor.getInt(0) == 1) {
                etPartyNo.setText("2");
            } else {
                int a = Integer.parseInt(lastNoParty.getText().toString());
                int b = a + 1;
                etPartyNo.setText(String.valueOf(b));
            }
        }
        catch(Exception ex){
            Toast.makeText(AddParty.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reloads the list ordered by id, highest first. On an empty table, the toast shows and the
     * list is cleared.
     */
    public void showPartyList1(){
        try {
            userList1 = new ArrayList<User_common>();
            int i = 0;
            String SelectQuery ="select * from partyTable order by Id desc";
                myCursor =db.rawQuery(SelectQuery,null);
                if (myCursor.getCount() == 0) {
                    Toast.makeText(this, "The Database is empty ", Toast.LENGTH_LONG).show();
                    showParty.setAdapter(null);
                } else {
                    while (myCursor.moveToNext()) {
                        user=new User_common(myCursor.getString(0),
                                myCursor.getString(1),
                                myCursor.getString(2),
                                myCursor.getString(3));
                        // i always equals the list size here, so each row is appended in the
                        // cursor's descending-id order.
                        userList1.add(i,user);
                        // Logs each row to standard output; the screen does not use it.
                        System.out.println(myCursor.getString(0) + " " + myCursor.getString(1)+ " " +myCursor.getString(2)+ " " +myCursor.getString(3));
                        System.out.println(userList1.get(i).getFirstName());
                        i++;

                    }
                    Column_ListAdapter_common adapter = new
                            Column_ListAdapter_common(AddParty.this,
                            R.layout.list_adapter_view_common,
                            userList1);
                    showParty.setAdapter(adapter);
                }
        }

        catch(Exception e)
        {
            Toast.makeText(AddParty.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Each listed menu id opens its activity, and the call then falls through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.btnPurchase:
                Intent intent1=new Intent(AddParty.this,Purchase2.class);
                startActivity(intent1);
                break;
            case R.id.btnSale:
                Intent intent2=new Intent(AddParty.this,Sale.class);
                startActivity(intent2);
                break;
            case R.id.btnShowRecord:
                Intent intent3=new Intent(AddParty.this,FindRecord.class);
                startActivity(intent3);
                break;
            case R.id.btnShowStock:
                Intent intent4=new Intent(AddParty.this,Stock.class);
                startActivity(intent4);
                break;
            case R.id.btnAboutApp:
                Intent intent5=new Intent(AddParty.this,AboutApp.class);
                startActivity(intent5);
                break;
            case R.id.btnAddEntry:
                Intent intent6=new Intent(AddParty.this,AddNew.class);
                startActivity(intent6);
                break;
            case R.id.btnBackup1:
                Intent intent7=new Intent(AddParty.this,backupSB.class);
                startActivity(intent7);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The default back handling runs first, and then AddNew is started as a new activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent int1 = new Intent(AddParty.this, AddNew.class);
        startActivity(int1);
    }

    /**
     * Builds a 50dp-high banner with the placement id from the bannerFB string resource, adds it
     * to banner_container and starts loading it.
     */
    public void loadBannerFB() {
        adView = new AdView(this, getResources().getString(R.string.bannerFB),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
    /**
     * Initializes AdMob and loads the banner into the adView from the layout, then, in debug
     * builds only, launches the mediation test suite.
     */
    private void admobBannerAds() {
        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);
    }

}
