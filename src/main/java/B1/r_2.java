package B1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A read on a given connection; kind 1, the only one, gives every pinned package name.
 */
public final class r_2 implements Function1 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        // The kind field is not read: every instance runs this one query, in the table's stored
        // order.
        q0.c_2 statement = ((q0.a_2) connection).D("SELECT package_name FROM pinned_applications");
        try {
            // An empty table gives an empty list, never null.
            List<String> names = new ArrayList<>();
            while (statement.B()) {
                names.add(statement.f(0));
            }
            return names;
        } finally {
            // Closing in finally releases the statement even when a step throws partway through.
            statement.close();
        }
    }
}
