package n0;

/** Stand-in for one column reference of a foreign key: key id, from column, to column. */
public final class e_2 {
    public final int f;
    public final String h;
    public final String i;

    public e_2(int id, String from, String to) {
        f = id;
        h = from;
        i = to;
    }
}
