/*
 * Launcher activity: inflates its layout and puts a new app list fragment into the layout's
 * container.
 */
package com.raiiware.forcestophelper;

import android.os.Bundle;

import activity.HostActivity;

import app.applist.AppListFragment;

/**
 * The launcher activity: shows the app list fragment.
 */
public class MainActivity extends HostActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // TestApps finds the list as the host's first fragment, so this must stay the first one
        // added.
        addFragment(R.id.fragment_container, new AppListFragment());
    }
}
