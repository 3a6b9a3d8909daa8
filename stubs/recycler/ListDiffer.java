package recycler;

import callback.TaggedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the async list differ: the shown list, the newest scheduled generation, the
 * adapter's update callback and the config holding the diff executor.
 */
public final class ListDiffer {
    public final List listeners = new ArrayList();
    public List readOnlyList = Collections.emptyList();
    public ArrayList list;
    public int maxScheduledGeneration;
    public final TaggedCallback updateCallback;
    public final TaggedCallback config;

    public ListDiffer(TaggedCallback updateCallback, TaggedCallback config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    public void notifyListChanged() {
        for (Object listener : listeners) {
            ((AdapterListListener) listener).onListChanged();
        }
    }
}
