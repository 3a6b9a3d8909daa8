package activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import Z.Q_2;
import Z.p_2;

import fragment.FragmentHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment activity: hosts fragments, moves their view lifecycles with its own
 * and clears their view model stores when it finishes.
 */
public class HostActivity extends a.j_2 {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(null);
    public final List<p_2> fragments = new ArrayList<>();
    Bundle savedState;

    public void addFragment(int containerId, p_2 fragment) {
        fragments.add(fragment);
        fragment.host = new FragmentHost(this);
        fragment.r(savedState);
        ViewGroup container = findViewById(containerId);
        View view = fragment.s(getLayoutInflater(), container);
        // A null view from the fragment makes addView throw here, while AndroidX allows fragments
        // without a view.
        container.addView(view);
        fragment.S = new Q_2();
        fragment.A(view, savedState);
        fragment.S.getLifecycle().moveTo(lifecycleRegistry.state);
    }

    void move(Lifecycle.State state) {
        lifecycleRegistry.moveTo(state);
        for (p_2 fragment : fragments) {
            fragment.S.getLifecycle().moveTo(state);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        move(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        move(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        move(Lifecycle.State.RESUMED);
        // Here onResume runs after the view lifecycles reach RESUMED; AndroidX Fragment calls it
        // before.
        for (p_2 fragment : fragments) {
            fragment.w();
        }
    }

    @Override
    protected void onPause() {
        move(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        move(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        move(Lifecycle.State.DESTROYED);
        for (p_2 fragment : fragments) {
            fragment.S = null;
            if (isFinishing()) {
                fragment.d().a();
            }
        }
        super.onDestroy();
    }
}
