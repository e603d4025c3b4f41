// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that shows one view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private LinearLayoutManager layoutManager;
    @SuppressWarnings("rawtypes")
    private Adapter adapter;
    private OnFlingListener onFlingListener;
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        layoutManager = lm;
        if (lm != null) {
            setOrientation(lm.getOrientation());
            lm.setRecyclerView(this);
        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.detach(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        onFlingListener = listener;
    }

    /**
     * The animator is kept but never used, while the library animates item changes with it.
     */
    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /**
     * Jumps at once, while the library animates the scroll.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        if (layoutManager != null) {
            layoutManager.setFirstVisiblePosition(position);
        }
        if (position < getChildCount()) {
            View child = getChildAt(position);
            if (getOrientation() == HORIZONTAL) {
                scrollTo(child.getLeft(), 0);
            } else {
                scrollTo(0, child.getTop());
            }
        }
    }

    void rebuild() {
        removeAllViews();
        if (adapter != null) {
            addItems((Adapter<?>) adapter);
        }
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> a) {
        int count = a.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a new holder with view type 0, while the library recycles holders
            // and asks getItemViewType.
            VH vh = a.onCreateViewHolder(this, 0);
            a.onBindViewHolder(vh, i);
            addView(vh.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) {
                // Rebuilds every item view at once, while the library marks the data stale and
                // relays out on the next layout pass.
                rv.rebuild();
            }
        }

        void attach(RecyclerView rv) {
            if (!attached.contains(rv)) {
                attached.add(rv);
            }
        }

        void detach(RecyclerView rv) {
            attached.remove(rv);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public static class State {
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class ItemAnimator {
    }
}
