/*
 * Base for rows in the app list. The adapter uses getViewType to pick a layout, while isItemSame
 * and isContentSame compare two rows for the list diff.
 */
package app.applist;

import androidx.annotation.NonNull;

public abstract class ListItem {
    
    
    public abstract int getViewType();
    
    public abstract boolean isItemSame(@NonNull ListItem item);
    
    public abstract boolean isSelected();
    
    public abstract boolean isContentSame(@NonNull ListItem item);
}
