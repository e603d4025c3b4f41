// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: orientation and first visible item of a RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private int firstVisible;
    private RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * reverseLayout is ignored, unlike the library, which reverses item order.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.setOrientation(orientation);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Gives the last scrolled-to position, while the library measures laid-out children.
     */
    public int findFirstVisibleItemPosition() {
        return firstVisible;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    void setFirstVisiblePosition(int position) {
        firstVisible = position;
    }
}
