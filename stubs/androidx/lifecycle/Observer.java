package androidx.lifecycle;

/** Stand-in for the live data observer. */
public interface Observer {
    void onChanged(Object value);
}
