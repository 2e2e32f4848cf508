/*
 * Screen for looking up purchase records by party, by item, or by both, using two spinners filled
 * from partyTable and itemTable. Each spinner choice is copied into a TextView, and every query,
 * total and PDF file name reads the choice from those TextViews, not from the spinners. The list
 * buttons fill a ListView from purchaseTable through the shared db handle and the shared myCursor
 * field. The item and party-plus-item buttons then put the summed quantity in a total field. Each
 * PDF button asks for confirmation, opens its own read-only connection, and writes an A4 report to
 * the public Downloads folder. The screen also handles toolbar, back and menu navigation and loads
 * a banner ad.
 */
package com.obdanor.stockbook;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

/**
 * Activity whose state lives in its fields: the database handle and cursor, the views, and the
 * last list built for the ListView.
 */
public class FindRecordPurchase extends AppCompatActivity {

    /**
     * Writable handle from MyClass, opened once in onCreate and used by the spinner, list and
     * total queries; the PDF methods open their own read-only connection instead.
     */
    SQLiteDatabase db;
    /**
     * Shared by every list and total query; each call reassigns it, so a method must finish
     * reading its rows before another query runs.
     */
    Cursor myCursor;
    MyClass myClass;
    Button btnFindRecordItemFP, btnFindRecordPartyFP, btnFindRecordPartyItemFP;
    Button btnFindRecordItemPdfFP, btnFindRecordPartyPdfFP, btnFindRecordPartyItemPdfFP;
    Spinner spinPartyFP, spinItemFP;
    /**
     * Hold the text of the current spinner choices; the selection listeners write them and all
     * queries and PDF file names read them.
     */
    TextView spinParty2etFP, spinItem2etFP;
    /**
     * Shows the summed purchase quantity for the item or party-plus-item filter; it is cleared
     * whenever a spinner changes or the party-only list is shown.
     */
    TextView etTotalePurFP;

    User_five_sale userFP;
    /**
     * Rebuilt by each list method and handed to the list adapter, so it always matches what the
     * ListView shows.
     */
    ArrayList<User_five_sale> userListPurFP;

    ListView ShowPurchaseListFP;

    Toolbar toolbar;

    /**
     * Facebook banner, created only by loadBannerFB.
     */
    private AdView adView;

    /**
     * Written fully qualified because the imported AdView name already refers to the Facebook
     * class; this is the AdMob banner loaded by admobBannerAds.
     */
    com.google.android.gms.ads.AdView mAdView;


