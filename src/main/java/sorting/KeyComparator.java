package sorting;

import app.applist.AppEntry;

import java.util.Comparator;

/**
 * Compares entries by one key: kind 1 the shown name (label, or package name where the label is
 * empty) ignoring case, 2 the package name, 3 the label as written, 4 the uid.
 */
public final class KeyComparator implements Comparator<AppEntry> {
    
    
    public final int kind;
    
    
    public KeyComparator(int kind) {
        this.kind = kind;
    }
    
    
    @Override
    public final int compare(AppEntry first, AppEntry second) {
        switch (this.kind) {
            case 1:
                return String.CASE_INSENSITIVE_ORDER.compare(shownName(first), shownName(second));
            case 2:
                return first.applicationInfo.packageName.compareTo(second.applicationInfo.packageName);
            case 3:
                // Case matters here: "Zoo" sorts before "apple", since capitals come ahead of
                // small letters.
                return first.label.compareTo(second.label);
            default:
                // Kind 4 and any kind outside 1 to 3 land here and sort by uid.
                return Integer.compare(first.applicationInfo.uid, second.applicationInfo.uid);
        }
    }
    
    private static String shownName(AppEntry entry) {
        return entry.label.isEmpty() ? entry.applicationInfo.packageName : entry.label;
    }
}
