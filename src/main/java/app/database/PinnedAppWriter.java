/*
 * Runs one write against pinned_applications on the connection passed to invoke: operation 0
 * deletes the row for packageName and any other value inserts it. The statement is prepared,
 * bound, stepped once and closed, and any failure is rethrown unchanged.
 */
package app.database;

import kotlin.jvm.functions.Function1;

public final class PinnedAppWriter implements Function1
{
    public final int operation;
    public final String packageName;

    public PinnedAppWriter(String name, int operation)
    {
        this.operation = operation;
        this.packageName = name;
    }

    @Override
    public final Object invoke(Object connection)
    {
        try
        {
            q0.a_2 conn = (q0.a_2) connection;
            String sql;
            switch (operation)
            {
                case 0:
                    sql = "DELETE FROM pinned_applications WHERE package_name = ?";
                    break;
                default:
                    // INSERT OR IGNORE keeps a repeated pin from failing, since package_name is
                    // the table's primary key.
                    sql = "INSERT OR IGNORE INTO pinned_applications(package_name) VALUES(?)";
                    break;
            }
            q0.c_2 statement = conn.D(sql);
            try
            {
                // A null name goes through s() and a non-null one through l().
                if (packageName == null)
                {
                    statement.s();
                }
                else
                {
                    statement.l(packageName);
                }

                statement.B();
            }
            finally
            {
                // Closing in finally releases the statement whether the step succeeds or throws.
                statement.close();
            }
            return null;
        }
        catch (Throwable thrown)
        {
            // Any throwable, checked ones included, leaves invoke as itself instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
