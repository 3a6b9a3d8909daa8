package h1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the map builder; b() gives the built map. */
public final class f_2 extends LinkedHashMap<Object, Object> {
    public Map b() {
        return this;
    }
}
