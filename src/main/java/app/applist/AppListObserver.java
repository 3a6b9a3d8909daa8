/*
 * Receives values from the view model. Kind 0 receives an AppListState and rebuilds the row list,
 * and any other kind receives a loading Boolean and shows or hides the loading view. For a state,
 * header and app rows are built in section order and handed to the adapter's ListDiffer. The first
 * list is applied directly, and later ones are diffed on the differ's executor with a generation
 * number.
 */
package app.applist;

import com.raiiware.forcestophelper.R;

import android.view.View;

import androidx.lifecycle.Observer;

import actions.DeferredAction;

import recycler.DiffTask;
import recycler.ListDiffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class AppListObserver implements Observer {
	
	public final int kind;
	
	public final AppListFragment host;

	public AppListObserver(AppListFragment host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			default: {
				Boolean loading = (Boolean) value;
				AppListFragment fragment = host;
				int visible;
				if (loading.booleanValue()) {
					visible = View.VISIBLE;
				} else {
					visible = View.GONE;
				}
				fragment.loadingView.setVisibility(visible);
				fragment.updateScrollHint();
				return;
			}
			case 0: {
				AppListState state = (AppListState) value;
				AppListFragment fragment = host;
				AppListAdapter adapter = fragment.adapter;
				ArrayList selectedApps = state.selectedApps;
				ArrayList otherApps = state.otherApps;
				boolean selectedFirst = state.selectedFirst;
				// The capacity leaves room for the two headers.
				ArrayList items = new ArrayList(selectedApps.size() + otherApps.size() + 2);
				// With no selected apps there are no headers: the list is just the other apps, and
				// loaded is false.
				if (selectedApps.isEmpty()) {
					AppListAdapter.appendApps(items, otherApps);
					adapter.loaded = false;
				} else {
					// Example: with 2 selected, 3 other apps and selectedFirst, the list is
					// [header 1, s1, s2, header 2, o1, o2, o3], which is 7 rows.
					if (selectedFirst) {
						// The fixed header ids 1 and 2 make the diff treat each section header as
						// the same item across updates, even when the sections swap places.
						items.add(new HeaderItem(1L, R.string.selected_apps_title, true));
						Iterator selectedIterator = selectedApps.iterator();
						while (selectedIterator.hasNext()) {
							AppEntry entry = (AppEntry) selectedIterator.next();
							items.add(new AppItem(entry, true));
						}
						// The available-apps header appears only when that section has apps. The
						// selected header always appears, because selectedApps is non-empty here.
						if (!otherApps.isEmpty()) {
							items.add(new HeaderItem(2L, R.string.available_apps_title, false));
							AppListAdapter.appendApps(items, otherApps);
						}
					} else {
						if (!otherApps.isEmpty()) {
							items.add(new HeaderItem(2L, R.string.available_apps_title, false));
							AppListAdapter.appendApps(items, otherApps);
						}
						items.add(new HeaderItem(1L, R.string.selected_apps_title, true));
						Iterator selectedIterator = selectedApps.iterator();
						while (selectedIterator.hasNext()) {
							AppEntry entry = (AppEntry) selectedIterator.next();
							items.add(new AppItem(entry, true));
						}
					}
					adapter.loaded = true;
				}
				ListDiffer differ = adapter.differ;
				// Each submission takes a new generation, and the DiffTask carries it together
				// with both lists so that runs can be told apart.
				int ourRunGeneration = ++differ.maxScheduledGeneration;
				ArrayList currentList = differ.list;
				if (items != currentList) {
					// With no current list there is nothing to diff. The new list is installed at
					// once and reported as one insertion of all its rows.
					if (currentList == null) {
						differ.list = items;
						differ.readOnlyList = Collections.unmodifiableList(items);
						differ.updateCallback.notifyInserted(0, items.size());
						differ.notifyListChanged();
					} else {
						((Executor) differ.config.target).execute(new DiffTask(differ, currentList, items, ourRunGeneration));
					}
				}

				// When the state asks to scroll to the top, the action is posted 300 ms later,
				// which gives a background diff time to be applied first.
				if (state.scrollToTop) {
					fragment.recyclerView.postDelayed(new DeferredAction(14, fragment), 300L);
				}
				return;
			}
		}
	}
}
