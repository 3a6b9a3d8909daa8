package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's scroll listener.
 */
public abstract class ScrollListener {
    public abstract void onScrolled(RecyclerView view, int dx, int dy);
}
