package h1;

import java.util.LinkedHashSet;

/** Stand-in for the set builder. */
public final class i extends LinkedHashSet<Object> {
}
