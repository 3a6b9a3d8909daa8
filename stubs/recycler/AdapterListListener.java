package recycler;

/**
 * Stand-in for the list adapter's differ listener. The differ has already told the adapter each
 * changed range, and the adapter keeps no list of its own, so a finished change needs no more work.
 */
public final class AdapterListListener {
    public final ItemAdapter adapter;

    public AdapterListListener(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void onListChanged() {
    }
}
