/*
 * Tests DataBaseHelper against the real file at DATABASE_PATH plus DATABASE_NAME, which AppTest
 * links into the test's data folder. They check that the asset is copied only when no file is
 * there, that onUpgrade removes the file only when the version changes, and that no connection
 * stays open after close.
 */
package com.selvanor.chocolaterecipes.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDebug;

import com.selvanor.chocolaterecipes.AppTest;

import org.junit.Test;

import java.io.File;

public class DataBaseHelperTest extends AppTest {
    private final File file = new File(DataBaseHelper.DATABASE_PATH + DataBaseHelper.DATABASE_NAME);

    @Test
    public void createDatabaseCopiesTheAssetOnlyWhenNoFileIsThere() {
        DataBaseHelper helper = new DataBaseHelper(context);
        // Before createDatabase there is no installed file, so the count is 0.
        assertEquals(0, helper.getCount());
        helper.createDatabase();
        assertEquals(5, helper.getCount());

        helper.updateFavourite("1", true);
        helper.createDatabase();
        // The second createDatabase keeps the existing file: two starting favourites plus recipe 1
        // make 3.
        assertEquals(3, helper.getAllFavouritesRecords().size());
    }

    @Test
    public void onUpgradeDeletesTheFileSoTheAssetIsCopiedAgain() {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDatabase();
        helper.openDatabase();
        helper.updateFavourite("1", true);
        // Equal old and new versions leave the file; going from 1 to 2 deletes it.
        helper.onUpgrade(null, 1, 1);
        assertTrue(file.exists());

        helper.onUpgrade(null, 1, 2);
        assertFalse(file.exists());
        helper.createDatabase();
        // The copy made again from the asset has only the two starting favourites, so the mark on
        // recipe 1 is gone.
        assertEquals(2, helper.getAllFavouritesRecords().size());
        helper.closeDataBase();
    }

    @Test
    public void queriesLeaveNoConnectionOpenOnceClosed() {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDatabase();
        helper.getAllRecords();
        helper.getRecordUsingid("2");
        helper.closeDataBase();
        // SQLiteDebug lists every open database; none may lie under DATABASE_PATH once
        // closeDataBase has run.
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertFalse(stats.dbName, stats.dbName.startsWith(DataBaseHelper.DATABASE_PATH));
        }
    }
}
