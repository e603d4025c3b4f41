// Stand-in for androidx.lifecycle.ViewModelStore: keeps ViewModels by key and clears them.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    public ViewModel get(String key) {
        return map.get(key);
    }

    public void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.onCleared();
        }
    }

    public final void clear() {
        for (ViewModel vm : new ArrayList<>(map.values())) {
            // The library's clear() calls each ViewModel's clear(), which also closes attached
            // resources.
            vm.onCleared();
        }
        map.clear();
    }
}
