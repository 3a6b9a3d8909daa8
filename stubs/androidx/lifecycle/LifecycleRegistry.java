package androidx.lifecycle;

import java.util.ArrayList;

/** Stand-in for the lifecycle registry: a current state and the observers told of each step. */
public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    final LifecycleOwner owner;
    final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Observers must be LifecycleEventObserver here; AndroidX also adapts
        // DefaultLifecycleObserver and other observer types.
        observers.add(observer);
        // A late observer is brought up to the current state.
        for (Lifecycle.State s = Lifecycle.State.INITIALIZED; s.compareTo(state) < 0; ) {
            Lifecycle.Event event = Lifecycle.Event.upFrom(s);
            s = event.getTargetState();
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }

    /** Steps one event at a time to the target state. */
    public void moveTo(Lifecycle.State target) {
        while (state != target) {
            Lifecycle.Event event = state.compareTo(target) < 0
                    ? Lifecycle.Event.upFrom(state) : Lifecycle.Event.downFrom(state);
            state = event.getTargetState();
            for (Object observer : observers.toArray()) {
                // Skips observers removed by an earlier one during this step.
                if (observers.contains(observer)) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }
}
