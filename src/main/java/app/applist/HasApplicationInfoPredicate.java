/*
 * Passes a PackageInfo only when its applicationInfo is non-null, which building an AppEntry
 * needs.
 */
package app.applist;

import android.content.pm.PackageInfo;

import java.util.function.Predicate;

public final class HasApplicationInfoPredicate implements Predicate {
    public final boolean test(Object packageInfo) {
        boolean b;
        if(((PackageInfo)packageInfo).applicationInfo != null) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
