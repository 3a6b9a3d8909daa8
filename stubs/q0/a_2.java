package q0;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the database connection, over a framework SQLiteDatabase. */
public final class a_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    public c_2 D(String sql) {
        return new c_2(db, sql);
    }
}
