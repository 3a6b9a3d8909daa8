package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.applist.AppListScrollListener;

import i0.m0_2;
import i0.v_2;

import recycler.FastScrollbar;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ScrollListener;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's RecyclerView: a framework ListView inside does layout, scrolling and
 * view reuse, and its adapter creates, binds and releases rows through the ItemAdapter.
 */
public class RecyclerView extends FrameLayout {
    public final ListView listView;
    public final FastScrollbar scrollbar;
    final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();
    ItemAdapter adapter;
    int lastOffset;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listView.setRecyclerListener(view -> adapter.onViewRecycled((ItemHolder) view.getTag()));
        scrollbar = new FastScrollbar(this);
        h(new AppListScrollListener(1, scrollbar));
        // The ListView calls this on every scroll and at the end of every layout.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Scroll state changes reach no listener here, unlike in RecyclerView.
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                int offset = computeVerticalScrollOffset();
                for (ScrollListener listener : scrollListeners) {
                    listener.onScrolled(RecyclerView.this, 0, offset - lastOffset);
                }
                lastOffset = offset;
            }
        });
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // The app's view types are 1 to 4; type 0 stays unused.
            @Override
            public int getViewTypeCount() {
                return 5;
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemHolder holder;
                if (convertView == null) {
                    // The parent passed is the inner ListView, whereas AndroidX passes the
                    // RecyclerView itself.
                    holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
                    holder.r = RecyclerView.this;
                    holder.itemView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        listView.setAdapter(adapter.listAdapter);
    }

    public void g(v_2 divider) {
        listView.setDivider(divider.drawable);
    }

    public void h(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    public static m0_2 I(View view) {
        // Reads any view's tag, whereas RecyclerView.getChildViewHolder throws for a view that is
        // not its child.
        return (m0_2) view.getTag();
    }

    public int F(m0_2 holder) {
        return listView.getPositionForView(holder.itemView);
    }

    public void scrollToPosition(int position) {
        // setSelection puts the row at the top, whereas LinearLayoutManager scrolls only as far as
        // needed to show it.
        listView.setSelection(position);
    }

    // Pixel estimates from the attached rows' average height, as LinearLayoutManager makes them.
    float rowHeight() {
        int n = listView.getChildCount();
        return n == 0 ? 0 : (listView.getChildAt(n - 1).getBottom() - listView.getChildAt(0).getTop()) / (float) n;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return listView.getChildCount() == 0 ? 0
                : Math.round(rowHeight() * listView.getFirstVisiblePosition()) - listView.getChildAt(0).getTop();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.round(rowHeight() * listView.getCount());
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return 0;
    }

    /**
     * Returns the width, whereas RecyclerView returns 0 when its layout cannot scroll sideways.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return getWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollbar.viewWidth = w;
        scrollbar.viewHeight = h;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollbar.placeThumb();
    }
}
