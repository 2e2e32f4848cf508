/*
 * Drives the party screen through Robolectric: the helpers type into its fields, click its buttons
 * and read the list back as text to check what was saved, changed or removed. The expected strings
 * show a placeholder row "1 - - -" that stays in the list. New parties take ids from 2 up and are
 * listed newest first, and the party number field shows the next free id.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AddParty keeps the item screen's logic; these cover its address and mobile columns. */
@RunWith(RobolectricTestRunner.class)
public class AddPartyTest {
    /**
     * Built fresh for each test, because JUnit makes a new instance per test method; setup() takes
     * the activity through create, start and resume.
     */
    private final AddParty a = Robolectric.buildActivity(AddParty.class).setup().get();

    @Test
    public void savesAPartyWithAddressAndMobileAndListsItNewestFirst() {
        save("Ram Traders", "Main Road", "98765");
        assertEquals("data inserted", ShadowToast.getTextOfLatestToast());
        // Each row is its four columns joined by spaces and closed by '|', so the new party with
        // id 2 comes before row 1.
        assertEquals("2 Ram Traders Main Road 98765|1 - - -|", rows());
        // After a save, the number field moves on to the next id: one past the saved 2.
        assertEquals("3", text(R.id.etPartyNo));
    }

    @Test
    public void saveIsRefusedWithoutAnAddress() {
        // An address of a single space counts as none, so the save is refused and only row 1 stays
        // listed.
        save("Ram Traders", " ", "98765");
        assertEquals("Please Enter Address. ", ShadowToast.getTextOfLatestToast());
        assertEquals("1 - - -|", rows());
    }

    @Test
    public void pickingARowFillsAllItsColumnsForUpdateAndDelete() {
        save("Ram Traders", "Main Road", "98765");
        pick(0);
        assertEquals("2 Ram Traders Main Road 98765", text(R.id.etPartyNo) + " " + text(R.id.etPartyName)
                + " " + text(R.id.etPartyAddress) + " " + text(R.id.etPartyMobile));
        set(R.id.etPartyAddress, "Hill Road");
        // The update keeps the id, name and mobile that the pick filled in and changes only the
        // address.
        a.findViewById(R.id.btnPartyUpdate).performClick();
        assertEquals("2 Ram Traders Hill Road 98765|1 - - -|", rows());

        pick(0);
        a.findViewById(R.id.btnPartyDelete).performClick();
        assertEquals("1 - - -|", rows());
    }

    @Test
    public void pickingARowFillsItsOwnAddressWhenAnotherNameHoldsItsName() {
        save("Ram Traders", "Main Road", "98765");
        save("Ram ", "Hill Road", "12345");
        // "Ram " is contained in "Ram Traders", so the filled fields must come from the picked row
        // and not from the first stored name that matches.
        pick(0);
        assertEquals("Ram  Hill Road 12345", text(R.id.etPartyName) + " " + text(R.id.etPartyAddress)
                + " " + text(R.id.etPartyMobile));
    }

    @Test
    public void backClosesTheScreenAndOpensAddNew() {
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back must also start AddNew, read here from the intent the screen queued.
        assertEquals(AddNew.class.getName(), MainActivityTest.nextStarted(a));
    }

    private void save(String name, String address, String mobile) {
        set(R.id.etPartyName, name);
        set(R.id.etPartyAddress, address);
        set(R.id.etPartyMobile, mobile);
        a.findViewById(R.id.btnPartySave).performClick();
    }

    private void set(int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void pick(int position) {
        AddItemTest.pick(a.findViewById(R.id.ShowParty), position);
    }

    private String rows() {
        return AddItemTest.rows(a.findViewById(R.id.ShowParty),
                R.id.textFirstName, R.id.textLastName, R.id.textFirstName1, R.id.textLastName1);
    }
}
