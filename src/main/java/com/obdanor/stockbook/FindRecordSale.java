/*
 * Lets the user look up recorded sales by customer, by item, or by both. It shows the matching
 * rows of saleTable in a list with a quantity total, and can export the same selection as a PDF
 * into the public Downloads folder. Two spinners are filled from custTable and itemTable, and each
 * selection is copied into a TextView; every query and file name reads those TextViews rather than
 * the spinners. Changing either spinner clears the total and hides the list, so old results never
 * sit beside a new choice. On-screen searches use the writable connection opened in onCreate,
 * while each PDF export opens and closes its own read-only connection to the same database file.
 */
package com.obdanor.stockbook;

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

public class FindRecordSale extends AppCompatActivity {
    /**
     * AdMob banner view found in the layout and loaded by admobBannerAds; the other AdView field
     * below holds the Audience Network banner built in loadBannerFB.
     */
    com.google.android.gms.ads.AdView mAdView;
    Toolbar toolbar;
    private AdView adView;
    /**
     * Each spinner is paired with a TextView that mirrors its current selection, and the queries
     * read that TextView's text.
     */
    Spinner spinPartyFS, spinItemFS;
    /**
     * The buttons come in pairs for the three filters (item, customer, customer with item): one
     * shows the matching rows on screen, the other exports the same query to a PDF after
     * confirmation.
     */
    Button btnFindRecordItemFS, btnFindRecordItemPdfFS,
            btnFindRecordPartyFS, btnFindRecordPartyPdfFS, btnFindRecordPartyItemFS, btnFindRecordPartyItemPdfFS;
    /**
     * Result list shared by all three on-screen searches. Each search hides it first and shows it
     * again only after a non-empty result has been bound to a fresh adapter.
     */
    ListView ShowPurchaseListFS;
    /**
     * Rebuilt from scratch by every search, so rows from an earlier customer or item never mix
     * with the new result.
     */
    ArrayList<User_five_sale> userListPurFS;
    User_five_sale userFS;
    /**
     * Shared by the list searches, the total queries and the spinner loaders. Each call overwrites
     * it, so one method has to finish with it before the next one runs.
     */
    Cursor myCursor;
    MyClass myClass;
    /**
     * Writable connection obtained from MyClass in onCreate and kept for the activity's lifetime;
     * the PDF methods open their own connection instead of using this one.
     */
    SQLiteDatabase db;
    /**
     * spinParty2etFS and spinItem2etFS hold the current spinner texts and serve as the query
     * parameters; etTotalePurFS shows the summed quantity or is blank.
     */
    TextView etTotalePurFS, spinParty2etFS, spinItem2etFS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_record_sale);

        toolbar = findViewById(R.id.Id_toolbar);
        setSupportActionBar(toolbar);

        // Everything that needs the action bar, including the Up button listener, is skipped when
        // no action bar has been set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Html.fromHtml renders the small tag, so the title is drawn at a reduced size.
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Find Record Sale</small>"));

            // Tint the navigation icon white
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            // Set click listener for the navigation button
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Up navigation starts a new FindRecord activity instead of finishing this
                    // one, so this screen stays on the back stack beneath it.
                    Intent intent = new Intent(FindRecordSale.this, FindRecord.class);
                    startActivity(intent);
                }
            });
        }

        // Requests write access to shared storage at runtime with request code 0, because the PDF
        // exports save into the public Downloads directory.
        String[] perms = { "android.permission.WRITE_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(FindRecordSale.this,perms,0);

        admobBannerAds();

        // The spinner loaders and searches below depend on db being set here, so these lines must
        // stay ahead of showCustListFS and showItemListFS.
        myClass = new MyClass(this);
        myClass.StartWork();
        db = myClass.getWritableDatabase();

        spinPartyFS = findViewById(R.id.spinPartyFS);
        spinParty2etFS = findViewById(R.id.spinParty2FS);
        spinItemFS = findViewById(R.id.spinItemFS);
        spinItem2etFS = findViewById(R.id.spinItem2FS);

        btnFindRecordItemFS = findViewById(R.id.btnFindRecordItemFS);
        btnFindRecordItemPdfFS = findViewById(R.id.btnFindRecordItemPdfFS);
        btnFindRecordPartyFS = findViewById(R.id.btnFindRecordPartyFS);
        btnFindRecordPartyPdfFS = findViewById(R.id.btnFindRecordPartyPdfFS);
        btnFindRecordPartyItemFS = findViewById(R.id.btnFindRecordPartyItemFS);
        btnFindRecordPartyItemPdfFS = findViewById(R.id.btnFindRecordPartyItemPdfFS);

        ShowPurchaseListFS = findViewById(R.id.ShowPurchaseFS);

        etTotalePurFS = findViewById(R.id.etTotalItemPurFS);

        showCustListFS();
        showItemListFS();

        // Item search: lists every sale of the selected item, then fills the total with the summed
        // quantity of that item.
        btnFindRecordItemFS.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPurchaseListItemWiseFS();
                        totaleItemSaleItemWiseFS();
                    }
                });

        btnFindRecordItemPdfFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog. Only the positive button starts the export; the negative
                // button and cancelling both just dismiss the dialog.
                AlertDialog.Builder builder= new AlertDialog.Builder(FindRecordSale.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("Are you want to create pdf ?");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                createPdfFSI();
                            }
                        });

                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Customer search: lists the customer's sales. No summed total is computed for
        // customer-only results, so the total field is blanked.
        btnFindRecordPartyFS.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPurchaseListPartyWiseFS();
                        etTotalePurFS.setText("");
                    }
                });

        btnFindRecordPartyPdfFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder= new AlertDialog.Builder(FindRecordSale.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("Are you want to create pdf ?");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                createPdfFSC();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Customer-and-item search: lists the sales that match both selections and totals their
        // quantity.
        btnFindRecordPartyItemFS.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPurchaseListPartyItemWiseFS();
                        totaleItemSalePartyItemWiseFS();
                    }
                });

        btnFindRecordPartyItemPdfFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder= new AlertDialog.Builder(FindRecordSale.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("Are you want to create pdf ?");
                builder.setPositiveButton("Confirm",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                createPdfFSCI();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        // Any change of customer clears the total and hides the list, so whatever is on screen
        // always belongs to the selections currently shown. The user must press a search button
        // again to see results.
        spinPartyFS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's adapter holds Strings, so this gives the customer name exactly as
                // loaded from custTable.
                String selectData = spinPartyFS.getSelectedItem().toString();
                spinParty2etFS.setText(selectData);
                callRefreshFS();
                ShowPurchaseListFS.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinItemFS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectData = spinItemFS.getSelectedItem().toString();
                spinItem2etFS.setText(selectData);
                callRefreshFS();
                ShowPurchaseListFS.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Blanks only the total; callers hide the list themselves.
     */
    public void callRefreshFS(){
        etTotalePurFS.setText("");
    }

    /**
     * Sums quantity over all sales of the selected item. An aggregate without GROUP BY returns
     * exactly one row, so moveToNext succeeds once; for example, quantities 4, 6 and 10 give 20.
     * Any exception is swallowed, which leaves the total field showing what it showed before.
     */
    public void totaleItemSaleItemWiseFS() {
        try {
            // The closing bracket ends the quoted alias, so the SQL still parses even though no
            // space comes before FROM.
            myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalPurFS]" +
                    "FROM saleTable WHERE itemName=?", new String[]{spinItem2etFS.getText().toString()});
            String myTotal = "";
            if (myCursor.moveToNext()) {
                // getInt reads the sum as an integer, so a fractional sum would lose its fraction
                // here.
                myTotal = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurFS")));
            }
            myCursor.close();
            etTotalePurFS.setText(myTotal);
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the same aggregate as the item total but filters on both customer and item, under its
     * own alias. The bound values follow the placeholder order: customer first, then item.
     */
    public void totaleItemSalePartyItemWiseFS() {
        try {
            myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalPurFSS]" +
                    "FROM saleTable WHERE custName=? AND itemName=?",
                    new String[]{spinParty2etFS.getText().toString(), spinItem2etFS.getText().toString()});
            String myTotal = "";
            if (myCursor.moveToNext()) {
                myTotal = String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurFSS")));
            }
            etTotalePurFS.setText(myTotal);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs the item-wise search. The selected item is passed as a bound argument, so names
     * containing quotes need no escaping, and rows come newest first by Id. An empty result shows
     * a toast and leaves the list hidden. Otherwise each row becomes a User_five_sale built from
     * its first six columns, and the list is rebound. Any exception is reported in a short toast.
     */
    public void showPurchaseListItemWiseFS() {
        try {
            ShowPurchaseListFS.setVisibility(View.GONE);
            userListPurFS = new ArrayList<>();
            myCursor = db.rawQuery("select * from saleTable where itemName=? order by Id desc",
                    new String[]{spinItem2etFS.getText().toString()});
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordSale.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                // ij always equals the list size at this point, so add(ij, …) appends rows in
                // cursor order and the newest sale stays at the top.
                int ij = 0;
                while (myCursor.moveToNext()) {
                    // select * means the six values are taken by position, so this depends on the
                    // column order of saleTable.
                    userFS = new User_five_sale(myCursor.getString(0),
                            myCursor.getString(1), myCursor.getString(2),
                            myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListPurFS.add(ij, userFS);
                    // Echoes the row to standard output; this does not affect the screen.
                    System.out.println(myCursor.getString(0) + " " +
                            myCursor.getString(1) + " " +
                            myCursor.getString(2) + " " +
                            myCursor.getString(3) + " " +
                            myCursor.getString(4) + " " +
                            myCursor.getString(5));
                    System.out.println(userListPurFS.get(ij).getFirstName());
                    ij++;
                }
                // A new adapter for each search replaces the previous one outright.
                Column_ListAdapter_five_sale columnListAdapter =
                        new Column_ListAdapter_five_sale(FindRecordSale.this, R.layout.list_adapter_view_five_sale,
                                userListPurFS);
                ShowPurchaseListFS.setAdapter(columnListAdapter);
                ShowPurchaseListFS.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(FindRecordSale.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a PDF of every sale of the selected item. It starts a page, draws the title, creation
     * time and column headings, then draws each cursor row across five columns, adding pages as
     * rows run out of room. The footer goes on the last page only, and the file is written to
     * Downloads. Only IOException is caught here; other runtime exceptions propagate, while
     * finally still closes the cursor, the read-only database and the document.
     */
    private void createPdfFSI() {
        // Opens the database file by path instead of using the field. The local db shadows the
        // field, so closing it in finally leaves the activity's own connection open.
        String dbPath = getDatabasePath("stockBook").getPath();
        SQLiteDatabase db = null;
        PdfDocument document = null;
        Cursor cursor = null;

        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);

            // Selects exactly five columns in the same order as the headings drawn below, so
            // column index i lines up with heading i.
            cursor = db.rawQuery("SELECT saleDate,custName," +
                    "itemName,quantity,discription FROM saleTable where itemName=? order by Id desc",
                    new String[]{spinItem2etFS.getText().toString()});

            // moveToFirst both tests for an empty result and positions the cursor on the first
            // row, which the do-while below relies on. With no matches, no document is created and
            // only a log line is written.
            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();

                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 page size
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Sale",200, 50, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                // Timestamp drawn beside the title as day-month-year followed by 24-hour time,
                // using the device's default time zone.
                String myRealTime = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime()).toString();
                canvas.drawText(myRealTime,480, 50, paint);

                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                // Heading x positions step by 120 from 25 to match the cell positions computed
                // below; the last heading sits at 495, while its cells start at 505.
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Customer", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(false);

                // Draw the separator line under the header
                int ik = 105;
                // First data baseline, 25 points below the rule drawn at y 105.
                int yPosition = 130; // Adjust this value if necessary

                // Draws the rule from x 15 to 585 at y 105 under the headings.
                for (String column : cursor.getColumnNames()) {
                    canvas.drawLine(15, ik, 585, ik, paint);
                }

                    // Draw the cell values of each row
                    do {
                        // Cell x is 25 + 120 × i, which gives 25, 145, 265, 385 and 505 for the
                        // five selected columns.
                        int xik = 25;
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            canvas.drawText(cursor.getString(i), xik, yPosition, paint);
                            // Adjust this value for column spacing if necessary
                            xik = xik +120;
                        }
                        // Rows are 30 apart and a new page starts once the next baseline would
                        // pass 800. Rows on a page sit at 130, 160, …, 790, which is 23 rows;
                        // after the row at 790 the next baseline is 820, so the page is finished
                        // and the next row, if any, goes at 130 on a fresh page.
                        yPosition = yPosition + 30;
                        // The isLast check stops a new page from being opened after the final row,
                        // so a result that exactly fills a page does not end with an extra page
                        // carrying only headings and the footer.
                        if (yPosition > 800 && !cursor.isLast()) { // Start a new page near the bottom
                            document.finishPage(page);
                            page = document.startPage(pageInfo);
                            canvas = page.getCanvas();
                            yPosition = 130;
                            // Continuation pages get headings at y 80 and the rule at 87, higher
                            // than on the first page, and have no title or timestamp. Body text
                            // then switches to size 12 for the following rows, one point larger
                            // than on the first page.
                            paint.setTextSize(15);
                            paint.setFakeBoldText(true);
                            canvas.drawText("Date", 25, 80, paint);
                            canvas.drawText("Customer", 145, 80, paint);
                            canvas.drawText("Product", 265, 80, paint);
                            canvas.drawText("Quantity", 385, 80, paint);
                            canvas.drawText("Discription", 495, 80, paint);

                            paint.setTextSize(12);
                            paint.setFakeBoldText(false);
                            // Draw the separator line under the header
                            for (String column : cursor.getColumnNames()) {
                                canvas.drawLine(15, 87, 585, 87, paint);
                            }
                        }
                    } while (cursor.moveToNext());

                // Called once after the loop, so only the final page carries the footer; by now
                // canvas refers to that last page.
                addFooterFS(canvas, pageInfo);

                // The page must be finished before writeTo, because PdfDocument does not allow
                // writing while a page is still open.
                document.finishPage(page);

                // Save the document to storage
                String filename = spinItem2etFS.getText().toString() + "StockBook_Sale" + ".pdf";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
                // try-with-resources closes the stream even if writeTo fails; an IOException then
                // reaches the catch below.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                // When nothing matches, no file is written and no toast appears; only this log
                // line records the outcome.
                Log.e("DatabaseToPdf", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }

    /**
     * Customer-wise search. It follows the same flow as the item search but filters on custName,
     * with the customer text as the bound argument.
     */
    public void showPurchaseListPartyWiseFS() {
        try {
            ShowPurchaseListFS.setVisibility(View.GONE);
            userListPurFS = new ArrayList<>();
            myCursor = db.rawQuery("select * from saleTable where custName=? order by Id desc",
                    new String[]{spinParty2etFS.getText().toString()});
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordSale.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int ij = 0;
                while (myCursor.moveToNext()) {
                    userFS = new User_five_sale(myCursor.getString(0),
                            myCursor.getString(1), myCursor.getString(2),
                            myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListPurFS.add(ij, userFS);
                    System.out.println(myCursor.getString(0) + " " +
                            myCursor.getString(1) + " " +
                            myCursor.getString(2) + " " +
                            myCursor.getString(3) + " " +
                            myCursor.getString(4) + " " +
                            myCursor.getString(5));
                    System.out.println(userListPurFS.get(ij).getFirstName());
                    ij++;
                }
                Column_ListAdapter_five_sale columnListAdapter =
                        new Column_ListAdapter_five_sale(FindRecordSale.this, R.layout.list_adapter_view_five_sale, userListPurFS);
                ShowPurchaseListFS.setAdapter(columnListAdapter);
                ShowPurchaseListFS.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(FindRecordSale.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same layout, paging and footer as the item export, but selects sales by customer;
     * only the filter and the file name differ.
     */
    private void createPdfFSC() {
        String dbPath = getDatabasePath("stockBook").getPath();
        SQLiteDatabase db = null;
        PdfDocument document = null;
        Cursor cursor = null;

        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);

            cursor = db.rawQuery("SELECT saleDate,custName," +
                    "itemName,quantity,discription FROM saleTable where custName=? order by Id desc",
                    new String[]{spinParty2etFS.getText().toString()});

            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();

                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 page size
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Sale",200, 50, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                String myRealTime = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime()).toString();
                canvas.drawText(myRealTime,480, 50, paint);

                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Customer", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(false);

                // Draw the separator line under the header
                int ik = 105;
                int yPosition = 130; // Adjust this value if necessary

                for (String column : cursor.getColumnNames()) {
                    canvas.drawLine(15, ik, 585, ik, paint);
                }

                // Draw the cell values of each row
                do {
                    int xik = 25;
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        canvas.drawText(cursor.getString(i), xik, yPosition, paint);
                        // Adjust this value for column spacing if necessary
                        xik = xik +120;
                    }
                    yPosition = yPosition + 30;
                    if (yPosition > 800 && !cursor.isLast()) { // Start a new page near the bottom
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        yPosition = 130;
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Customer", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        // Draw the separator line under the header
                        for (String column : cursor.getColumnNames()) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                    }
                } while (cursor.moveToNext());

                addFooterFS(canvas, pageInfo);

                document.finishPage(page);

                // Save the document to storage
                String filename = spinParty2etFS.getText().toString() + "StockBook_Sale" + ".pdf";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("DatabaseToPdf", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }

    /**
     * Search for sales that match both the selected customer and item. The two bound arguments
     * follow the placeholder order, customer first.
     */
    public void showPurchaseListPartyItemWiseFS() {
        try {
            ShowPurchaseListFS.setVisibility(View.GONE);
            userListPurFS = new ArrayList<>();
            myCursor = db.rawQuery("select * from saleTable where custName=? and itemName=? order by Id desc",
                    new String[]{spinParty2etFS.getText().toString(), spinItem2etFS.getText().toString()});
            if (myCursor.getCount() == 0) {
                Toast.makeText(FindRecordSale.this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int ij = 0;
                while (myCursor.moveToNext()) {
                    userFS = new User_five_sale(myCursor.getString(0),
                            myCursor.getString(1), myCursor.getString(2),
                            myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListPurFS.add(ij, userFS);
                    System.out.println(myCursor.getString(0) + " " +
                            myCursor.getString(1) + " " +
                            myCursor.getString(2) + " " +
                            myCursor.getString(3) + " " +
                            myCursor.getString(4) + " " +
                            myCursor.getString(5));
                    System.out.println(userListPurFS.get(ij).getFirstName());
                    ij++;
                }
                Column_ListAdapter_five_sale columnListAdapter =
                        new Column_ListAdapter_five_sale(FindRecordSale.this, R.layout.list_adapter_view_five_sale, userListPurFS);
                ShowPurchaseListFS.setAdapter(columnListAdapter);
                ShowPurchaseListFS.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(FindRecordSale.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Export of sales that match both customer and item, with the same page layout and paging as
     * the other two exports. The query binds customer, then item, in placeholder order.
     */
    private void createPdfFSCI() {
        String dbPath = getDatabasePath("stockBook").getPath();
        SQLiteDatabase db = null;
        PdfDocument document = null;
        Cursor cursor = null;

        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);

            cursor = db.rawQuery("SELECT saleDate,custName," +
                    "itemName,quantity,discription FROM saleTable where custName=? and itemName=? order by Id desc",
                    new String[]{spinParty2etFS.getText().toString(), spinItem2etFS.getText().toString()});

            if (cursor != null && cursor.moveToFirst()) {
                document = new PdfDocument();

                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 page size
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Sale",200, 50, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                String myRealTime = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime()).toString();
                canvas.drawText(myRealTime,480, 50, paint);

                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, 100, paint);
                canvas.drawText("Customer", 145, 100, paint);
                canvas.drawText("Product", 265, 100, paint);
                canvas.drawText("Quantity", 385, 100, paint);
                canvas.drawText("Discription", 495, 100, paint);

                paint.setTextSize(11);
                paint.setFakeBoldText(false);

                // Draw the separator line under the header
                int ik = 105;
                int yPosition = 130; // Adjust this value if necessary

                for (String column : cursor.getColumnNames()) {
                    canvas.drawLine(15, ik, 585, ik, paint);
                }

                // Draw the cell values of each row
                do {
                    int xik = 25;
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        canvas.drawText(cursor.getString(i), xik, yPosition, paint);
                        // Adjust this value for column spacing if necessary
                        xik = xik +120;
                    }
                    yPosition = yPosition + 30;
                    if (yPosition > 800 && !cursor.isLast()) { // Start a new page near the bottom
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        yPosition = 130;
                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Customer", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);

                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        // Draw the separator line under the header
                        for (String column : cursor.getColumnNames()) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                    }
                } while (cursor.moveToNext());

                addFooterFS(canvas, pageInfo);

                document.finishPage(page);

                // Save the document to storage
                String filename = spinParty2etFS.getText().toString() + spinItem2etFS.getText().toString() + "StockBook_Sale" + ".pdf";
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    document.writeTo(fos);
                }
                document.close();
                Toast.makeText(this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("DatabaseToPdf", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (document != null) {
                document.close();
            }
        }
    }

    /**
     * Draws a closing rule and a centred thank-you line near the bottom of the given page. On the
     * 842-point page the rule sits at y 792 from x 50 to 545, and the text baseline at 812. The
     * text is centred by measuring its bounds and splitting the leftover width; a text 180 wide
     * gives x = (595 − 180) / 2 = 207.
     */
    private void addFooterFS(Canvas canvas, PdfDocument.PageInfo pageInfo) {
        Paint footerPaint = new Paint();
        footerPaint.setColor(Color.BLACK);
        footerPaint.setStrokeWidth(1);
        canvas.drawLine(50, pageInfo.getPageHeight() - 50, pageInfo.getPageWidth() - 50, pageInfo.getPageHeight() - 50, footerPaint);
        footerPaint.setTextSize(12);
        String footerText = "Thanks for using Stock Book App";
        Rect textBounds = new Rect();
        footerPaint.getTextBounds(footerText, 0, footerText.length(), textBounds);
        int x = (pageInfo.getPageWidth() - textBounds.width()) / 2;
        int y = pageInfo.getPageHeight() - 50 + 20;
        canvas.drawText(footerText, x, y, footerPaint);
    }

    /**
     * Loads customer names from the second column of custTable into the customer spinner; any
     * exception shows its message in a toast.
     */
    public void showCustListFS() {
        try {
            myCursor = db.rawQuery("select * from custTable", null);
            myCursor.moveToFirst();
            for (int j = 0; j < myCursor.getCount(); j++) {
                ArrayList<String> mList = new ArrayList<>();
                while (myCursor.moveToNext()) {
                    mList.add(myCursor.getString(1));
                    // The adapter is rebuilt for each row with the list built so far, so the
                    // spinner ends up with the adapter set on the last pass.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,       // Context
                            android.R.layout.simple_list_item_1,        // Layout
                            mList);        // Items
                    spinPartyFS.setAdapter(adapter);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(FindRecordSale.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like the customer loader, reading item names from the second column of itemTable into
     * the item spinner.
     */
    public void showItemListFS() {
        try {
            myCursor = db.rawQuery("select * from itemTable", null);
            myCursor.moveToFirst();
            for (int j = 0; j < myCursor.getCount(); j++) {
                ArrayList<String> mList = new ArrayList<>();
                while (myCursor.moveToNext()) {
                    mList.add(myCursor.getString(1));
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,       // Context
                            android.R.layout.simple_list_item_1,        // Layout
                            mList);        // Items
                    spinItemFS.setAdapter(adapter);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(FindRecordSale.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the shared main menu; its items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Each recognised item opens its screen as a new activity on top of this one; any other id
        // is simply passed on to the superclass.
        switch (id) {
            case R.id.btnShowStock:
                Intent stock = new Intent(FindRecordSale.this, Stock.class);
                startActivity(stock);
                break;
            case R.id.btnShowRecord:
                Intent record = new Intent(FindRecordSale.this, FindRecord.class);
                startActivity(record);
                break;
            case R.id.btnAboutApp:
                Intent about = new Intent(FindRecordSale.this, AboutApp.class);
                startActivity(about);
                break;
            case R.id.btnBackup1:
                Intent backup = new Intent(FindRecordSale.this, backupSB.class);
                startActivity(backup);
                break;
            case R.id.btnAddEntry:
                Intent addnew = new Intent(FindRecordSale.this, AddNew.class);
                startActivity(addnew);
                break;
            case R.id.btnSale:
                Intent sale = new Intent(FindRecordSale.this, Sale.class);
                startActivity(sale);
                break;
            case R.id.btnPurchase:
                Intent purchase = new Intent(FindRecordSale.this, Purchase2.class);
                startActivity(purchase);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super finishes this activity, and FindRecord is then started as a new instance, so Back
     * always lands on FindRecord.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent backButton = new Intent(FindRecordSale.this, FindRecord.class);
        startActivity(backButton);
    }

    /**
     * Builds an Audience Network banner from the placement id in the bannerFB string resource,
     * adds it to banner_container and starts loading it.
     */
    public void loadBannerFB() {
        adView = new AdView(this, getResources().getString(R.string.bannerFB), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Starts Mobile Ads initialisation without waiting for it to finish, then loads a plain AdMob
     * request into the adView from the layout.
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

        // In debug builds only, opens the mediation test suite on top of this screen every time
        // the activity is created.
        if (BuildConfig.DEBUG) MediationTestSuite.launch(this);
    }
}
