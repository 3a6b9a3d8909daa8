/*
 * Wraps one installed package's ApplicationInfo and PackageInfo together with the PackageManager
 * used to load its label and icon. The label is resolved once, at construction. Equality and
 * hashing use only the package name and that label, so two entries for the same package and label
 * are equal whatever their other fields hold.
 */
package app.applist;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class AppEntry {
    
    
    public final ApplicationInfo applicationInfo;
    
    public final PackageInfo packageInfo;
    
    public final PackageManager packageManager;
    
    public final String label;
    
    
    public AppEntry(@NonNull ApplicationInfo applicationInfo, @NonNull PackageInfo packageInfo,
            @NonNull PackageManager packageManager) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.packageManager = packageManager;
        final String label = applicationInfo.loadLabel(packageManager).toString();
        // A label that only repeats the package name is stored as empty. For example, an app whose
        // loadLabel returns its package name gets "" here, and the row then hides the label view.
        this.label = TextUtils.equals(label, applicationInfo.packageName) ? "" : label;
    }
    
    
    @Override
    public final boolean equals(@Nullable Object obj) {
        // An exact class check. Because AppEntry is final it behaves like instanceof, and null is
        // rejected.
        if (obj == null || AppEntry.class != obj.getClass()) {
            return false;
        }
        final AppEntry entry = (AppEntry)obj;
        return Objects.equals(this.applicationInfo.packageName, entry.applicationInfo.packageName)
                && Objects.equals(this.label, entry.label);
    }
    
    /**
     * Uses the same two fields as equals, so equal entries hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.applicationInfo.packageName, this.label);
    }
}
