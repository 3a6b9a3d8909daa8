package fragment;

import android.content.Context;

import activity.HostActivity;

/** Stand-in for the fragment host: the context and activity a fragment is attached to. */
public final class FragmentHost {
    public final Context context;
    public final HostActivity activity;

    public FragmentHost(HostActivity activity) {
        this.context = activity;
        this.activity = activity;
    }
}
