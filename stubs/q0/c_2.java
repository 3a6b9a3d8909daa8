/*
 * Runs one SQL string: queries open a cached Cursor on first use with the bound arguments, and
 * other statements go to execSQL on each B call.
 */
package q0;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for a prepared statement: a Cursor for queries, one execution for other SQL. */
public final class c_2 {
    final SQLiteDatabase db;
    final String sql;
    final boolean query;
    String[] args = {};
    Cursor cursor;

    c_2(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        int type = DatabaseUtils.getSqlStatementType(sql);
        query = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
    }

    public void l(String value) {
        args = new String[] {value};
    }

    public void s() {
        args = new String[1];
    }

    public Cursor cursor() {
        if (cursor == null) {
            cursor = db.rawQuery(sql, args);
        }
        return cursor;
    }

    public boolean B() {
        if (query) {
            return cursor().moveToNext();
        }
        db.execSQL(sql, args);
        return false;
    }

    public String f(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    public boolean v() {
        return cursor.getLong(0) != 0;
    }

    public void E() {
        cursor().moveToPosition(-1);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
