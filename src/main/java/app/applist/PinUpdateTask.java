/*
 * Pins or unpins one package in the database, then reloads the list with the filter, comparator
 * and section order captured at construction. The write and the reload run one after the other
 * within one run call, so the reload reads the updated pin table.
 */
package app.applist;

import app.database.PinnedAppDao;
import app.database.PinnedAppWriter;

import java.util.Comparator;

public final class PinUpdateTask implements Runnable
{
    public final AppListViewModel viewModel;
    public final boolean pin;
    public final String packageName;
    public final AppQuery filter;
    public final Comparator comparator;
    public final boolean selectedFirst;

    public PinUpdateTask(AppListViewModel viewModel, boolean pin, String packageName, AppQuery filter, Comparator comparator, boolean selectedFirst)
    {
        this.viewModel = viewModel;
        this.pin = pin;
        this.packageName = packageName;
        this.filter = filter;
        this.comparator = comparator;
        this.selectedFirst = selectedFirst;
    }

    @Override
    public final void run()
    {
        PinnedAppDao pinnedAppDao = viewModel.pinnedAppDao;
        if (pin)
        {
            // true writes with operation 1, an INSERT OR IGNORE, so pinning an already pinned
            // package changes nothing.
            i1.a_2.B((j0.u_2) pinnedAppDao.target, false, true, new PinnedAppWriter(packageName, 1));
        }
        else
        {
            // false uses operation 0, a DELETE; unpinning a package with no row deletes nothing.
            i1.a_2.B((j0.u_2) pinnedAppDao.target, false, true, new PinnedAppWriter(packageName, 0));
        }
        // Reload passes false for scrollToTop since this reload follows a pin change.
        viewModel.loadApps(filter, comparator, selectedFirst, false);
    }
}
