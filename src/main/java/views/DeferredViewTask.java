package views;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.applist.AppListFragment;
import app.applist.SearchTextWatcher;

/**
 * Kind 1 sets the search view up once the menu is built: its text feeds the fragment's filter, and
 * a filter that already has text (the menu was built again) is shown in the expanded view.
 */
public final class DeferredViewTask implements Runnable {
    
    
    public final AppListFragment fragment;
    public final SearchView searchView;
    public final MenuItem searchItem;
    public final int kind;
    
    
    public DeferredViewTask(AppListFragment fragment, SearchView searchView, MenuItem searchItem, int kind) {
        this.fragment = fragment;
        this.searchView = searchView;
        this.searchItem = searchItem;
        this.kind = kind;
    }
    
    
    @Override
    public final void run() {
        final String text = fragment.viewModel.filter.text;
        // isEmpty is true for null as well as "", so with no filter text the view stays collapsed.
        if (!TextUtils.isEmpty(text)) {
            searchItem.expandActionView();
            searchView.mSearchSrcTextView.setText(text);
            // Puts the cursor after the restored text, e.g. at 5 for "notes".
            searchView.mSearchSrcTextView.setSelection(text.length());
        }
        // Added after setText, so restoring the text does not feed the filter a second time.
        searchView.mSearchSrcTextView.addTextChangedListener(new SearchTextWatcher(0, fragment));
    }
}
