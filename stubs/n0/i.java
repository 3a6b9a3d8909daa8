package n0;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for a table description: columns, foreign keys and (when known) indices. */
public final class i {
    final Map columns;
    final Set foreignKeys;
    final Set indices;

    public i(Map columns, Set foreignKeys, Set indices) {
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Indices count only when both sides could read them.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof i)) return false;
        i t = (i) o;
        return columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys)
                && (indices == null || t.indices == null || indices.equals(t.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "columns=" + columns.values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices;
    }
}
