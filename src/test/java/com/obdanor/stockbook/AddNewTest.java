/*
 * Clicks each of AddNew's three buttons, its toolbar up arrow and the back key under Robolectric.
 * After each one it checks which activity was started next, through MainActivityTest.nextStarted.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddNewTest {
    private final AddNew a = Robolectric.buildActivity(AddNew.class).setup().get();

    /** The three buttons open the entry screens; up and back lead home. */
    @Test
    public void buttonsOpenEntryScreensAndUpAndBackLeadHome() {
        int[] buttons = {R.id.btnAddItem, R.id.btnAddParty, R.id.btnAddCustomer};
        Class<?>[] screens = {AddItem.class, AddParty.class, AddCustomer.class};
        // The buttons and the screens pair by index, so button i must start screen i.
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), MainActivityTest.nextStarted(a));
        }

        Toolbar toolbar = a.findViewById(R.id.Id_toolbar);
        // The up arrow is found as an ImageButton child of the toolbar, and every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextStarted(a));

        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextStarted(a));
    }
}
