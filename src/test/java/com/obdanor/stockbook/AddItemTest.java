/*
 * Drives the AddItem screen under Robolectric and checks the suggested next number, saving, the
 * refusal messages, the name suggestions, and update, refresh and delete of a picked row. Each
 * test starts from a fresh activity whose list shows only row 1, named "-". The static pick and
 * rows helpers turn a ListView into clicks and into a compact string, and AddCustomerTest uses
 * them as well.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AddItem on the shipped database, whose itemTable holds row 1 only. */
@RunWith(RobolectricTestRunner.class)
public class AddItemTest {
    private final AddItem a = Robolectric.buildActivity(AddItem.class).setup().get();

    @Test
    public void savesAnItemAndListsItNewestFirstWithTheNextNumberAndSuggestions() {
        // With only row 1 stored, the suggested next number is 2, and after 2 is saved it becomes
        // 3.
        assertEquals("2", text(R.id.etItemNo));
        save("2", "Pen");
        assertEquals("data inserted", ShadowToast.getTextOfLatestToast());
        assertEquals("2 Pen|1 -|", rows());
        assertEquals("3", text(R.id.etItemNo));

        set(R.id.etItemName, "Pe");
        ListAdapter hints = ((AutoCompleteTextView) a.findViewById(R.id.etItemName)).getAdapter();
        assertEquals(1, hints.getCount());
        assertEquals("Pen", hints.getItem(0));
    }

    @Test
    public void saveIsRefusedForAnEmptyFieldAPickedRowOrANameAlreadyThere() {
        // Each save trips one refusal: an empty number, a name that is only a space, the "-"
        // already held by row 1, and, once a row is picked, a save that asks for Refresh first.
        // None of them stores a row.
        save("", "Pen");
        assertEquals("Please Enter Item No. ", ShadowToast.getTextOfLatestToast());
        save("2", " ");
        assertEquals("Please Enter Item Name. ", ShadowToast.getTextOfLatestToast());
        save("2", "-");
        assertEquals("This Item already exist.Please Write something more. ", ShadowToast.getTextOfLatestToast());
        pick(0);
        save("2", "Pen");
        assertEquals("Please click Refresh ", ShadowToast.getTextOfLatestToast());
        assertEquals("1 -|", rows());
    }

    @Test
    public void rowOneIsRefusedOnUpdateAndDelete() {
        // Row 1 can be neither renamed nor deleted. The refused update also leaves the
        // picked-number field empty, so the row is picked again before the delete.
        pick(0);
        set(R.id.etItemName, "Pen");
        a.findViewById(R.id.btnItemUpdate).performClick();
        assertEquals("This row cannot updated ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.etItemNo2));
        pick(0);
        a.findViewById(R.id.btnItemDelete).performClick();
        assertEquals("This row cannot deleted ", ShadowToast.getTextOfLatestToast());
        assertEquals("1 -|", rows());
    }

    @Test
    public void theNextNumberFollowsTheLastRowSaved() {
        // Saving number 7 moves the next number to 8 and shows 7 as the last number, so numbering
        // follows the last row saved; counting rows would have given 3.
        save("7", "Pen");
        assertEquals("8", text(R.id.etItemNo));
        assertEquals("7", text(R.id.etItemNolast));
    }

    @Test
    public void updateAndDeleteActOnThePickedRow() {
        save("2", "Pen");
        save("3", "Ink");
        // The list reads "3 Ink", "2 Pen", "1 -", so position 1 is Pen, and updating it with its
        // own unchanged name is refused as already there.
        pick(1);
        assertEquals("2", text(R.id.etItemNo2));
        assertEquals("Pen", text(R.id.etItemName));
        a.findViewById(R.id.btnItemUpdate).performClick();
        assertEquals("This Item already exist.Please Write something more. ", ShadowToast.getTextOfLatestToast());

        set(R.id.etItemName, "Pencil");
        a.findViewById(R.id.btnItemUpdate).performClick();
        assertEquals("3 Ink|2 Pencil|1 -|", rows());

        // Refresh clears the picked row. Deleting row 3 afterwards makes the next number 3 again,
        // one past the remaining 2.
        pick(0);
        a.findViewById(R.id.btnItemRefresh).performClick();
        assertEquals("", text(R.id.etItemNo2));
        pick(0);
        a.findViewById(R.id.btnItemDelete).performClick();
        assertEquals("2 Pencil|1 -|", rows());
        assertEquals("3", text(R.id.etItemNo));
    }

    @Test
    public void aNameAlreadyThereIsRefusedWhenALongerNameHoldingItComesFirst() {
        // "Pen" saved after "Pencil" is accepted, and a second "Pen" is still caught, so the
        // duplicate check holds even when a longer name containing it is listed first.
        save("2", "Pencil");
        save("3", "Pen");
        save("4", "Pen");
        assertEquals("This Item already exist.Please Write something more. ", ShadowToast.getTextOfLatestToast());
        assertEquals("3 Pen|2 Pencil|1 -|", rows());
    }

    @Test
    public void refreshAfterTheTableIsEmptiedListsNoRows() {
        // Empties itemTable straight through Purchase2Test's helpers, bypassing the screen, then
        // clicks Refresh so the list must read the table anew.
        Purchase2Test.openDb().execSQL("delete from itemTable");
        Purchase2Test.click(a, R.id.btnItemRefresh);
        assertEquals(0, ((ListView) a.findViewById(R.id.ShowItem)).getCount());
    }

    private void save(String no, String name) {
        set(R.id.etItemNo, no);
        set(R.id.etItemName, name);
        a.findViewById(R.id.btnItemSave).performClick();
    }

    private void set(int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void pick(int position) {
        pick(a.findViewById(R.id.ShowItem), position);
    }

    private String rows() {
        return rows(a.findViewById(R.id.ShowItem), R.id.textFirstName, R.id.textLastName);
    }

    /** Clicks the list's row at position, as a person picks it. */
    static void pick(ListView list, int position) {
        // getView with no recycled view builds a new row for the click, and the position also
        // serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The list as shown: each row's columns (the views given) joined by spaces, each row ended by '|'. */
    static String rows(ListView list, int... columns) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int c = 0; c < columns.length; c++) {
                // For example, columns textFirstName and textLastName over the rows (2, Pen) and
                // (1, -) give "2 Pen|1 -|".
                s.append(((TextView) row.findViewById(columns[c])).getText()).append(c == columns.length - 1 ? "|" : " ");
            }
        }
        return s.toString();
    }
}
