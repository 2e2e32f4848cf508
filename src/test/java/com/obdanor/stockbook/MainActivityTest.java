/*
 * Checks the home screen's title and toolbar, that the database holds a row 1 in each of the five
 * tables, and that each menu item starts its screen. Method names fix the run order, with the
 * launch test before the menu test.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.Toolbar;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityTest {
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The home screen starts, and the shipped database holds its five tables with row 1. */
    @Test
    public void launchesOnShippedDatabase() {
        assertEquals("Stock Book", a.getSupportActionBar().getTitle().toString());
        // The home screen shows no navigation icon on its toolbar.
        assertNull(((Toolbar) a.findViewById(R.id.Id_toolbar)).getNavigationIcon());

        MyClass myClass = new MyClass(a);
        myClass.StartWork();
        SQLiteDatabase db = myClass.getReadableDatabase();
        for (String table : new String[]{"itemTable", "partyTable", "custTable", "purchaseTable", "saleTable"}) {
            Cursor c = db.rawQuery("select * from " + table + " where id=1", null);
            // The table name is the failure message, so a missing row 1 names its table.
            assertEquals(table, 1, c.getCount());
            c.close();
        }
    }

    /** Each menu item starts its screen. */
    @Test
    public void menuStartsEachScreen() {
        Object[][] items = {
                {R.id.btnAddEntry, AddNew.class}, {R.id.btnPurchase, Purchase2.class},
                {R.id.btnSale, Sale.class}, {R.id.btnShowStock, Stock.class},
                {R.id.btnShowRecord, FindRecord.class}, {R.id.btnBackup1, backupSB.class},
                {R.id.btnAboutApp, AboutApp.class}};
        for (Object[] item : items) {
            // The menu handler is called directly with a fake item that carries only the id.
            a.onOptionsItemSelected(new RoboMenuItem((Integer) item[0]));
            assertEquals(((Class<?>) item[1]).getName(), nextStarted(a));
        }
    }

    static String nextStarted(Activity activity) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls
        // walk through the starts in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
