/*
 * Reads one timestamp from an AppEntry's PackageInfo for use with comparingLong.
 */
package app.applist;

import java.util.function.ToLongFunction;

public final class InstallTimeExtractor implements ToLongFunction {
    public final int kind;
    
    public InstallTimeExtractor(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final long applyAsLong(Object entry) {
        // Kind 0 returns firstInstallTime and every other kind returns lastUpdateTime, both in
        // milliseconds since the epoch.
        switch(this.kind) {
            default:
                return ((AppEntry)entry).packageInfo.lastUpdateTime;
            case 0:
                return ((AppEntry)entry).packageInfo.firstInstallTime;
        }
    }
}
