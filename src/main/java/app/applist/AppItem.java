/*
 * A list row for one app. It records the app's stopped and enabled flags at construction so later
 * lists can be compared against them. Its view type picks one of three app layouts in
 * AppListAdapter, and its two comparison methods tell the diff which rows are the same app and
 * whether their shown state changed.
 */
package app.applist;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class AppItem extends ListItem {
    
    
    public final AppEntry entry;
    
    public final boolean selected;
    
    public final boolean stopped;
    
    public final boolean enabled;
    
    
    public AppItem(@NonNull AppEntry entry, boolean selected) {
        this.entry = entry;
        this.selected = selected;
        final ApplicationInfo info = entry.applicationInfo;
        // A set FLAG_STOPPED bit means the app is in the stopped state.
        this.stopped = (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        this.enabled = info.enabled;
    }
    
    
    @Override
    public final int getViewType() {
        // Stopped takes priority over disabled. Stopped gives 2, otherwise enabled gives 1 and
        // disabled gives 3, so a stopped and disabled app still gets type 2.
        return this.stopped ? 2 : (this.enabled ? 1 : 3);
    }
    
    @Override
    public final boolean isItemSame(@NonNull ListItem item) {
        if (!(item instanceof AppItem)) {
            return false;
        }
        final AppItem appItem = (AppItem)item;
        // Identity includes the selected flag, so an app that moves between the selected and other
        // sections counts as a different item.
        return this.selected == appItem.selected
                && Objects.equals(this.entry, appItem.entry);
    }
    
    @Override
    public final boolean isSelected() {
        return this.selected;
    }
    
    @Override
    public final boolean isContentSame(@NonNull ListItem item) {
        if (!(item instanceof AppItem)) {
            return false;
        }
        final AppItem appItem = (AppItem)item;
        // Content compares only the recorded flags and the package name, not the label or the
        // icon.
        if (this.selected != appItem.selected || this.stopped != appItem.stopped
                || this.enabled != appItem.enabled) {
            return false;
        }
        return Objects.equals(this.entry.applicationInfo.packageName,
                appItem.entry.applicationInfo.packageName);
    }
}
