package n0;

import java.util.List;

/** Stand-in for a foreign key description. */
public record g_2(String table, String onDelete, String onUpdate, List from, List to) {
}
