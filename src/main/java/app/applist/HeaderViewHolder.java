/*
 * Shows a section header's title.
 */
package app.applist;

import com.raiiware.forcestophelper.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.TaggedCallback;

public final class HeaderViewHolder extends ItemViewHolder {
    
    
    public final TextView titleView;
    
    
    public HeaderViewHolder(@NonNull View view) {
        super(view);
        this.titleView = view.findViewById(R.id.item_header_title);
    }
    
    
    @Override
    public final void bind(@NonNull ListItem item, @NonNull TaggedCallback host) {
        // The cast holds because AppListAdapter creates this holder only for view type 4, which
        // only HeaderItem reports.
        this.titleView.setText(((HeaderItem)item).titleRes);
    }
}
