package T0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the collection build helpers. */
public final class b_2 {
    public static List h(Collection items) {
        return new ArrayList<>(items);
    }

    public static h1.i i(h1.i items) {
        return items;
    }
}
