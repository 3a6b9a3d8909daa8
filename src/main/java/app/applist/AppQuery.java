/*
 * A mutable filter for the app list: the search text, which may be null, and whether stopped apps
 * are shown. AppQueryPredicate reads both on each test.
 */
package app.applist;

import androidx.annotation.Nullable;

public final class AppQuery {
    
    
    public boolean includeStopped;
    
    public String text;
    
    
    public AppQuery(@Nullable String text, boolean includeStopped) {
        this.includeStopped = includeStopped;
        this.text = text;
    }
    
    public AppQuery() {
    }
}
