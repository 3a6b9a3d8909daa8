/*
 * Holds the app-list state and builds it off the main thread. reloadApps snapshots the query and
 * settings and hands them to a single worker thread, where loadApps reads pinned package names
 * from the database and lists installed packages. It then filters and sorts them, splits them into
 * pinned and other apps, and publishes an AppListState to appsData, with loadingState set to true
 * before the work and false after it. A main-looper handler turns message 1 into reloadApps, and
 * closing the registry drops that message and shuts the worker down.
 */
package app.applist;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.database.PinnedAppDao;

import com.raiiware.forcestophelper.database.AppDatabase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class AppListViewModel extends androidx.lifecycle.a_2
{
    /**
     * pinnedAppDao reaches the shared database and packageSource wraps the PackageManager;
     * loadApps reads both through their target fields.
     */
    public final PinnedAppDao pinnedAppDao;
    public final PinnedAppDao packageSource;

    public final androidx.lifecycle.z_2 appsData;
    public final androidx.lifecycle.z_2 loadingState;

    public final Handler uiHandler;
    /**
     * Runs queued loads one at a time, in the order they were submitted.
     */
    public final ExecutorService worker;

    /**
     * Settings read by reloadApps; scrollToTop is a one-shot request that reloadApps clears.
     */
    public boolean selectedFirst;
    public boolean scrollToTop;
    public AppSortOrder sortOrder;

    public final AppQuery filter;

    public AppListViewModel(Application application)
    {
        super();
        uiHandler = new Handler(Looper.getMainLooper(), new RefreshMessageCallback(this));
        worker = Executors.newSingleThreadExecutor();
        // Clearing the view model drops a pending search reload and ends the worker thread.
        registry.closeables.put("worker", (AutoCloseable) () -> {
            uiHandler.removeMessages(1);
            worker.shutdown();
        });

        // Lazily create the shared database instance.
        Context applicationContext = application.getApplicationContext();
        // The null check is repeated inside the class lock, so a thread that waited on the lock
        // reuses the instance built by the thread that held it.
        if (AppDatabase.instance == null)
        {
            synchronized (AppDatabase.class)
            {
                if (AppDatabase.instance == null)
                {
                    Context context = applicationContext.getApplicationContext();
                    if (kotlin.text.StringsKt.isBlank("app_database"))
                    {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    AppDatabase.instance = (AppDatabase) new j0.q_2(context).a();
                }
            }
        }
        pinnedAppDao = AppDatabase.instance
                .pinnedApplicationDao();
        packageSource = new PinnedAppDao(application.getPackageManager());
        selectedFirst = true;
        scrollToTop = false;
        sortOrder = AppSortOrder.APPLICATION_LABEL;
        filter = new AppQuery();
        // Search starts with no text and without stopped apps; selectedFirst is a separate flag
        // passed through to the list data.
        filter.includeStopped = false;
        filter.text = "";

        appsData = new androidx.lifecycle.z_2();
        loadingState = new androidx.lifecycle.z_2(false);
    }

    public final void reloadApps()
    {
        // New copies of the query and flags are captured now, so changes to filter or the settings
        // after this call do not alter the queued load.
        AppQuery query = new AppQuery(filter.text, filter.includeStopped);
        Comparator comparator = sortOrder.comparator;
        boolean selectedFirst = this.selectedFirst;
        boolean scrollToTop = this.scrollToTop;
        Runnable runnable = () -> loadApps(query, comparator, selectedFirst, scrollToTop);
        worker.execute(runnable);
        // The scroll request is consumed by exactly one load.
        this.scrollToTop = false;
    }

    /**
     * Runs on the worker thread: it sets loadingState to true, builds the lists, then publishes
     * the new data followed by false.
     */
    public final void loadApps(AppQuery query, Comparator comparator, boolean selectedFirst, boolean scrollToTop)
    {
        loadingState.e(true);

        // Pinned names go into a HashSet, so each installed package is matched with one lookup,
        // and duplicate names collapse into one.
        Set<String> pinnedApps = new HashSet<>((List<String>) i1.a_2.B((j0.u_2) pinnedAppDao.target, true, false, new B1.r_2(1)));

        PinnedAppDao packageManagerSource = (PinnedAppDao) packageSource.target;
        // Installed packages, with uninstalled ones that kept their data and disabled components, are
        // filtered, turned into entries, matched against the query and sorted.
        List<AppEntry> appList = (List<AppEntry>) ((PackageManager) packageManagerSource.target).getInstalledPackages(
                PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_COMPONENTS).stream()
                .filter(new HasApplicationInfoPredicate())
                .map(new AppEntryMapper(packageManagerSource))
                .filter(new AppQueryPredicate(query))
                .collect(Collectors.toList());
        // Sorting before the split keeps both sections in comparator order; for example, sorted a,
        // b, c with b pinned gives selected [b] and available [a, c].
        appList.sort(comparator);

        ArrayList<AppEntry> selectedApps = new ArrayList<>(pinnedApps.size());
        ArrayList<AppEntry> availableApps = new ArrayList<>(appList.size());
        for (AppEntry app : appList)
        {
            if (pinnedApps.contains(app.packageInfo.packageName))
            {
                selectedApps.add(app);
            }
            else
            {
                availableApps.add(app);
            }
        }
        AppListState data = new AppListState(
                selectedApps,
                availableApps,
                selectedFirst,
                scrollToTop);

        appsData.e(data);
        loadingState.e(false);
    }
}
