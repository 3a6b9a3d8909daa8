package a;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import L.n_2;

/** Stand-in for the component activity: its options menu goes to the menu host h_2. */
public class j_2 extends Activity {
    public final n_2 h_2 = new n_2();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        h_2.onCreateMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        h_2.onPrepareMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return h_2.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
