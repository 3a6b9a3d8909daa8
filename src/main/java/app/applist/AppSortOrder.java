package app.applist;

import androidx.annotation.NonNull;

import java.util.Comparator;

public enum AppSortOrder {
    
    /**
     * Every order compares by label, then package, before any time key, so install or update time
     * only breaks ties between entries with equal label and package.
     */
    APPLICATION_LABEL(AppComparators.labelKey.thenComparing(AppComparators.packageKey)
            .thenComparing(AppComparators.nameKey)
            .thenComparing(AppComparators.tieBreakKey)),
    FIRST_INSTALL_TIME_DESCENDING(AppComparators.labelKey.thenComparing(AppComparators.packageKey)
            .thenComparing(AppComparators.installTimeComparator.reversed())
            .thenComparing(AppComparators.nameKey)
            .thenComparing(AppComparators.tieBreakKey)),
    LAST_UPDATE_TIME_DESCENDING(AppComparators.labelKey.thenComparing(AppComparators.packageKey)
            .thenComparing(AppComparators.updateTimeComparator.reversed())
            .thenComparing(AppComparators.nameKey)
            .thenComparing(AppComparators.tieBreakKey));
    
    
    /**
     * Set once per constant and shared by every list sorted with that order.
     */
    public final Comparator<AppEntry> comparator;
    
    
    AppSortOrder(@NonNull Comparator<AppEntry> comparator) {
        this.comparator = comparator;
    }
}
