package L;

import androidx.lifecycle.Lifecycle;

/** Stand-in for the menu host's container of a provider's lifecycle and observer. */
public final class m_2 {
    public final Lifecycle a;
    public l_2 b;

    public m_2(Lifecycle lifecycle, l_2 observer) {
        a = lifecycle;
        b = observer;
        lifecycle.addObserver(observer);
    }
}
