package Z;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import fragment.FragmentHost;

/**
 * Stand-in for the fragment base class: r onCreate, s onCreateView, A onViewCreated, w onResume.
 * S is the view lifecycle owner while the view exists; host is set while attached.
 */
public abstract class p_2 {
    public Q_2 S;
    public FragmentHost host;
    public O_2 U;
    public Bundle k;
    public boolean H;
    final U_2 store = new U_2();

    public void r(Bundle savedInstanceState) {
    }

    public View s(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void A(View view, Bundle savedInstanceState) {
    }

    public void w() {
        H = true;
    }

    public a.j_2 D() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host.activity;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.context;
    }

    public U_2 d() {
        return store;
    }

    public d0.c_2 c() {
        return new d0.c_2();
    }
}
