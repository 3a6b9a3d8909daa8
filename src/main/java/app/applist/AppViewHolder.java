/*
 * Holds and fills the views for one app row: icon, label, package name and, where the layout has
 * one, a status line. bind sets these from the AppEntry each time and installs click and
 * long-click listeners that carry the entry and selected flag. recycle clears the icon and both
 * listeners before the holder is reused.
 */
package app.applist;

import com.raiiware.forcestophelper.R;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.TaggedCallback;
import color.ColorHelper;

public final class AppViewHolder extends ItemViewHolder {
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView packageNameView;
    public final TextView statusView;
    public AppViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);

        iconView = itemView.findViewById(R.id.item_app_1);
        labelView = itemView.findViewById(R.id.item_app_2);
        packageNameView = itemView.findViewById(R.id.item_app_3);
        statusView = itemView.findViewById(R.id.item_app_4);
        // Stopped rows, type 2, get a background blended from the theme's on-surface and surface
        // colors at a ratio of 0.1. This is set once, since a holder keeps its view type.
        if (viewType == 2) {
            itemView.setBackgroundColor(ColorHelper.blendColors(ColorHelper.resolveColor(itemView, R.attr.colorOnSurface), 
				ColorHelper.resolveColor(itemView, R.attr.colorSurface), 0.1f));
        }
    }
    
    @Override
    public final void bind(@NonNull ListItem item, @NonNull TaggedCallback host) {
        final AppEntry entry = ((AppItem)item).entry;
        final boolean selected = ((AppItem)item).selected;
        // The icon is loaded through the PackageManager on every bind.
        final Drawable icon = entry.applicationInfo.loadIcon(entry.packageManager);
        final String label = entry.label;
        final String packageName = entry.applicationInfo.packageName;
        final boolean enabled = entry.applicationInfo.enabled;
        if (enabled) {
            iconView.setImageDrawable(icon);
        } else {
            // mutate gives this drawable its own state, so the filter does not spread to other
            // users of the same icon.
            Drawable mutableIcon = icon.mutate();
            // Half-alpha black drawn SRC_ATOP darkens the icon only where it is opaque, which
            // marks a disabled app.
            mutableIcon.setColorFilter(new PorterDuffColorFilter(Color.argb(127, 0, 0, 0),
                    PorterDuff.Mode.SRC_ATOP));
            iconView.setImageDrawable(mutableIcon);
        }
        // An empty label, including one that AppEntry blanked because it equaled the package name,
        // hides the label view so that only the package name shows.
        if (TextUtils.isEmpty(label)) {
            labelView.setText("");
            labelView.setVisibility(View.GONE);
            packageNameView.setText(packageName);
        } else {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
            packageNameView.setText(packageName);
        }
        // Only some row layouts contain the status view, and in the others findViewById returned
        // null.
        if (statusView != null) {
            // Stopped and enabled gives the default text, stopped and disabled gives the
            // stopped-disabled text, disabled alone gives the disabled text, and neither gives
            // empty text.
            if ((entry.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                if (entry.applicationInfo.enabled) {
                    statusView.setText(R.string.app_status_default);
                } else {
                    statusView.setText(R.string.app_status_stopped_disabled);
                }
            } else {
                if (!entry.applicationInfo.enabled) {
                    statusView.setText(R.string.app_status_disabled);
                } else {
                    statusView.setText("");
                }
            }
        }
        // Listeners are installed only when the layout made the row clickable or long-clickable.
        if (itemView.isClickable()) {
            itemView.setOnClickListener(new AppDetailsClickListener(host, entry, selected));
        }
        if (itemView.isLongClickable()) {
            itemView.setOnLongClickListener(new AppLongClickListener(this, host, entry, selected));
        }
    }
    
    @Override
    public final void recycle() {
        // Clearing the icon and listeners stops a reused holder from keeping the old entry and
        // drawable.
        this.iconView.setImageDrawable(null);
        this.itemView.setOnClickListener(null);
        this.itemView.setOnLongClickListener(null);
    }
}
