/*
 * Shows a package summary screen whose three tappable views are wired by ButterKnife and hand work
 * to the host HomeScreenActivity. Tracking opens DeliveryDetailsActivity for the first ride in a
 * list the caller supplies through setDeliveryList, then backs out of this screen. The info button
 * swaps in a new AllTaskFragment, and back defers to the host. Views are bound in onCreateView and
 * released in onDestroyView, and setDeliveryList must run before a track tap for that tap to do
 * anything.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DeliveryDetailsActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenUtils;
import in.nortavan.mobycy.dto.RideDetail;

import java.util.List;

public class PackageSummaryFragment extends Fragment {

    @BindView(R.id.trackpackagebutton)
    MaterialButton trackpackagebutton;
    @BindView(R.id.viewpackageinformationbutton)
    MaterialButton viewpackageinformationbutton;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    /**
     * Set only through setDeliveryList; while it is null or empty, the track button does nothing.
     */
    private List<RideDetail> deliveryTasksList;
    /**
     * Kept so onDestroyView can clear the bound views and their click listeners.
     */
    private Unbinder unbinder;

    @OnClick({R.id.trackpackagebutton})
    void onTrackPackageButtonClicked(){
        // Only index 0 is read, so with three tasks the ride id of the first one is the only one
        // sent.
        if(deliveryTasksList != null && deliveryTasksList.size() > 0)
        {
            Intent intent = new Intent(requireActivity(), DeliveryDetailsActivity.class);
            intent.putExtra("rideId", deliveryTasksList.get(0).getData().getRide().getRideId());
            // The details activity is requested first, and then the host pops this fragment so it
            // is gone when the user returns.
            startActivity(intent);
            ((HomeScreenActivity) requireActivity()).onBackPressed();
        }
    }

    @OnClick({R.id.viewpackageinformationbutton})
    void onViewPackageInformationButtonClicked() {
        // A fresh fragment is built on every tap, so no state carries over from an earlier visit.
        AllTaskFragment allTaskFragment = new AllTaskFragment();
        ((HomeScreenActivity) requireActivity()).openFragment(allTaskFragment, HomeScreenUtils.AllTaskFragment);
    }

    @OnClick({R.id.imageViewBack})
    void onBackButtonClicked() {
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagesummaryfrag, container, false);
        // Binding must follow inflation because it looks the ids up in the inflated view.
        unbinder = ButterKnife.bind(this, view);
        Log.e("sds", "sdsd");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the reference after unbinding stops a second unbind, which the binding rejects
        // with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that same list are seen on the next
     * track tap.
     */
    public void setDeliveryList(List<RideDetail> list) {
        this.deliveryTasksList = list;
    }

    @Override
    public void onResume() {
        // Runs each time the screen returns to the front, passing false to the host's back stack,
        // menu button and notification button settings.
        super.onResume();
        ((HomeScreenActivity) requireActivity()).setMaintainLocalBackStack(false);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(false);
    }

}
