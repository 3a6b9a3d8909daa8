/*
 * Harness for the Robolectric tests: they install fake packages in the shadow package manager,
 * then start MainActivity, whose controller is kept for later lifecycle steps. After any action a
 * test calls settle to drain the view model worker, the main looper and the diff pool, reads the
 * visible rows back as strings, and finally calls reset to close the shared database instance.
 */
package com.raiiware.forcestophelper;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.applist.AppListFragment;

import com.raiiware.forcestophelper.database.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;

import recycler.DiffExecutors;

/**
 * Installs packages in Robolectric's package manager, starts the app and reads its rows as the
 * screen shows them.
 */
public final class TestApps {
    
    
    /**
     * Set by each start and used by tests that pause, resume or destroy the activity; it holds
     * only the latest one started.
     */
    public static ActivityController<MainActivity> controller;
    
    
    public static PackageInfo install(String packageName, String label, boolean stopped,
            boolean enabled, long firstInstallTime, long lastUpdateTime) {
        final ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        // Only FLAG_STOPPED can be set and every other flag is cleared, so no installed package is
        // marked as a system app.
        info.flags = stopped ? ApplicationInfo.FLAG_STOPPED : 0;
        info.enabled = enabled;
        final PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        packageInfo.firstInstallTime = firstInstallTime;
        packageInfo.lastUpdateTime = lastUpdateTime;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        return packageInfo;
    }
    
    public static MainActivity start() {
        // Setup runs the activity through create, start and resume and makes it visible before
        // settling.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(fragment(controller.get()));
        return controller.get();
    }
    
    public static AppListFragment fragment(MainActivity activity) {
        return (AppListFragment)activity.fragments.get(0);
    }
    
    /** Lets loads, diffs and layout finish; moves the clock by a few frames only. */
    public static void settle(AppListFragment fragment) {
        // Work done in one step can queue more for another, so the steps repeat; six rounds move
        // the clock by 96 ms in all.
        for (int round = 0; round < 6; round++) {
            try {
                // Returns once the worker has reached this empty task.
                fragment.viewModel.worker.submit(() -> { }).get();
                // Runs main-thread tasks that are due without moving the clock.
                shadowOf(Looper.getMainLooper()).idle();
                final ExecutorService diffs = DiffExecutors.executor;
                // The diff pool is null until something creates it, and then there is nothing to
                // wait for.
                if (diffs != null) {
                    // Both pool threads meet at the barrier only once every earlier diff is done.
                    final CyclicBarrier barrier = new CyclicBarrier(2);
                    diffs.submit(() -> barrier.await());
                    // get waits for the second task, which ends only once the first has also
                    // reached the barrier.
                    diffs.submit(() -> barrier.await()).get();
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Moves the clock by one 16 ms frame, so tasks posted with a short delay can run in
            // the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
    
    /** A header as "# title", an app as "label | package | status", leaving out hidden texts. */
    public static List<String> rows(AppListFragment fragment) {
        final ViewGroup list = fragment.recyclerView.listView;
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            final View row = list.getChildAt(i);
            final TextView title = row.findViewById(R.id.item_header_title);
            // A header row has no app texts, so it is written as its title alone.
            if (title != null) {
                rows.add("# " + title.getText());
                continue;
            }
            final StringBuilder text = new StringBuilder();
            for (int id : new int[] {R.id.item_app_2, R.id.item_app_3, R.id.item_app_4}) {
                final TextView view = row.findViewById(id);
                // Hidden or empty texts are skipped, so the separator only joins shown texts, as
                // in "Notes | com.example.notes" for an app with no status.
                if (view != null && view.getVisibility() == View.VISIBLE && view.length() > 0) {
                    text.append(text.length() > 0 ? " | " : "").append(view.getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }
    
    /**
     * Closes the shared instance and clears the field, so the next start opens the database again;
     * a test that never opened it skips this.
     */
    public static void reset() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }
}
