package in.nortavan.ecom.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the shop's fragments and MainActivity: the fragment on screen sets the action bar
 * title, and MainActivity shows it.
 */
public class MainActivityViewModel extends ViewModel {

    private final MutableLiveData<String> actionBarTitleLiveD = new MutableLiveData<>();

    public void setActionBarTitle(String title) {
        actionBarTitleLiveD.setValue(title);
    }

    public LiveData<String> getActionBarTitle() {
        return actionBarTitleLiveD;
    }
}
