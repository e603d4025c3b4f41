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

    // ---- lifecycle callbacks ----

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // ---- other members ----

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        // With no view, this creates a fresh owner, unlike androidx, which throws
        // IllegalStateException when the view is null.
        if (viewOwner == null) {
            newViewOwner();
        }
        return viewOwner;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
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
        // onCreate always gets a null Bundle here; androidx passes the saved state when the
        // fragment is recreated.
        onCreate(null);
        newViewOwner();
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
        onViewCreated(view, null);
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
            // Only the view lifecycle moves here; no onStart callback is made, unlike androidx
            // Fragment.
            viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    void performResume() {
        if (!started) {
            performStart();
        }
        if (!resumed) {
            resumed = true;
            onResume();
            viewLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    void performPause() {
        if (resumed) {
            resumed = false;
            viewLifecycle.setCurrentState(Lifecycle.State.STARTED);
            onPause();
        }
    }

    void performStop() {
        performPause();
        if (started) {
            started = false;
            viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
            onStop();
        }
    }

    void performRemove() {
        performStop();
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
        onDestroyView();
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
        onDestroy();
        host = null;
        container = null;
    }
}
