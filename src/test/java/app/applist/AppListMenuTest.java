/*
 * Drives the options menu of a started app list and reads labels from the visible rows after each
 * step. The helpers select an item, flush the looper and the workers, then return the item's
 * checked state; the tests cover the stopped-app toggle, the three sort items, the two
 * section-order items and the search field, whose filtering is expected only after a pause in
 * typing.
 */
package app.applist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.database.PinnedAppWriter;

import com.raiiware.forcestophelper.R;
import com.raiiware.forcestophelper.TestApps;
import com.raiiware.forcestophelper.database.AppDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListMenuTest {
    static final String ME = "Force Stop Helper";
    /**
     * The app under test plus the two running installs; Camera is installed stopped, so the
     * default filter leaves it out.
     */
    static final List<String> ALL = List.of(ME, "Notes", "Radio");
    private AppListFragment fragment;

    @Before
    public void start() {
        // Package names and times differ per app, so each sort key gives its own order.
        TestApps.install("a.notes", "Notes", false, true, 1000, 3000);
        TestApps.install("a.fm", "Radio", false, true, 2000, 2000);
        TestApps.install("a.camera", "Camera", true, true, 1, 1);
        fragment = TestApps.fragment(TestApps.start());
    }

    @After
    public void reset() {
        TestApps.reset();
    }

    private MenuItem item(int id) {
        // Reads the item from the options menu held by Robolectric's shadow, so the checked state
        // is the one the menu currently shows.
        return shadowOf(fragment.D()).getOptionsMenu().findItem(id);
    }

    private boolean select(int id) {
        fragment.D().onOptionsItemSelected(item(id));
        // Zero runs only main-thread tasks already due, then settle drains loads, diffs and
        // layout.
        wait(0);
        return item(id).isChecked();
    }

    private void wait(int ms) {
        idleMainLooper(ms, TimeUnit.MILLISECONDS);
        TestApps.settle(fragment);
    }

    private List<String> labels() {
        return TestApps.rows(fragment).stream().map(r -> r.split(" \\|")[0]).toList();
    }

    private int top() {
        return fragment.recyclerView.listView.getFirstVisiblePosition();
    }

    /**
     * Scrolls away from the top first, so the final position check can only pass if choosing the
     * item scrolled the list back to row 0.
     */
    private void order(int id, String first) {
        fragment.recyclerView.scrollToPosition(25);
        wait(0);
        assertNotEquals(0, top());
        assertTrue(select(id));
        wait(300);
        assertEquals(0, top());
        assertEquals(first, labels().get(0));
    }

    @Test
    public void includeItem() {
        assertEquals(ALL, labels());
        // With stopped apps included, Camera sorts first by label, since C comes before F.
        assertTrue(select(R.id.action_include_system));
        assertEquals(List.of("Camera", ME, "Notes", "Radio"), labels());
        // A rebuilt menu must still show the toggle checked, taken from the current filter.
        fragment.D().invalidateOptionsMenu();
        wait(0);
        assertTrue(item(R.id.action_include_system).isChecked());
        assertFalse(select(R.id.action_include_system));
        assertEquals(ALL, labels());
    }

    @Test
    public void sortItems() {
        assertTrue(select(R.id.action_sort_by_package));
        // Package order: a.fm, then a.notes, then com.raiiware.forcestophelper, so Radio, Notes
        // and the app itself.
        assertEquals(List.of("Radio", "Notes", ME), labels());
        assertTrue(select(R.id.action_sort_by_install_time));
        assertEquals(List.of("Notes", "Radio", ME), labels());
        assertTrue(select(R.id.action_sort_by_label));
        assertEquals(ALL, labels());
    }

    @Test
    public void sectionOrderItems() {
        for (int i = 10; i < 40; i++) {
            TestApps.install("a.p" + i, "App " + i, false, true, 1, 1);
        }
        // Pins a.p20 straight in the database; reloadApps then lets the list pick the pin up.
        i1.a_2.B(AppDatabase.instance, false, true, new PinnedAppWriter("a.p20", 1));
        fragment.viewModel.reloadApps();
        wait(0);
        // The hide item must put the other apps section on top and the show item the selected one,
        // each after a scroll away from the top.
        order(R.id.action_hide_system_apps, "# Other apps");
        order(R.id.action_show_system_apps, "# Selected apps");
        // The only pinned app follows the selected apps header.
        assertEquals("App 20", labels().get(1));
    }

    @Test
    public void searchField() {
        MenuItem item = item(R.id.action_search);
        assertTrue(item.expandActionView());
        var field = ((SearchView) item.getActionView()).mSearchSrcTextView;
        // The second key comes 150 ms after the first and the list is checked right after it,
        // before any filtering.
        field.append("F");
        wait(150);
        field.append("M");
        wait(0);
        // Still unfiltered right after the last key, so the filter waits for a pause in typing.
        assertEquals(ALL, labels());
        wait(300);
        // FM matches only the package a.fm, so search covers package names and ignores case.
        assertEquals(List.of("Radio"), labels());
        field.setText("nOtEs");
        wait(300);
        assertEquals(List.of("Notes"), labels());
        // Collapsing the search view clears the filter and brings every row back.
        item.collapseActionView();
        wait(300);
        assertEquals(ALL, labels());
    }
}
