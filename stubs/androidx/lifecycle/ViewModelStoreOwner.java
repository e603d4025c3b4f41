// Stand-in for androidx.lifecycle.ViewModelStoreOwner: something that owns a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
