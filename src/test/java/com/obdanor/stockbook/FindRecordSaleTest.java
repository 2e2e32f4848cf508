/*
 * Tests the sale search by customer, by item or by both, with the same flow as the purchase
 * search. It reuses the shared seeding, spinner and row-reading helpers from
 * FindRecordPurchaseTest. Ann has sold Pen 5 and Ink 2 and Bob Pen 7, so each search's rows and
 * total can be checked by hand.
 */
package com.obdanor.stockbook;

import static com.obdanor.stockbook.FindRecordPurchaseTest.pick;
import static com.obdanor.stockbook.FindRecordPurchaseTest.rows;
import static com.obdanor.stockbook.Purchase2Test.confirmPdf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sales found by item, by customer, or by both, on rows entered before the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class FindRecordSaleTest {
    private FindRecordSale a;

    private void open(String... sql) {
        FindRecordPurchaseTest.seed(sql);
        a = Robolectric.buildActivity(FindRecordSale.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openWithSales() {
        open("insert into custTable values (2, 'Ann', 'Town', '111'), (3, 'Bob', 'City', '222')",
                "insert into itemTable values (2, 'Pen'), (3, 'Ink')",
                "insert into saleTable values (2, '2024-01-05', 'Ann', 'Pen', 5, 'a'),"
                        + " (3, '2024-01-06', 'Bob', 'Pen', 7, 'b'), (4, '2024-01-07', 'Ann', 'Ink', 2, 'c')");
    }

    @Test
    public void findsSalesByItemByCustomerAndByBothWithTotals() {
        openWithSales();
        assertEquals("Ann", text(R.id.spinParty2FS));
        assertEquals("Pen", text(R.id.spinItem2FS));

        click(R.id.btnFindRecordItemFS);
        assertEquals("3 Bob Pen 7|2 Ann Pen 5|", rows(a, R.id.ShowPurchaseFS));
        // Both Pen sales are found: 7 + 5 = 12.
        assertEquals("12", text(R.id.etTotalItemPurFS));

        click(R.id.btnFindRecordPartyFS);
        assertEquals("4 Ann Ink 2|2 Ann Pen 5|", rows(a, R.id.ShowPurchaseFS));
        // A customer search leaves the total empty, because its rows mix items.
        assertEquals("", text(R.id.etTotalItemPurFS));

        pick(a, R.id.spinPartyFS, 1);
        click(R.id.btnFindRecordPartyItemFS);
        assertEquals("3 Bob Pen 7|", rows(a, R.id.ShowPurchaseFS));
        // Bob plus Pen matches only id 3, giving a total of 7.
        assertEquals("7", text(R.id.etTotalItemPurFS));
    }

    @Test
    public void anotherPickClearsTheResultAndASearchThatMatchesNothingTellsSo() {
        openWithSales();
        // Runs a search first, so the pick below has a list and total to clear.
        click(R.id.btnFindRecordItemFS);
        pick(a, R.id.spinItemFS, 1);
        assertEquals("Ink", text(R.id.spinItem2FS));
        assertEquals("", text(R.id.etTotalItemPurFS));
        assertEquals(View.GONE, a.findViewById(R.id.ShowPurchaseFS).getVisibility());

        pick(a, R.id.spinPartyFS, 1);
        click(R.id.btnFindRecordPartyFS);
        assertEquals("3 Bob Pen 7|", rows(a, R.id.ShowPurchaseFS));
        click(R.id.btnFindRecordPartyItemFS);
        // Bob has no Ink sale, so the combined search shows the toast, hides the list and sets the
        // total to "0".
        assertEquals("The Database is empty ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ShowPurchaseFS).getVisibility());
        assertEquals("0", text(R.id.etTotalItemPurFS));
    }

    @Test
    public void eachPdfAsksFirstAndWritesNoFileWhenNoRowMatches() {
        // No sales are seeded, so all three PDF buttons reach their no-match branch.
        open("insert into custTable values (2, 'Ann', 'Town', '111')",
                "insert into itemTable values (2, 'Pen')");
        FindRecordPurchaseTest.confirmEachPdfAndAssertNoFile(a, new int[]{R.id.btnFindRecordItemPdfFS,
                R.id.btnFindRecordPartyPdfFS, R.id.btnFindRecordPartyItemPdfFS});
    }

    @Test
    public void eachPdfWritesTheMatchingSalesToDownloads() {
        openWithSales();
        confirmPdf(a, R.id.btnFindRecordItemPdfFS, "PenStockBook_Sale.pdf");
        confirmPdf(a, R.id.btnFindRecordPartyPdfFS, "AnnStockBook_Sale.pdf");
        // Each file name puts the customer, the item, or both, before the suffix.
        confirmPdf(a, R.id.btnFindRecordPartyItemPdfFS, "AnnPenStockBook_Sale.pdf");
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
