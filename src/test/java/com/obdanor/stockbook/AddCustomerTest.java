/*
 * Drives the AddCustomer screen under Robolectric by typing into its fields, clicking its buttons
 * and reading its list. It checks saving, the refusal of a blank mobile, and update and delete of
 * a picked row. Each test expects the list to start as the single row "1 - - -", so the tests rely
 * on each one getting a fresh activity and database. The row-reading and row-picking helpers come
 * from AddItemTest.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AddCustomer keeps the item screen's logic; these cover its address and mobile columns. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {
    /**
     * JUnit makes a new test instance for each test, so each test builds and sets up its own
     * AddCustomer activity.
     */
    private final AddCustomer a = Robolectric.buildActivity(AddCustomer.class).setup().get();

    @Test
    public void savesACustomerWithAddressAndMobileAndListsItNewestFirst() {
        save("Sita Devi", "Main Road", "98765");
        assertEquals("data inserted", ShadowToast.getTextOfLatestToast());
        // The list is newest first: the saved customer gets number 2 after the shipped row 1, and
        // the number field moves on to 3.
        assertEquals("2 Sita Devi Main Road 98765|1 - - -|", rows());
        assertEquals("3", text(R.id.etCustNo));
    }

    @Test
    public void saveIsRefusedWithoutAMobile() {
        // A mobile made of only a space counts as missing, and no row is stored.
        save("Sita Devi", "Main Road", " ");
        assertEquals("Please Enter Mobile No. ", ShadowToast.getTextOfLatestToast());
        assertEquals("1 - - -|", rows());
    }

    @Test
    public void pickingARowFillsAllItsColumnsForUpdateAndDelete() {
        save("Sita Devi", "Main Road", "98765");
        pick(0);
        assertEquals("2 Sita Devi Main Road 98765", text(R.id.etCustNo) + " " + text(R.id.etCustName)
                + " " + text(R.id.etCustAddress) + " " + text(R.id.etCustMobile));
        set(R.id.etCustMobile, "12345");
        a.findViewById(R.id.btnCustUpdate).performClick();
        assertEquals("2 Sita Devi Main Road 12345|1 - - -|", rows());

        pick(0);
        a.findViewById(R.id.btnCustDelete).performClick();
        assertEquals("1 - - -|", rows());
    }

    private void save(String name, String address, String mobile) {
        set(R.id.etCustName, name);
        set(R.id.etCustAddress, address);
        set(R.id.etCustMobile, mobile);
        a.findViewById(R.id.btnCustSave).performClick();
    }

    private void set(int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void pick(int position) {
        AddItemTest.pick(a.findViewById(R.id.ShowCust), position);
    }

    private String rows() {
        return AddItemTest.rows(a.findViewById(R.id.ShowCust),
                R.id.textFirstName, R.id.textLastName, R.id.textFirstName1, R.id.textLastName1);
    }
}
