// Stand-in for androidx.fragment.app.Fragment: a piece of UI hosted in a FragmentActivity container.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class Fragment {
    private Bundle arguments;
    private FragmentActivity host;
    private int containerId;
    private ViewGroup container;
    private View view;
    private Lifecycle viewLifecycle;
    private LifecycleOwner viewOwner;
    private boolean started;
    private boolean resumed;

    public Fragment() {
    }

    // ---- lifecycle callbacks (app names) ----

    public void w0(Bundle savedInstanceState) {
    }

    public View A0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void V0(View view, Bundle savedInstanceState) {
    }

    public void R0() {
    }

    public void M0() {
    }

    public void U0() {
    }

    public void D0() {
    }

    public void B0() {
    }

    // ---- other members ----

    public void E1(Bundle args) {
        this.arguments = args;
    }

    public Bundle s() {
        return arguments;
    }

    public FragmentActivity o() {
        return host;
    }

    public FragmentActivity w1() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public LifecycleOwner d0() {
        if (viewOwner == null) {
            newViewOwner();
        }
        return viewOwner;
    }

    public void N1(Intent intent) {
        w1().startActivity(intent);
    }

    // ---- helpers used by FragmentManager ----

    int getContainerId() {
        return containerId;
    }

    private void newViewOwner() {
        Lifecycle lifecycle = new Lifecycle();
        viewLifecycle = lifecycle;
        viewOwner = () -> lifecycle;
    }

    void performAdd(FragmentActivity activity, int containerId, ViewGroup container) {
        this.host = activity;
        this.containerId = containerId;
        this.container = container;
        w0(null);
        newViewOwner();
        view = A0(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
        V0(view, null);
        Lifecycle.State hostState = activity.getLifecycle().getCurrentState();
        if (hostState.isAtLeast(Lifecycle.State.STARTED)) {
            performStart();
        }
        if (hostState.isAtLeast(Lifecycle.State.RESUMED)) {
            performResume();
        }
    }

    void performStart() {
        if (!started) {
            started = true;
            viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    void performResume() {
        if (!started) {
            performStart();
        }
        if (!resumed) {
            resumed = true;
            R0();
            viewLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    void performPause() {
        if (resumed) {
            resumed = false;
            viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
            M0();
        }
    }

    void performStop() {
        performPause();
        if (started) {
            started = false;
            viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            U0();
        }
    }

    void performRemove() {
        performStop();
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
        D0();
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
        B0();
        host = null;
        container = null;
    }
}
