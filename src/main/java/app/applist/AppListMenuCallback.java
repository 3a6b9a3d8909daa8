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
 * Handles the app list menu: system filter, sort order and search.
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
        Objects.requireNonNull(searchView);
        // Search view setup is posted so it runs after the menu is built.
        new Handler(Looper.getMainLooper()).post(new DeferredViewTask(this.host, searchView, searchItem, 1));
        host.sortByLabelItem = menu.findItem(R.id.action_sort_by_label);
        host.sortByPackageItem = menu.findItem(R.id.action_sort_by_package);
        host.sortByInstallTimeItem = menu.findItem(R.id.action_sort_by_install_time);
        host.showSystemAppsItem = menu.findItem(R.id.action_show_system_apps);
        host.hideSystemAppsItem = menu.findItem(R.id.action_hide_system_apps);
    }
    
    @Override
    public final boolean onMenuItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_include_system) {
            // Flips the filter, reloads, then sets the check mark to the new value.
            host.viewModel.filter.includeSystem = !host.viewModel.filter.includeSystem;
            host.viewModel.reloadApps();
            item.setChecked(host.viewModel.filter.includeSystem);
            return true;
        } else if (itemId == R.id.action_sort_by_label) {
            // Reloading only on a real change avoids a needless rebuild; the check mark is
            // refreshed either way.
            if (host.viewModel.sortOrder != AppSortOrder.APPLICATION_LABEL) {
                host.viewModel.sortOrder = AppSortOrder.APPLICATION_LABEL;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_sort_by_package) {
            // The package-sort item selects the first-install-time order.
            if (host.viewModel.sortOrder != AppSortOrder.FIRST_INSTALL_TIME_DESCENDING) {
                host.viewModel.sortOrder = AppSortOrder.FIRST_INSTALL_TIME_DESCENDING;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_sort_by_install_time) {
            // The install-time item selects the last-update-time order.
            if (host.viewModel.sortOrder != AppSortOrder.LAST_UPDATE_TIME_DESCENDING) {
                host.viewModel.sortOrder = AppSortOrder.LAST_UPDATE_TIME_DESCENDING;
                host.viewModel.reloadApps();
            }
            host.checkSortOrderItem();
            return true;
        } else if (itemId == R.id.action_show_system_apps) {
            host.viewModel.showSystemApps = true;
            // The pending flag is set before the reload it is meant to affect.
            host.viewModel.reloadPending = true;
            host.viewModel.reloadApps();
            host.checkSystemAppsItem();
            return true;
        } else if (itemId == R.id.action_hide_system_apps) {
            host.viewModel.showSystemApps = false;
            host.viewModel.reloadPending = true;
            host.viewModel.reloadApps();
            host.checkSystemAppsItem();
            return true;
        }
        return false;
    }
    
    /**
     * Refreshes every check mark from the view model each time the menu is prepared.
     */
    @Override
    public final void onPrepareMenu(@NonNull Menu menu) {
        MenuItem includeSystem = menu.findItem(R.id.action_include_system);
        includeSystem.setChecked(host.viewModel.filter.includeSystem);
        host.checkSortOrderItem();
        host.checkSystemAppsItem();
    }
}
