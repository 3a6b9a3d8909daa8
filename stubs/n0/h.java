package n0;

import java.util.List;

/** Stand-in for an index description. */
public record h(String name, boolean unique, List columns, List orders) {
}
