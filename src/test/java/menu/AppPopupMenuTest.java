/*
 * Pins and unpins an app through the long-press popup of its row and checks the sections: pinning
 * moves Beta under the selected header, unpinning removes that section and puts Beta back after
 * Alpha, and a pin is still there after the activity is destroyed and the database opened anew.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.applist.AppListFragment;

import com.raiiware.forcestophelper.TestApps;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class AppPopupMenuTest {
    /**
     * The first three rows once Beta is the only pinned app.
     */
    static final List<String> PINNED = List.of("# Selected apps", "Beta | com.example.b", "# Other apps");

    @After
    public void reset() {
        TestApps.reset();
    }

    static AppListFragment start() {
        return TestApps.fragment(TestApps.start());
    }

    // Long-presses the row of Beta and chooses the popup's only item, which must be titled title.
    static List<String> choose(AppListFragment fragment, String title) {
        int row = TestApps.rows(fragment).indexOf("Beta | com.example.b");
        // rows() gives one entry per child, so the index found in it is also the child index to
        // long-press.
        fragment.recyclerView.listView.getChildAt(row).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().getItem(0);
        assertEquals(title, item.getTitle().toString());
        // The listener is called directly with the item, as a tap on the popup would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        TestApps.settle(fragment);
        return TestApps.rows(fragment);
    }

    @Test
    public void pinMovesTheAppToTheSelectedSectionAndUnpinBack() {
        TestApps.install("com.example.a", "Alpha", false, true, 1, 1);
        TestApps.install("com.example.b", "Beta", false, true, 1, 1);
        AppListFragment fragment = start();
        assertEquals(PINNED, choose(fragment, "Pin").subList(0, 3));
        List<String> rows = choose(fragment, "Unpin");
        assertFalse(rows.contains("# Selected apps"));
        // Once unpinned, Beta returns to its label position right after Alpha.
        assertEquals(rows.indexOf("Alpha | com.example.a") + 1, rows.indexOf("Beta | com.example.b"));
    }

    @Test
    public void pinsOutliveANewStart() {
        TestApps.install("com.example.b", "Beta", false, true, 1, 1);
        choose(start(), "Pin");
        TestApps.controller.get().finish();
        TestApps.controller.pause().stop().destroy();
        // Closing and clearing the instance makes the next start read the pin from the database
        // instead of memory.
        TestApps.reset();
        assertEquals(PINNED, TestApps.rows(start()).subList(0, 3));
    }
}
