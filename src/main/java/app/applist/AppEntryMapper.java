/*
 * A Function that turns a PackageInfo into an AppEntry, taking the PackageManager from the host
 * callback's target.
 */
package app.applist;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import callback.TaggedCallback;

import java.util.function.Function;

public final class AppEntryMapper implements Function {
    public final TaggedCallback host;
    
    public AppEntryMapper(TaggedCallback host) {
        this.host = host;
    }
    
    @Override
    public final Object apply(Object value) {
        PackageInfo info = (PackageInfo)value;
        // The AppEntry constructor loads the label from info.applicationInfo right away, so
        // packages without one must be filtered out before this runs.
        return new AppEntry(info.applicationInfo, info, (PackageManager)host.target);
    }
}
