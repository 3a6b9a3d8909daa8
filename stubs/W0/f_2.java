package W0;

/** Stand-in for the lock object a view model's resource registry synchronizes on. */
public final class f_2 {
    public f_2(int flags) {
    }
}
