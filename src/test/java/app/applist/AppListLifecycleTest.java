/*
 * Checks the list's ties to the activity lifecycle: a resume reloads packages installed since the
 * last load, finishing closes the view model's registry along with what is registered in it, and a
 * fragment with no host refuses view model access with a fixed message.
 */
package app.applist;

import static com.raiiware.forcestophelper.TestApps.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.raiiware.forcestophelper.MainActivity;
import com.raiiware.forcestophelper.TestApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListLifecycleTest {
    @After
    public void tearDown() {
        TestApps.reset();
    }

    @Test
    public void listReloadsOnEachResume() {
        AppListFragment fragment = TestApps.fragment(TestApps.start());
        // Installed after start, so the first load cannot contain it and the first assertion shows
        // no reload has happened yet.
        install("com.example.late", "Late", false, true, 1, 1);
        TestApps.settle(fragment);
        assertFalse(TestApps.rows(fragment).contains("Late | com.example.late"));
        // Only pause and resume happen here, with no explicit reload, so the new row must come
        // from the resume alone.
        TestApps.controller.pause().resume();
        TestApps.settle(fragment);
        assertTrue(TestApps.rows(fragment).contains("Late | com.example.late"));
    }

    @Test
    public void finishingClosesTheViewModelRegistry() {
        MainActivity activity = TestApps.start();
        AppListViewModel viewModel = TestApps.fragment(activity).viewModel;
        boolean[] closed = {false};
        // A closeable put in the registry's map under any key is expected to be closed together
        // with the registry.
        viewModel.registry.closeables.put("resource", (AutoCloseable) () -> closed[0] = true);
        activity.finish();
        // The activity finishes before destroy, so the view model is cleared rather than kept for
        // a configuration change.
        TestApps.controller.pause().stop().destroy();
        assertTrue(viewModel.registry.closed);
        assertTrue(closed[0]);
    }

    @Test
    public void detachedFragmentFailsWithItsMessage() {
        // A fragment that was never attached; only the exception's type and text are checked.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new AppListFragment().r(null));
        assertEquals("Can't access ViewModels from detached fragment", e.getMessage());
    }
}
