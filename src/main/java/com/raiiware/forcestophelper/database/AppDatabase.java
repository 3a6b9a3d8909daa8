package com.raiiware.forcestophelper.database;

import app.database.PinnedAppDao;

/**
 * The app's database; one instance is shared by all view models.
 */
public abstract class AppDatabase extends j0.u_2 {
    /**
     * volatile, so a thread that sees the instance also sees it fully built.
     */
    public static volatile AppDatabase instance;

    public PinnedAppDao pinnedApplicationDao() {
        return new PinnedAppDao(0, this);
    }
}
