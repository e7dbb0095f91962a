/*
 * Ships a prebuilt SQLite file from the app's assets into the app's databases directory, then
 * reads and updates recipe rows in its single table. createDatabase must run before any query,
 * since it copies the asset only when no file yet exists at the fixed path. The query methods
 * share one static SQLiteDatabase handle that openDatabase reopens, and they map each row to an
 * ItemModel whose favourite flag comes from a "0"/"1" text column. The next and previous lookups
 * step through ids in either the full list or the favourites only, depending on the Extras
 * constant passed in.
 */
package com.selvanor.chocolaterecipes.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvanor.chocolaterecipes.interfaces.Extras;
import com.selvanor.chocolaterecipes.models.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    public static final String DATABASE_PATH = "/data/data/com.selvanor.chocolaterecipes/databases/";
    public static final String DATABASE_NAME = "recipe.db";
    //CHOCOLATE TABLE
    public static final String TABLE_NAME = "valentine";
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESC = "valentinedesc";
    public static final String ISFAVOURITE = "isfavourite";
    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade, which deletes the
     * copied file.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Static, so it is shared by every instance: opening through one instance closes a handle that
     * another instance opened.
     */
    private static SQLiteDatabase db;

    private final Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.mContext = context;
    }

    /**
     * Left empty: the table and its rows come from the asset that copyDataBase writes, not from
     * statements run here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    public void createDatabase() {
        boolean mDataBaseExist = checkDataBase();

        if (!mDataBaseExist) {

            // Opening through the helper creates the databases directory and an empty file at the
            // helper's location; closing it releases that handle so the copy can overwrite the
            // file.
            this.getReadableDatabase();

            try {
                this.close();
                copyDataBase();
            } catch (IOException mIOException) {
                // An IOException from the copy is rethrown as an Error, which callers catching
                // only Exception will not stop.
                throw new Error("Error copying database");
            }
        }
    }

    //Check that the database exists here: /data/data/com.selvanor.chocolaterecipes/databases/
    private boolean checkDataBase() {
        boolean mDataBase = false;
        try {
            String mPath = DATABASE_PATH + DATABASE_NAME;
            File mFile = new File(mPath);

            // Only the file's presence is tested, not its contents, so any file at this path stops
            // createDatabase from copying.
            mDataBase = mFile.exists();
        } catch (SQLiteException mSQLiteException) {
        }

        return mDataBase;
    }

    public void copyDataBase() throws IOException {
        // FileOutputStream truncates an existing file, so the asset fully replaces whatever is
        // there.
        OutputStream mOutput = new FileOutputStream(DATABASE_PATH + DATABASE_NAME);

        InputStream mInput = mContext.getAssets().open(DATABASE_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks until read returns -1 at end of stream; for example, a
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mInput.close();
        mOutput.flush();
        mOutput.close();
    }

    /**
     * Removing the file makes the next createDatabase call find nothing and copy the asset again.
     */
    public void db_delete() {
        File mFile = new File(DATABASE_PATH + DATABASE_NAME);
        if (mFile.exists()) {
            mFile.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException {
        String mPath = DATABASE_PATH + DATABASE_NAME;
        if (db != null) db.close();
        // Without the create flag, opening throws an SQLiteException when the file is missing, so
        // createDatabase must have run first.
        db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the static handle and also any handle the helper opened itself, such as the one
     * getPrevItemId uses.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (db != null)
            db.close();
        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deleting the file here means a later createDatabase call finds no file and copies the
        // asset that ships with the new version.
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();
        }
    }

   /* 
    Fetch all Records From Database  
  */

    public ArrayList<ItemModel> getAllRecords() {
        String sqlQuery = "SELECT * FROM valentine";
        // Each query closes the shared static connection, then reopens the file read-write.
        openDatabase();
        Cursor cursor = db.rawQuery(sqlQuery, null);
        ArrayList<ItemModel> ItemList = new ArrayList<ItemModel>();
        // An empty table yields an empty list, not null.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    ItemModel itemObj = new ItemModel();
                    itemObj.setId(cursor.getString(cursor.getColumnIndex(DataBaseHelper._ID)));
                    itemObj.setTitle(cursor.getString(cursor.getColumnIndex(DataBaseHelper.TITLE)));
                    itemObj.setDescription(cursor.getString(cursor.getColumnIndex(DataBaseHelper.DESC)));
                    // Any stored value other than "0" counts as a favourite: "1" gives true and
                    // "0" gives false.
                    itemObj.setFavorite(!(cursor.getString(cursor.getColumnIndex(DataBaseHelper.ISFAVOURITE))).equals("0"));
                    ItemList.add(itemObj);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return ItemList;
    }

   /* 
    To Update Favourite Status
   */

    public void updateFavourite(String ID, Boolean val) {
        System.out.println("update id:" + ID + "\t Val:" + val);
        openDatabase();
        ContentValues cv = new ContentValues();
        if (val) {
            // Stored as the text "1" or "0", matching the "0" test in the readers and the "1"
            // filter in getAllFavouritesRecords.
            cv.put(ISFAVOURITE, "1");
        } else {
            cv.put(ISFAVOURITE, "0");
        }

        // The id is bound as a parameter; an id with no matching row updates zero rows and raises
        // no error.
        db.update(TABLE_NAME, cv, DataBaseHelper._ID + " = ?", new String[]{ID});

    }

   /* 
    Get Record Using ID Fetch details of Selected ID 
    */

    public ItemModel getRecordUsingid(String id) {
        String[] selectWhere_id = {id};
        openDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, _ID + " = ?", selectWhere_id, null, null, null);

        // If no row matches, an ItemModel with none of its setters called is returned, never null;
        // if several rows match, the values of the last one remain.
        ItemModel itemObj = new ItemModel();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    itemObj.setId(cursor.getString(cursor.getColumnIndex(DataBaseHelper._ID)));
                    itemObj.setTitle(cursor.getString(cursor.getColumnIndex(DataBaseHelper.TITLE)));
                    itemObj.setDescription(cursor.getString(cursor.getColumnIndex(DataBaseHelper.DESC)));
                    itemObj.setFavorite(!(cursor.getString(cursor.getColumnIndex(DataBaseHelper.ISFAVOURITE))).equals("0"));

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return itemObj;
    }


    /* 
    Get Total Number Of Rows In Database
    */

    public int getCount() {
        String sqlQuery = "SELECT * FROM valentine";
        Cursor cursor;
        int cnt = 0;
        try {
            openDatabase();
            cursor = db.rawQuery(sqlQuery, null);
            // Counts by loading every row; any exception returns 0, so 0 means either an empty
            // table or a failure.
            cnt = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cnt;
    }

    /* 
    Fetch All Favourites Records From Database 
   */

    public ArrayList<ItemModel> getAllFavouritesRecords() {
        openDatabase();
        // Selects only rows whose favourite column equals the text "1", as written by
        // updateFavourite.
        Cursor cursor = db.query(TABLE_NAME, null, ISFAVOURITE + " =? ", new String[]{"1"}, null, null, null);
        ArrayList<ItemModel> mFavouriteList = new ArrayList<ItemModel>();

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    ItemModel itemObj = new ItemModel();
                    itemObj.setId(cursor.getString(cursor.getColumnIndex(DataBaseHelper._ID)));
                    itemObj.setTitle(cursor.getString(cursor.getColumnIndex(DataBaseHelper.TITLE)));
                    itemObj.setDescription(cursor.getString(cursor.getColumnIndex(DataBaseHelper.DESC)));
                    itemObj.setFavorite(!(cursor.getString(cursor.getColumnIndex(DataBaseHelper.ISFAVOURITE))).equals("0"));
                    mFavouriteList.add(itemObj);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return mFavouriteList;
    }


   /* 
    Get Id Of Previous And Next Item In Database 
    */

    public int getNextItemId(int from, int cId) {
        // Ascending order, so the first row is the smallest id above cId: with ids 3, 5 and 8, cId
        // 5 gives 8, while cId 8 finds no row and returns 0.
        String sId = "SELECT valentineid FROM valentine WHERE valentineid > " + String.valueOf(cId) + " order by valentineid";
        if (from == Extras.FAVOURITE_LIST) {
            sId = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid > " + String.valueOf(cId) + " order by valentineid";
        }
        System.out.println("cId:" + cId + "\t Sid:" + sId);
        int id = 0;
        // Uses the static handle left by an earlier openDatabase call; this method does not open
        // it.
        Cursor c = db.rawQuery(sId, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            id = Integer.parseInt(c.getString(c.getColumnIndex(DataBaseHelper._ID)));
        }
        c.close();
        return id;
    }


    public int getPrevItemId(int from, int cId) {
        // Descending order, so the first row is the largest id below cId: with ids 3, 5 and 8, cId
        // 5 gives 3, while cId 3 returns 0.
        String sId = "SELECT valentineid FROM valentine where valentineid < " + String.valueOf(cId) + " order by valentineid desc";
        if (from == Extras.FAVOURITE_LIST) {
            sId = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid < " + String.valueOf(cId) + " order by valentineid desc";
        }
        int id = 0;
        // Runs on the helper's own readable handle instead of the static one; closeDataBase closes
        // both.
        Cursor c = this.getReadableDatabase().rawQuery(sId, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            id = Integer.parseInt(c.getString(c.getColumnIndex(DataBaseHelper._ID)));
        }
        c.close();
        return id;
    }

}
