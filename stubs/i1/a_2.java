package i1;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import n0.e_2;
import n0.h;

import q0.c_2;

import kotlin.jvm.functions.Function1;

/** Stand-in for the database helper functions: run a block, execute SQL, read schema details. */
public final class a_2 {
    /**
     * readOnly is ignored here; only inTransaction decides whether a transaction wraps the block.
     */
    public static Object B(j0.u_2 db, boolean readOnly, boolean inTransaction, Function1 block) {
        q0.a_2 connection = db.connection();
        if (!inTransaction) {
            return block.invoke(connection);
        }
        SQLiteDatabase sql = connection.db;
        sql.beginTransaction();
        try {
            Object result = block.invoke(connection);
            sql.setTransactionSuccessful();
            return result;
        } finally {
            sql.endTransaction();
        }
    }

    public static void n(q0.a_2 connection, String sql) {
        connection.db.execSQL(sql);
    }

    // A failure while closing is attached to the cause instead of replacing it.
    public static void e(c_2 statement, Throwable cause) {
        try {
            statement.close();
        } catch (Throwable t) {
            if (cause == null) {
                throw t;
            }
            cause.addSuppressed(t);
        }
    }

    public static int g(c_2 statement, String column) {
        return statement.cursor().getColumnIndex(column);
    }

    public static Iterable G(c_2 statement) {
        int id = g(statement, "id");
        int from = g(statement, "from");
        int to = g(statement, "to");
        List<e_2> references = new ArrayList<>();
        while (statement.B()) {
            references.add(new e_2((int) statement.getLong(id), statement.f(from), statement.f(to)));
        }
        return references;
    }

    // Key columns of the index in order; auxiliary columns (key 0) are left out.
    public static h H(q0.a_2 connection, String indexName, boolean unique) {
        c_2 statement = connection.D("SELECT name, desc FROM pragma_index_xinfo(?) WHERE key ORDER BY seqno");
        statement.l(indexName);
        try {
            List<String> columns = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            while (statement.B()) {
                columns.add(statement.f(0));
                orders.add(statement.getLong(1) != 0 ? "DESC" : "ASC");
            }
            return columns.isEmpty() ? null : new h(indexName, unique, columns, orders);
        } finally {
            statement.close();
        }
    }
}
