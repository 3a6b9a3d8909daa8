package t1;

/** Stand-in for the Kotlin reflection factory. */
public final class k_2 {
    public static d a(Class<?> c) {
        return new d(c);
    }
}
