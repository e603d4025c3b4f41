// Stand-in for androidx.lifecycle.ViewModelProvider: returns or creates the owner's ViewModel for a class.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public <T extends ViewModel> T get(Class<T> c) {
        ViewModelStore store = owner.getViewModelStore();
        String key = c.getName();
        ViewModel existing = store.get(key);
        if (c.isInstance(existing)) {
            return c.cast(existing);
        }
        T created;
        try {
            if (AndroidViewModel.class.isAssignableFrom(c)) {
                // An owner that is not an Activity, such as a fragment, gets a null Application
                // here, whereas the library's fragment factory passes the real application.
                Application app = owner instanceof Activity ? ((Activity) owner).getApplication() : null;
                created = c.getConstructor(Application.class).newInstance(app);
            } else {
                java.lang.reflect.Constructor<T> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                created = ctor.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + c, e);
        }
        store.put(key, created);
        return created;
    }
}
