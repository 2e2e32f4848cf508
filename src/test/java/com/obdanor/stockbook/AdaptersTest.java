/*
 * Renders one row from each of two list adapters under Robolectric, with the application as
 * context and a plain ListView as parent. It checks that each constructor value lands in its own
 * text view.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** The two unused row adapters render their rows. */
    @Test
    public void unusedAdaptersRenderTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(context);

        // Passing null as the recycled view makes getView build a new row; only the first two
        // values are asserted, and the third is not checked.
        View two = new Column_ListAdapterTwo(context, R.layout.list_adapter_view,
                new ArrayList<>(Arrays.asList(new UserTwo("2", "Rice", "Rice")))).getView(0, null, parent);
        assertEquals("2", text(two, R.id.textFirstName));
        assertEquals("Rice", text(two, R.id.textLastName));

        View five = new Column_ListAdapter_five(context, R.layout.list_adapter_view_five_sale,
                new ArrayList<>(Arrays.asList(new User_five("a", "b", "c", "d", "e")))).getView(0, null, parent);
        // The ids and the expected values pair by index: value i given to User_five must appear in
        // view i.
        int[] ids = {R.id.textFirstName, R.id.textLastName, R.id.textFirstName1, R.id.textLastName1, R.id.textLastName2};
        String[] expected = {"a", "b", "c", "d", "e"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(five, ids[i]));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
