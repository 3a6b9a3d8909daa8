/*
 * On destroy it only unhooks; androidx also drops the provider and invalidates the menu.
 */
package L;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import menu.MenuHandler;

/** Stand-in for the observer that drops a menu provider when its lifecycle is destroyed. */
public final class l_2 implements LifecycleEventObserver {
    final n_2 host;
    final MenuHandler provider;

    public l_2(n_2 host, MenuHandler provider) {
        this.host = host;
        this.provider = provider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            m_2 container = host.d_2.remove(provider);
            if (container != null) {
                container.a.removeObserver(container.b);
                container.b = null;
            }
        }
    }
}
