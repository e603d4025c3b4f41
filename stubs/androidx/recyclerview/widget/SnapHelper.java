// Stand-in for androidx.recyclerview.widget.SnapHelper: snaps a RecyclerView to whole items, one item per fling.
package androidx.recyclerview.widget;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView rv) {
        recyclerView = rv;
        if (rv == null) {
            return;
        }
        // Replaces any existing fling listener, while the library throws IllegalStateException if
        // one is already set.
        rv.setOnFlingListener(this);
        rv.scrollToPosition(firstVisible(rv));
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (recyclerView == null) {
            return false;
        }
        int velocity = velocityX != 0 ? velocityX : velocityY;
        if (velocity == 0) {
            return false;
        }
        int target = firstVisible(recyclerView) + (velocity > 0 ? 1 : -1);
        recyclerView.smoothScrollToPosition(target);
        return true;
    }

    private static int firstVisible(RecyclerView rv) {
        LinearLayoutManager lm = rv.getLayoutManager();
        return lm == null ? 0 : lm.findFirstVisibleItemPosition();
    }
}
