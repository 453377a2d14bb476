/*
 * Stores per-mode rank and score rows in a private SQLite database and offers insert, update,
 * delete and query calls on them. The nested helper creates and seeds the table the first time the
 * database is opened, and on a version change drops it and rebuilds it from scratch. open() must
 * run before any data method, since it is the only place that assigns db; close() goes through the
 * helper. Single-row calls select a row by splicing the numeric row id into the where clause.
 */
package cn.garlabex.papersplaneh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

    private static final String TAG = "DBAdapter";

    private static final String DATABASE_NAME = "pokanoid_scores_db1";
    private static final String DATABASE_TABLE = "scores";
    private static final int DATABASE_VERSION = 1;

    public static final String KEY_ROWID = "_id";
    public static final String KEY_MODE = "mode";
    public static final String KEY_RANK = "rank";
    public static final String KEY_SCORE = "score";

    /**
     * The _id column is autoincrement, so rows get ids 1, 2, 3 and so on in insert order, and the
     * ids of deleted rows are not handed out again.
     */
    private static final String DATABASE_CREATE =
            "create table scores (_id integer primary key autoincrement, mode integer not null, rank integer not null, score integer not null" + ");";

    /**
     * Null until open() runs; every data method dereferences it.
     */
    private SQLiteDatabase db;

    private final Context context;

    /**
     * Owns the connection; its getWritableDatabase() runs onCreate when the file is new and
     * onUpgrade when the stored version is lower.
     */
    private DatabaseHelper DBHelper;

    public DBAdapter(Context ctx) {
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
            
            // seed the table with default rows
            ContentValues initialValues = new ContentValues();
            initialValues.put(KEY_MODE, 1);
            initialValues.put(KEY_RANK, 0);
            initialValues.put(KEY_SCORE, 0);
            db.insert(DATABASE_TABLE, null, initialValues);
            
            // The ContentValues still hold rank 0 and score 0 from the first insert, so only the
            // mode changes; the four seed rows get ids 1 to 4 with modes 1, 1, 2 and 3.
            initialValues.put(KEY_MODE, 1);
            db.insert(DATABASE_TABLE, null, initialValues);
            
            initialValues.put(KEY_MODE, 2);
            db.insert(DATABASE_TABLE, null, initialValues);
            
            initialValues.put(KEY_MODE, 3);
            db.insert(DATABASE_TABLE, null, initialValues);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
            // Every saved score is lost here; with DATABASE_VERSION at 1 this runs only once the
            // constant is raised above the stored version.
            db.execSQL("DROP TABLE IF EXISTS scores");
            onCreate(db);
        }
    }    
    
    //---opens the database---
    public DBAdapter open() throws SQLException {
        // Creates the file and runs onCreate on first use; throws if the database cannot be opened
        // for writing.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    //---closes the database---    
    public void close() {
        DBHelper.close();
    }

    //---inserts a mode result---
    public long insertModeResult(int mode, int rank, int score) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_MODE, mode);
        initialValues.put(KEY_RANK, rank);
        initialValues.put(KEY_SCORE, score);
        // Returns the new row id, or -1 if SQLite rejects the row.
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    //---deletes a particular result---
    public boolean deleteModeResult(long rowId) {
        // True when at least one row with that id was removed; an unknown id gives false.
        return db.delete(DATABASE_TABLE, KEY_ROWID + 
                "=" + rowId, null) > 0;
    }

    //---updates a particular result---
    public boolean updateModeResult(long rowId, int mode, int rank, int score) {
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_MODE, mode);
        initialValues.put(KEY_RANK, rank);
        initialValues.put(KEY_SCORE, score);
        // Replaces all three columns at once; false means no row has that id.
        return db.update(DATABASE_TABLE, initialValues, 
            KEY_ROWID + "=" + rowId, null) > 0;
    }

    //---retrieves all the results---
    public Cursor getResultsForAllModes() {
        // With no selection, grouping or ordering, the cursor holds every row in SQLite's default
        // order; the caller owns it and must close it.
        return db.query(DATABASE_TABLE, new String[] {
        		KEY_ROWID, 
        		KEY_MODE,
        		KEY_RANK,
        		KEY_SCORE}, 
                null, 
                null, 
                null, 
                null, 
                null);
    }

    //---retrieves a particular result---
    public Cursor getRankResult(long rowId) throws SQLException {
        Cursor mCursor =
                db.query(true, DATABASE_TABLE, new String[] {
                		KEY_ROWID,
                		KEY_MODE,
                		KEY_RANK,
                		KEY_SCORE }, 
                		KEY_ROWID + "=" + rowId, 
                		null,
                		null, 
                		null, 
                		null, 
                		null);
        // moveToFirst leaves the cursor on the single matching row, or returns false on an empty
        // cursor when the id is absent, so callers must check the count before reading columns.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }    
}
