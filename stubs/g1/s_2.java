package g1;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the empty map. */
public final class s_2 {
    public static final Map f = Collections.emptyMap();
}
