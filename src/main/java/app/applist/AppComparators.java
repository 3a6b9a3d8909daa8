/*
 * Holds the comparators that sort app entries. AppSortOrder chains them into full orderings. The
 * two time comparators read package times through InstallTimeExtractor.
 */
package app.applist;

import java.util.Comparator;

import sorting.KeyComparator;

public abstract class AppComparators {
    
    public static final KeyComparator labelKey = new KeyComparator(1);

    public static final KeyComparator packageKey = new KeyComparator(2);
    
    public static final KeyComparator nameKey = new KeyComparator(3);
    
    public static final KeyComparator tieBreakKey = new KeyComparator(4);
    
    /**
     * Kind 0 makes the extractor return firstInstallTime, so this sorts the oldest install first
     * unless it is reversed.
     */
    public static final Comparator<AppEntry> installTimeComparator = Comparator
            .comparingLong(new InstallTimeExtractor(0));
    
    /**
     * Any kind other than 0 yields lastUpdateTime.
     */
    public static final Comparator<AppEntry> updateTimeComparator = Comparator
            .comparingLong(new InstallTimeExtractor(1));
}
