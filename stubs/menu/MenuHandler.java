package menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** Stand-in for the menu provider interface. */
public interface MenuHandler {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);

    void onPrepareMenu(Menu menu);
}
