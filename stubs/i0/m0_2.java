package i0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's view holder: the row view and the list it is attached to.
 */
public class m0_2 {
    public final View itemView;
    public RecyclerView r;

    public m0_2(View itemView) {
        this.itemView = itemView;
    }
}
