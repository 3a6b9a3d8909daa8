package app.database;

import android.content.pm.PackageManager;

import callback.TaggedCallback;

/**
 * A tag and a target: the database (tag 0), or, through a second holder, the package manager.
 */
public final class PinnedAppDao extends TaggedCallback
{
    public PinnedAppDao(int tag, Object target)
    {
        super(tag, target);
    }

    public PinnedAppDao(PackageManager packageManager)
    {
        // Tag 1 wraps a tag 2 holder, so the package manager sits two targets deep.
        super(1, new PinnedAppDao(2, packageManager));
    }
}
