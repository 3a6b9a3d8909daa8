/*
 * Opens the app database over files made by hand: a new file gets the pinned table and identity
 * row and keeps a written pin after closing and reopening, a table of the wrong shape at the
 * current version is refused with the expected schema in the message, and a file of another
 * version is rebuilt empty without its leftover trigger.
 */
package com.raiiware.forcestophelper.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.database.PinnedAppWriter;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    final Context context = RuntimeEnvironment.getApplication();
    AppDatabase db;

    @After
    public void close() {
        db.close();
    }

    Object pins() {
        // Each call opens a new instance into db, so the close after each test closes the last
        // one; r_2 kind 1 reads back the pinned package names.
        return i1.a_2.B(db = (AppDatabase) new j0.q_2(context).a(), true, false, new B1.r_2(1));
    }

    void file(int version, String... sql) {
        // Writes the file the app opens by name before the app has touched it.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app_database"), null);
        for (String s : sql) file.execSQL(s);
        // Stored as the file's user version, which the app compares with its own.
        file.setVersion(version);
        file.close();
    }

    long count(String sql) {
        return DatabaseUtils.longForQuery(db.connection().db, sql, null);
    }

    @Test
    public void newFileGetsTableAndIdentityAndOpensAgain() {
        assertEquals(List.of(), pins());
        assertEquals(1, count("SELECT count(*) FROM room_master_table WHERE id = 42 AND identity_hash = '791b00c63e6b6f1c9bf3c0672ac980e3'"));
        i1.a_2.B(db, false, true, new PinnedAppWriter("a.b", 1));
        db.close();
        assertEquals(List.of("a.b"), pins());
    }

    @Test
    public void otherShapeIsRefused() {
        // Version 1 is the current one, as the rebuild test shows, so this table is checked as it
        // is and the INTEGER column fails the check.
        file(1, "CREATE TABLE pinned_applications (package_name INTEGER)");
        Exception e = assertThrows(IllegalStateException.class, this::pins);
        assertTrue(e.getMessage(), e.getMessage().contains("Expected:\ncolumns=[package_name TEXT NOT NULL pk=1]"));
    }

    @Test
    public void otherVersionIsRebuilt() {
        // Version 7 is not the current 1, so the file is rebuilt; the room_fts_content_sync_
        // trigger must be gone afterwards.
        file(7, "CREATE TABLE pinned_applications (name TEXT)", "CREATE TABLE t (x)",
                "CREATE TRIGGER room_fts_content_sync_t AFTER INSERT ON t BEGIN SELECT 1; END");
        assertEquals(List.of(), pins());
        assertEquals(0, count("SELECT count(*) FROM sqlite_master WHERE type = 'trigger'"));
        assertEquals(1, db.connection().db.getVersion());
    }
}
