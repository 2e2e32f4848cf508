/*
 * Checks that a backup followed by a restore undoes later changes to the database. A row is added
 * through the test's own connection, the backup button is pressed, then that row is edited and
 * another added. After the restore, a freshly opened stock screen must list the backed-up rows and
 * none of the later ones.
 */
package com.obdanor.stockbook;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /** Back up, change the data, restore: the screens show the backed-up rows. */
    @Test
    public void restoreBringsBackWhatTheBackupHeld() {
        // Makes sure the public Downloads directory exists before the backup runs.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        MyClass myClass = new MyClass(RuntimeEnvironment.getApplication());
        myClass.StartWork();
        SQLiteDatabase db = myClass.getWritableDatabase();
        db.execSQL("insert into itemTable values (2, 'Rice')");

        backupSB a = Robolectric.buildActivity(backupSB.class).setup().get();
        a.findViewById(R.id.btnBackup).performClick();
        assertEquals("Backup Completed", ShadowToast.getTextOfLatestToast());

        // Both changes come after the backup, so the restore must undo the rename and drop id 3.
        db.execSQL("update itemTable set ItemName='Salt' where id=2");
        db.execSQL("insert into itemTable values (3, 'Sugar')");
        // The test's connection is closed before the restore replaces the data.
        db.close();

        a.findViewById(R.id.btnRestore).performClick();
        assertEquals("Import Completed", ShadowToast.getTextOfLatestToast());

        Stock stock = Robolectric.buildActivity(Stock.class).setup().get();
        ListView list = stock.findViewById(R.id.ShowStock);
        // Two rows, row 1 and Rice: Sugar is gone, and id 2 shows "Rice" again rather than "Salt".
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2 Rice 0 0 0", StockTest.row(list, 1));
    }
}
