/*
 * Builds the About screen with Robolectric, taking it through create, start and resume. It checks
 * the name text and the version text, which must read "Version " followed by the build's
 * VERSION_NAME.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

    /** The app's name and version. */
    @Test
    public void showsNameAndVersion() {
        AboutApp a = Robolectric.buildActivity(AboutApp.class).setup().get();
        assertEquals("Stock Book", ((TextView) a.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Version " + BuildConfig.VERSION_NAME,
                ((TextView) a.findViewById(R.id.tvAppVersion)).getText().toString());
    }
}
