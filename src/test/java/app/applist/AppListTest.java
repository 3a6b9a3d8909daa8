/*
 * Checks what the rows show and how they behave: label, package name and status text, tinted icons
 * for disabled apps and a tinted background for a stopped one, section titles and the scroll hint
 * once an app is pinned, the app details screen on tap, and the fast scrollbar thumb on a long
 * list.
 */
package app.applist;

import static com.raiiware.forcestophelper.TestApps.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.database.PinnedAppWriter;

import com.raiiware.forcestophelper.R;
import com.raiiware.forcestophelper.TestApps;
import com.raiiware.forcestophelper.database.AppDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import recycler.FastScrollbar;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private AppListFragment fragment;

    @After
    public void tearDown() {
        TestApps.reset();
    }

    /**
     * Numbers start at 10, so labels stay two digits below 100 and App 10, App 11 and so on sort
     * the same as text and as numbers.
     */
    private void start(int apps) {
        for (int i = 10; i < 10 + apps; i++) {
            install("com.example.p" + i, "App " + i, false, true, 1, 1);
        }
        fragment = TestApps.fragment(TestApps.start());
    }

    /**
     * Only laid-out rows are children of the list, so an app scrolled out of view fails with its
     * package name as the message.
     */
    private View row(String packageName) {
        ListView list = fragment.recyclerView.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_app_3);
            if (text != null && packageName.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(packageName);
    }

    private Drawable icon(String packageName) {
        // The default app icon is adaptive: its layers carry the colour filter.
        return ((AdaptiveIconDrawable) ((ImageView) row(packageName).findViewById(R.id.item_app_1)).getDrawable()).getForeground();
    }

    /**
     * Null when the hint view is not visible, so tests can assert the hint is hidden.
     */
    private String hint() {
        return fragment.scrollHintView.getVisibility() == View.VISIBLE ? fragment.scrollHintText.getText().toString() : null;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void rowsShowIconLabelPackageAndStatusWithoutTitlesOrHint() {
        install("com.example.notes", "Notes", false, true, 1, 1);
        install("com.example.camera", "Camera", true, true, 1, 1);
        install("com.example.frozen", "Frozen", true, false, 1, 1);
        install("com.example.radio", "Radio", false, false, 1, 1);
        // A label equal to its package name leaves a single text in the row, as the expected row
        // shows.
        install("com.example.plain", "com.example.plain", false, true, 1, 1);
        start(0);
        // Stopped apps are hidden by default; including them brings Camera and Frozen in.
        fragment.viewModel.filter.includeStopped = true;
        fragment.viewModel.reloadApps();
        TestApps.settle(fragment);
        // Case is ignored in the label order, so com.example.plain falls between Camera and Force
        // Stop Helper; Force comes before Frozen since o comes before r.
        assertEquals(List.of("Camera | com.example.camera | Stopped", "com.example.plain",
                "Force Stop Helper | com.raiiware.forcestophelper", "Frozen | com.example.frozen | Stopped, disabled",
                "Notes | com.example.notes", "Radio | com.example.radio | Disabled"), TestApps.rows(fragment));
        // Only disabled apps, Frozen and Radio, get a colour filter on the icon; a running enabled
        // app gets none.
        assertNull(icon("com.example.notes").getColorFilter());
        assertNotNull(icon("com.example.frozen").getColorFilter());
        assertNotNull(icon("com.example.radio").getColorFilter());
        // 10 percent of the way from white (surface) toward black (on surface).
        assertEquals(0xFFE6E6E6, ((ColorDrawable) row("com.example.camera").getBackground()).getColor());
        // Camera is stopped and gets the tinted background; a running enabled app has no
        // background.
        assertNull(row("com.example.notes").getBackground());
        assertNull(hint());
        // With six short rows on a tall screen the scrollbar stays in state 0, unlike the long
        // list below, which reaches 1.
        assertEquals(0, fragment.recyclerView.scrollbar.state);
    }

    @Test
    public void pinnedAppGetsSectionTitlesAndTheHintNamesTheTopSection() throws Exception {
        // The database is opened before the app starts so the pin can be written first.
        AppDatabase.instance = (AppDatabase) new j0.q_2(RuntimeEnvironment.getApplication()).a();
        i1.a_2.B(AppDatabase.instance, false, true, new PinnedAppWriter("com.example.p12", 1));
        start(20);
        // With one pin the order is: selected header at 0, App 12 at 1, other header at 2, App 10
        // at 3.
        assertEquals(List.of("# Selected apps", "App 12 | com.example.p12", "# Other apps", "App 10 | com.example.p10"),
                TestApps.rows(fragment).subList(0, 4));
        assertEquals("Selected apps", hint());
        // Row 3 is App 10, the first row of the other section, so the hint must change to that
        // section's title.
        fragment.recyclerView.scrollToPosition(3);
        TestApps.settle(fragment);
        assertEquals("Other apps", hint());
        fragment.viewModel.reloadApps();
        // Blocks until the worker has run an empty task submitted after the reload, as settle
        // does.
        fragment.viewModel.worker.submit(() -> { }).get();
        // Runs a single main-thread task, so the state between starting the load and showing its
        // result can be checked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        assertNull(hint());
        TestApps.settle(fragment);
        // After the load, the hint returns for the same scroll position.
        assertEquals("Other apps", hint());
    }

    @Test
    public void tappingARowOpensTheAppDetailsScreen() {
        start(2);
        row("com.example.p11").performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The details screen is opened for the tapped row's package as a package URI.
        assertEquals("package:com.example.p11", intent.getDataString());
    }

    @Test
    public void scrollingALongListShowsTheThumbWhereTheListenerPutsIt() {
        // Forty rows are longer than the screen, so the list can scroll and the scrollbar shows
        // its thumb.
        start(40);
        FastScrollbar scrollbar = fragment.recyclerView.scrollbar;
        int top = scrollbar.verticalThumbCenterY;
        fragment.recyclerView.scrollToPosition(20);
        TestApps.settle(fragment);
        assertEquals(1, scrollbar.state);
        assertTrue(scrollbar.verticalThumbCenterY > top);
        assertEquals(View.VISIBLE, scrollbar.thumb.getVisibility());
        // The thumb view is laid out from the listener's centre and height: its top is the centre
        // minus half the height.
        assertEquals(scrollbar.verticalThumbCenterY - scrollbar.verticalThumbHeight / 2, scrollbar.thumb.getTop());
        assertEquals(scrollbar.verticalThumbHeight, scrollbar.thumb.getHeight());
    }
}
