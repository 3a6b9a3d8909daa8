package j0;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.applist.AppQuery;

import java.io.File;

/** Stand-in for the database base class: one framework SQLite database, opened on first use. */
public abstract class u_2 {
    final g_2 tracker = new g_2();
    File file;
    q0.a_2 connection;

    protected abstract V.g_2 openDelegate();

    public g_2 d() {
        return tracker;
    }

    public synchronized q0.a_2 connection() {
        if (connection == null) {
            SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(file, null);
            q0.a_2 c = new q0.a_2(sql);
            try {
                open(c);
            } catch (RuntimeException e) {
                sql.close();
                throw e;
            }
            connection = c;
        }
        return connection;
    }

    public synchronized void close() {
        if (connection != null) {
            connection.db.close();
            connection = null;
        }
    }

    private void open(q0.a_2 c) {
        V.g_2 delegate = openDelegate();
        SQLiteDatabase sql = c.db;
        sql.beginTransaction();
        try {
            int version = sql.getVersion();
            if (version == 0) {
                delegate.a(c);
                delegate.r(c);
            } else if (version != delegate.version) {
                delegate.u(c);
                delegate.c(c);
                delegate.a(c);
                delegate.t(c);
            } else if (!delegate.identityHash.equals(identity(sql))) {
                AppQuery result = delegate.v(c);
                if (!result.includeStopped) {
                    throw new IllegalStateException("Database schema does not match: " + result.text);
                }
                sql.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sql.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[] {delegate.identityHash});
            }
            sql.setVersion(delegate.version);
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        delegate.s(c);
    }

    // Null when the table or its row is missing.
    private static String identity(SQLiteDatabase sql) {
        try {
            return DatabaseUtils.stringForQuery(sql, "SELECT identity_hash FROM room_master_table WHERE id = 42", null);
        } catch (SQLiteException e) {
            return null;
        }
    }
}
