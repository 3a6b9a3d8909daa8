package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's fast scroller: keeps what AppListScrollListener computes and shows a
 * plain vertical thumb at the right edge in state 1, none in state 0.
 */
public final class FastScrollbar {
    public final RecyclerView recyclerView;
    public final View thumb;
    final int thumbWidth;
    public int minimumRange;
    public int viewWidth;
    public int viewHeight;
    public boolean needVertical;
    public boolean needHorizontal;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public FastScrollbar(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        minimumRange = (int) (48 * density);
        thumbWidth = (int) (6 * density);
        thumb = new View(recyclerView.getContext());
        thumb.setBackgroundColor(0xFF808080);
        thumb.setVisibility(View.INVISIBLE);
        recyclerView.addView(thumb, thumbWidth, 0);
    }

    public void setState(int state) {
        this.state = state;
        // Only state 1 shows it; RecyclerView's scroller also shows it while dragging, in state 2.
        thumb.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        placeThumb();
    }

    /** Places the thumb by hand; called again after each layout of the list. */
    public void placeThumb() {
        int top = verticalThumbCenterY - verticalThumbHeight / 2;
        thumb.layout(viewWidth - thumbWidth, top, viewWidth, top + verticalThumbHeight);
    }
}
