package L;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import menu.MenuHandler;

import java.util.HashMap;

/** Stand-in for the menu host: d_2 maps each menu provider to its lifecycle container. */
public final class n_2 {
    public final HashMap<MenuHandler, m_2> d_2 = new HashMap<>();

    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Unlike MenuHostHelper, providers run in HashMap order, not in order added.
        for (MenuHandler provider : d_2.keySet()) {
            provider.onCreateMenu(menu, inflater);
        }
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuHandler provider : d_2.keySet()) {
            provider.onPrepareMenu(menu);
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        for (MenuHandler provider : d_2.keySet()) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
