/*
 * Holds one column's description and compares it by name, nullability, key position and the
 * affinity derived from its declared type, hashing on the same fields but not the default.
 */
package n0;

import java.util.Locale;
import java.util.Objects;

/** Stand-in for a table column description; types compare by SQLite type affinity. */
public final class f_2 {
    final String name;
    final String type;
    final boolean notNull;
    final int primaryKeyPosition;
    final String defaultValue;
    final int createdFrom;

    public f_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    // The affinity rules of SQLite's "Determination Of Column Affinity", in order.
    String affinity() {
        String t = type == null ? "" : type.toUpperCase(Locale.ROOT);
        if (t.contains("INT")) return "INTEGER";
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
        if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
        return "NUMERIC";
    }

    // A default declared by the entity (createdFrom 1) must be found; without one any default passes.
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof f_2)) return false;
        f_2 c = (f_2) o;
        boolean defaults = Objects.equals(defaultValue, c.defaultValue)
                || (createdFrom == 1 ? defaultValue == null : c.createdFrom == 1 && c.defaultValue == null);
        return name.equals(c.name) && notNull == c.notNull && primaryKeyPosition == c.primaryKeyPosition
                && affinity().equals(c.affinity()) && defaults;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity(), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return name + " " + type + (notNull ? " NOT NULL" : "") + " pk=" + primaryKeyPosition
                + (defaultValue == null ? "" : " DEFAULT " + defaultValue);
    }
}
