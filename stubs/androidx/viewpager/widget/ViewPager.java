// Stand-in for androidx.viewpager.widget.ViewPager: holds all pages and shows only the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final List<Object> objects = new ArrayList<>();
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < objects.size(); i++) {
                adapter.destroyItem(this, i, objects.get(i));
            }
        }
        objects.clear();
        removeAllViews();
        adapter = newAdapter;
        current = 0;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Creates every page up front, while the library creates only the current page and one on
        // each side by default.
        for (int i = 0; i < count; i++) {
            objects.add(adapter.instantiateItem(this, i));
        }
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || objects.isEmpty()) {
            current = 0;
            return;
        }
        current = Math.max(0, Math.min(item, objects.size() - 1));
        Object shown = objects.get(current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Switches pages by visibility, while the library scrolls between them.
            child.setVisibility(adapter.isViewFromObject(child, shown) ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
