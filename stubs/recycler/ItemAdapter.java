/*
 * Forwards every change, ranged or not, to the ListView adapter as a full data-set change.
 */
package recycler;

import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Stand-in for RecyclerView's adapter. Every change reaches the ListView's adapter, which
 * relayouts and rebinds the shown rows.
 */
public abstract class ItemAdapter {
    public BaseAdapter listAdapter;

    public abstract int getItemCount();

    public abstract int getItemViewType(int position);

    public abstract ItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract void onViewRecycled(ItemHolder holder);

    public void notifyItemRangeInserted(int position, int count) {
        notifyDataSetChanged();
    }

    public void notifyItemRangeRemoved(int position, int count) {
        notifyDataSetChanged();
    }

    public void notifyItemRangeChanged(int position, int count) {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        listAdapter.notifyDataSetChanged();
    }
}
