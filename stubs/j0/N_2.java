package j0;

/** Stand-in for the invalidation tracker state: c says the log table is a TEMP table. */
public final class N_2 {
    public boolean c = true;
    public final k_2 g = new k_2();
}
