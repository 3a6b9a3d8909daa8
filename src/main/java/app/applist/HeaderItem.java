/*
 * A section header row. Its fixed id identifies the section, and its string resource supplies the
 * title.
 */
package app.applist;

import androidx.annotation.NonNull;

public final class HeaderItem extends ListItem {


    public final long id;

    public final int titleRes;

    public final boolean selected;


    public HeaderItem(long id, int titleRes, boolean selected) {
        this.id = id;
        this.titleRes = titleRes;
        this.selected = selected;
    }


    @Override
    public final int getViewType() {
        // Type 4 selects the header layout in AppListAdapter.
        return 4;
    }

    @Override
    public final boolean isItemSame(@NonNull ListItem item) {
        if (item instanceof HeaderItem) {
            // Only the id is compared, so a header keeps its identity when its section moves.
            return this.id == ((HeaderItem) item).id;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final boolean isContentSame(@NonNull ListItem item) {
        // Content is judged by the id alone; titleRes and selected are not compared.
        if (item instanceof HeaderItem) {
            return this.id == ((HeaderItem) item).id;
        } else {
            return false;
        }
    }
}
