/*
 * Tests the purchase entry screen: saving, checks on party, item and quantity, the live stock
 * totals, update and delete of a picked row, the protected row 1, the spinners and suggestions,
 * and the PDF export. Each test seeds party 2 "Ravi Traders" and item 2 "Rice" through its own
 * connection, then opens the activity. The static helpers type, click and pick, and idle the main
 * looper after each so the screen's posted work has run before an assertion. SaleTest and the
 * search tests reuse them.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Purchase2Test {

    private SQLiteDatabase db;

    @Before
    public void seed() {
        // This connection stays open for the test, so rows can be added or checked around the
        // screen's own work.
        db = openDb();
        db.execSQL("insert into partyTable values(2,'Ravi Traders','Main Road','98765')");
        db.execSQL("insert into itemTable values(2,'Rice')");
    }

    @Test
    public void savesAPurchaseOnThePickedDateAndListsItFirst() {
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        // The number field shows the next free id, 2, because only row 1 exists.
        assertEquals("2", text(a, R.id.etNoSalePur));

        // Month 0 is January, so the date field becomes "2024-01-05".
        pickDate(a, R.id.cDateSalePur, 2024, 0, 5);
        fill(a, R.id.acCustomer2Pur, "Ravi Traders", R.id.acItem2SalePur, "Rice",
                R.id.etQuantitySalePur, "10", R.id.etDiscriptionPur, "bags");
        click(a, R.id.btnSaleSavePur);

        assertEquals("data inserted", ShadowToast.getTextOfLatestToast());
        assertEquals("2 2024-01-05 Ravi Traders Rice 10 bags", row(a, R.id.ShowSalePur, 0));
        assertEquals("3", text(a, R.id.etNoSalePur));
        assertEquals("Ravi Traders", text(a, R.id.acCustomer2Pur));
        // After a save the party is kept for the next entry, and the item field is cleared.
        assertEquals("", text(a, R.id.acItem2SalePur));
    }

    @Test
    public void refusesAPartyOrItemThatDoesNotExist() {
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        // A part of a stored name is no stored name.
        fill(a, R.id.acCustomer2Pur, "Ravi", R.id.acItem2SalePur, "Rice",
                R.id.etQuantitySalePur, "10", R.id.etDiscriptionPur, "bags");
        click(a, R.id.btnSaleSavePur);
        assertEquals("This Party not exist.Please select Party From List", ShadowToast.getTextOfLatestToast());

        type(a, R.id.acCustomer2Pur, "Ravi Traders");
        // The party is now correct, so the refusal moves on to the partial item name.
        type(a, R.id.acItem2SalePur, "Ric");
        click(a, R.id.btnSaleSavePur);
        assertEquals("This item not exist.Please select Item From List", ShadowToast.getTextOfLatestToast());
        // Only row 1 remains: neither refused save wrote anything.
        assertEquals(1, count(db, "purchaseTable"));
    }

    @Test
    public void stockIsPurchasesLessSalesOfTheTypedItem() {
        db.execSQL("insert into purchaseTable values(2,'2024-01-01','Ravi Traders','Rice',10,'a')");
        db.execSQL("insert into purchaseTable values(3,'2024-01-02','Ravi Traders','Rice',5,'b')");
        db.execSQL("insert into saleTable values(2,'2024-01-03','Asha','Rice',4,'c')");
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        type(a, R.id.acItem2SalePur, "Rice");
        // Purchased: 10 + 5 = 15. Sold: 4. Stock: 15 - 4 = 11. The fields fill on typing the item,
        // with no button pressed.
        assertEquals("15 4 11", text(a, R.id.etTotalItemPurPur) + " " + text(a, R.id.etTotalItemSalePur)
                + " " + text(a, R.id.etTotalItemStockPur));
    }

    @Test
    public void pickedRowIsUpdatedThenDeleted() {
        db.execSQL("insert into purchaseTable values(2,'2024-01-01','Ravi Traders','Rice',10,'bags')");
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        // Picking the row fills every field with its stored values.
        pick(a, R.id.ShowSalePur, "2");
        assertEquals("2024-01-01 Ravi Traders Rice 10 bags", text(a, R.id.cDateSalePur) + " "
                + text(a, R.id.acCustomer2Pur) + " " + text(a, R.id.acItem2SalePur) + " "
                + text(a, R.id.etQuantitySalePur) + " " + text(a, R.id.etDiscriptionPur));

        type(a, R.id.etQuantitySalePur, "7");
        click(a, R.id.btnSaleUpdatePur);
        assertEquals("data updated", ShadowToast.getTextOfLatestToast());
        assertEquals("2 2024-01-01 Ravi Traders Rice 7 bags", row(a, R.id.ShowSalePur, 0));

        pick(a, R.id.ShowSalePur, "2");
        click(a, R.id.btnSaleSavePur);
        // While a picked row is loaded, Save is refused.
        assertEquals("Please click Refresh ", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btnSaleDeletePur);
        assertEquals("data deleted", ShadowToast.getTextOfLatestToast());
        // The delete leaves only row 1.
        assertEquals(1, count(db, "purchaseTable"));
    }

    @Test
    public void updateRefusesAnEmptyQuantity() {
        db.execSQL("insert into purchaseTable values(2,'2024-01-01','Ravi Traders','Rice',10,'bags')");
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        pick(a, R.id.ShowSalePur, "2");
        type(a, R.id.etQuantitySalePur, "");
        click(a, R.id.btnSaleUpdatePur);
        assertEquals("Please Enter Quantity. ", ShadowToast.getTextOfLatestToast());
        // The stored row keeps quantity 10 and "bags", since the refused update wrote nothing.
        assertEquals("10 bags", firstRow(db, "select quantity,discription from purchaseTable where id=2"));
    }

    @Test
    public void rowOneIsNeverUpdatedOrDeleted() {
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        click(a, R.id.btnSaleDeletePur);
        // Delete needs a picked row first.
        assertEquals("Please select row from List  ", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.ShowSalePur, "1");
        click(a, R.id.btnSaleUpdatePur);
        assertEquals("This row cannot updated ", ShadowToast.getTextOfLatestToast());
        // The refused update also clears the field that held the picked id.
        assertEquals("", text(a, R.id.etNo2SalePur));

        pick(a, R.id.ShowSalePur, "1");
        click(a, R.id.btnSaleDeletePur);
        assertEquals("This row cannot deleted ", ShadowToast.getTextOfLatestToast());
        // Row 1 is unchanged after both refusals.
        assertEquals("1 - - 0", firstRow(db, "select id,partyName,itemName,quantity from purchaseTable"));
    }

    @Test
    public void spinnersAndSuggestionsOfferStoredNamesAfterRowOne() {
        // A second party whose name also starts with "Ravi".
        db.execSQL("insert into partyTable values(3,'Ravi Agencies','','')");
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        type(a, R.id.acCustomer2Pur, "Ravi");
        // Typing "Ravi" suggests both stored parties.
        assertEquals(2, ((AutoCompleteTextView) a.findViewById(R.id.acCustomer2Pur)).getAdapter().getCount());

        // The spinner lists the parties after row 1 in id order, and picking one copies it into
        // the text field.
        choose(a, R.id.spinCustomerPur, 1, "Ravi Traders,Ravi Agencies");
        assertEquals("Ravi Agencies", text(a, R.id.acCustomer2Pur));
        choose(a, R.id.spinItemSalePur, 0, "Rice");
        // No Rice was bought or sold, so its stock shows 0.
        assertEquals("Rice 0", text(a, R.id.acItem2SalePur) + " " + text(a, R.id.etTotalItemStockPur));
    }

    @Test
    public void pdfAsksFirstAndWritesNoFileForAnEmptyTable() {
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        // Cancelling the first dialog must not block a later one.
        openPdfDialog(a, R.id.btnSalePdfPur).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // This also deletes row 1, leaving the table truly empty.
        db.execSQL("delete from purchaseTable");
        openPdfDialog(a, R.id.btnSalePdfPur).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                text(a, R.id.cDateSalePur) + "StockBook_Purchase.pdf").exists());
    }

    @Test
    public void pdfOfThePurchasesIsWrittenToDownloads() {
        db.execSQL("insert into purchaseTable values(2,'2024-01-01','Ravi Traders','Rice',10,'bags')");
        Purchase2 a = Robolectric.buildActivity(Purchase2.class).setup().get();
        // The file is named after the date field's text.
        confirmPdf(a, R.id.btnSalePdfPur, text(a, R.id.cDateSalePur) + "StockBook_Purchase.pdf");
    }

    // Helpers shared with SaleTest: the test's own connection to the file the screens open.
    static SQLiteDatabase openDb() {
        // Opens the same database helper the screens use, so the rows it writes are the ones they
        // read.
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        myClass.StartWork();
        return myClass.getWritableDatabase();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
        idle();
    }

    static void fill(Activity a, int party, String p, int item, String i, int qty, String q, int desc, String d) {
        // Fills party, item, quantity and description in that order, idling after each.
        type(a, party, p);
        type(a, item, i);
        type(a, qty, q);
        type(a, desc, d);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        // DatePickerDialog is an AlertDialog, so the latest alert dialog is the picker the click
        // opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static AlertDialog openPdfDialog(Activity a, int id) {
        click(a, id);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the confirm dialog with this exact question came up.
        assertEquals("Are you want to create pdf ?", shadowOf(d).getMessage().toString());
        return d;
    }

    /** Presses a PDF button and confirms: the toast tells so, and the named file is in Downloads, not empty. */
    static void confirmPdf(Activity a, int button, String fileName) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates Downloads so a missing directory cannot be why the file is absent.
        downloads.mkdirs();
        // Clears earlier toasts, so the check below sees only this export's toast.
        ShadowToast.reset();
        openPdfDialog(a, button).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("PDF generated successfully!", ShadowToast.getTextOfLatestToast());
        // length() is 0 for a missing file, so this also checks that the file exists.
        assertTrue(new File(downloads, fileName).length() > 0);
    }

    /** Touches the spinner as a finger lift does, checks its names and selects one. */
    static void choose(Activity a, int id, int position, String names) {
        Spinner spinner = a.findViewById(id);
        // Sends a finger-lift event at (0, 0) with no modifier keys, so any touch handling on the
        // spinner runs before its adapter is read.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Names are joined with commas and no spaces, to match the names argument.
            shown.append(i == 0 ? "" : ",").append(spinner.getAdapter().getItem(i));
        }
        assertEquals(names, shown.toString());
        spinner.setSelection(position);
        idle();
    }

    /** The six columns of a list row as shown, space separated. */
    static String row(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // Builds a fresh row view for the position, without needing the list to be laid out.
        View row = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.textFirst, R.id.textSecond, R.id.textThird, R.id.textFourth, R.id.textFifth, R.id.textSixth};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The six columns are joined by single spaces, with none before the first.
            s.append(s.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** Clicks the list row whose first column shows rowId. */
    static void pick(Activity a, int listId, String rowId) {
        ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.textFirst)).getText().toString().equals(rowId)) {
                // The position also serves as the item id.
                list.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        // Reached only when no row shows that id.
        fail("no row " + rowId);
    }

    static int count(SQLiteDatabase db, String table) {
        // count(*) gives one column, so its text parses directly.
        return Integer.parseInt(firstRow(db, "select count(*) from " + table));
    }

    static String firstRow(SQLiteDatabase db, String sql) {
        Cursor c = db.rawQuery(sql, null);
        // Reads only the first row; the column values are joined with single spaces.
        c.moveToFirst();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < c.getColumnCount(); i++) {
            s.append(i == 0 ? "" : " ").append(c.getString(i));
        }
        c.close();
        return s.toString();
    }
}
