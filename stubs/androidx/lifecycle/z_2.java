package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for live data: e holds the value (k while unset); observers get it while their owner
 * is at least started and are dropped when it is destroyed.
 */
public class z_2 {
    public static final Object k = new Object();
    public volatile Object e;
    int version;
    final Handler main = new Handler(Looper.getMainLooper());
    final ArrayList<Binding> bindings = new ArrayList<>();

    public z_2() {
        e = k;
        version = -1;
    }

    public z_2(Object value) {
        e = value;
    }

    /** Posts the value to the main thread, which stores and delivers it. */
    public void e(Object value) {
        main.post(() -> {
            e = value;
            version++;
            for (Binding binding : new ArrayList<>(bindings)) {
                binding.deliver();
            }
        });
    }

    public void d(LifecycleOwner owner, Observer observer) {
        Binding binding = new Binding(owner.getLifecycle(), observer);
        bindings.add(binding);
        binding.lifecycle.addObserver(binding);
    }

    final class Binding implements LifecycleEventObserver {
        final Lifecycle lifecycle;
        final Observer observer;
        int seen = -1;

        Binding(Lifecycle lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                bindings.remove(this);
            } else {
                deliver();
            }
        }

        void deliver() {
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && seen < version) {
                seen = version;
                observer.onChanged(e);
            }
        }
    }
}
