package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.applist.AppEntry;
import app.applist.AppListViewModel;
import app.applist.AppQuery;
import app.applist.PinUpdateTask;

import com.raiiware.forcestophelper.R;

import popup.PopupHelper;

/**
 * The row's popup with one item: pin when the app is not selected, unpin when it is.
 */
public final class AppPopupMenu implements PopupMenu.OnMenuItemClickListener {
    // The popup menu and its wrapper are one object here.
    public final AppPopupMenu popupMenu = this;
    public final PopupHelper popupHelper;
    public final AppListViewModel viewModel;
    public final AppEntry entry;
    /**
     * Fixed when the popup is built, so a popup left open toggles from the state it was made with.
     */
    public final boolean selected;

    public AppPopupMenu(Context context, View anchor, AppListViewModel viewModel, AppEntry entry, boolean selected) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.selected = selected;
        popupHelper = new PopupHelper(context, anchor);
        popupHelper.popup.getMenu().add(selected ? R.string.action_unpin : R.string.action_pin);
        // Any item triggers the toggle; the clicked item is never inspected.
        popupHelper.popup.setOnMenuItemClickListener(this);
    }

    // The task takes the filter, order and section order as they are now.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // !selected writes the opposite state: a pinned entry is unpinned and an unpinned one
        // pinned.
        viewModel.worker.execute(new PinUpdateTask(viewModel, !selected, entry.packageInfo.packageName,
                new AppQuery(viewModel.filter.text, viewModel.filter.includeStopped),
                viewModel.sortOrder.comparator, viewModel.selectedFirst));
        // true marks the click as handled.
        return true;
    }
}
