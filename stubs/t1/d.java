package t1;

/** Stand-in for a Kotlin class reference. */
public final class d {
    public final Class<?> c;

    d(Class<?> c) {
        this.c = c;
    }

    public String b() {
        return c.getCanonicalName();
    }
}
