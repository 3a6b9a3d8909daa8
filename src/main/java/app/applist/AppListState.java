package app.applist;

import java.util.ArrayList;

/**
 * One loaded list: the pinned apps, the other apps, which section comes first and whether the
 * list scrolls back to its top once shown.
 */
public final class AppListState {
    
    
    public final ArrayList selectedApps;
    
    public final ArrayList otherApps;
    
    public final boolean selectedFirst;
    
    public final boolean scrollToTop;
    
    
    /**
     * The lists are stored as given, not copied, so later changes a caller makes show through this
     * state.
     */
    public AppListState(ArrayList selectedApps, ArrayList otherApps, boolean selectedFirst,
            boolean scrollToTop) {
        this.selectedApps = selectedApps;
        this.otherApps = otherApps;
        this.selectedFirst = selectedFirst;
        this.scrollToTop = scrollToTop;
    }
}
