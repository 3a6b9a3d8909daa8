package i0;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for RecyclerView's divider decoration: the theme's list divider, drawn by the ListView.
 */
public class v_2 {
    public final Drawable drawable;

    public v_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        drawable = a.getDrawable(0);
        a.recycle();
    }
}
