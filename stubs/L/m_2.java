package L;

import androidx.lifecycle.u_2;

/** Stand-in for the menu host's container of a provider's lifecycle and observer. */
public final class m_2 {
    public final u_2 a;
    public l_2 b;

    public m_2(u_2 lifecycle, l_2 observer) {
        a = lifecycle;
        b = observer;
        lifecycle.addObserver(observer);
    }
}
