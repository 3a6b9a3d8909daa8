package Z;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

/** Stand-in for a fragment's view lifecycle owner. */
public final class Q_2 implements LifecycleOwner {
    final u_2 lifecycle = new u_2(this);

    @Override
    public u_2 getLifecycle() {
        return lifecycle;
    }
}
