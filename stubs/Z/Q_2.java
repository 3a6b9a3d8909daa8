package Z;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** Stand-in for a fragment's view lifecycle owner. */
public final class Q_2 implements LifecycleOwner {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}
