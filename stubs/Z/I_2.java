package Z;

import android.util.Log;

/** Stand-in for the fragment manager's logging switch. */
public final class I_2 {
    public static boolean F(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
