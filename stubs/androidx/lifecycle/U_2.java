package androidx.lifecycle;

import app.common.registry.ResourceRegistry;

import java.util.HashMap;

/** Stand-in for the view model store: view models by key; a() clears them all. */
public class U_2 {
    public final HashMap<String, a_2> models = new HashMap<>();

    public void a() {
        // Closes registered resources only; AndroidX ViewModel.clear also runs the model's
        // onCleared.
        for (a_2 model : models.values()) {
            ResourceRegistry registry = model.registry;
            registry.closed = true;
            synchronized (registry.lock) {
                for (Object closeable : registry.closeables.values()) {
                    ResourceRegistry.closeQuietly((AutoCloseable) closeable);
                }
                for (Object closeable : registry.unkeyedCloseables) {
                    ResourceRegistry.closeQuietly((AutoCloseable) closeable);
                }
                registry.unkeyedCloseables.clear();
            }
        }
        models.clear();
    }
}
