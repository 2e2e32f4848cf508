/*
 * Tests the purchase search by party, by item or by both, including its totals, its PDFs and what
 * a new spinner pick resets. Rows are seeded through a separate connection before the activity is
 * built, because the screen reads them as it opens. The static helpers here (seed, pick, rows and
 * the no-file PDF check) are shared with the sale search tests. The expected strings show matches
 * listed newest id first, and a total only for item-based searches.
 */
package com.obdanor.stockbook;

import static com.obdanor.stockbook.Purchase2Test.confirmPdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Purchases found by item, by party, or by both, on rows entered before the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class FindRecordPurchaseTest {
    private FindRecordPurchase a;

    private void open(String... sql) {
        // The seed must come first: the screen loads spinners and lists only when it opens.
        seed(sql);
        a = Robolectric.buildActivity(FindRecordPurchase.class).setup().get();
        // Lets the spinner selection work the screen posted finish before the test reads its
        // fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openWithPurchases() {
        // Three purchases: Acme has Pen 5 and Ink 2, Best has Pen 7.
        open("insert into partyTable values (2, 'Acme', 'Town', '111'), (3, 'Best', 'City', '222')",
                "insert into itemTable values (2, 'Pen'), (3, 'Ink')",
                "insert into purchaseTable values (2, '2024-01-05', 'Acme', 'Pen', 5, 'a'),"
                        + " (3, '2024-01-06', 'Best', 'Pen', 7, 'b'), (4, '2024-01-07', 'Acme', 'Ink', 2, 'c')");
    }

    @Test
    public void findsPurchasesByItemByPartyAndByBothWithTotals() {
        openWithPurchases();
        assertEquals("Acme", text(R.id.spinParty2FP));
        // Each spinner's text field starts on the first name after row 1.
        assertEquals("Pen", text(R.id.spinItem2FP));

        click(R.id.btnFindRecordItemFP);
        assertEquals("3 Best Pen 7|2 Acme Pen 5|", rows(a, R.id.ShowPurchaseFP));
        // Both Pen purchases are found, and the total is 7 + 5 = 12.
        assertEquals("12", text(R.id.etTotalItemPurFP));

        click(R.id.btnFindRecordPartyFP);
        assertEquals("4 Acme Ink 2|2 Acme Pen 5|", rows(a, R.id.ShowPurchaseFP));
        // A party search leaves the total field empty, because it mixes items.
        assertEquals("", text(R.id.etTotalItemPurFP));

        click(R.id.btnFindRecordPartyItemFP);
        assertEquals("2 Acme Pen 5|", rows(a, R.id.ShowPurchaseFP));
        // Acme plus Pen matches only id 2, so the total is 5.
        assertEquals("5", text(R.id.etTotalItemPurFP));
    }

    @Test
    public void spinnersSkipRowOneAndAnotherPickClearsTheTotalAndHidesTheList() {
        openWithPurchases();
        Spinner party = a.findViewById(R.id.spinPartyFP);
        // Only Acme and Best are offered, because row 1 is kept out of the spinner.
        assertEquals(2, party.getCount());
        assertEquals("Acme", party.getItemAtPosition(0));
        click(R.id.btnFindRecordPartyItemFP);

        pick(a, R.id.spinPartyFP, 1);
        assertEquals("Best", text(R.id.spinParty2FP));
        // A new pick clears the total left by the earlier search and hides its list.
        assertEquals("", text(R.id.etTotalItemPurFP));
        assertEquals(View.GONE, a.findViewById(R.id.ShowPurchaseFP).getVisibility());

        click(R.id.btnFindRecordPartyItemFP);
        assertEquals("3 Best Pen 7|", rows(a, R.id.ShowPurchaseFP));
        // Best plus Pen matches id 3 alone, giving a total of 7.
        assertEquals("7", text(R.id.etTotalItemPurFP));
    }

    @Test
    public void aSearchThatMatchesNothingTellsSoHidesTheListAndTotalsZero() {
        openWithPurchases();
        pick(a, R.id.spinPartyFP, 1);
        pick(a, R.id.spinItemFP, 1);
        // Best is picked, and a party search still lists its one purchase, id 3 (Pen).
        click(R.id.btnFindRecordPartyFP);
        assertEquals("3 Best Pen 7|", rows(a, R.id.ShowPurchaseFP));

        click(R.id.btnFindRecordPartyItemFP);
        // Best never bought Ink, so the combined search finds nothing: it shows the toast, hides
        // the list and writes the total as "0".
        assertEquals("The Database is empty ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ShowPurchaseFP).getVisibility());
        assertEquals("0", text(R.id.etTotalItemPurFP));
    }

    @Test
    public void eachPdfAsksFirstAndWritesNoFileWhenNoRowMatches() {
        // Only a party and an item are seeded, with no purchases, so every PDF search is empty.
        open("insert into partyTable values (2, 'Acme', 'Town', '111')",
                "insert into itemTable values (2, 'Pen')");
        confirmEachPdfAndAssertNoFile(a, new int[]{R.id.btnFindRecordItemPdfFP,
                R.id.btnFindRecordPartyPdfFP, R.id.btnFindRecordPartyItemPdfFP});
    }

    @Test
    public void eachPdfWritesTheMatchingPurchasesToDownloads() {
        openWithPurchases();
        confirmPdf(a, R.id.btnFindRecordItemPdfFP, "PenStockBook_Purchase.pdf");
        confirmPdf(a, R.id.btnFindRecordPartyPdfFP, "AcmeStockBook_Purchase.pdf");
        confirmPdf(a, R.id.btnFindRecordPartyItemPdfFP, "AcmePenStockBook_Purchase.pdf");
    }

    static void seed(String... sql) {
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        // Called before the database is opened, as in every test here.
        myClass.StartWork();
        SQLiteDatabase db = myClass.getWritableDatabase();
        for (String s : sql) db.execSQL(s);
        // Closes the helper once all statements have run, before any activity opens the database.
        myClass.close();
    }

    static void confirmEachPdfAndAssertNoFile(Activity a, int[] pdfButtons) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        for (int button : pdfButtons) {
            AlertDialog dialog = Purchase2Test.openPdfDialog(a, button);
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The confirm must also dismiss the dialog.
            assertFalse(dialog.isShowing());
            String[] files = downloads.list();
            // Downloads is never created here, so list() may give null as well as an empty array.
            assertTrue(files == null || files.length == 0);
            // No toast means no PDF was announced.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // setSelection only posts the selection callback; idling runs it, so the screen reacts
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rows(Activity a, int list) {
        ListView view = a.findViewById(list);
        // Asserts the list is shown before reading it, so a hidden stale list cannot pass.
        assertEquals(View.VISIBLE, view.getVisibility());
        ListAdapter adapter = view.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            User_five_sale row = (User_five_sale) adapter.getItem(i);
            // Id, party, item and quantity, in that order, as the expected strings show.
            sb.append(row.getFirstName()).append(' ').append(row.getFirstName1()).append(' ')
                    .append(row.getLastName1()).append(' ').append(row.getLastName2()).append('|');
        }
        return sb.toString();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
