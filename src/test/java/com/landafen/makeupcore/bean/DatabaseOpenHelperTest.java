/*
 * Opens hand-made old database files through DatabaseManager.DatabaseOpenHelper to check its
 * upgrade rules. oldDatabase writes a category table with only CATEGORY_ID and NAME, a Miji table
 * and a chosen user version. getWritableDatabase then runs the helper's upgrade or downgrade, and
 * hasTable and count inspect the result. Version 30 keeps its row, while versions 10 and 99 start
 * empty.
 */
package com.landafen.makeupcore.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a database of the given version holding one category row in an old, short table. */
    private void oldDatabase(String name, int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        db.execSQL("CREATE TABLE THEME_MAKEUP_CATEGORY (CATEGORY_ID INTEGER PRIMARY KEY NOT NULL, NAME TEXT)");
        db.execSQL("INSERT INTO THEME_MAKEUP_CATEGORY VALUES (5, 'kept')");
        db.execSQL("CREATE TABLE Miji (ID INTEGER)");
        db.setVersion(version);
        db.close();
    }

    private static boolean hasTable(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            // moveToFirst is true only when sqlite_master lists a table of that name.
            return c.moveToFirst();
        }
    }

    private static int count(SQLiteDatabase db, String table) {
        // The table name is joined into the SQL, since SQLite cannot bind a table name as a
        // parameter.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void upgradeKeepsRowsAddsMissingColumnsAndTablesAndDropsLegacyOnes() {
        oldDatabase("v30", 30);
        SQLiteDatabase db = new DatabaseManager.DatabaseOpenHelper(context, "v30", null).getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT NAME, LOGO FROM THEME_MAKEUP_CATEGORY", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
            // The old table had no LOGO column; the upgrade adds it, and the kept row gets null
            // there.
            assertTrue(c.isNull(1));
        }
        assertFalse(hasTable(db, "Miji"));
        assertTrue(hasTable(db, "THEME_MAKEUP_CONCRETE"));
    }

    @Test
    public void versionsBelow20AndDowngradesStartOverEmpty() throws Exception {
        oldDatabase("v10", 10);
        SQLiteDatabase db = new DatabaseManager.DatabaseOpenHelper(context, "v10", null).getWritableDatabase();
        assertEquals(0, count(db, "THEME_MAKEUP_CATEGORY"));
        assertTrue(hasTable(db, "THEME_MAKEUP_MATERIAL"));

        oldDatabase("v99", 99);
        File cached = new File(context.getCacheDir(), "old.tmp");
        // A file in the cache directory lets the test see that the version 99 open also clears the
        // cache.
        assertTrue(cached.createNewFile());
        db = new DatabaseManager.DatabaseOpenHelper(context, "v99", null).getWritableDatabase();
        assertEquals(0, count(db, "THEME_MAKEUP_CATEGORY"));
        assertFalse(cached.exists());
    }
}
