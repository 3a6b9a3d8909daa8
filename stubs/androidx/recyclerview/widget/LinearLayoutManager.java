package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stand-in for AndroidX's LinearLayoutManager: reads the rows its RecyclerView's ListView has
 * attached. The ListView lays out vertically only.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView recyclerView;

    /**
     * Orientation is ignored, unlike LinearLayoutManager.
     */
    public LinearLayoutManager(int orientation) {
    }

    public int v() {
        return recyclerView.listView.getChildCount();
    }

    public View u(int index) {
        return recyclerView.listView.getChildAt(index);
    }
}
