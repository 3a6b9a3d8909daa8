package app.applist;

import androidx.annotation.Nullable;

/**
 * A null or empty text matches every entry.
 */
public final class AppQuery {
    
    
    public boolean includeSystem;
    
    public String text;
    
    
    public AppQuery(@Nullable String text, boolean includeSystem) {
        this.includeSystem = includeSystem;
        this.text = text;
    }
    
    public AppQuery() {
    }
}
