package androidx.lifecycle;

/** Stand-in for the lifecycle owner interface: e() is its lifecycle. */
public interface s_2 extends LifecycleOwner {
    u_2 e();

    default Lifecycle getLifecycle() {
        return e();
    }
}
