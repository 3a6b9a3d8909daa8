/*
 * Backs the app RecyclerView with a ListDiffer, whose read-only list supplies the item count, the
 * view types and the items to bind. The constructor wires the differ to this adapter's update
 * callback and to a two-thread executor shared by all adapters. onCreateViewHolder maps each of
 * the four view types reported by ListItem to a layout.
 */
package app.applist;

import com.raiiware.forcestophelper.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import callback.TaggedCallback;

import recycler.AdapterListListener;
import recycler.DiffExecutors;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ListDiffer;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppListAdapter extends ItemAdapter {
    public final ListDiffer differ;
    /**
     * AppListObserver sets this to true when the current list has a selected section and to false
     * when it has none.
     */
    public boolean loaded;
    public final TaggedCallback host;

    public AppListAdapter(TaggedCallback host) {
        super();
        AdapterListListener listener = new AdapterListListener(this);
        TaggedCallback updateCallback = new TaggedCallback(28, this);
        // Shared diffing executor, created on first use
        synchronized (DiffExecutors.lock) {
            // Checking and creating under the lock keeps two adapters built at the same moment
            // from each creating a pool; later adapters reuse the first one.
            if (DiffExecutors.executor == null) {
                DiffExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = DiffExecutors.executor;
        this.differ = new ListDiffer(updateCallback, new TaggedCallback(29, executor));
        this.differ.listeners.add(listener);
        this.loaded = false;
        this.host = host;
    }

    /**
     * Appends each app as an unselected AppItem, keeping the order of apps; an empty apps list
     * adds nothing.
     */
    public static void appendApps(ArrayList items, ArrayList apps) {
        int i = 0;
        int size = apps.size();
        while(i < size) {
            items.add(new AppItem(((AppEntry)apps.get(i)), false));
            ++i;
        }
    }

    @Override
    public int getItemCount() {
        return this.differ.readOnlyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType later passed to onCreateViewHolder.
        return ((ListItem)this.differ.readOnlyList.get(position)).getViewType();
    }

    /**
     * Every holder created below is an ItemViewHolder, so the cast holds. The host callback is
     * passed on so that row listeners can reach the fragment.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((ItemViewHolder)holder).bind(((ListItem)this.differ.readOnlyList.get(position)), this.host);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1, 2 and 3 are AppItem's enabled, stopped and disabled rows. The type is also
        // passed so AppViewHolder can tint stopped rows.
        if(viewType == 1) {
            return new AppViewHolder(inflater.inflate(R.layout.item_app_enabled, parent, false), 1);
        }

        if(viewType == 2) {
            return new AppViewHolder(inflater.inflate(R.layout.item_app_stopped, parent, false), 2);
        }

        if(viewType == 3) {
            return new AppViewHolder(inflater.inflate(R.layout.item_app_disabled, parent, false), 3);
        }

        // Type 4 is the only type that HeaderItem reports.
        if(viewType == 4) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false));
        }

        // Any other type has no layout and throws.
        throw new IllegalArgumentException();
    }

    /**
     * App rows drop their icon and listeners here, while header rows do nothing.
     */
    @Override
    public void onViewRecycled(ItemHolder holder) {
        ((ItemViewHolder)holder).recycle();
    }
}
