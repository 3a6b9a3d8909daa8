package j0;

import android.content.Context;

import com.raiiware.forcestophelper.database.AppDatabase_Impl;

/** Stand-in for the database builder: builds the app database file "app_database". */
public final class q_2 {
    final Context context;

    public q_2(Context context) {
        this.context = context;
    }

    public u_2 a() {
        u_2 db = new AppDatabase_Impl();
        db.file = context.getDatabasePath("app_database");
        return db;
    }
}
