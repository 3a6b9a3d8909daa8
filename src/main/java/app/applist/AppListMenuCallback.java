/*
 * Inflates the app list's options menu and applies each choice to the fragment's view model. The
 * sort and section menu items are stored in fields of the host fragment so that its
 * checkSortOrderItem and checkSectionOrderItem can set their check marks. Sort choices reload only
 * when the order changes, while the stopped filter and the section order reload on every tap.
 * onPrepareMenu syncs every check mark from the view model again before the menu shows.
 */
package app.applist;

import com.raiiware.forcestophelper.R;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import menu.MenuHandler;
import views.DeferredViewTask;

import java.util.Objects;

/**
 * Handles the app list menu: stopped-app filter, sort order, section order and search.
 */
public final class AppListMenuCallback implements MenuHandler {
    
    
    public final AppListFragment host;
    
    
    public AppListMenuCallback(@NonNull AppListFragment host) {
        this.host = host;
    }
    
    
    @Override
    public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_app_list, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView)searchItem.getActionView();
        // getActionView can return null, so requireNonNull fails here instead of later inside the
        // posted task.
        Objects.requireNonNull(searchView);
        // Posting to the main looper runs the search view task after this callback has returned.
        new Handler(Looper.getMainLooper()).post(new DeferredViewTask(this.host, searchView, searchItem, 1));
        // The item with the package-sort id is stored as the first-install-time item, and the
        // install-time id as the last-update item. These pairings must match the cases in
        // onMenuItemSelected.
        host.sortByLabelItem = menu.findItem(R.id.action_sort_by_label);
        host.sortByFirstInstallTimeItem = menu.findItem(R.id.action_sort_by_package);
        host.sortByLastUpdateTimeItem = menu.findItem(R.id.action_sort_by_install_time);
        // The show and hide system-apps items choose whether the selected section comes first or
        // last.
        host.selectedFirstItem = menu.findItem(R.id.action_show_system_apps);
        host.selectedLastItem = menu.findItem(R.id.action_hide_system_apps);
    }
    
    @Override
    public final boolean onMenuItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        // This id toggles whether stopped apps pass the filter, reloads, and then mirrors the new
        // value in the check mark.
        if (itemId == R.id.action_include_system) {
            host.viewModel.filter.includeStopped = !host.viewModel.filter.includeStopped;
            host.viewModel.reloadApps();
            item.setChecked(host.viewModel.filter.includeStopped);
            return true;
        } else if (itemId == R.id.action_sort_by_label) {
            // Reloads only when the order actually changes. The check marks are synced again
            // either way, so tapping the current order leaves it checked.
            if (host.viewModel.sortOrder != AppSortOrder.APPLICATION_LABEL) {
                host.viewModel.sortOrder = AppSortOrder.APPLICATION_LABEL;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_sort_by_package) {
            // Despite its id, this item selects the newest-first install-time order.
            if (host.viewModel.sortOrder != AppSortOrder.FIRST_INSTALL_TIME_DESCENDING) {
                host.viewModel.sortOrder = AppSortOrder.FIRST_INSTALL_TIME_DESCENDING;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_sort_by_install_time) {
            // This id selects the newest-first last-update order.
            if (host.viewModel.sortOrder != AppSortOrder.LAST_UPDATE_TIME_DESCENDING) {
                host.viewModel.sortOrder = AppSortOrder.LAST_UPDATE_TIME_DESCENDING;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_show_system_apps) {
            // The selected section moves first. This reloads even when the order is unchanged.
            host.viewModel.selectedFirst = true;
            // The scroll request is set before the reload it is meant to affect.
            host.viewModel.scrollToTop = true;
            host.viewModel.reloadApps();
            host.checkSectionOrderItem();
            return true;
        } else if (itemId == R.id.action_hide_system_apps) {
            // Same as above, with the selected section placed last.
            host.viewModel.selectedFirst = false;
            host.viewModel.scrollToTop = true;
            host.viewModel.reloadApps();
            host.checkSectionOrderItem();
            return true;
        }
        // Unknown ids return false so that other menu handlers can act on them.
        return false;
    }
    
    @Override
    public final void onPrepareMenu(@NonNull Menu menu) {
        // Runs before the menu is shown, so the check marks match the view model even after it
        // changed elsewhere.
        MenuItem includeStoppedItem = menu.findItem(R.id.action_include_system);
        includeStoppedItem.setChecked(host.viewModel.filter.includeStopped);
        host.checkSortOrderItem();
        host.checkSectionOrderItem();
    }
}
