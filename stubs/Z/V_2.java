package Z;

/** Stand-in for the Kotlin helper that closes an AutoCloseable. */
public final class V_2 {
    public static void g(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
