/*
 * Shows a menu of service cards inside HomeScreenActivity and turns each card tap into the launch
 * of another screen. onCreateView inflates the layout and binds it, which fills the annotated
 * fields and routes taps to the @OnClick methods. onDestroyView releases those bindings. On every
 * resume the fragment passes false to the host's toggles for the bottom navigation bar, menu
 * button and notification button. The back arrow defers to the host's back handling, so the host
 * must be a HomeScreenActivity or the casts throw ClassCastException.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.ecom.ui.SplashActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomeDeliveryIntroActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;

public class SwipeUpFragment extends Fragment {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.hyperlocal)
    MaterialCardView hyperlocal;
    @BindView(R.id.rental)
    MaterialCardView rental;
    @BindView(R.id.investandearn)
    MaterialCardView investandearn;
    @BindView(R.id.zyppmart)
    MaterialCardView zyppmart;
    @BindView(R.id.homedelivery)
    MaterialCardView homedelivery;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound fields and
     * click listeners once the view is gone.
     */
    private Unbinder unbinder;

    /**
     * The Hyperlocal and Rental cards open the same HomeActivity and differ only in the "onClick"
     * extra, "Hyperlocal" or "Rental".
     */
    @OnClick(R.id.hyperlocal)
    void onHyperlocalClicked(){
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        intent.putExtra("onClick", "Hyperlocal");
        startActivity(intent);
    }

    @OnClick(R.id.rental)
    void onRentalClicked(){
        Intent intent = new Intent(requireActivity(), HomeActivity.class);
        intent.putExtra("onClick", "Rental");
        startActivity(intent);
    }

    @OnClick(R.id.investandearn)
    void onInvestAndEarnClicked() {
        // Logs an analytics event named by a string resource with a numeric button id before
        // navigating.
        NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);
        startActivity(new Intent(getContext(), InvestEarnActivity.class));
        // overridePendingTransition must follow startActivity directly so the slide animation
        // applies to this launch.
        getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    @OnClick(R.id.zyppmart)
    void onZyppMart() {
        // Same pattern as invest-and-earn: log an event, open the ecommerce SplashActivity, then
        // set its slide transition.
        NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.ecom_enter), Constants.BUTTON_ID, 36);
        startActivity(new Intent(getContext(), SplashActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.homedelivery)
    void onHomeDeliveryClicked(){
        // Opens the home delivery intro with a slide transition but logs no analytics event.
        startActivity(new Intent(requireActivity(), HomeDeliveryIntroActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked(){
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs on every return to this fragment, not just the first display, so the host's bars
        // stay in this state whenever the menu is showing.
        super.onResume();
        ((HomeScreenActivity) requireActivity()).hideandShowBottomNavigationBar(false);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.swipeupfrag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset makes the release run at most once per created view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
