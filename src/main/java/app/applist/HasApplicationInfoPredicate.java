package app.applist;

import android.content.pm.PackageInfo;

import java.util.function.Predicate;

/**
 * Passes only package infos that carry application info, which the mapper needs.
 */
public final class HasApplicationInfoPredicate implements Predicate {
    public final boolean test(Object param1) {
        boolean b;
        if(((PackageInfo)param1).applicationInfo != null) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
