/*
 * Shows the installed-app list in a RecyclerView and keeps it in step with AppListViewModel. A
 * reads viewModel, so r must have run first to create it. A wires the menu callback to the view
 * lifecycle, builds the adapter and list, and observes appsData and loadingState through
 * AppListObserver variants 0 and 1. Loads are queued from A only on a first creation, and again
 * from w, and they run on the view model's worker. updateScrollHint labels a floating hint with
 * the section of the row at the top of the list, while the two check methods copy view-model
 * settings onto the menu.
 */
package app.applist;

import Z.I_2;
import Z.Q_2;

import app.database.PinnedAppDao;

import com.raiiware.forcestophelper.R;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i0.m0_2;

import java.util.HashMap;

/**
 * Lists installed apps split into pinned ("selected") and other apps, with menu choices for stopped
 * apps, sort order and section order.
 */
public class AppListFragment extends Z.p_2
{
    public AppListAdapter adapter;
    public AppListViewModel viewModel;
    public LinearLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public View loadingView;
    public View scrollHintView;
    public TextView scrollHintText;

    /**
     * The check methods dereference these menu items, so they must be assigned before either
     * method is called.
     */
    public MenuItem selectedFirstItem;
    public MenuItem selectedLastItem;
    public MenuItem sortByLabelItem;
    public MenuItem sortByFirstInstallTimeItem;
    public MenuItem sortByLastUpdateTimeItem;

