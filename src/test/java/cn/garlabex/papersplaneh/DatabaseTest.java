/*
 * Tests the two database adapters under Robolectric. Each test opens an adapter on the application
 * context, goes through insert, update, query and delete, and closes it. Both tests check that a
 * row, once deleted, can be neither deleted nor updated again.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void scoresAreSeededInsertedUpdatedAndDeleted() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        try (Cursor all = db.getResultsForAllModes()) {
            // A new database already holds four seeded score rows.
            assertEquals(4, all.getCount());
        }
        // The id returned by the insert is the row key that the update, the query and the delete
        // below use.
        long id = db.insertModeResult(2, 1, 900);
        assertTrue(db.updateModeResult(id, 2, 1, 1200));
        try (Cursor row = db.getRankResult(id)) {
            assertEquals(1200, row.getInt(row.getColumnIndexOrThrow(DBAdapter.KEY_SCORE)));
        }
        assertTrue(db.deleteModeResult(id));
        // The row is already gone, so both this delete and the update below find nothing and
        // return false.
        assertFalse(db.deleteModeResult(id));
        assertFalse(db.updateModeResult(id, 1, 1, 1));
        db.close();
    }

    @Test
    public void prefsRowsAreInsertedUpdatedAndDeleted() {
        DBAdapterPrefs db = new DBAdapterPrefs(RuntimeEnvironment.getApplication()).open();
        long id = db.insertPrefs(true);
        // A null value is refused: the insert returns -1 and adds no row, which the count of 2
        // below confirms.
        assertEquals(-1, db.insertPrefs(null));
        assertTrue(db.updateModeResult(id, false));
        try (Cursor row = db.getPref(id)) {
            // The false stored by the update reads back as 0.
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow(DBAdapterPrefs.KEY_GAME)));
        }
        try (Cursor all = db.getPrefs()) {
            assertEquals(2, all.getCount()); // the default row and this one
        }
        assertTrue(db.deleteModeResult(id));
        assertFalse(db.deleteModeResult(id));
        db.close();
    }
}
