// Stand-in for androidx.lifecycle.LiveData: holds a value and delivers it to observers of live owners.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private static final class Entry<T> {
        final LifecycleOwner owner;
        final Observer<? super T> observer;

        Entry(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    private final List<Entry<T>> entries = new ArrayList<>();
    private T value;
    private boolean hasValue;

    protected LiveData() {
    }

    protected LiveData(T value) {
        this.value = value;
        this.hasValue = true;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (isDestroyed(owner)) {
            return;
        }
        entries.add(new Entry<>(owner, observer));
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public void h(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    protected void setValue(T value) {
        this.value = value;
        this.hasValue = true;
        entries.removeIf(e -> isDestroyed(e.owner));
        for (Entry<T> e : new ArrayList<>(entries)) {
            if (isDestroyed(e.owner)) {
                entries.remove(e);
            } else {
                e.observer.onChanged(value);
            }
        }
    }

    protected void postValue(T value) {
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
