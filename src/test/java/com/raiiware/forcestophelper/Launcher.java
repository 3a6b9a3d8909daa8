package com.raiiware.forcestophelper;

import app.database.PinnedAppWriter;

import com.raiiware.forcestophelper.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric with a few installed packages, one of them pinned, and prints the
 * rows the screen shows. Not part of the test run: see README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    
    @Test
    public void start() {
        // Camera is stopped and Radio disabled, so the printout shows how such apps appear.
        TestApps.install("com.example.notes", "Notes", false, true, 1000L, 5000L);
        TestApps.install("com.example.camera", "Camera", true, true, 2000L, 4000L);
        TestApps.install("com.example.radio", "Radio", false, false, 3000L, 3000L);
        TestApps.install("com.example.plainname", "com.example.plainname", false, true, 4000L, 4000L);
        // The database is opened before start so the pin below is in place at the first load.
        AppDatabase.instance = (AppDatabase) new j0.q_2(RuntimeEnvironment.getApplication()).a();
        i1.a_2.B(AppDatabase.instance, false, true, new PinnedAppWriter("com.example.notes", 1));
        final MainActivity activity = TestApps.start();
        // The title comes first, then one line per row in the TestApps.rows format.
        System.out.println(activity.getTitle());
        for (String row : TestApps.rows(TestApps.fragment(activity))) {
            System.out.println(row);
        }
    }
}