    /**
     * Sets up the toolbar, the permission request, the ads and the database, then fills both
     * spinners and wires every button and spinner listener; the database must be open before the
     * spinners are filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_record_purchase);

        toolbar=findViewById(R.id.Id_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Html.fromHtml turns the small tag into styled text, so the title shows in a smaller
            // font in the toolbar.
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Find Record Purchase</small>"));
            // The navigation icon exists only after home-as-up is turned on above; this tints it
            // white.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toolbar arrow opens FindRecord as a new activity instead of finishing
                    // this one.
                    Intent intent=new Intent(FindRecordPurchase.this,FindRecord.class);
                    startActivity(intent);
                }
            });
        }

        //Write permission request
        ActivityCompat.requestPermissions(FindRecordPurchase.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        //START ADMOB BANNER ADS
        admobBannerAds();
        //END ADMOB BANNER ADS


        myClass=new MyClass(FindRecordPurchase.this);
        // MyClass is created and StartWork runs before the handle is taken, so db is set before
        // showPartyListFP and showItemListFP use it below.
        myClass.StartWork();
        db=myClass.getWritableDatabase();

        // Each spinner is paired with a TextView that mirrors its chosen text for the queries.
        spinPartyFP=findViewById(R.id.spinPartyFP);
        spinParty2etFP=findViewById(R.id.spinParty2FP);

        spinItemFP=findViewById(R.id.spinItemFP);
        spinItem2etFP=findViewById(R.id.spinItem2FP);

        btnFindRecordItemFP =findViewById(R.id.btnFindRecordItemFP);
        btnFindRecordItemPdfFP =findViewById(R.id.btnFindRecordItemPdfFP);

        btnFindRecordPartyFP =findViewById(R.id.btnFindRecordPartyFP);
        btnFindRecordPartyPdfFP =findViewById(R.id.btnFindRecordPartyPdfFP);


        btnFindRecordPartyItemFP =findViewById(R.id.btnFindRecordPartyItemFP);
        btnFindRecordPartyItemPdfFP =findViewById(R.id.btnFindRecordPartyItemPdfFP);


        ShowPurchaseListFP =findViewById(R.id.ShowPurchaseFP);
        etTotalePurFP =findViewById(R.id.etTotalItemPurFP);

        // Runs after db is assigned, since both methods query through it; setting the adapters
        // also gives each spinner an initial selection, which the listeners set below receive.
        showPartyListFP();
        showItemListFP();

        // Builds the item-wise list first, then the total for the same item text.
        btnFindRecordItemFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchaseListItemWise();
                totaleItemPurchaseItemWiseFP();
            }
        });

        // All three PDF buttons follow the same pattern: a cancelable confirmation dialog whose
        // Confirm button runs the matching report method on the UI thread.
        btnFindRecordItemPdfFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindRecordPurchase.this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you want to create pdf ?");

                // Only Confirm creates the file; Cancel, a tap outside, or the back key just
                // closes the dialog.
                alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPdfPurchaseItemWise();
                    }
                });
                // The empty listener means the negative button only dismisses.
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        // Party-wise lookup shows rows only; there is no party-only sum, so the total is blanked
        // to avoid showing a figure from an earlier filter.
        btnFindRecordPartyFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchaseListPartyWise();
                etTotalePurFP.setText("");
            }
        });

        btnFindRecordPartyPdfFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindRecordPurchase.this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you want to create pdf ?");

                alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPdfPurchasePartyWise();
                    }
                });
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        // Needs both mirrored texts; the list and the total use the same party and item pair.
        btnFindRecordPartyItemFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchaseListPartyItemWise();
                // The total is drawn from the same two filters as the list just shown.
                totaleItemPurchasePartyItemWiseFP();
            }
        });

        btnFindRecordPartyItemPdfFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindRecordPurchase.this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Are you want to create pdf ?");

                alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPdfPurchasePartyItemWise();
                    }
                });
                alertDialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        // Party choice handler: the party and item listeners do the same three steps for their own
        // spinner.
        spinPartyFP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is copied as text, because every query matches on the string
                // in the mirror TextView.
                String myText=spinPartyFP.getSelectedItem().toString();
                spinParty2etFP.setText(myText);
                // Clears the total, which belonged to the old choice.
                callRefreshFP();
                // Hides the old results until a find button is pressed again for the new choice.
                ShowPurchaseListFP.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Item choice handler, the same steps as the party handler but writing the item mirror.
        spinItemFP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String myText=spinItemFP.getSelectedItem().toString();
                spinItem2etFP.setText(myText);
                callRefreshFP();
                ShowPurchaseListFP.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Empties the total field after a spinner change.
     */
    public void callRefreshFP(){

        etTotalePurFP.setText("");
    }


