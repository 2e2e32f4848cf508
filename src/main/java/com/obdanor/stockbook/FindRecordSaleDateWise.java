/*
 * Shows the sales recorded between two chosen dates, optionally narrowed to one item, either as an
 * on-screen list or as a PDF saved to the public Downloads folder. The From and To text views hold
 * yyyy-MM-dd strings that start at today and change through date pickers, and each sale and total
 * query reads its range from them. The item-wise actions read the item name from txtItem2FSD,
 * which the spinner fills. The lists and totals use the writable database from MyClass and the
 * shared myCursor field, while each PDF export opens, reads and closes its own read-only
 * connection. Item-wise searches first clear the old totals through callRefreshFSD, then sum
 * purchases and sales to show stock.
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
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FindRecordSaleDateWise extends AppCompatActivity {

    /**
     * Opened once in onCreate and used by the spinner, list and total queries; both createPdf
     * methods declare a local db that hides this field.
     */
    MyClass myClass;
    SQLiteDatabase db;
    /**
     * Shared by showItemListFSD, totaleItemStockDateWiseFSD and both list methods; each call
     * replaces it with a new query result.
     */
    Cursor myCursor;

    Toolbar toolbar;

    /**
     * The first list shows every sale in the range, the second only those for the selected item;
     * callRefreshFSD hides the second one again.
     */
    ListView ShowSaleListDateFSD, ShowSaleListItemAndDateFSD;
    /**
     * These hold the purchased, sold and stock totals as text, and the stock value is computed by
     * parsing the first two back to integers.
     */
    TextView etTotaleSaleFSD, etTotaleStockFSD, etTotalePurFSD;
    Button btnFindRecordDateFSD, btnFindRecordDatePdfFSD, btnFindRecordItemAndDateFSD, btnFindRecordItemAndDatePdfFSD;

    Spinner spinItemFSD;
    /**
     * CurrentDateFromFSD and mDisplayDateFromFSD are looked up by the same id, so both refer to
     * one view; the To pair works the same way.
     */
    TextView CurrentDateFromFSD;
    private TextView mDisplayDateFromFSD;
    TextView CurrentDateToFSD;
    private TextView mDisplayDateToFSD;

    /**
     * Holds the spinner's current item; the item-wise totals, list, PDF query and PDF file name
     * all read the name from here.
     */
    TextView txtItem2FSD;

    /**
     * Unsuffixed objects serve the date-wise list and the objects ending in 1 serve the item-wise
     * list; each list is rebuilt from scratch on every search.
     */
    User_five_sale userFSD, userFSD1;
    ArrayList<User_five_sale> userListSaleFSD, userListSaleFSD1;

    /**
     * Sets up the screen in order: toolbar, storage permission request, database, views, today's
     * dates, item spinner, then the four buttons and the spinner listener. The view fields must be
     * assigned before any handler can run, because every handler reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_record_sale_date_wise);

        toolbar = findViewById(R.id.Id_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //back button
            getSupportActionBar().setDisplayShowHomeEnabled(true); //home logo
            getSupportActionBar().setTitle(Html.fromHtml("<small>Stock Book/Sale Date Wise</small>")); //set action bar name
            // Tints the up arrow white with SRC_ATOP, which keeps the icon's shape and replaces
            // its colour.
            toolbar.getNavigationIcon().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP); //set white color to back button of action bar
            // Up navigation starts FindRecord as a new activity and does not finish this one.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FindRecordSaleDateWise.this, FindRecord.class);
                    startActivity(intent);
                }
            });
        }

        // Request permissions at runtime
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        // The writable handle taken here serves every on-screen query in this activity.
        myClass = new MyClass(this);
        myClass.StartWork();
        db = myClass.getWritableDatabase();

        ShowSaleListDateFSD = findViewById(R.id.ShowSaleDateWiseFSD);
        ShowSaleListItemAndDateFSD = findViewById(R.id.ShowSaleItemAndDateWiseFSD);
        spinItemFSD = findViewById(R.id.spinItemFSD);
        txtItem2FSD = findViewById(R.id.spinItem2FSD);
        etTotalePurFSD = findViewById(R.id.etTotalItemPurFSD);
        etTotaleSaleFSD = findViewById(R.id.etTotalItemSaleFSD);
        etTotaleStockFSD = findViewById(R.id.etTotalItemStockFSD);
        btnFindRecordDateFSD = findViewById(R.id.btnFindRecordBetweenDateFSD);
        btnFindRecordDatePdfFSD = findViewById(R.id.btnFindRecordBetweenDatePdfFSD);
        btnFindRecordItemAndDateFSD = findViewById(R.id.btnFindRecordDateItemFSD);
        btnFindRecordItemAndDatePdfFSD = findViewById(R.id.btnFindRecordDateItemPdfFSD);

        // Must run before any search button can work, because it is where CurrentDateFromFSD and
        // CurrentDateToFSD are assigned and given today's date.
        currentDateSaleFSD();

        // Fills the spinner from itemTable before the selection listener further down is attached.
        showItemListFSD();

        // Date-wise search: clearing the totals and hiding the item list leaves only the all-items
        // result on screen.
        btnFindRecordDateFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callRefreshFSD();
                showSaleListDateWiseFSD();
            }
        });
        // Both PDF buttons ask for confirmation first; only Confirm runs the export, while Cancel
        // or a tap outside the cancelable dialog does nothing.
        btnFindRecordDatePdfFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(FindRecordSaleDateWise.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("Are you want to create pdf ?");

                // add a button
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPdfSaleDateWiseFSD();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // Item-wise search: the totals are computed before the list, so both show the same item
        // and date range.
        btnFindRecordItemAndDateFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callRefreshFSD();
                totaleItemStockDateWiseFSD();
                showSaleListItemAndDateWiseFSD();
            }
        });
        btnFindRecordItemAndDatePdfFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(FindRecordSaleDateWise.this);
                builder.setCancelable(true);
                builder.setTitle("Alert");
                builder.setMessage("Are you want to create pdf ?");

                // add a button
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPdfSaleItemAndDateWiseFSD();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // create and show the alert dialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        txtItem2FSD = findViewById(R.id.spinItem2FSD);
        // The spinner's selected text is copied into txtItem2FSD, and every item-wise query and
        // PDF reads the item name from there. Setting an adapter normally fires a first selection,
        // which fills this field.
        spinItemFSD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String item = spinItemFSD.getSelectedItem().toString();
                txtItem2FSD.setText(item);
                // Call List Refresh
                callRefreshFSD();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Empties the three totals and hides the item list, so figures from an earlier item or range
     * are not left beside a new selection; the date-wise list is left as it is.
     */
    public void callRefreshFSD() {
        etTotalePurFSD.setText("");
        etTotaleSaleFSD.setText("");
        etTotaleStockFSD.setText("");
        ShowSaleListItemAndDateFSD.setVisibility(View.GONE);
    }

    /**
     * Reads the value at column position 1 of itemTable for each row into a string list and binds
     * it to the spinner with the platform simple_list_item_1 layout, so the item name must be the
     * table's second column. Any exception is shown as a toast.
     */
    public void showItemListFSD() {
        try {
            myCursor = db.rawQuery("select * from itemTable", null);
            myCursor.moveToFirst();
            for (int a = 0; a < myCursor.getCount(); a++) {
                // ArrayList for Spinner
                ArrayList<String> spinArrayList = new ArrayList<>();
                while (myCursor.moveToNext()) {
                    spinArrayList.add(myCursor.getString(1));
                    // Now store data into Spinner
                    ArrayAdapter<String> spinItemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, spinArrayList);
                    spinItemFSD.setAdapter(spinItemAdapter);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums quantity in purchaseTable and in saleTable for the same item and inclusive date range,
     * then shows purchased minus sold as stock. An aggregate query without GROUP BY returns one
     * row even when nothing matches, so the else branches run only if that row is missing. Any
     * exception, such as a blank total that parseInt rejects, is caught silently and leaves the
     * fields as they were last set.
     */
    public void totaleItemStockDateWiseFSD() {
        try {
            String ItemName = txtItem2FSD.getText().toString();
            String stDate  = CurrentDateFromFSD.getText().toString();
            String endDate = CurrentDateToFSD.getText().toString();

            // The bracketed alias names the SUM column so getColumnIndex can find it. The dates
            // are zero-padded yyyy-MM-dd text, which sorts in calendar order, so BETWEEN works on
            // the strings and includes both end days.
            myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalPurFSD]" + "FROM purchaseTable " + "WHERE itemName=? AND datePurchase between ? AND ?", new String[]{ItemName, stDate, endDate});
            if (myCursor.moveToNext()) {
                etTotalePurFSD.setText(String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalPurFSD"))));
            } else {
                etTotalePurFSD.setText("");
            }
            myCursor.close();

            myCursor = db.rawQuery("SELECT SUM(quantity) AS [myTotalSaleFSD]" + "FROM saleTable " + "WHERE itemName=? AND saleDate between ? AND ?", new String[]{ItemName, stDate, endDate});
            if (myCursor.moveToNext()) {
                etTotaleSaleFSD.setText(String.valueOf(myCursor.getInt(myCursor.getColumnIndex("myTotalSaleFSD"))));
            } else {
                etTotaleSaleFSD.setText("");
            }
            myCursor.close();

            // Calculate Stock
            Integer val1 = Integer.parseInt(etTotalePurFSD.getText().toString());
            Integer val2 = Integer.parseInt(etTotaleSaleFSD.getText().toString());
            Integer sum = val1 - val2;
            etTotaleStockFSD.setText(String.valueOf(sum));

        } catch (Exception e) {
        }
    }

    /**
     * Lists every sale whose saleDate falls in the From/To range, with the highest Id first. The
     * list is hidden before the query and shown again only when rows are found, so an empty range
     * leaves it hidden and shows a toast instead.
     */
    public void showSaleListDateWiseFSD() {
        try {
            String stDate  = CurrentDateFromFSD.getText().toString();
            String endDate = CurrentDateToFSD.getText().toString();

            ShowSaleListDateFSD.setVisibility(View.GONE);
            userListSaleFSD = new ArrayList<User_five_sale>();
            myCursor = db.rawQuery("select * from saleTable where saleDate between ? AND ? order by Id desc ", new String[]{stDate, endDate});
            if (myCursor.getCount() == 0) {
                Toast.makeText(this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int iRows = 0;
                while (myCursor.moveToNext()) {
                    // Columns are read by position from "select *", so this depends on the column
                    // order of saleTable.
                    userFSD = new User_five_sale(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    // Inserting at index iRows, which always equals the current size, appends the
                    // row, so the list keeps the Id-descending order of the query.
                    userListSaleFSD.add(iRows, userFSD);
                    // Prints each row and the stored object's first field to standard output,
                    // which Android sends to the log; the list does not depend on it.
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1) + " " + myCursor.getString(2) + " " + myCursor.getString(3) + " " + myCursor.getString(4) + " " + myCursor.getString(5));
                    System.out.println(userListSaleFSD.get(iRows).getFirstName());
                    iRows++;
                }
                // The adapter draws each User_five_sale with list_adapter_view_five_sale, and the
                // list becomes visible only after the adapter is set.
                Column_ListAdapter_five_sale colListAd5 = new Column_ListAdapter_five_sale(this, R.layout.list_adapter_view_five_sale, userListSaleFSD);
                ShowSaleListDateFSD.setAdapter(colListAd5);
                ShowSaleListDateFSD.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds a PDF of all sales in the From/To range and writes it to Downloads. An empty
     * result only logs and writes no file.
     */
    private void createPdfSaleDateWiseFSD() {
        PdfDocument pdfDocument = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            String stDate  = CurrentDateFromFSD.getText().toString();
            String endDate = CurrentDateToFSD.getText().toString();
            // Opens its own read-only connection to the stockBook database file, closed in
            // finally, instead of using the shared writable handle.
            db = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // The five columns are selected in the order they are drawn, so column i lands at x =
            // 25 + 120 * i: 25, 145, 265, 385 and 505.
            cursor = db.rawQuery("select saleDate,custName,itemName,quantity,discription from saleTable where saleDate between ? AND ? order by Id desc ", new String[]{stDate, endDate});
            // moveToFirst returns false for an empty result, which takes the else branch; the
            // do-while below relies on the cursor already sitting on the first row.
            if (cursor != null && cursor.moveToFirst()) {
                pdfDocument = new PdfDocument();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 size at 72 DPI
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Sale", 200, 50, paint);
                // Add current date and time to the PDF
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                // The time stamp in the top right uses the device's default time zone.
                String currentDateTime = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime()).toString();
                canvas.drawText(currentDateTime, 480, 50, paint);
                int yPosition = 100; // Initial y position
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, yPosition, paint);
                canvas.drawText("Customer", 145, yPosition, paint);
                canvas.drawText("Product", 265, yPosition, paint);
                canvas.drawText("Quantity", 385, yPosition, paint);
                canvas.drawText("Discription", 495, yPosition, paint);
                paint.setTextSize(11);
                paint.setFakeBoldText(false);
                String[] columnNames = cursor.getColumnNames();
                for (String columnName : columnNames) {
                    // Draws the rule under the header, 5 points below its baseline at y = 105.
                    canvas.drawLine(15, yPosition + 5, 585, yPosition + 5, paint);
                }
                yPosition += 30; // Line height
                // The first data row is drawn at y=130 and each row adds 30, so rows fall at 130,
                // 160, …, 790. That is 23 rows per page. After the row at 790, y becomes 820 and a
                // new page starts if another row follows, with its header at y=80 and rows again
                // from y=130.
                do {
                    int xPosition = 25; // Initial x position for each column
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String cellValue = cursor.getString(i);
                        canvas.drawText(cellValue, xPosition, yPosition, paint);
                        xPosition += 120;
                    }
                    yPosition += 30; // Line height
                    // Open a new page if we reach the end of the current page
                    if (yPosition > 800 && !cursor.isLast()) {
                        pdfDocument.finishPage(page);
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        yPosition = 130; // Reset to initial y position for the new page

                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        // Headers on later pages sit at y = 80 with their rule at 87, higher than
                        // the 100 and 105 on the first page, because only the first page carries
                        // the title.
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Customer", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);
                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        for (String columnName : columnNames) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                    }
                } while (cursor.moveToNext());
                // The footer is drawn only on the final page, just before that page is finished.
                addFooterSaleFSD(canvas, pageInfo);
                pdfDocument.finishPage(page);
                // The name is the From text, an underscore, the To text, then StockBook_Sale.pdf;
                // FileOutputStream overwrites any file of the same name in Downloads.
                String fileName = stDate + "_" + endDate + "StockBook_Sale.pdf";
                File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // The try-with-resources block closes the stream even if writeTo throws, and that
                // IOException then reaches the catch below.
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    pdfDocument.writeTo(fileOutputStream);
                }
                pdfDocument.close();
                Toast.makeText(FindRecordSaleDateWise.this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(FindRecordSaleDateWise.this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (pdfDocument != null) {
                pdfDocument.close();
            }
        }
    }

    /**
     * Works the same way as showSaleListDateWiseFSD but fills userListSaleFSD1 and the item list;
     * an empty result keeps that list hidden and shows a toast.
     */
    public void showSaleListItemAndDateWiseFSD() {
        try {
            String stDate  = CurrentDateFromFSD.getText().toString();
            String endDate = CurrentDateToFSD.getText().toString();

            ShowSaleListItemAndDateFSD.setVisibility(View.GONE);
            userListSaleFSD1 = new ArrayList<User_five_sale>();
            // Same as the date-wise list, further restricted to the item shown in txtItem2FSD.
            myCursor = db.rawQuery("select * from saleTable where itemName=? AND saleDate between ? AND ? order by Id desc ", new String[]{txtItem2FSD.getText().toString(), stDate, endDate});
            if (myCursor.getCount() == 0) {
                Toast.makeText(this, "The Database is empty ", Toast.LENGTH_LONG).show();
            } else {
                int iRows = 0;
                while (myCursor.moveToNext()) {
                    userFSD1 = new User_five_sale(myCursor.getString(0), myCursor.getString(1), myCursor.getString(2), myCursor.getString(3), myCursor.getString(4), myCursor.getString(5));
                    userListSaleFSD1.add(iRows, userFSD1);
                    System.out.println(myCursor.getString(0) + " " + myCursor.getString(1) + " " + myCursor.getString(2) + " " + myCursor.getString(3) + " " + myCursor.getString(4) + " " + myCursor.getString(5));
                    System.out.println(userListSaleFSD1.get(iRows).getFirstName());
                    iRows++;
                }
                Column_ListAdapter_five_sale colListAd5 = new Column_ListAdapter_five_sale(this, R.layout.list_adapter_view_five_sale, userListSaleFSD1);
                ShowSaleListItemAndDateFSD.setAdapter(colListAd5);
                ShowSaleListItemAndDateFSD.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds a PDF of the sales for the item in txtItem2FSD within the From/To range, using the
     * same page layout, page breaks, footer and error handling as createPdfSaleDateWiseFSD.
     */
    private void createPdfSaleItemAndDateWiseFSD() {
        PdfDocument pdfDocument = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            String stDate  = CurrentDateFromFSD.getText().toString();
            String endDate = CurrentDateToFSD.getText().toString();
            db = SQLiteDatabase.openDatabase(getDatabasePath("stockBook").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // The item argument comes first in the array to match the first ? in the WHERE clause.
            cursor = db.rawQuery("select saleDate,custName,itemName,quantity,discription from saleTable where itemName=? AND saleDate between ? AND ? order by Id desc ", new String[]{txtItem2FSD.getText().toString(), stDate, endDate});
            if (cursor != null && cursor.moveToFirst()) {
                pdfDocument = new PdfDocument();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4 size at 72 DPI
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                paint.setTextSize(25);
                paint.setFakeBoldText(true);
                canvas.drawText("Stock Book / Sale", 200, 50, paint);
                // Add current date and time to the PDF
                paint.setTextSize(11);
                paint.setFakeBoldText(true);
                String currentDateTime = new SimpleDateFormat("dd-MM-yyyy, HH:mm").format(Calendar.getInstance().getTime()).toString();
                canvas.drawText(currentDateTime, 480, 50, paint);
                int yPosition = 100; // Initial y position
                paint.setTextSize(15);
                paint.setFakeBoldText(true);
                canvas.drawText("Date", 25, yPosition, paint);
                canvas.drawText("Customer", 145, yPosition, paint);
                canvas.drawText("Product", 265, yPosition, paint);
                canvas.drawText("Quantity", 385, yPosition, paint);
                canvas.drawText("Discription", 495, yPosition, paint);
                paint.setTextSize(11);
                paint.setFakeBoldText(false);
                String[] columnNames = cursor.getColumnNames();
                for (String columnName : columnNames) {
                    canvas.drawLine(15, yPosition + 5, 585, yPosition + 5, paint);
                }
                yPosition += 30; // Line height
                do {
                    int xPosition = 25; // Initial x position for each column
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        String cellValue = cursor.getString(i);
                        canvas.drawText(cellValue, xPosition, yPosition, paint);
                        xPosition += 120;
                    }
                    yPosition += 30; // Line height
                    // Open a new page if we reach the end of the current page
                    if (yPosition > 800 && !cursor.isLast()) {
                        pdfDocument.finishPage(page);
                        page = pdfDocument.startPage(pageInfo);
                        canvas = page.getCanvas();
                        yPosition = 130; // Reset to initial y position for the new page

                        paint.setTextSize(15);
                        paint.setFakeBoldText(true);
                        canvas.drawText("Date", 25, 80, paint);
                        canvas.drawText("Customer", 145, 80, paint);
                        canvas.drawText("Product", 265, 80, paint);
                        canvas.drawText("Quantity", 385, 80, paint);
                        canvas.drawText("Discription", 495, 80, paint);
                        paint.setTextSize(12);
                        paint.setFakeBoldText(false);
                        for (String columnName : columnNames) {
                            canvas.drawLine(15, 87, 585, 87, paint);
                        }
                    }
                } while (cursor.moveToNext());
                addFooterSaleFSD(canvas, pageInfo);
                pdfDocument.finishPage(page);
                // The item name is placed directly before the From date with no separator,
                // followed by the same range and suffix as the date-wise file.
                String fileName = txtItem2FSD.getText().toString() + stDate + "_" + endDate + "StockBook_Sale.pdf";
                File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    pdfDocument.writeTo(fileOutputStream);
                }
                pdfDocument.close();
                Toast.makeText(FindRecordSaleDateWise.this, "PDF generated successfully!", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("Stock Book", "Cursor is null or empty");
            }
        } catch (IOException e) {
            Log.e("Stock Book", "Error creating PDF: " + e.getMessage());
            Toast.makeText(FindRecordSaleDateWise.this, "Error creating PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (pdfDocument != null) {
                pdfDocument.close();
            }
        }
    }
    /**
     * Draws a rule and a centred thank-you line on the given page. On the 595 by 842 page used
     * here, the rule runs from x = 50 to 545 at y = 792 and the text baseline sits at 812.
     */
    private void addFooterSaleFSD(Canvas canvas, PdfDocument.PageInfo pageInfo) {
        Paint footerPaint = new Paint();
        footerPaint.setColor(Color.BLACK);
        footerPaint.setStrokeWidth(1);
        int footerHeight = pageInfo.getPageHeight() - 50; // 50 units from bottom
        // Draw footer line
        canvas.drawLine(50, footerHeight, pageInfo.getPageWidth() - 50, footerHeight, footerPaint);
        // Draw footer text
        footerPaint.setTextSize(12);
        String footerText = "Thanks for using Stock Book App";
        Rect textBounds = new Rect();
        footerPaint.getTextBounds(footerText, 0, footerText.length(), textBounds);
        // Centring subtracts the measured text width from the page width and halves the result;
        // integer division can drop half a point.
        canvas.drawText(footerText, (pageInfo.getPageWidth() - textBounds.width()) / 2, (float) footerHeight + 20, footerPaint);
    }


    // Current Date from Sale
    public void currentDateSaleFSD() {
        // Both range fields and both picker targets are found by the same two ids, so the pickers
        // write straight into the text that the queries read.
        CurrentDateFromFSD = findViewById(R.id.cDateFromFSD);
        CurrentDateToFSD = findViewById(R.id.cDateToFSD);
        // Today's date here uses the device's default time zone, while the pickers open on today's
        // date in the Asia/Calcutta zone.
        String cDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        CurrentDateFromFSD.setText(cDate + "");
        CurrentDateToFSD.setText(cDate + "");

        // Date Picker From Date
        mDisplayDateFromFSD = findViewById(R.id.cDateFromFSD);
        mDisplayDateFromFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already shown in the field.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        FindRecordSaleDateWise.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                Calendar cal = Calendar.getInstance();
                                // DatePicker months are zero-based like Calendar's, so set() takes
                                // them as given and the format prints them one-based: month 0 is
                                // written as 01.
                                cal.set(year, month, day);
                                String myFormat = "yyyy-MM-dd"; //change the format of date here
                                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
                                String date = dateFormat.format(cal.getTime());
                                mDisplayDateFromFSD.setText(date);
                            }
                        }, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.YELLOW));
                dialog.show();
            }
        });

        // Date Picker To Date
        mDisplayDateToFSD = findViewById(R.id.cDateToFSD);
        mDisplayDateToFSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the From picker but writes to the To field; nothing here checks that
                // To is not earlier than From, and BETWEEN with its ends reversed matches no rows.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        FindRecordSaleDateWise.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, day);
                                String myFormat = "yyyy-MM-dd"; //change the format of date here
                                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
                                String date = dateFormat.format(cal.getTime());
                                // The value keeps the same yyyy-MM-dd shape, which the text
                                // comparison in the queries relies on.
                                mDisplayDateToFSD.setText(date);
                            }
                        }, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.YELLOW));
                dialog.show();
            }
        });


    }

    // Start onCreateOptionsMenu Method
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu; returning true makes it show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    // Start onOptionsItemSelected Method
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen without finishing this one, and the return value
        // always comes from the superclass.
        switch (item.getItemId()) {
            case R.id.btnAddEntry:
                Intent addEntryIntent = new Intent(this, AddNew.class);
                startActivity(addEntryIntent);
                break;
            case R.id.btnPurchase:
                Intent purchaseIntent = new Intent(this, Purchase2.class);
                startActivity(purchaseIntent);
                break;
            case R.id.btnSale:
                Intent saleIntent = new Intent(this, Sale.class);
                startActivity(saleIntent);
                break;
            case R.id.btnShowRecord:
                Intent showRecordIntent = new Intent(this, FindRecord.class);
                startActivity(showRecordIntent);
                break;
            case R.id.btnShowStock:
                Intent showStockIntent = new Intent(this, Stock.class);
                startActivity(showStockIntent);
                break;
            case R.id.btnBackup1:
                Intent driveIntent = new Intent(this, backupSB.class);
                startActivity(driveIntent);
                break;
            case R.id.btnAboutApp:
                Intent aboutappIntent = new Intent(this, AboutApp.class);
                startActivity(aboutappIntent);
                break;
        }
        return super.onOptionsItemSelected(item);

    }// end onOptionsItemSelected Method

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity and FindRecord is then started, so Back leads
        // to the FindRecord screen.
        super.onBackPressed();
        Intent intent = new Intent(this, FindRecord.class);
        startActivity(intent);
    }
}
