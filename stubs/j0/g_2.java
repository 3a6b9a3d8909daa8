package j0;

/** Stand-in for the invalidation tracker: its state and its lock. */
public final class g_2 {
    public final N_2 b = new N_2();
    public final Object g = new Object();
}
