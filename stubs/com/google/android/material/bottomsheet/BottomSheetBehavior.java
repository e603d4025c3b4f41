// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the open/closed state of a bottom sheet view.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private final V view;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private final int peekHeight = 0;
    private int state = STATE_COLLAPSED;
    private boolean draggable = true;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Any view gets a behavior here, while the library throws IllegalArgumentException unless
        // the view's CoordinatorLayout params hold a BottomSheetBehavior.
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        // Jumps to the new state with no animation, so STATE_SETTLING and onSlide never occur.
        state = newState;
        if (newState == STATE_EXPANDED) {
            view.setTranslationY(0);
        } else if (newState == STATE_COLLAPSED) {
            view.setTranslationY(Math.max(0, view.getHeight() - peekHeight));
        } else if (newState == STATE_HIDDEN) {
            view.setTranslationY(view.getHeight());
        }
        for (BottomSheetCallback cb : new ArrayList<>(callbacks)) {
            cb.onStateChanged(view, newState);
        }
    }

    public int getState() {
        return state;
    }

    public void addBottomSheetCallback(BottomSheetCallback cb) {
        if (cb != null && !callbacks.contains(cb)) {
            callbacks.add(cb);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
