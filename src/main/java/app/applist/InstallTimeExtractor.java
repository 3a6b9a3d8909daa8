package app.applist;

import java.util.function.ToLongFunction;

/**
 * Kind 0 reads first install time; every other kind reads last update time.
 */
public final class InstallTimeExtractor implements ToLongFunction {
    public final int kind;
    
    public InstallTimeExtractor(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final long applyAsLong(Object param1) {
        switch(this.kind) {
            default:
                return ((AppEntry)param1).packageInfo.lastUpdateTime;
            case 0:
                return ((AppEntry)param1).packageInfo.firstInstallTime;
        }
    }
}
