/*
 * Base holder for list rows. Subclasses fill their views from a ListItem in bind, and they may
 * override recycle to release state before reuse.
 */
package app.applist;

import android.view.View;

import androidx.annotation.NonNull;

import callback.TaggedCallback;

import recycler.ItemHolder;

public abstract class ItemViewHolder extends ItemHolder {
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public abstract void bind(@NonNull ListItem item, @NonNull TaggedCallback host);


    /**
     * Does nothing by default, so header holders need no cleanup.
     */
    public void recycle() {
    }
}
