/*
 * Drives the sale screen under Robolectric against a database seeded before each test, checking
 * saving, validation, stock totals, editing of a picked row, the guard on row one, the name
 * pickers and the PDF export. Each test inserts its rows before building a fresh Sale activity, so
 * the list and totals are read at setup. UI steps and database checks go through helpers shared
 * from Purchase2Test. The last test opens the Purchase screen instead and checks only its layout.
 */
package com.obdanor.stockbook;

import static com.obdanor.stockbook.Purchase2Test.choose;
import static com.obdanor.stockbook.Purchase2Test.click;
import static com.obdanor.stockbook.Purchase2Test.confirmPdf;
import static com.obdanor.stockbook.Purchase2Test.count;
import static com.obdanor.stockbook.Purchase2Test.fill;
import static com.obdanor.stockbook.Purchase2Test.firstRow;
import static com.obdanor.stockbook.Purchase2Test.idle;
import static com.obdanor.stockbook.Purchase2Test.openPdfDialog;
import static com.obdanor.stockbook.Purchase2Test.pick;
import static com.obdanor.stockbook.Purchase2Test.pickDate;
import static com.obdanor.stockbook.Purchase2Test.row;
import static com.obdanor.stockbook.Purchase2Test.text;
import static com.obdanor.stockbook.Purchase2Test.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /**
     * Database handle shared by the seed step and the count checks; reassigned before every test.
     */
    private SQLiteDatabase db;

    @Before
    public void seed() {
        // The opened database already holds sale row 1, which the row-one test reads back and
        // which keeps the table count at 1 after refused saves.
        db = Purchase2Test.openDb();
        db.execSQL("insert into custTable values(2,'Asha Stores','Station Road','91234')");
        db.execSQL("insert into itemTable values(2,'Rice')");
    }

    @Test
    public void savesASaleOnThePickedDateAndListsItFirst() {
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // The suggested number is one past the only stored sale, row 1.
        assertEquals("2", text(a, R.id.etNoSale));

        // The month argument 1 shows up as 02 in the saved row, so months here count from zero.
        pickDate(a, R.id.cDateSale, 2024, 1, 29);
        fill(a, R.id.acCustomer2, "Asha Stores", R.id.acItem2Sale, "Rice",
                R.id.etQuantitySale, "4", R.id.etDiscription, "cash");
        click(a, R.id.btnSaleSave);

        assertEquals("data inserted", ShadowToast.getTextOfLatestToast());
        // Position 0 of the list holds the new row, so the list shows newest first.
        assertEquals("2 2024-02-29 Asha Stores Rice 4 cash", row(a, R.id.ShowSale, 0));
        // Saving advances the number to 3, keeps the customer for the next sale and clears the
        // item.
        assertEquals("3", text(a, R.id.etNoSale));
        assertEquals("Asha Stores", text(a, R.id.acCustomer2));
        assertEquals("", text(a, R.id.acItem2Sale));
    }

    @Test
    public void refusesACustomerOrItemThatDoesNotExist() {
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // A part of a stored name is no stored name.
        fill(a, R.id.acCustomer2, "Asha", R.id.acItem2Sale, "Rice",
                R.id.etQuantitySale, "4", R.id.etDiscription, "cash");
        click(a, R.id.btnSaleSave);
        assertEquals("This customer not exist.Please select Customer From List", ShadowToast.getTextOfLatestToast());

        type(a, R.id.acCustomer2, "Asha Stores");
        // With the customer now valid, the item check is reached, and a partial name fails it the
        // same way.
        type(a, R.id.acItem2Sale, "Ric");
        click(a, R.id.btnSaleSave);
        assertEquals("This item not exist.Please select Item From List", ShadowToast.getTextOfLatestToast());
        // Neither refusal wrote anything, so only row 1 remains.
        assertEquals(1, count(db, "saleTable"));
    }

    @Test
    public void stockIsPurchasesLessSalesOfTheTypedItem() {
        db.execSQL("insert into purchaseTable values(2,'2024-01-01','Ravi Traders','Rice',20,'a')");
        db.execSQL("insert into saleTable values(2,'2024-01-02','Asha Stores','Rice',4,'b')");
        db.execSQL("insert into saleTable values(3,'2024-01-03','Asha Stores','Rice',6,'c')");
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        type(a, R.id.acItem2Sale, "Rice");
        // Stock is 20 purchased less 4 plus 6 sold, giving 10; only sales of the typed item count.
        assertEquals("20 10 10", text(a, R.id.etTotalItemPur) + " " + text(a, R.id.etTotalItemSale)
                + " " + text(a, R.id.etTotalItemStock));
    }

    @Test
    public void pickedRowIsUpdatedThenDeleted() {
        db.execSQL("insert into saleTable values(2,'2024-01-02','Asha Stores','Rice',4,'cash')");
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // Picking by number loads the row's date, names, quantity and description into the form.
        pick(a, R.id.ShowSale, "2");
        assertEquals("2024-01-02 Asha Stores Rice 4 cash", text(a, R.id.cDateSale) + " "
                + text(a, R.id.acCustomer2) + " " + text(a, R.id.acItem2Sale) + " "
                + text(a, R.id.etQuantitySale) + " " + text(a, R.id.etDiscription));

        type(a, R.id.etQuantitySale, "9");
        click(a, R.id.btnSaleUpdate);
        assertEquals("data updated", ShadowToast.getTextOfLatestToast());
        assertEquals("2 2024-01-02 Asha Stores Rice 9 cash", row(a, R.id.ShowSale, 0));

        pick(a, R.id.ShowSale, "2");
        // While a row is picked, Save is refused; the pick stays in force for the delete that
        // follows.
        click(a, R.id.btnSaleSave);
        assertEquals("Please click Refresh ", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btnSaleDelete);
        assertEquals("data deleted", ShadowToast.getTextOfLatestToast());
        // Deleting row 2 leaves only row 1.
        assertEquals(1, count(db, "saleTable"));
    }

    @Test
    public void updateRefusesAnEmptyQuantity() {
        db.execSQL("insert into saleTable values(2,'2024-01-02','Asha Stores','Rice',4,'cash')");
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        pick(a, R.id.ShowSale, "2");
        type(a, R.id.etQuantitySale, "");
        click(a, R.id.btnSaleUpdate);
        assertEquals("Please Enter Quantity. ", ShadowToast.getTextOfLatestToast());
        // The stored quantity and description are unchanged at 4 and cash.
        assertEquals("4 cash", firstRow(db, "select quantity,discription from saleTable where id=2"));
    }

    @Test
    public void rowOneIsNeverUpdatedOrDeleted() {
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // With nothing picked, Update asks for a row before anything else.
        click(a, R.id.btnSaleUpdate);
        assertEquals("Please select row from List  ", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.ShowSale, "1");
        click(a, R.id.btnSaleUpdate);
        assertEquals("This row cannot updated ", ShadowToast.getTextOfLatestToast());
        // The refusal also clears the picked-number field, so the row is picked again before the
        // delete.
        assertEquals("", text(a, R.id.etNo2Sale));

        pick(a, R.id.ShowSale, "1");
        click(a, R.id.btnSaleDelete);
        assertEquals("This row cannot deleted ", ShadowToast.getTextOfLatestToast());
        // Row 1 keeps its dash names and zero quantity after both attempts.
        assertEquals("1 - - 0", firstRow(db, "select id,custName,itemName,quantity from saleTable"));
    }

    @Test
    public void spinnersAndSuggestionsOfferStoredNamesAfterRowOne() {
        db.execSQL("insert into custTable values(3,'Asha Mart','','')");
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        type(a, R.id.acCustomer2, "Asha");
        // Both customers whose names start with Asha are suggested.
        assertEquals(2, ((AutoCompleteTextView) a.findViewById(R.id.acCustomer2)).getAdapter().getCount());

        // The spinner lists only the two stored customers, so index 1 selects the second.
        choose(a, R.id.spinCustomer, 1, "Asha Stores,Asha Mart");
        assertEquals("Asha Mart", text(a, R.id.acCustomer2));
        choose(a, R.id.spinItemSale, 0, "Rice");
        // Choosing an item from the spinner also refreshes its stock, 0 here since it has no
        // purchases or sales.
        assertEquals("Rice 0", text(a, R.id.acItem2Sale) + " " + text(a, R.id.etTotalItemStock));
    }

    @Test
    public void pdfAsksFirstAndWritesNoFileForAnEmptyTable() {
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // Declining the confirmation ends the export; no assertion follows, so this step only has
        // to run without failing.
        openPdfDialog(a, R.id.btnSalePdf).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // With every sale removed, row 1 included, confirming writes no file; the file name starts
        // with the date field's text.
        db.execSQL("delete from saleTable");
        openPdfDialog(a, R.id.btnSalePdf).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                text(a, R.id.cDateSale) + "StockBook_Sale.pdf").exists());
    }

    @Test
    public void pdfOfTheSalesIsWrittenToDownloads() {
        db.execSQL("insert into saleTable values(2,'2024-01-02','Asha Stores','Rice',4,'cash')");
        Sale a = Robolectric.buildActivity(Sale.class).setup().get();
        // One stored sale is enough for the file to be written under the same date-prefixed name.
        confirmPdf(a, R.id.btnSalePdf, text(a, R.id.cDateSale) + "StockBook_Sale.pdf");
    }

    @Test
    public void olderPurchaseScreenShowsItsBareLayout() {
        // The Purchase screen's content is a single LinearLayout with no children.
        Purchase a = Robolectric.buildActivity(Purchase.class).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertEquals(LinearLayout.class, content.getChildAt(0).getClass());
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