    /**
     * Fills the party spinner from partyTable, using column index 1 of each row as the shown text;
     * any exception message is shown as a toast.
     */
    public void showPartyListFP() {
        try {

            // Reads every party row into the shared cursor.
            myCursor = db.rawQuery("select * from partyTable", null);
            myCursor.moveToFirst();

            for (int i = 0; i < myCursor.getCount(); i++) {

                ArrayList<String> myList = new ArrayList<>();


                while (myCursor.moveToNext()) {
                    // The label list grows by one row each pass, and a fresh adapter over that
                    // list is set on the spinner.
                    myList.add(myCursor.getString(1));

                    ArrayAdapter<String > arrayAdapter=new ArrayAdapter<>(FindRecordPurchase.this, android.R.layout.simple_list_item_1,myList);
                    spinPartyFP.setAdapter(arrayAdapter);

                }

            }
        } catch (Exception e) {
            Toast.makeText(FindRecordPurchase.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same approach as showPartyListFP, but it reads itemTable into the item spinner.
     */
    public void showItemListFP() {
        try {

            // Column index 1 of each itemTable row gives the item label.
            myCursor = db.rawQuery("select * from itemTable", null);
            myCursor.moveToFirst();

            for (int i = 0; i < myCursor.getCount(); i++) {

                ArrayList<String> myList = new ArrayList<>();


                while (myCursor.moveToNext()) {

                    myList.add(myCursor.getString(1));
                    ArrayAdapter<String > arrayAdapter=new ArrayAdapter<>(FindRecordPurchase.this, android.R.layout.simple_list_item_1,myList);
                    spinItemFP.setAdapter(arrayAdapter);


                }
            }

        } catch (Exception e) {
            Toast.makeText(FindRecordPurchase.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sums quantity for the chosen item across all purchase rows and writes it to the total field.
     */
    public void totaleItemPurchaseItemWiseFP(){

        try {

            // SUM always returns exactly one row, and the alias lets the value be read by name;
            // with quantities 5 and 7 for the item, the field shows 12.
            myCursor=db.rawQuery("SELECT SUM(quantity) AS [myTotalPurFP]FROM purchaseTable WHERE itemName=?",new String[]{spinItem2etFP.getText().toString()});

            // The empty default stays only if the cursor returns no row.
            String purItemFP="";

            if (myCursor.moveToNext()){
                purItemFP= String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurFP")));
            }
                // Any exception skips this line, so the field keeps the blank that the spinner
                // change or button path left.
                etTotalePurFP.setText(purItemFP);

        }catch (Exception e){
        }
    }

    /**
     * Same as the item total, but both the party and the item must match.
     */
    public void totaleItemPurchasePartyItemWiseFP(){

        try {
            // Two placeholders bind in order: the party text first, then the item text.
            myCursor=db.rawQuery("SELECT SUM(quantity) AS [myTotalPurFPP]FROM purchaseTable WHERE partyName=? AND itemName=?",new String[]{spinParty2etFP.getText().toString(), spinItem2etFP.getText().toString()});

            String purItemFPP="";
            if (myCursor.moveToNext()){
                purItemFPP= String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurFPP")));
            }

            etTotalePurFP.setText(purItemFPP);

        }catch (Exception e){

        }
    }


    /**
     * Lists purchases for the chosen item, highest Id first, through Column_ListAdapter_five_sale;
     * when nothing matches it shows a toast and the list stays hidden.
     */
    public void showPurchaseListItemWise() {

        try {
            // Hidden first so that an empty result or an exception does not leave the previous
            // results on screen.
            ShowPurchaseListFP.setVisibility(View.GONE);
            userListPurFP = new ArrayList<>();
            // The item text is bound as a parameter, not concatenated, so quotes in a name do not
            // break the SQL.
            myCursor = db.rawQuery("select * from purchaseTable where itemName=? order by Id desc", new String[]{spinItem2etFP.getText().toString()});
            // getCount runs the query; zero means no purchase has this item name, even though the
            // toast speaks of the whole database.
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordPurchase.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {

                    userFP = new User_five_sale(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    // Because i always equals the current size, add(i, ...) appends, which keeps
                    // the descending Id order from the query.
                    userListPurFP.add(i, userFP);
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1) + " " + myCursor.getString(2) + " " + myCursor.getString(3) + " " + myCursor.getString(4) + " " + myCursor.getString(5));
                    System.out.println(userListPurFP.get(i).getFirstName());
                    i++;
                }
                // The adapter wraps the list just built; each User_five_sale holds the first six
                // columns of a row, by index.
                Column_ListAdapter_five_sale adapter = new Column_ListAdapter_five_sale(FindRecordPurchase.this, R.layout.list_adapter_view_five_sale, userListPurFP);
                ShowPurchaseListFP.setAdapter(adapter);

                // Shown only after the adapter is set, so the list never appears half built.
                ShowPurchaseListFP.setVisibility(View.VISIBLE);
            }
            myCursor.close();

        } catch (Exception e) {
            Toast.makeText(FindRecordPurchase.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the item-filtered purchases as a paged PDF named after the item; the party-wise and
     * party-plus-item report methods below share this layout and page-break logic.
     */
    private void createPdfPurchaseItemWise() {

        SQLiteDatabase database = null;
        Cursor cursor = null;
        PdfDocument document = null;

        try {
            // A separate read-only connection to the stockBook database file, closed in finally,
            // keeps this report apart from the shared db handle.
            database = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Naming five columns fixes their order, so column i lands under the i-th header:
            // date, party, item, quantity, description.
            String query = "select datePurchase,partyName,itemName,quantity,discription from purchaseTable where itemName=? order by Id desc";
            cursor = database.rawQuery(query, new String[]{spinItem2etFP.getText().toString()});

            // moveToFirst also puts the cursor on the first row for the draw loop; with no match
            // no document is made and only a log line is written, so the user sees no message.
            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();
                // 595 by 842 points is A4 at 72 points per inch; every page reuses this info.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();

                // Title
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                // The title and the timestamp share baseline y = 50 and appear on the first page
                // only.
                canvas.drawText("Stock Book / Purchase", 200, 50, paint);
                // Date Time
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                // Day-month-year with a 24-hour clock, in the device's default locale and time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, HH:mm");
                Calendar currentTime = Calendar.getInstance();
                canvas.drawText(sdf.format(currentTime.getTime()).toString(), 480, 50, paint);

                // Column headers
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Party", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);

                // Line under the column headers
                paint.setTextSize(11);
                paint.setFakeBoldText(false);
                // The array of column names is iterated here and again on each new page.
                String[] headers = cursor.getColumnNames();
                for (String header : headers) {
                    canvas.drawLine(15, 105, 585, 105, paint);
                }

                // Rows
                int y = 130;
                // The cursor already sits on a row on entry, so the loop draws the row first and
                // advances afterwards; the break below ends it after the last row.
                while (true) {
                    int x = 25;
                    // Five columns at x = 25, 145, 265, 385 and 505, each 120 points right of the
                    // last.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        canvas.drawText(cursor.getString(i), x, y, paint);
                        x += 120;
                    }
                    // Each row takes 30 points. Starting at y = 130, rows land on 130, 160, … 790,
                    // which is 23 rows per page. After the row at 790, y becomes 820, which is
                    // over 800, so the next row, if there is one, starts a new page.
                    y += 30;
                    // If the rows exceed the page height, create a new page
                    if (y > 800 && !cursor.isLast()) {
                        // PdfDocument allows only one open page, so the current one is finished
                        // before the next is started.
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        y = 130;

                        // Column headers again
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        // Later pages have no title or timestamp, so the headers move up to y = 80
                        // and the rule to y = 87, while rows still begin at 130.
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Party", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);

                        // Draw lines again for new page
                        for (String header : headers) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                        y = 130;
                    }
                    // Stops once the last row has been drawn; since the page break above also
                    // checks isLast, no empty page is left at the end.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }

                //Add Footer
                addFooterPurchaseFP(canvas, pageInfo);
                // The footer goes only on the final page's canvas, and that page must be finished
                // before writeTo, which does not accept an open page.
                document.finishPage(page);

                // Save the document to a file
                String fileName = spinItem2etFP.getText().toString() + "StockBook_Purchase.pdf";
                // Saved in the shared Downloads folder under the item text plus a fixed suffix;
                // item "Rice" gives RiceStockBook_Purchase.pdf, and an existing file with that
                // name is overwritten.
                File file =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // try-with-resources closes the stream even if writeTo fails; the IOException then
                // reaches the outer catch.
                try (FileOutputStream fos =new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                // Reached when the item has no purchase rows.
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            // Only IOException is caught; any other exception leaves the method, but the finally
            // block still runs.
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path, releasing the cursor, the read-only connection and the document
            // in that order.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }


    /**
     * Party-filtered form of showPurchaseListItemWise, with the same hide, rebuild and show steps.
     */
    public void showPurchaseListPartyWise() {

        try {
            ShowPurchaseListFP.setVisibility(View.GONE);
            userListPurFP = new ArrayList<>();
            // Matches on partyName only; all items for that party are returned, highest Id first.
            myCursor = db.rawQuery("select * from purchaseTable where partyName=? order by Id desc", new String[]{spinParty2etFP.getText().toString()});
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordPurchase.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {

                    userFP = new User_five_sale(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListPurFP.add(i, userFP);
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1) + " " + myCursor.getString(2) + " " + myCursor.getString(3) + " " + myCursor.getString(4) + " " + myCursor.getString(5));
                    System.out.println(userListPurFP.get(i).getFirstName());
                    i++;
                }
                Column_ListAdapter_five_sale adapter = new Column_ListAdapter_five_sale(FindRecordPurchase.this, R.layout.list_adapter_view_five_sale, userListPurFP);
                ShowPurchaseListFP.setAdapter(adapter);

                ShowPurchaseListFP.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Toast.makeText(FindRecordPurchase.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same report as createPdfPurchaseItemWise, but the rows are filtered by party and the file is
     * named after the party.
     */
    private void createPdfPurchasePartyWise() {

        SQLiteDatabase database = null;
        Cursor cursor = null;
        PdfDocument document = null;

        try {
            database = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Only the WHERE clause differs from the item report, so the column order and
            // positions are the same.
            String query = "select datePurchase,partyName,itemName,quantity,discription from purchaseTable where partyName=? order by Id desc";
            cursor = database.rawQuery(query, new String[]{spinParty2etFP.getText().toString()});

            // With no purchases for the party, only a log entry is written.
            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                // Title
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Purchase", 200, 50, paint);
                // Date Time
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, HH:mm");
                Calendar currentTime = Calendar.getInstance();
                canvas.drawText(sdf.format(currentTime.getTime()).toString(), 480, 50, paint);
                // Column headers
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Party", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);
                // Line under the column headers
                paint.setTextSize(11);
                paint.setFakeBoldText(false);
                String[] headers = cursor.getColumnNames();
                for (String header : headers) {
                    canvas.drawLine(15, 105, 585, 105, paint);
                }
                // Rows
                int y = 130;
                while (true) {
                    int x = 25;
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        canvas.drawText(cursor.getString(i), x, y, paint);
                        x += 120;
                    }
                    y += 30;
                    // If the rows exceed the page height, create a new page
                    if (y > 800 && !cursor.isLast()) {
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        y = 130;
                        // Column headers again
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Party", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        // Draw lines again for new page
                        for (String header : headers) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                        y = 130;
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
                //Add Footer
                addFooterPurchaseFP(canvas, pageInfo);
                document.finishPage(page);

                // Save the document to a file
                String fileName = spinParty2etFP.getText().toString() + "StockBook_Purchase.pdf";
                // The file name comes from the party text, for example P1StockBook_Purchase.pdf,
                // so it will not collide with an item report unless a party and an item share a
                // name.
                File file =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (FileOutputStream fos =new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }

    /**
     * Lists only rows where both the party and the item match; this is the list that
     * totaleItemPurchasePartyItemWiseFP sums.
     */
    public void showPurchaseListPartyItemWise() {

        try {
            ShowPurchaseListFP.setVisibility(View.GONE);
            userListPurFP = new ArrayList<>();
            // The two parameters bind in order to partyName, then itemName.
            myCursor = db.rawQuery("select * from purchaseTable where partyName=? and itemName=? order by Id desc", new String[]{spinParty2etFP.getText().toString(), spinItem2etFP.getText().toString()});
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordPurchase.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int i = 0;
                while (myCursor.moveToNext()) {

                    userFP =new User_five_sale(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListPurFP.add(i, userFP);
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1) + " " + myCursor.getString(2) + " " + myCursor.getString(3) + " " + myCursor.getString(4) + " " + myCursor.getString(5));
                    System.out.println(userListPurFP.get(i).getFirstName());
                    i++;
                }
                Column_ListAdapter_five_sale adapter = new Column_ListAdapter_five_sale(FindRecordPurchase.this, R.layout.list_adapter_view_five_sale, userListPurFP);
                ShowPurchaseListFP.setAdapter(adapter);

                ShowPurchaseListFP.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Toast.makeText(FindRecordPurchase.this, "" + e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Report for rows matching both the party and the item, with the same layout as the other two
     * report methods.
     */
    private void createPdfPurchasePartyItemWise() {

        SQLiteDatabase database = null;
        Cursor cursor = null;
        PdfDocument document = null;

        try {
            database = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Two placeholders bound in order, the party first and the item second.
            String query = "select datePurchase,partyName,itemName,quantity,discription from purchaseTable where partyName=? and itemName=? order by Id desc";
            cursor = database.rawQuery(query, new String[]{spinParty2etFP.getText().toString(), spinItem2etFP.getText().toString()});

            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                // Title
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Purchase", 200, 50, paint);
                // Date Time
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, HH:mm");
                Calendar currentTime = Calendar.getInstance();
                canvas.drawText(sdf.format(currentTime.getTime()).toString(), 480, 50, paint);
                // Column headers
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Party", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);
                // Line under the column headers
                paint.setTextSize(11);
                paint.setFakeBoldText(false);
                String[] headers = cursor.getColumnNames();
                for (String header : headers) {
                    canvas.drawLine(15, 105, 585, 105, paint);
                }
                // Rows
                int y = 130;
                while (true) {
                    int x = 25;
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        canvas.drawText(cursor.getString(i), x, y, paint);
                        x += 120;
                    }
                    y += 30;
                    // If the rows exceed the page height, create a new page
                    if (y > 800 && !cursor.isLast()) {
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        y = 130;
                        // Column headers again
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Party", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        // Draw lines again for new page
                        for (String header : headers) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                        y = 130;
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
                //Add Footer
                addFooterPurchaseFP(canvas, pageInfo);
                document.finishPage(page);

                // Save the document to a file
                String fileName = spinParty2etFP.getText().toString()+spinItem2etFP.getText().toString() + "StockBook_Purchase.pdf";
                // The name joins the party and item texts with no separator; party P1 and item
                // Rice give P1RiceStockBook_Purchase.pdf.
                File file =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (FileOutputStream fos =new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }

    /**
     * Draws a rule and a centered thank-you line near the bottom of the page it is given; callers
     * pass only the final page.
     */
    private void addFooterPurchaseFP(Canvas canvas, PdfDocument.PageInfo pageInfo) {
        Paint footerPaint = new Paint();
        footerPaint.setColor(Color.BLACK);
        footerPaint.setStrokeWidth(1);
        // On a page 842 tall the rule sits at y = 792, and the text baseline below it at 812.
        float footerYPosition = pageInfo.getPageHeight() - 50;
        // Inset 50 points on each side: from x = 50 to 545 on a page 595 wide.
        canvas.drawLine(50, footerYPosition, pageInfo.getPageWidth() - 50, footerYPosition, footerPaint);

        footerPaint.setTextSize(12);
        String footerText = "Thanks for using Stock Book App";
        Rect footerTextBounds = new Rect();
        // Measures the text at size 12 so it can be centered.
        footerPaint.getTextBounds(footerText, 0, footerText.length(), footerTextBounds);
        // Both operands are ints, so the halving truncates before the float conversion; a text 180
        // wide gives (595 - 180) / 2 = 207.
        float footerTextX = (pageInfo.getPageWidth() - footerTextBounds.width()) / 2;
        float footerTextY = footerYPosition + 20;
        canvas.drawText(footerText, footerTextX, footerTextY, footerPaint);
    }

    /**
     * Inflates the shared main menu into the toolbar; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main,menu);
        return true;

    }

    /**
     * Each known menu id opens its own screen on top of this one; the checks are separate ifs, but
     * only one id can match.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btnAddEntry) {
            Intent intent=new Intent(FindRecordPurchase.this,AddNew.class);
            startActivity(intent);
        }
        if (id == R.id.btnSale) {
            Intent intent=new Intent(FindRecordPurchase.this,Sale.class);
            startActivity(intent);
        }
        if (id == R.id.btnPurchase) {
            Intent intent=new Intent(FindRecordPurchase.this,Purchase2.class);
            startActivity(intent);
        }
        if (id == R.id.btnShowStock) {
            Intent intent=new Intent(FindRecordPurchase.this,Stock.class);
            startActivity(intent);
        }
        if (id == R.id.btnShowRecord) {
            Intent intent=new Intent(FindRecordPurchase.this,FindRecord.class);
            startActivity(intent);
        }
        if (id == R.id.btnBackup1) {
            Intent intent=new Intent(FindRecordPurchase.this,backupSB.class);
            startActivity(intent);
        }

        if (id == R.id.btnAboutApp) {
            Intent intent=new Intent(FindRecordPurchase.this,AboutApp.class);
            startActivity(intent);
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * super finishes this activity first; FindRecord is then started as a new activity, so back
     * always leads to FindRecord.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent=new Intent(FindRecordPurchase.this,FindRecord.class);
        startActivity(intent);
    }


    /**
     * Builds a Facebook banner at 50 dp height, using the placement id from the bannerFB string
     * resource, and adds it to banner_container before loading.
     */
    public void loadBannerFB() {
        adView =new AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Added to the layout first, then loaded, so the banner fills its container once the ad
        // arrives.
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Starts the Mobile Ads SDK and requests a banner for the AdMob view in the layout.
     */
    private void admobBannerAds() {
        // The completion callback is empty, and the ad request below does not wait for it.
        MobileAds.initialize(FindRecordPurchase.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Uses the default AdRequest, with no targeting or extras.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Debug builds open the mediation test suite over this screen each time it is created.
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);
    }

}
