package color;

import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for the Material color helpers.
 */
public final class ColorHelper {
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Moves b the given ratio of the way toward a, channel by channel (alpha too). */
    public static int blendColors(int a, int b, float ratio) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = b >>> shift & 0xFF;
            result |= Math.round(from + ((a >>> shift & 0xFF) - from) * ratio) << shift;
        }
        return result;
    }
}
