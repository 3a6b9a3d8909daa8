package z1;

/** Stand-in for the string helpers. */
public final class h {
    public static boolean R(CharSequence text) {
        return text.toString().isBlank();
    }

    public static String S(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean T(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
