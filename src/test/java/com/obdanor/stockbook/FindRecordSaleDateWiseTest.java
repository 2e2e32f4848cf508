/*
 * Tests the sale search by date range, alone or for one item, against sales dated 10, 15 and 31
 * January and 31 December 2023, and purchases on 5 January and 1 February. The setup fixes the
 * range to January 2024, so the December sale and the February purchase show whether rows outside
 * it are left out.
 */
package com.obdanor.stockbook;

import static com.obdanor.stockbook.Purchase2Test.confirmPdf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindRecordSaleDateWiseTest {
    private FindRecordSaleDateWise a;

    @Before
    public void enterData() {
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        myClass.StartWork();
        SQLiteDatabase db = myClass.getWritableDatabase();
        db.execSQL("insert into itemTable values(2,'Rice'),(3,'Salt')");
        // The purchases seeded here feed only the item totals; the list shows sales.
        db.execSQL("insert into purchaseTable values(2,'2024-01-05','Ram','Salt',20,'a'),"
                + "(3,'2024-02-01','Ram','Salt',100,'b')");
        db.execSQL("insert into saleTable values(2,'2024-01-10','Sita','Salt',5,'c'),"
                + "(3,'2024-01-15','Sita','Rice',2,'d'),(4,'2024-01-31','Sita','Salt',4,'e'),"
                + "(5,'2023-12-31','Sita','Salt',50,'f')");
        a = Robolectric.buildActivity(FindRecordSaleDateWise.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) a.findViewById(R.id.cDateFromFSD)).setText("2024-01-01");
        ((TextView) a.findViewById(R.id.cDateToFSD)).setText("2024-01-31");
    }

    @Test
    public void salesBetweenTwoDatesLeaveOutTheRest() {
        a.findViewById(R.id.btnFindRecordBetweenDateFSD).performClick();
        // Ids 2, 3 and 4 are the January sales, newest id first; id 5 from 2023 is left out.
        assertEquals("4 3 2 ", ids(R.id.ShowSaleDateWiseFSD));
    }

    @Test
    public void itemBetweenDatesShowsPurchaseSaleAndStockTotals() {
        ((Spinner) a.findViewById(R.id.spinItemFSD)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btnFindRecordDateItemFSD).performClick();
        assertEquals("4 2 ", ids(R.id.ShowSaleItemAndDateWiseFSD));
        // Salt bought in range: 20 (the 100 on 1 February is out). Sold: 5 + 4 = 9 (the 50 on 31
        // December is out). Stock: 20 - 9 = 11.
        assertEquals("20 9 11", text(R.id.etTotalItemPurFSD) + " " + text(R.id.etTotalItemSaleFSD) + " " + text(R.id.etTotalItemStockFSD));
    }

    @Test
    public void eachPdfWritesTheSalesBetweenTheDatesToDownloads() {
        // The spinner is still on Rice here, so the item PDF name starts with "Rice".
        confirmPdf(a, R.id.btnFindRecordBetweenDatePdfFSD, "2024-01-01_2024-01-31StockBook_Sale.pdf");
        confirmPdf(a, R.id.btnFindRecordDateItemPdfFSD, "Rice2024-01-01_2024-01-31StockBook_Sale.pdf");
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String ids(int listId) {
        return FindRecordPurchaseDateWiseTest.ids(a, listId);
    }
}
