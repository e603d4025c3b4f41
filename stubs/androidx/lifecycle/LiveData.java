// Stand-in for androidx.lifecycle.LiveData: holds a value and delivers it to observers whose owner is
// started or resumed; an observer whose owner becomes started again gets the value it has not seen.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private static final class Entry<T> {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int version = -1;

        Entry(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    private final List<Entry<T>> entries = new ArrayList<>();
    private T value;
    private int version = -1;

    protected LiveData() {
    }

    protected LiveData(T value) {
        this.value = value;
        this.version = 0;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (isDestroyed(owner)) {
            return;
        }
        Entry<T> entry = new Entry<>(owner, observer);
        entries.add(entry);
        owner.getLifecycle().addListener(() -> dispatch(entry));
        dispatch(entry);
    }

    /**
     * There is no main-thread check, unlike androidx, whose setValue throws when called off the
     * main thread.
     */
    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Entry<T> e : new ArrayList<>(entries)) {
            dispatch(e);
        }
    }

    private void dispatch(Entry<T> e) {
        if (!entries.contains(e)) {
            return;
        }
        if (isDestroyed(e.owner)) {
            entries.remove(e);
        } else if (e.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && e.version < version) {
            e.version = version;
            e.observer.onChanged(value);
        }
    }

    protected void postValue(T value) {
        // Every post is delivered here; androidx keeps only the latest of the values posted before
        // the main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public T getValue() {
        return value;
    }

    public void removeObservers(LifecycleOwner owner) {
        entries.removeIf(e -> e.owner == owner);
    }

    private static boolean isDestroyed(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
