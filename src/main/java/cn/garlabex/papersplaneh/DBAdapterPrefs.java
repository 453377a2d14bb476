/*
 * Keeps a single in-game flag in its own SQLite database, with the same open, close, insert,
 * update, delete and query pattern as the score store. The helper creates the table with one
 * seeded row holding true, and on a version change drops and rebuilds it, restoring that one row.
 * open() must be called first because db stays null until then. Single-row calls select a row by
 * its numeric _id.
 */
package cn.garlabex.papersplaneh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapterPrefs {

    private static final String TAG = "DBAdapterPrefs";

    private static final String DATABASE_NAME = "pokanoid_prefs";
    private static final String DATABASE_TABLE = "prefs";
    private static final int DATABASE_VERSION = 1;

    public static final String KEY_ROWID = "_id";
    public static final String KEY_GAME = "in_game";

    /**
     * SQLite has no separate boolean storage, so in_game holds an integer; seeding it with 1 means
     * true.
     */
    private static final String DATABASE_CREATE =
            "create table prefs (_id integer primary key autoincrement, in_game boolean not null);";

    /**
     * Null until open() runs; every data method dereferences it.
     */
    private SQLiteDatabase db;

    private final Context context;

    private DatabaseHelper DBHelper;

    public DBAdapterPrefs(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
            
            ContentValues initialValues = new ContentValues();
            // Only one row is seeded, and with autoincrement it receives _id 1.
            initialValues.put(KEY_GAME, 1);
            db.insert(DATABASE_TABLE, null, initialValues);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
            // All stored flags are lost; onCreate then reseeds the single true row.
            db.execSQL("DROP TABLE IF EXISTS prefs");
            onCreate(db);
        }
    }    
    
    //---opens the database---
    public DBAdapterPrefs open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    //---closes the database---    
    public void close() {
        DBHelper.close();
    }

    //---inserts a prefs row---
    public long insertPrefs(Boolean inGame) {
        ContentValues initialValues = new ContentValues();
        // Because the column is not null, a null inGame makes the insert fail, and it then returns
        // -1.
        initialValues.put(KEY_GAME, inGame);
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    //---deletes a particular prefs row---
    public boolean deleteModeResult(long rowId) {
        // True when a row with that id was removed; an unknown id gives false.
        return db.delete(DATABASE_TABLE, KEY_ROWID + 
                "=" + rowId, null) > 0;
    }

    //---updates a particular prefs row---
    public boolean updateModeResult(long rowId, Boolean inGame) {
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_GAME, inGame);
        // False when no row has the given id, so nothing changed.
        return db.update(DATABASE_TABLE, initialValues, 
            KEY_ROWID + "=" + rowId, null) > 0;
    }

    //---retrieves all the prefs---
    public Cursor getPrefs() {
        // Returns every row with no filter or order; the caller must close the cursor.
        return db.query(DATABASE_TABLE, new String[] {
        		KEY_ROWID, 
        		KEY_GAME}, 
                null, 
                null, 
                null, 
                null, 
                null);
    }

    //---retrieves a particular pref---
    public Cursor getPref(long rowId) throws SQLException {
        Cursor mCursor =
                db.query(true, DATABASE_TABLE, new String[] {
                		KEY_ROWID,
                		KEY_GAME }, 
                		KEY_ROWID + "=" + rowId, 
                		null,
                		null, 
                		null, 
                		null, 
                		null);
        // On a missing id the cursor is empty and moveToFirst returns false, so callers check the
        // count before reading in_game.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }    
}
