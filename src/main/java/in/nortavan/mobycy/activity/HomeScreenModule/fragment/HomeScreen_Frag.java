/*
 * Drives the home screen. It binds the layout's cards and buttons, fills the carbon card and the
 * send/track package buttons from LiveData on a view model shared with the host activity, and
 * turns clicks into navigation. Every service entry first asks the host HomeScreenActivity whether
 * the user is logged in; if not, it opens the host's login dialog instead. The host must be a
 * HomeScreenActivity, since almost every method casts requireActivity() to it. The view model is
 * fetched in onViewCreated, so it is ready when onResume requests data and attaches observers tied
 * to the view lifecycle.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import in.nortavan.R;
import in.nortavan.ecom.ui.SplashActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomeDeliveryIntroActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenUtils;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.adapter.CarouselAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class HomeScreen_Frag extends Fragment {
    @BindView(R.id.gifimage)
    LottieAnimationView gifimage;
    @BindView(R.id.carbonsymbolstring)
    MyTextViewRegular carbonsymbolstring;
    @BindView(R.id.carbonsavedstring)
    MyTextViewRegular carbonsavedstring;
    @BindView(R.id.carbonearncard)
    ConstraintLayout carbonearncard;
    @BindView(R.id.sendpackagebutton)
    MaterialButton sendpackagebutton;
    @BindView(R.id.trackpackagebutton)
    MaterialButton trackpackagebutton;
    @BindView(R.id.savedcarbontext)
    MyTextViewRegular savedcarbontext;
    @BindView(R.id.earnedcarboncointext)
    MyTextViewRegular earnedcarboncointext;
    @BindView(R.id.premiumdeliverybutton)
    MaterialButton premiumdeliverybutton;
    @BindView(R.id.hyperlocal)
    MaterialCardView hyperlocal;
    @BindView(R.id.matericalCardViewAppCard)
    MaterialCardView matericalCardViewAppCard;
    @BindView(R.id.rental)
    MaterialCardView rental;
    @BindView(R.id.investandearn)
    MaterialCardView investandearn;
    @BindView(R.id.zyppmart)
    MaterialCardView zyppmart;
    @BindView(R.id.homedelivery)
    MaterialCardView homedelivery;
    @BindView(R.id.getdedicatedRiderButton)
    MaterialButton getdedicatedRiderButton;



    private String premiumDeliveryLink="";
    private long homePopupIntervalInMinutes;
    /**
     * Looked up with findViewById in onCreateView rather than bound, and given a new
     * CarouselAdapter each time setBannerUpdated finds banners.
     */
    private ViewPager viewPager;
    private CarouselAdapter carouselAdapter;

    /**
     * Set in onCreateView; setBanner logs the premium delivery event through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Scoped to the activity, so the host and its other fragments see the same LiveData; assigned
     * in onViewCreated and used from onResume on.
     */
    private HomeScreenActivityViewModel homeScreenActivityViewModel;
    SetUpResponse setUpResponse;


    public HomeScreen_Frag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homescreen_frag, container, false);
        // Must run before any bound field is touched below; it fills every @BindView field and
        // attaches the @OnClick handlers.
        ButterKnife.bind(this, view);
        viewPager = view.findViewById(R.id.viewPager);

        // Html.fromHtml renders the sub tag, so the 2 in CO2 shows as a small subscript.
        carbonsymbolstring.setText(Html.fromHtml("of CO<sub><small>2</small></sub>"));

        carbonsavedstring.setText("With Electric Vehicles, you'll save 83 grams of carbon per kilometer.");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProviders.of(requireActivity()) returns the instance the activity already holds
        // if there is one, so recreating this view does not make a second copy.
        homeScreenActivityViewModel = ViewModelProviders.of(requireActivity()).get(HomeScreenActivityViewModel.class);
    }

    @Override
    public void onResume() {
        // The host's bars and buttons are set on every resume, not once, so they match this screen
        // whenever it comes back to the front.
        super.onResume();

        ((HomeScreenActivity) requireActivity()).hideandShowBottomNavigationBar(true);
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(true);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(true);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(true);

        // Only a logged-in user triggers the task request; a guest still gets the observer below,
        // which shows any list the LiveData already holds.
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()){
            homeScreenActivityViewModel.getTaskDetails();
        }

        homeScreenActivityViewModel.getRideTailsListLiveData().observe(getViewLifecycleOwner(),rideDetailsList -> {
            // A non-empty list shows the track button and sets both buttons to text size 18; an
            // empty list hides track and sets send to 20; null changes neither. For example, two
            // rides leaves track visible at size 18.
            if(rideDetailsList!=null&&rideDetailsList.size()>0){
                sendpackagebutton.setTextSize(18);
                trackpackagebutton.setTextSize(18);
                trackpackagebutton.setVisibility(View.VISIBLE);

            }
            else if(rideDetailsList!=null&&rideDetailsList.size()==0){
                sendpackagebutton.setTextSize(20);
                trackpackagebutton.setVisibility(View.GONE);

            }
        });

        // Zero placeholders are written before observing, so a guest or an empty LiveData shows 0
        // gms and 0 coins; an observer added while resumed receives any stored value at once and
        // overwrites them.
        savedcarbontext.setText("0 gms");
        earnedcarboncointext.setText("0");

        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
            homeScreenActivityViewModel.getCarbonInfo();

        }
        homeScreenActivityViewModel.getCarbonInfoLiveData().observe(getViewLifecycleOwner(),userCarbonInfo -> {
            if(userCarbonInfo!=null){
                if(userCarbonInfo.getCarbonSaved()!=null){
                    // Show kilograms from 1000 grams on
                    Double carbonSaved = userCarbonInfo.getCarbonSaved();
                    // 1530 grams gives 1530/1000 = 1.53, shown as 1.53 Kg; 999.456 stays in grams
                    // as 999.46 gms. String.format uses the default locale, so the decimal
                    // separator may be a comma.
                    if(carbonSaved>=1000){
                        Double converted=carbonSaved/1000d;
                        savedcarbontext.setText(String.format("%.2f",converted)+" Kg");
                    }
                    else{
                        savedcarbontext.setText(String.format("%.2f",userCarbonInfo.getCarbonSaved())+" gms");
                    }
                }
                else{
                    savedcarbontext.setText("0 gms");
                }
                // %.0f rounds to a whole number, so 12.6 coins shows as 13; a null coin count
                // shows 0.
                if(userCarbonInfo.getCarbonCoins()!=null){
                    earnedcarboncointext.setText(String.format("%.0f", userCarbonInfo.getCarbonCoins()));
                }
                else{
                    earnedcarboncointext.setText("0");

                }
            }
        });
    }

    /**
     * Hyperlocal and Rental open the same HomeActivity and differ only in the value of the onClick
     * extra.
     */
    @OnClick(R.id.hyperlocal)
    void onHyperlocalClicked(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
            Intent intent = new Intent(requireActivity(), HomeActivity.class);
            intent.putExtra("onClick", "Hyperlocal");
            startActivity(intent);
        } else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }

    @OnClick(R.id.rental)
    void onRentalClicked(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
            Intent intent = new Intent(requireActivity(), HomeActivity.class);
            intent.putExtra("onClick", "Rental");
            startActivity(intent);
        } else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }

    @OnClick(R.id.investandearn)
    void onInvestAndEarnClicked(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
            // Logs the share event with button id 13 before leaving; overridePendingTransition,
            // called after startActivity, sets the slide animation for this switch.
            NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);

            Intent intent = new Intent(getContext(), InvestEarnActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        } else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }

    @OnClick(R.id.zyppmart)
    void onZyppMart(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
            // Same pattern as invest and earn, with the ecom_enter event, button id 36 and the
            // opposite slide direction.
            NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.ecom_enter), Constants.BUTTON_ID, 36);

            Intent intent = new Intent(getContext(), SplashActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }

    @OnClick(R.id.homedelivery)
    void onHomeDeliveryClicked(){

        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {

            Intent intent = new Intent(requireActivity(), HomeDeliveryIntroActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }


    @OnClick(R.id.premiumdeliverybutton)
    void onPremiumDeliveryClicked(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()){
                // Premium delivery opens an external link taken from banner set 18 rather than a
                // screen of this app.
                setBanner(18);
        }
        else{
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }

    /**
     * Shows the carousel card with the banners Utils.getBanner returns for id, building a new
     * adapter each time; with none it hides the card. Any exception leaves the card as it was.
     */
    private void setBannerUpdated(int id){
        try {
            Banner[] banners = Utils.getBanner(requireActivity(), id);
            if (banners != null && banners.length > 0) {
                matericalCardViewAppCard.setVisibility(View.VISIBLE);
                carouselAdapter=new CarouselAdapter(banners,requireActivity());
                viewPager.setAdapter(carouselAdapter);
            }
            else{
                matericalCardViewAppCard.setVisibility(View.GONE);
            }
        }catch (Exception exception){
        }
    }

    /**
     * Opens the caption of the first banner for id as a URI with ACTION_VIEW, so the caption must
     * hold a link. The event is logged before the launch, so it is recorded even if the launch
     * then throws. No banners, or any exception such as no app able to open the link, shows Link
     * not found.
     */
    private void setBanner(int id){
        try {
            Banner[] banners = Utils.getBanner(requireActivity(), id);
            if (banners != null && banners.length > 0) {

                Bundle params = new Bundle();
                params.putBoolean("premiumDelivery_Clicked",true);
                mFirebaseAnalytics.logEvent("premiumDelivery", params);

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(banners[0].getCaption()));
                requireActivity().startActivity(i);
            }
            else {
                NortavanUtils.showSnackBar(requireActivity(), "Link not found");
            }
        }
        catch (Exception exception){
            NortavanUtils.showSnackBar(requireActivity(), "Link not found");
        }

    }
    /**
     * Only calls checkLoginStatus and does not use its result; no screen is opened from this card
     * here.
     */
    @OnClick(R.id.carbonearncard)
    void onCarbonCardClicked(){
        ((HomeScreenActivity) requireActivity()).checkLoginStatus();
    }


    @OnClick(R.id.sendpackagebutton)
    void onSendPackageClicked(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()){
            checkPermissionForLocation();
        }
        else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }




    }

    /**
     * Asks for coarse and fine location through Dexter, with onSameThread delivering the callbacks
     * on the calling thread. The two checks are separate ifs: the pick-up screen opens only when
     * both are granted, a permanent denial shows the settings dialog, and a plain denial does
     * nothing.
     */
    private void checkPermissionForLocation(){
        Dexter.withActivity(requireActivity())
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            openPickUpLocationSelectFrag();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();

    }
    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("Velora needs permission to select contacts from phone. You can grant them in app settings.");
        // Both buttons dismiss the dialog; only this one then opens the settings page.
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        // A package: URI built from this app's package name makes the details screen show this
        // app's own info page, where permissions can be switched on.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void openPickUpLocationSelectFrag(){
        // A new fragment is made each time and handed to the host's openFragment with its
        // HomeScreenUtils key.
        PickUpLocationSelectFrag fragment = new PickUpLocationSelectFrag();
        ((HomeScreenActivity) requireActivity()).openFragment(fragment, HomeScreenUtils.PickUpLocationSelectFrag);
    }

    @OnClick(R.id.trackpackagebutton)
    void onTrackPackageButton(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()){
            // Tracking uses the same openFragment path as pick-up, showing all tasks in
            // AllTaskFragment.
            AllTaskFragment fragment = new AllTaskFragment();
            ((HomeScreenActivity) requireActivity()).openFragment(fragment, HomeScreenUtils.AllTaskFragment);
        }
        else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }
    }


    @OnClick(R.id.getdedicatedRiderButton)
    void onGetDedicatedRiderButtonClicked(){
        if ( ((HomeScreenActivity) requireActivity()).checkLoginStatus() ){
            getExistingRiderPlanStatus();
        }
        else {
            ((HomeScreenActivity) requireActivity()).openLoginDialog();
        }

    }

    /**
     * The request is started first and the observer attached after. Code 2000 is the only result
     * that opens DedicatedRiderPlanActivity, passing the whole response as the commonResponse
     * extra, so putExtra needs that type to be Serializable or Parcelable. Null or any other code
     * shows the generic error snack bar.
     */
    private void getExistingRiderPlanStatus(){
        homeScreenActivityViewModel.getExistingRiderPlanStatus();
        homeScreenActivityViewModel.getExistingRiderPlanLiveData().observe(getViewLifecycleOwner(),commonResponse -> {
            if(commonResponse!=null && commonResponse.getCode()==2000){
                // Open the DedicatedRiderPlanActivity
                Intent intent = new Intent( requireActivity(), DedicatedRiderPlanActivity.class);
                intent.putExtra("commonResponse",commonResponse);
                startActivity(intent);
            }
            else{
                NortavanUtils.showSnackBar(requireActivity(),requireActivity().getResources().getString(R.string.someerroroccured));
            }
        });
    }

    /**
     * Shows the carousel from banner set 24 for a logged-in user and hides the card for a guest.
     */
    public void setUpBanner(){
        if (((HomeScreenActivity) requireActivity()).checkLoginStatus()) {
             setBannerUpdated(24);
        }
        else {
            matericalCardViewAppCard.setVisibility(View.GONE);
        }
    }
}
