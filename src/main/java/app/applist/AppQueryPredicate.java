/*
 * Decides whether an AppEntry passes the current AppQuery. The query's fields are read on every
 * test, so changes made later to the same query apply to the next filtering.
 */
package app.applist;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.function.Predicate;

public final class AppQueryPredicate implements Predicate {
    public final AppQuery query;
    
    public AppQueryPredicate(AppQuery query) {
        this.query = query;
    }
    
    @Override
    public final boolean test(Object value) {
        final AppEntry entry = (AppEntry) value;
        // Stopped apps pass only when the query includes them
        if ((entry.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
            if (!query.includeStopped) {
                return false;
            }
        }
        // Null or empty text lets every entry that survived the stopped check pass.
        final String text = query.text;
        final String label = entry.label;
        // Label and package-name matching both ignore case.
        if (TextUtils.isEmpty(text) ? false : !label
                .toLowerCase()
                .contains(text.toLowerCase())) {
            // Reached only when the text is non-empty and the label lacks it, so the package name
            // gets a second chance. For example, "cam" still matches an app with an empty label
            // whose package name contains "camera".
            final String packageName = entry.applicationInfo.packageName;
            if (TextUtils.isEmpty(text) ? false : !packageName.toLowerCase().contains(text.toLowerCase())) {
                return false;
            }
        }
        return true;
    }
}
