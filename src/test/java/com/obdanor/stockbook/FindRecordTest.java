/*
 * Checks that each of the search hub's four buttons starts the matching search screen. It clicks
 * them in turn and reads back the intent each click queued.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindRecordTest {
    private final FindRecord a = Robolectric.buildActivity(FindRecord.class).setup().get();

    /** Each of the hub's four buttons opens its search screen. */
    @Test
    public void eachButtonOpensItsSearch() {
        Object[][] buttons = {
                {R.id.btnPurchaseFind, FindRecordPurchase.class},
                {R.id.btnPurchaseFindDateWise, FindRecordPurchaseDateWise.class},
                {R.id.btnSaleFind, FindRecordSale.class},
                {R.id.btnSaleFindDateWise, FindRecordSaleDateWise.class}};
        for (Object[] button : buttons) {
            a.findViewById((Integer) button[0]).performClick();
            // nextStarted takes the queued intent off, so each pass sees only the click just made.
            assertEquals(((Class<?>) button[1]).getName(), MainActivityTest.nextStarted(a));
        }
    }
}
