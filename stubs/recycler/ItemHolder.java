package recycler;

import android.view.View;

/**
 * Stand-in for RecyclerView's row holder; one class with i0.m0_2.
 */
public class ItemHolder extends i0.m0_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
