// Stand-in for androidx.fragment.app.FragmentTransaction: replaces the fragment in a container, run at once on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private record Op(int containerViewId, Fragment fragment) {
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Op(containerViewId, fragment));
        return this;
    }

    /**
     * Runs the replacements at once and returns 0; androidx commits later and returns -1 without a
     * back stack.
     */
    public int commit() {
        for (Op op : ops) {
            manager.replaceNow(op.containerViewId(), op.fragment());
        }
        ops.clear();
        return 0;
    }
}
