package actions;

import app.applist.AppListFragment;

/**
 * Work posted for later; kind 14, the only one used, scrolls the list back to its top.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind is not checked: the target must be an AppListFragment, or the cast throws.
     */
    @Override
    public void run() {
        ((AppListFragment) target).recyclerView.scrollToPosition(0);
    }
}
