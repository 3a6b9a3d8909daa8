package com.raiiware.forcestophelper.database;

import app.database.PinnedAppsSchemaCallback;

/**
 * The database with the pinned apps schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
    @Override
    protected V.g_2 openDelegate() {
        // A new schema callback is made on each call, bound to this database.
        return new PinnedAppsSchemaCallback(this);
    }
}
