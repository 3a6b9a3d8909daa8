package h1;

import java.util.ArrayList;

/** Stand-in for the list builder. */
public final class c_2 extends ArrayList<Object> {
    public c_2(int capacity) {
        super(capacity);
    }
}
