// Stand-in for androidx.lifecycle.ViewModel: base class for objects kept in a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