    /**
     * Passes false for attaching, so the inflater returns the new view instead of adding it to
     * container.
     */
    @Override
    public final View s(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.app_list_fragment, container, false);
    }

    /**
     * Reads S, the view's lifecycle owner, three times; each read throws when S is null, which the
     * message ties to the view not existing yet or already being torn down.
     */
    @Override
    public final void A(View view, Bundle savedInstanceState)
    {
        // Register the menu callback on the activity, bound to the view's lifecycle.
        a.j_2 activity = D();
        AppListMenuCallback menuCallback = new AppListMenuCallback(this);
        androidx.lifecycle.LifecycleOwner menuOwner = S;
        if (menuOwner == null)
        {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        L.n_2 menuHost = activity.h_2;
        androidx.lifecycle.Lifecycle lifecycle = menuOwner.getLifecycle();
        HashMap containers = menuHost.d_2;
        // Any entry stored earlier under this callback is removed and its observer is detached
        // from its lifecycle, so registering again does not leave two observers behind; the new
        // entry ties the callback to the view lifecycle.
        L.m_2 previousContainer = (L.m_2) containers.remove(menuCallback);
        if (previousContainer != null)
        {
            previousContainer.a.removeObserver(previousContainer.b);
            previousContainer.b = null;
        }
        L.l_2 menuObserver = new L.l_2(menuHost, menuCallback);
        containers.put(menuCallback, new L.m_2(lifecycle, menuObserver));

        // The adapter gets its own PinnedAppDao wrapping this fragment, a different object from
        // the view model's pinnedAppDao.
        adapter = new AppListAdapter(new PinnedAppDao(25, this));
        requireContext();
        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView = view.findViewById(R.id.app_list_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.g(new i0.v_2(requireContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.h(new AppListScrollListener(0, this));
        loadingView = view.findViewById(R.id.app_list_loading);
        scrollHintView = view.findViewById(R.id.app_list_scroll_hint);
        scrollHintText = scrollHintView.findViewById(R.id.app_list_scroll_hint_text);
        // The hint starts INVISIBLE, keeping its space, until updateScrollHint switches it to
        // VISIBLE or GONE.
        scrollHintView.setVisibility(View.INVISIBLE);

        AppListViewModel appsModel = viewModel;
        Q_2 appsOwner = S;
        if (appsOwner == null)
        {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observer 0 receives AppListState values from appsData and observer 1 the loading flag;
        // both are bound to the view's lifecycle owner, not the fragment's own.
        appsModel.appsData.d(appsOwner,
                new AppListObserver(this, 0));
        AppListViewModel loadingModel = viewModel;
        Q_2 loadingOwner = S;
        if (loadingOwner == null)
        {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        loadingModel.loadingState.d(loadingOwner,
                new AppListObserver(this, 1));

        // Only a first creation, with a null bundle, queues a load here; a recreated view relies
        // on what appsData already holds and on the reload in w.
        if (savedInstanceState == null)
        {
            viewModel.reloadApps();
        }
    }

    /**
     * Creates or fetches the AppListViewModel in this fragment's store. It throws when host is
     * null, and builds the factory U only once, reusing it on later calls.
     */
    @Override
    public final void r(Bundle savedInstanceState)
    {
        super.r(savedInstanceState);

        U_2 store = d();
        if (host == null)
        {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (U == null)
        {
            // Walk the context wrappers to find the Application instance.
            Context applicationContext = requireContext().getApplicationContext();
            Application application = null;
            // The loop stops at the first Application in the wrapper chain; reaching a context
            // that is not a ContextWrapper ends it with application still null.
            while (applicationContext instanceof ContextWrapper)
            {
                if (applicationContext instanceof Application)
                {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
            // A missing Application is only logged at debug level; the factory is still created,
            // with null.
            if (application == null && I_2.F(Log.DEBUG))
            {
                Log.d("FragmentManager",
                        "Could not find Application instance from Context " + requireContext().getApplicationContext()
                        + ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory");
            }
            U = new O_2(application, this, k);
        }
        O_2 factory = U;
        d0.c_2 extras = c();
        V.v_2 provider = new V.v_2(store, factory, extras);
        // The key joins the default-key prefix with the qualified class name, so lookups in the
        // same store return the same instance; local and anonymous classes have no qualified name
        // and are rejected.
        kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppListViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (AppListViewModel) provider.i(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    }

    /**
     * Checks one of the two section-order items, chosen by selectedFirst.
     */
    public final void checkSectionOrderItem()
    {
        if (viewModel.selectedFirst)
        {
            selectedFirstItem.setChecked(true);
        }
        else
        {
            selectedLastItem.setChecked(true);
        }
    }

    /**
     * Maps the sort order's ordinal to its item: 0 label, 1 first install time, 2 last update
     * time; any other ordinal leaves the menu unchanged.
     */
    public final void checkSortOrderItem()
    {
        switch (viewModel.sortOrder.ordinal())
        {
            case 0:
                sortByLabelItem.setChecked(true);
                break;
            case 1:
                sortByFirstInstallTimeItem.setChecked(true);
                break;
            case 2:
                sortByLastUpdateTimeItem.setChecked(true);
                break;
        }
    }

    /**
     * Shows the section hint only while a row touches the top edge of an idle, loaded list, and
     * hides it otherwise.
     */
    public final void updateScrollHint()
    {
        int firstPosition = -1;
        boolean firstItemVisible = false;
        Object loading = viewModel.loadingState.e;
        // The raw loadingState value is read, with the z_2.k sentinel treated as no value;
        // anything but TRUE counts as not loading. The adapter must also report loaded and the
        // layout manager must hold at least one child.
        if (!Boolean.TRUE.equals(loading == androidx.lifecycle.z_2.k ? null : loading) && adapter.loaded &&
                layoutManager.v() > 0)
        {
            View firstItem = layoutManager.u(0);
            // A top below 1 means the first attached view touches or crosses the top edge: a top
            // of -12 or 0 passes, a top of 5 fails and hides the hint.
            if (firstItem != null && firstItem.getTop() < 1)
            {
                firstItemVisible = true;
                m0_2 holder = RecyclerView.I(firstItem);
                if (holder != null)
                {
                    RecyclerView owner = holder.r;
                    if (owner != null)
                    {
                        firstPosition = owner.F(holder);
                    }
                }
            }
        }
        if (firstItemVisible && firstPosition >= 0)
        {
            // The row at that adapter position picks the text: a selected app shows the
            // selected-apps hint, any other row the available-apps hint.
            if (((ListItem) adapter.differ.readOnlyList.get(firstPosition)).isSelected())
            {
                scrollHintText.setText(R.string.selected_apps_scroll_hint);
            }
            else
            {
                scrollHintText.setText(R.string.available_apps_scroll_hint);
            }
            scrollHintView.setVisibility(View.VISIBLE);
            scrollHintText.requestLayout();
        }
        else
        {
            // GONE, unlike the INVISIBLE start, also frees the hint's space.
            scrollHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets H, then queues a full reload with the current query, sort and section settings each
     * time this runs.
     */
    @Override
    public final void w()
    {
        H = true;

        viewModel.reloadApps();
    }
}
