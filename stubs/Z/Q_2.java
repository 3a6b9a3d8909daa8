package Z;

import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

/** Stand-in for a fragment's view lifecycle owner. */
public final class Q_2 implements s_2 {
    final u_2 lifecycle = new u_2(this);

    @Override
    public u_2 e() {
        return lifecycle;
    }
}
