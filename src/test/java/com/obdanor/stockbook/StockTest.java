/*
 * Checks that the stock list shows each item's purchases, sales and their difference, by filling
 * the tables through the app's database helper and then rendering list rows straight from the
 * adapter.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /** Each item's row shows its purchase, sale and stock totals. */
    @Test
    public void rowsShowEachItemsTotals() {
        // StartWork runs before the inserts, and the handle is closed before the activity is
        // built, so the screen reads these rows at setup.
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        myClass.StartWork();
        SQLiteDatabase db = myClass.getWritableDatabase();
        db.execSQL("insert into itemTable values (2, 'Rice'), (3, 'Salt')");
        db.execSQL("insert into purchaseTable values (2, '2024-01-02', '-', 'Rice', 10, ''), (3, '2024-01-03', '-', 'Rice', 5, '')");
        db.execSQL("insert into saleTable values (2, '2024-01-04', '-', 'Rice', 4, '')");
        db.close();

        Stock a = Robolectric.buildActivity(Stock.class).setup().get();
        ListView list = a.findViewById(R.id.ShowStock);
        // Three rows: the two inserted items plus one already present after StartWork.
        assertEquals(3, list.getAdapter().getCount());
        // Rice sums 10 and 5 purchased to 15, less 4 sold, leaving 11; Salt has no purchase or
        // sale rows and shows zeros.
        assertEquals("2 Rice 15 4 11", row(list, 1));
        assertEquals("3 Salt 0 0 0", row(list, 2));
        // Drawing a row leaves none of its total queries' cursors open.
        assertTrue(((Column_ListAdapter_five_stock) list.getAdapter()).myCursor.isClosed());
    }

    /** The number, name, purchase, sale and stock columns of one row, space-separated. */
    static String row(ListView list, int position) {
        // Passing no view to reuse makes the adapter build a fresh row view on each call.
        View v = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.textFirst, R.id.textSecond, R.id.textThird, R.id.textFourth, R.id.textFifth};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Columns are joined with single spaces, with none before the first.
            s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }
}
