/*
 * Tests the purchase search by date range, alone or for one item, against rows written before the
 * screen opens. The setup seeds purchases on 10, 15 and 31 January and 1 February, and sales on 20
 * January and 5 February. The boundary dates and the February rows show whether the range includes
 * both ends and leaves out the rest. Each search helper sets both date fields, clicks a button and
 * runs the main looper so the list and totals are in place before they are read. Other test
 * classes reuse the static ids helper.
 */
package com.obdanor.stockbook;

import static com.obdanor.stockbook.Purchase2Test.confirmPdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FindRecordPurchaseDateWiseTest {
    private FindRecordPurchaseDateWise a;

    @Before
    public void enterData() {
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        myClass.StartWork();
        SQLiteDatabase db = myClass.getWritableDatabase();
        // Rows with id 1 already exist, so the seeded ids start at 2.
        db.execSQL("insert into itemTable values(2,'Rice'),(3,'Salt')");
        db.execSQL("insert into purchaseTable values(2,'2024-01-10','Ram','Rice',5,'a'),"
                + "(3,'2024-01-15','Ram','Salt',9,'b'),(4,'2024-01-31','Ram','Rice',4,'c'),"
                + "(5,'2024-02-01','Ram','Rice',100,'d')");
        db.execSQL("insert into saleTable values(2,'2024-01-20','Sita','Rice',3,'e'),"
                + "(3,'2024-02-05','Sita','Rice',50,'f')");
        a = Robolectric.buildActivity(FindRecordPurchaseDateWise.class).setup().get();
        // Runs the work the screen posted while opening, such as filling its spinner, before any
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchasesBetweenTwoDatesLeaveOutTheRest() {
        search("2024-01-01", "2024-01-31", R.id.btnFindRecordBetweenDateFPD);
        // Ids 2, 3 and 4 fall in January (the 31st is included) and come newest id first; id 5,
        // dated 1 February, is left out.
        assertEquals("4 3 2 ", ids(R.id.ShowSaleDateWiseFPD));
    }

    @Test
    public void itemBetweenDatesShowsPurchaseSaleAndStockTotals() {
        // The item spinner starts on Rice, the first item after row 1.
        assertEquals("Rice", text(R.id.spinItem2FPD));
        search("2024-01-01", "2024-01-31", R.id.btnFindRecordDateItemFPD);
        assertEquals("4 2 ", ids(R.id.ShowSaleItemAndDateWiseFPD));
        // Rice bought in January: 5 (id 2) plus 4 (id 4) makes 9. Sold: 3 on the 20th. Stock: 9 -
        // 3 = 6. The February 100 and 50 are outside the range.
        assertEquals("9 3 6", text(R.id.etTotalItemPurFPD) + " " + text(R.id.etTotalItemSaleFPD) + " " + text(R.id.etTotalItemStockFPD));
        // A date-only search clears the item's totals and hides its list.
        a.findViewById(R.id.btnFindRecordBetweenDateFPD).performClick();
        assertEquals("", text(R.id.etTotalItemPurFPD) + text(R.id.etTotalItemSaleFPD) + text(R.id.etTotalItemStockFPD));
        assertEquals(View.GONE, a.findViewById(R.id.ShowSaleItemAndDateWiseFPD).getVisibility());
    }

    @Test
    public void searchMatchingNothingToastsAndHidesTheList() {
        search("2024-01-01", "2024-01-31", R.id.btnFindRecordBetweenDateFPD);
        // The first search shows the list, so this second, empty search must be the one that hides
        // it.
        search("2023-01-01", "2023-12-31", R.id.btnFindRecordBetweenDateFPD);
        assertEquals("The Database is empty ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ShowSaleDateWiseFPD).getVisibility());
        search("2023-01-01", "2023-12-31", R.id.btnFindRecordDateItemFPD);
        // An item search that matches nothing still writes zero totals instead of leaving the
        // fields blank.
        assertEquals("0 0 0", text(R.id.etTotalItemPurFPD) + " " + text(R.id.etTotalItemSaleFPD) + " " + text(R.id.etTotalItemStockFPD));
        assertEquals(View.GONE, a.findViewById(R.id.ShowSaleItemAndDateWiseFPD).getVisibility());
    }

    @Test
    public void pdfAsksFirstAndWritesNoFileWhenNoRowMatches() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // No seeded row falls in 2023, so both PDF buttons reach their no-match branch.
        dates("2023-01-01", "2023-12-31");
        // Confirms the dialog of each of the two PDF buttons in turn.
        for (int button : new int[]{R.id.btnFindRecordBetweenDatePdfFPD, R.id.btnFindRecordDateItemPdfFPD}) {
            AlertDialog dialog = Purchase2Test.openPdfDialog(a, button);
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both confirms reached the branch in which no row matches: it logs, writes no file.
        assertEquals(2, ShadowLog.getLogsForTag("Stock Book").size());
        String[] files = downloads.list();
        // Downloads is not created in this test, so list() may return null.
        assertTrue(files == null || files.length == 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPdfWritesThePurchasesBetweenTheDatesToDownloads() {
        dates("2024-01-01", "2024-01-31");
        // The file name is the from and to dates joined by '_' plus a fixed suffix; the item PDF
        // puts the selected item, Rice, in front.
        confirmPdf(a, R.id.btnFindRecordBetweenDatePdfFPD, "2024-01-01_2024-01-31StockBook_Purchase.pdf");
        confirmPdf(a, R.id.btnFindRecordDateItemPdfFPD, "Rice2024-01-01_2024-01-31StockBook_Purchase.pdf");
    }

    @Test
    public void datePickerWritesAZeroPaddedDate() {
        a.findViewById(R.id.cDateFromFPD).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, and day 5 must be written as "05".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-03-05", text(R.id.cDateFromFPD));
    }

    private void search(String from, String to, int button) {
        dates(from, to);
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dates(String from, String to) {
        ((TextView) a.findViewById(R.id.cDateFromFPD)).setText(from);
        ((TextView) a.findViewById(R.id.cDateToFPD)).setText(to);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The shared helper below is run against this test's activity.
     */
    private String ids(int listId) {
        return ids(a, listId);
    }

    /** The ids of the list's rows, each followed by a space; the list must be shown. */
    static String ids(Activity a, int listId) {
        // Fails at once if the list is hidden, so an empty result never reads as an empty string.
        ListView list = a.findViewById(listId);
        assertEquals(View.VISIBLE, list.getVisibility());
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getFirstName holds the row id, as the expected id strings show.
            ids.append(((User_five_sale) list.getAdapter().getItem(i)).getFirstName()).append(' ');
        }
        return ids.toString();
    }
}
