// Stand-in for androidx.fragment.app.FragmentManager: tracks a FragmentActivity's fragments and drives their lifecycle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one activity's fragments in a plain list and passes each lifecycle step to all of them;
 * unlike the library, it has no back stack methods such as popBackStack.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void replaceNow(int containerViewId, Fragment fragment) {
        View found = activity.findViewById(containerViewId);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No container view found for id 0x"
                    + Integer.toHexString(containerViewId) + " for fragment " + fragment);
        }
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.getContainerId() == containerViewId && old != fragment) {
                fragments.remove(old);
                old.performRemove();
            }
        }
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.performAdd(activity, containerViewId, (ViewGroup) found);
        }
    }

    void dispatchStart() {
        for (Fragment f : new ArrayList<>(fragments)) {
            f.performStart();
        }
    }

    void dispatchResume() {
        for (Fragment f : new ArrayList<>(fragments)) {
            f.performResume();
        }
    }

    void dispatchPause() {
        for (Fragment f : new ArrayList<>(fragments)) {
            f.performPause();
        }
    }

    void dispatchStop() {
        for (Fragment f : new ArrayList<>(fragments)) {
            f.performStop();
        }
    }

    void dispatchDestroy() {
        List<Fragment> all = new ArrayList<>(fragments);
        fragments.clear();
        for (Fragment f : all) {
            f.performRemove();
        }
    }
}
