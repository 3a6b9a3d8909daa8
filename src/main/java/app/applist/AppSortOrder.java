package app.applist;

import androidx.annotation.NonNull;

import java.util.Comparator;

public enum AppSortOrder {
    
    /**
     * The label order compares label, then package; the time orders compare their time first,
     * newest first, and fall back to label and package for equal times.
     */
    APPLICATION_LABEL(AppComparators.labelKey.thenComparing(AppComparators.packageKey)
            .thenComparing(AppComparators.nameKey)
            .thenComparing(AppComparators.tieBreakKey)),
    FIRST_INSTALL_TIME_DESCENDING(AppComparators.installTimeComparator.reversed()
            .thenComparing(AppComparators.labelKey).thenComparing(AppComparators.packageKey)
            .thenComparing(AppComparators.nameKey)
            .thenComparing(AppComparators.tieBreakKey)),
    LAST_UPDATE_TIME_DESCENDING(AppComparators.updateTimeComparator.reversed()
            .thenComparing(AppComparators.labelKey).thenComparing(AppComparators.packageKey)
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
