/*
 * Opens the system app-details settings screen for one app when its row is clicked. The host
 * callback's target must be the AppListFragment, and the activity is started from the context of
 * the fragment's host.
 */
package app.applist;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import callback.TaggedCallback;
import fragment.FragmentHost;

public final class AppDetailsClickListener implements View.OnClickListener {
    
    
    public final TaggedCallback host;
    
    public final AppEntry entry;
    
    
    public AppDetailsClickListener(@NonNull TaggedCallback host, @NonNull AppEntry entry,
            boolean selected) {
        this.host = host;
        this.entry = entry;
    }
    
    
    @Override
    public final void onClick(View view) {
        final AppListFragment fragment = (AppListFragment)this.host.target;
        final String packageName = this.entry.applicationInfo.packageName;
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI holding the package name tells the settings screen which app to
        // show.
        intent.setData(Uri.fromParts("package", packageName, null));
        // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK, which needs
        // NEW_TASK, clears any existing task for that activity before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // If no activity handles the intent, the exception is swallowed and the click does
        // nothing.
        try {
            final FragmentHost fragmentHost = fragment.host;
            // A detached fragment has no host, so a click at that point throws instead of
            // launching anything.
            if (fragmentHost == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            fragmentHost.context.startActivity(intent, null);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
