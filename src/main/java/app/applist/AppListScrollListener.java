/*
 * A scroll listener with two roles chosen by kind. Kind 0 asks the AppListFragment to refresh its
 * scroll hint. Any other kind recomputes a FastScrollbar's need for each bar and its thumb
 * position and size from the RecyclerView's scroll offset and range.
 */
package app.applist;

import androidx.recyclerview.widget.RecyclerView;

import recycler.FastScrollbar;
import recycler.ScrollListener;

public final class AppListScrollListener extends ScrollListener {
    public final int kind;
    public final Object target;
    public AppListScrollListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        switch(this.kind) {
            default: {
            FastScrollbar scrollbar = (FastScrollbar) this.target;
            int horizontalOffset = view.computeHorizontalScrollOffset();
            int verticalOffset = view.computeVerticalScrollOffset();
            int minimumRange = scrollbar.minimumRange;

            int verticalRange = scrollbar.recyclerView.computeVerticalScrollRange();
            int viewHeight = scrollbar.viewHeight;
            // A bar is needed only when the content is longer than the view and the view is at
            // least minimumRange in that direction.
            scrollbar.needVertical = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
            int horizontalRange = scrollbar.recyclerView.computeHorizontalScrollRange();
            int viewWidth = scrollbar.viewWidth;
            boolean needHorizontal = horizontalRange - viewWidth > 0 && viewWidth >= minimumRange;
            scrollbar.needHorizontal = needHorizontal;
            boolean needVertical = scrollbar.needVertical;
            if(needVertical || needHorizontal) {
                if(needVertical) {
                    float height = ((float)viewHeight);
                    // Example: with viewHeight 1000, range 4000 and offset 1500, the center is
                    // (500 + 1500) * 1000 / 4000 = 500 and the thumb height is min(1000, 1000000 /
                    // 4000) = 250.
                    scrollbar.verticalThumbCenterY = (int)((height / 2F + verticalOffset) * height / verticalRange);
                    // min keeps the thumb no larger than the view.
                    scrollbar.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / verticalRange);
                }

                if(scrollbar.needHorizontal) {
                    float width = ((float)viewWidth);
                    scrollbar.horizontalThumbCenterX = (int)((width / 2F + horizontalOffset) * width / horizontalRange);
                    scrollbar.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / horizontalRange);
                }

                // Only states 0 and 1 are moved to 1, and any other state is left as it is.
                int state = scrollbar.state;
                if(state == 0 || state == 1) {
                    scrollbar.setState(1);
                }
            } else if(scrollbar.state != 0) {
                scrollbar.setState(0);
            }

                return;
            }
            // Kind 0 targets the fragment, which refreshes its scroll hint on every scroll.
            case 0: {
                ((AppListFragment)this.target).updateScrollHint();
                return;
            }
        }
    }
}
