package app.attributes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by a home screen and its sliders: the link of a tapped entry, and whether the sliders
 * may advance by themselves (false while the user touches one).
 */
public class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> linkCode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoScrollState = new MutableLiveData<>();

    public LiveData<String> getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String code) {
        linkCode.setValue(code);
    }

    public LiveData<Boolean> getAutoScrollState() {
        return autoScrollState;
    }

    public void setAutoScrollState(Boolean state) {
        autoScrollState.setValue(state);
    }
}
