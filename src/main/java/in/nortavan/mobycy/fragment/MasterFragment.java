/*
 * Builds the side navigation drawer, showing or hiding its menu rows depending on whether an
 * access token was stored, and fills in the user's first name, profile picture and app version
 * from stored login data. Each row tap closes the drawer first and then opens the matching screen,
 * logs an analytics event, or shows a yes/no dialog. Dialog answers come back through
 * onEventListener, tagged with a string, and network results come back through the Volley
 * callbacks, which react only to the logout request. A broadcast receiver is registered in
 * onCreate and unregistered in onDestroy. It re-runs the drawer setup, updates the host's red
 * status header, or opens a one-time home popup. After the view is built, the push token and
 * device IMEI are posted to the server when login data exists.
 */
package in.nortavan.mobycy.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationRepo;
import in.nortavan.ecom.ui.SplashActivity;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.EnterMobileNumberActivity;
import in.nortavan.mobycy.activity.FaqActivity;
import in.nortavan.mobycy.activity.FreeRidesActivity;
import in.nortavan.mobycy.activity.HelpVideosActivity;
import in.nortavan.mobycy.activity.HeroRegistrationIntroActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomePopUpActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.ProfileActivity;
import in.nortavan.mobycy.activity.RidePlansModule.RidePlanActivity;
import in.nortavan.mobycy.activity.RidesHistoryActivity;
import in.nortavan.mobycy.activity.SecondaryKYCActivity;
import in.nortavan.mobycy.activity.SecondaryKycCorporateActivity;
import in.nortavan.mobycy.activity.SupportActivity;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.UserDevice;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.Locale;
import java.util.Objects;

/**
 * The fragment passes itself as the dialog listener and the network callback, so every dialog and
 * request it starts reports back to the methods below.
 */
public class MasterFragment extends Fragment implements OnEventListener, VolleyResultCallBack {

    /**
     * These are thresholds in grams for choosing the unit of the carbon figure: under 1000 is
     * shown in g, under 1,000,000 in Kg, and anything larger in Ton.
     */
    public static final double CARBON_ONE_KILO = 1000;
    public static final double CARBON_ONE_TON = 1000000;
    /**
     * Loaded from shared preferences by setDrawerData, and loaded again when the KYC row is
     * tapped. It stays null for a guest, and sendTokenToServer then skips the upload.
     */
    public LoginData loginData;
    /**
     * Read only once, in onCreate. Every later check for a logged-in user uses this copy, so a
     * token saved after that is not seen until the fragment is created again.
     */
    public String accessToken;

    @BindView(R.id.label5)
    TextView label5;

    @BindView(R.id.label4)
    TextView label4;

    @BindView(R.id.imageView18)
    ImageView imageView18;

    @BindView(R.id.profileLL)
    ConstraintLayout profileLL;

    @BindView(R.id.groupZyppStore)
    Group zyppStoreGroup;

    @BindView(R.id.groupLogout)
    Group groupLogout;

    @BindView(R.id.groupInvite)
    Group groupInvite;

    @BindView(R.id.groupInvest)
    Group groupInvest;

    @BindView(R.id.groupPayments)
    Group groupPayments;

    @BindView(R.id.groupRidePlans)
    Group groupRidePlans;

    @BindView(R.id.groupRideHistory)
    Group groupRideHistory;

    @BindView(R.id.groupKYC)
    Group kycGroup;

    @BindView(R.id.groupLogin)
    Group groupLogin;

    @BindView(R.id.groupRegister)
    Group groupRegister;

    @BindView(R.id.groupHelp)
    Group groupHelp;

    @BindView(R.id.groupFAQ)
    Group groupFAQ;

    @BindView(R.id.profileIV)
    ImageView imageViewProfile;

    @BindView(R.id.drNameTV)
    TextView drNameTV;

    @BindView(R.id.textViewCarbonSaved)
    TextView textViewCarbonSaved;

    @BindView(R.id.label51)
    TextView label51;

    @BindView(R.id.groupEarn)
    Group groupEarn;

    @BindView(R.id.textViewEarn)
    TextView earnWithUsTextView;

    @BindView(R.id.appVersionTV)
    TextView appVersionTV;

    @BindView(R.id.groupHelpVideos)
    Group groupHelpVideos;

    /**
     * Root of the inflated drawer layout. Ids that are not in it, such as the error header and the
     * drawer itself, are looked up on the host activity instead.
     */
    View view;

    /**
     * Each row is bound through both its group id and its icon id, and both forward the group id,
     * so the switch in onClick only needs a case for each group.
     */
    @OnClick({R.id.groupZyppStore, R.id.imageViewZypp})
    void onZyppClick() {
        onClick(R.id.groupZyppStore);
    }

    @OnClick({R.id.groupHelpVideos, R.id.imageViewHelpVideos})
    void onHelpVideosClick() {
        onClick(R.id.groupHelpVideos);
    }

    @OnClick({R.id.groupRideHistory, R.id.imageViewRides})
    void onRidesClick() {
        onClick(R.id.groupRideHistory);
    }

    @OnClick({R.id.groupPayments, R.id.imageViewPayment})
    void onPaymentsClick() {
        onClick(R.id.groupPayments);
    }

    @OnClick({R.id.groupRidePlans, R.id.imageViewPlans})
    void onRidePlansClick() {
        onClick(R.id.groupRidePlans);
    }

    @OnClick({R.id.groupFAQ, R.id.imageViewFAQ})
    void onFAQClick() {
        onClick(R.id.groupFAQ);
    }

    @OnClick({R.id.groupHelp, R.id.imageViewHelp})
    void onHelpClick() {
        onClick(R.id.groupHelp);
    }

    @OnClick({R.id.groupKYC, R.id.imageViewKYC})
    void onKycClick() {
        onClick(R.id.groupKYC);
    }


    @OnClick({R.id.groupInvite, R.id.imageViewInvite})
    void onInviteClick() {
        onClick(R.id.groupInvite);
    }

    @OnClick({R.id.groupLogout, R.id.imageViewLogout})
    void onLogoutClick() {
        onClick(R.id.groupLogout);
    }

    @OnClick({R.id.profileLL})
    void onProfileClick() {
        onClick(R.id.profileLL);
    }

    @OnClick({R.id.groupLogin, R.id.imageViewLogin})
    void onLoginClick() {
        onClick(R.id.groupLogin);
    }

    @OnClick({R.id.groupRegister, R.id.imageViewRegister})
    void onRegisterClick() {
        onClick(R.id.groupRegister);
    }

    @OnClick({R.id.groupInvest, R.id.imageViewInvestNow})
    void onInvestClick() {
        onClick(R.id.groupInvest);
    }

    /**
     * All three ids collapse to groupEarn, so the switch never gets textViewEarn from this
     * binding.
     */
    @OnClick({R.id.groupEarn, R.id.imageViewEarn, R.id.textViewEarn})
    void onEarnClick() {
        onClick(R.id.groupEarn);
    }


    public static MasterFragment newInstance() {
        return new MasterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because setDrawer decides which rows are visible from
        // this value.
        accessToken = NortavanUtils.getInstance().getFromSharedPreference(getContext(), "ACCESS_TOKEN");
        // Registered on the context here and unregistered in onDestroy, so the receiver lives as
        // long as the fragment and not just its view.
        registerBalanceReceiver();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.navigation_drawer_layout, container, false);
        // Binding has to come before setDrawer and setDrawerData, because both touch the bound
        // views.
        ButterKnife.bind(this, view);
        setDrawer();
        // setDrawerData runs before sendPushRegId because it fills loginData, and
        // sendTokenToServer needs loginData when the asynchronous token callback fires.
        setDrawerData();
        sendPushRegId();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the fragment take part in the options menu that the drawer toggle invalidates on
        // open and close.
        setHasOptionsMenu(true);

    }

    private void registerBalanceReceiver() {
        // These three actions are the only ones the receiver's switch handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BALANCE_AMOUNT");
        intentFilter.addAction("REFRESH_RED_HEADER");
        intentFilter.addAction("HOME_POPUP");

        getContext().registerReceiver(receiver, intentFilter);
    }

    public void sendPushRegId() {
        // The token arrives asynchronously. A failed task returns at once, and nothing is retried
        // here. The IMEI dialog's positive answer calls this method again.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                if (task.isSuccessful()) {
                    try {
                        // A null result throws here. The catch below then drops the upload
                        // silently.
                        String token = Objects.requireNonNull(task.getResult());
                        String imei = NortavanUtils.getInstance().getDeviceIMEI(getActivity());
                        // The IMEI is saved to preferences before the request goes out, so it is
                        // stored even when the upload is skipped later.
                        NortavanUtils.getInstance().saveToSharedPreference(getContext(), "IMEI", imei);
                        sendTokenToServer(token, imei);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends nothing when the user is a guest (loginData is null), when the token is empty, or when
     * there is no network. None of these cases is reported to the user.
     */
    private void sendTokenToServer(String token, String imei) {
        if (loginData != null) {
            if (!TextUtils.isEmpty(token)) {
                UserDevice userDevice = new UserDevice();
                userDevice.setImei(imei);
                userDevice.setPlatformId(1);
                userDevice.setPushRegId(token);
                userDevice.setUserId(loginData.getUserId());
                if (NortavanUtils.getInstance().isNetworkAvailable(getContext())) {
                    // The reply goes to onVolleyResultListener, which ignores any url that does
                    // not contain LOGOUT_URL.
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.POST_DEVICE_INFO, userDevice);
                }
            }
        }
    }

    /**
     * A drawer toggle whose icon never animates and which can hold one pending action. onClick
     * uses a fresh instance for each tap to run the action once the drawer has closed.
     */
    private class SmoothActionBarDrawerToggle extends ActionBarDrawerToggle {
        /**
         * The pending action. It is cleared after it runs, so a later idle state does not run it
         * again.
         */
        private Runnable runnable;
        private Activity mActivity;

        SmoothActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                    int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
            mActivity = activity;
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            super.onDrawerSlide(drawerView, 0);//this disables the arrow @ completed state
            mActivity.invalidateOptionsMenu();
        }

        @Override
        public void onDrawerClosed(View view) {
            super.onDrawerClosed(view);
            mActivity.invalidateOptionsMenu();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);
            // The action runs only when the drawer reaches STATE_IDLE, meaning it has stopped
            // moving. It runs at most once, because the field is nulled right after.
            if (runnable != null && newState == DrawerLayout.STATE_IDLE) {
                runnable.run();
                runnable = null;
            }
        }

        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, 0);//this disables the animation
        }

        // the action runs once, as soon as the drawer has settled
        void runWhenIdle(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    /**
     * Only ever hides rows, or shows the login, register and store rows. When a token exists, the
     * logged-in rows keep whatever visibility the layout or an earlier call gave them. The
     * BALANCE_AMOUNT broadcast runs this again, but with the accessToken read in onCreate.
     */
    private void setDrawer() {
        if (NortavanRemoteConfig.getInstance().getEcomRemoteConfig()) {
            zyppStoreGroup.setVisibility(View.VISIBLE);
        } else {
            zyppStoreGroup.setVisibility(View.GONE);
        }
        // The error header belongs to the host activity's layout, so it can be null if that
        // activity does not have it. The show and hide methods check for that.
        errorMsgTV = getActivity().findViewById(R.id.errorMsgTV);

        // Guest mode: every row and label that needs an account is hidden, and only login and
        // register stay reachable.
        if (TextUtils.isEmpty(accessToken)) {
            kycGroup.setVisibility(View.GONE);
            groupInvite.setVisibility(View.GONE);
            groupInvest.setVisibility(View.GONE);
            groupPayments.setVisibility(View.GONE);
            groupRidePlans.setVisibility(View.GONE);
            groupRideHistory.setVisibility(View.GONE);
            groupLogout.setVisibility(View.GONE);
            groupRegister.setVisibility(View.VISIBLE);
            groupLogin.setVisibility(View.VISIBLE);
            imageViewProfile.setVisibility(View.GONE);
            imageView18.setVisibility(View.GONE);
            textViewCarbonSaved.setVisibility(View.GONE);
            label4.setVisibility(View.GONE);
            label5.setVisibility(View.GONE);
            label51.setVisibility(View.VISIBLE);
            // This overrides the remote-config choice above, so a guest never sees the store row
            // even when the flag is on.
            zyppStoreGroup.setVisibility(View.GONE);
            groupHelp.setVisibility(View.GONE);
            groupFAQ.setVisibility(View.GONE);
            groupEarn.setVisibility(View.GONE);
        }
    }

    public void setDrawerData() {
        // Also assigns the shared field that sendTokenToServer and the KYC case rely on.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getContext(),
                Constants.LOGIN_DATA, LoginData.class);
        if (loginData != null) {
            if (!TextUtils.isEmpty(loginData.getName())) {
                // Only the first word is shown, so a name of two words shows just the first one. A
                // name made only of spaces splits into an empty array, and "guest" is shown
                // instead.
                String[] name = loginData.getName().split(" ");
                drNameTV.setText(name.length > 0 ? name[0] : getString(R.string.guest));
            } else {
                drNameTV.setText(getString(R.string.guest));
            }
            // A missing total is treated as 0 grams for the unit choice below.
            double carbonEmitted = loginData.getTotalCarbonEmission() == null ? 0 : loginData.getTotalCarbonEmission();
            String actualCarbonEmitted;
            // Worked examples: 500 gives "500.00 g", 2500 gives 2500/1000 = "2.50 Kg", and
            // 2,500,000 gives 2,500,000/1,000,000 = "2.50 Ton". Locale.US keeps the decimal point
            // a dot on every device.
            if (carbonEmitted < CARBON_ONE_KILO) {
                actualCarbonEmitted = String.format(Locale.US, "%.2f", (carbonEmitted)) + " g";
            } else if (carbonEmitted < CARBON_ONE_TON) {
                actualCarbonEmitted = String.format(Locale.US, "%.2f", (carbonEmitted / CARBON_ONE_KILO)) + " Kg";
            } else {
                actualCarbonEmitted = String.format(Locale.US, "%.2f", (carbonEmitted / CARBON_ONE_TON)) + " Ton";
            }
            // A null total shows a bare "0" with no unit, not "0.00 g".
            textViewCarbonSaved.setText(loginData.getTotalCarbonEmission() == null ? "0" : actualCarbonEmitted);
            // The text is set but the view is hidden right away, whatever the value.
            textViewCarbonSaved.setVisibility(View.GONE);
            String url = NortavanUtils.getInstance().getImageFullPath(loginData.getProfilePicId(), Constants.FILE_URL);
            // R.drawable.profilepic is passed in the display options, so it is the picture used
            // when the loader has no image.
            ImageLoader.getInstance().displayImage(url, imageViewProfile,
                    NortavanImage.getInstance().getDisplayImageOption(getContext(), R.drawable.profilepic));
        } else {
            drNameTV.setText(getString(R.string.guest));
        }
        String version;
        try {
            // If the package lookup fails, the version label keeps its text from the layout.
            version = getContext().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            appVersionTV.setText(String.format("Version: %s", version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * view is a menu row id, not a View. The drawer closes first and the action runs only after
     * the toggle sees the drawer go idle, so the next screen opens once the drawer has finished
     * closing. Each call adds a new toggle as a drawer listener, removed again once its action runs.
     */
    public void onClick(int view) {
        DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        // The toolbar is null, so this toggle only listens to the drawer and draws no icon of its
        // own.
        SmoothActionBarDrawerToggle toggle = new SmoothActionBarDrawerToggle(
                getActivity(), drawer, null, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);

        toggle.runWhenIdle(() -> {
            // The listener detaches itself before acting. Without this, every tap would leave
            // another toggle on the drawer.
            drawer.removeDrawerListener(toggle);

            switch (view) {
                case R.id.groupInvite:
                    // The numbers passed with Constants.BUTTON_ID are fixed per row. The invite
                    // and invest rows both log R.string.share with 13.
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);
                    startActivity(new Intent(getContext(), FreeRidesActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupLogout:
                    // The answer comes back through onEventListener tagged with LOGOUT_URL. The
                    // event is logged when the dialog is shown, before the user answers.
                    MyDialog.showCommonButtonDailog(getContext(), Constants.LOGOUT_URL, this, getString(R.string.logout),
                            getString(R.string.logout_msg), getString(R.string.yes), getString(R.string.no));
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.logout), Constants.BUTTON_ID, 15);
                    break;
                case R.id.groupLogin:
                    Utils.goForLogIn(getContext());
                    break;
                case R.id.groupRegister:
                    // The stored login type is cleared, and the host activity is finished, so back
                    // navigation does not return to the drawer.
                    NortavanUtils.getInstance().saveToSharedPreference(getContext(), Constants.LOGIN_TYPE, null);
                    startActivity(new Intent(getActivity(), EnterMobileNumberActivity.class));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupFAQ:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.faq), Constants.BUTTON_ID, 14);
                    Intent intent = new Intent(getContext(), FaqActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupHelp:
                    Intent intent1 = new Intent(getContext(), SupportActivity.class);
                    startActivity(intent1);
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.help), Constants.BUTTON_ID, 28);
                    break;
                case R.id.groupInvest:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);
                    startActivity(new Intent(getContext(), InvestEarnActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupPayments:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.payments), Constants.BUTTON_ID, 7);
                    startActivity(new Intent(getContext(), PaymentOptionActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupRidePlans:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.subscription_list), Constants.BUTTON_ID, 9);
                    startActivity(new Intent(getContext(), RidePlanActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupRideHistory:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.your_rides), Constants.BUTTON_ID, 8);
                    startActivity(new Intent(getContext(), RidesHistoryActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    break;
                case R.id.groupKYC:
                    // Login data is read again here, not taken from the field, so the screen is
                    // chosen from what is stored right now.
                    loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getContext(), Constants.LOGIN_DATA, LoginData.class);
                    // Defaults to ROLE_USER when there is no login data or no authority. Only an
                    // authority other than ROLE_USER opens the corporate KYC screen.
                    String authority = "ROLE_USER";
                    if (loginData != null && loginData.getAuthority() != null) {
                        authority = loginData.getAuthority();
                    }
                    if (authority != null) {
                        Intent intent2 = new Intent(getContext(), SecondaryKYCActivity.class);
                        if (!"ROLE_USER".equals(authority)) {
                            intent2 = new Intent(getContext(), SecondaryKycCorporateActivity.class);
                        }
                        startActivity(intent2);
                        getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    }
                    break;
                case R.id.groupHelpVideos:
                    startActivity(new Intent(getContext(), HelpVideosActivity.class));

                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;

                case R.id.groupZyppStore:
                    NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.ecom_enter), Constants.BUTTON_ID, 36);
                    startActivity(new Intent(getContext(), SplashActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                case R.id.profileLL:
                    // Uses the token read in onCreate. Without one, the login dialog is shown
                    // instead of the profile.
                    if (!TextUtils.isEmpty(accessToken)) {
                        startActivity(new Intent(getContext(), ProfileActivity.class));
                        getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                        NortavanAnalytic.getInstance(getContext()).logEvent(getString(R.string.profile), Constants.BUTTON_ID, 16);

                    } else {
                        loginDialog();
                    }
                    break;

                case R.id.groupEarn:
                case R.id.textViewEarn:
                    startActivity(new Intent(getContext(), HeroRegistrationIntroActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                default:
                    break;
            }

        });
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * The dialog tag LOGIN_URL routes a yes answer to the login flow in onEventListener. A no
     * answer does nothing.
     */
    public void loginDialog() {
        MyDialog.showCommonButtonDailog(getContext(), Constants.LOGIN_URL, this, getString(R.string.login),
                getString(R.string.login_text), getString(R.string.yes), getString(R.string.no));
    }

    // 2000 is the dialog's positive button, 4000 the negative one
    @Override
    public void onEventListener(int eventType, Object eventData) {
        // The dialog's tag string, passed as eventData, picks the branch. Each branch then
        // switches on which button was pressed. A tag that matches no branch is ignored.
        if (eventData instanceof String && eventData.equals("LOCATION_WARNING")) {
            switch (eventType) {
                case 4000:
                    getActivity().finish();
                    break;
                case 2000:
                    // When neither location permission would show a rationale, the app-info
                    // settings screen is opened. Otherwise the host's denied flag is reset and the
                    // host's onResume is called directly, which runs the host's resume code again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        isPermissionDenied = false;
                        Utils.openAppInfo(getContext());
                    } else {
                        isPermissionDenied = false;
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).isPermissionDenied = false;
                            ((HomeActivity) getActivity()).onResume();
                        }
                    }
                    break;
            }

        } else if (eventData instanceof String && eventData.equals("IMEI_WARNING")) {
            switch (eventType) {
                case 4000:
                    getActivity().finish();
                    break;
                case 2000:
                    // With a rationale still allowed, the token and IMEI upload is tried again.
                    // Otherwise the user is sent to app info.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                        sendPushRegId();
                    } else {
                        isPermissionDenied = false;
                        Utils.openAppInfo(getContext());
                    }
                    break;
            }
        } else if (eventData instanceof String && eventData.equals(Constants.LOGOUT_URL)) {
            switch (eventType) {
                case 2000:
                    // Without a network the logout does nothing and shows no message. The dialog
                    // is already gone.
                    if (NortavanUtils.getInstance().isNetworkAvailable(getContext())) {
                        try {
                            // Notifications and the local notification store are cleared before
                            // the request. A failure here is only printed, so the logout request
                            // is still sent.
                            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                            NotificationRepo repo = new NotificationRepo(getActivity().getApplication());
                            repo.deleteAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        NortavanVolley.getInstance().showProgress(getContext());
                        // The result goes to onVolleyResultListener, which matches it by
                        // LOGOUT_URL.
                        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, Constants.LOGOUT_URL);
                    }
                    break;
                case 4000:
                    break;
            }
        } else if (eventData instanceof String && eventData.equals(Constants.LOGIN_URL)) {
            switch (eventType) {
                case 2000:
                    Utils.goForLogIn(getContext());
                    break;
                case 4000:
                    break;
            }
        } else if (eventData instanceof String && eventData.equals("EXTERNAL_WARNING")) {
            switch (eventType) {
                case 4000:
                    getActivity().finish();
                    break;
                case 2000:
                    // The decision depends on isStoragePermissionDenied, a public flag that this
                    // class never writes. This calls the fragment's own onResume, not the
                    // activity's.
                    if (!isStoragePermissionDenied) {
                        if (getActivity() instanceof HomeActivity) {
                            onResume();
                        }
                    } else {
                        Utils.openAppInfo(getActivity());
                    }
                    break;
            }
        } else if (eventData instanceof String && eventData.equals("CONTACT_WARNING")) {
            switch (eventType) {
                case 2000:
                    // Only the positive button is handled for contacts. A negative answer just
                    // closes the dialog.
                    if (!isContactPermissionDenied) {
                        if (getActivity() instanceof HomeActivity) {
                            onResume();
                        }
                    } else {
                        Utils.openAppInfo(getActivity());
                    }
                    break;
            }
        }
    }

    @Override
    public void onEventListener(int eventType) {
    }

    @Override
    public void onVolleyResultListener(Object response, String url) {
        // Only logout replies are handled. Any other url, such as the device-info post, produces
        // no effect here.
        if (url.contains(Constants.LOGOUT_URL)) {
            // A code of 2000 in the body counts as a successful logout and sends the user to
            // login. Any other code shows the body's message as a toast.
            if (((CommonResponse) response).getCode() == 2000) {
                Utils.goForLogIn(getContext());
            } else {
                onVolleyErrorListener(((CommonResponse) response).getMessage());
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Strings are shown as a toast. A CommonResponse is unwrapped to its message and sent
        // through again, so a null message shows nothing. Any other error type is ignored.
        if (error != null) {
            if( error instanceof String){
                Toast.makeText(getContext(),error.toString(), Toast.LENGTH_SHORT).show();
            }else if (error instanceof CommonResponse) {
                onVolleyErrorListener(((CommonResponse)error).getMessage());
            }
        }
    }

    private boolean isPermissionDenied;
    /**
     * Public, so other code can set them. Only the storage and contact dialog branches read them.
     */
    public boolean isContactPermissionDenied;
    public boolean isStoragePermissionDenied;
    /**
     * Assigned in setDrawer from the host activity's layout, and stays null until setDrawer first
     * runs.
     */
    TextView errorMsgTV;


    /**
     * Runs on the main thread and uses this fragment's context. It stays registered from onCreate
     * until onDestroy, even while the view is gone.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "BALANCE_AMOUNT":
                    // Re-applies row visibility only. It does not reload the name or carbon data.
                    setDrawer();
                    break;

                case "REFRESH_RED_HEADER":
                    // The stored RIDE_STATUS value is turned into a header message by
                    // showTopActionMessage.
                    String action = NortavanUtils.getInstance().getFromSharedPreference(getContext(), "RIDE_STATUS");
                    showTopActionMessage(action);
                    break;
                case "HOME_POPUP":
                    String homePopup = NortavanUtils.getInstance().getFromSharedPreference(getContext(), "HOME_POPUP");
                    // An empty preference means the popup has not been shown yet. The flag is
                    // saved before the banner check, so the popup is attempted at most once, even
                    // when no banner exists.
                    if (TextUtils.isEmpty(homePopup)) {
                        hideTopErrorMessage();
                        NortavanUtils.getInstance().saveToSharedPreference(getContext(), "HOME_POPUP", "true");
                        // The popup opens only when at least one banner of type 1 is found.
                        Banner[] home = Utils.getBanner(getContext(), 1);
                        if (home != null && home.length > 0) {
                            Intent intenta = new Intent(getContext(), HomePopUpActivity.class);
                            startActivity(intenta);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing outside HomeActivity, or when the header view was not found.
     */
    public void showTopErrorMessage(String msg) {
        if (getActivity() instanceof HomeActivity && errorMsgTV != null) {
            errorMsgTV.setVisibility(View.VISIBLE);
            errorMsgTV.setText(msg);
        }
    }

    /**
     * Three ride statuses map to fixed messages. Any other status, an empty one, or a host that is
     * not HomeActivity hides the header instead.
     */
    public void showTopActionMessage(String msg) {
        if (!TextUtils.isEmpty(msg))
        {
            if ( getActivity() instanceof HomeActivity && msg.equals("PRIMARY_KYC_INCOMPLETE")) {
                showTopErrorMessage("User profile incomplete");
            } else if (getActivity() instanceof HomeActivity && msg.equals("NO_WALLET_ATTACHED")) {
                showTopErrorMessage("Payment option not linked");
            } else if (getActivity() instanceof HomeActivity && msg.equals("SECONDARY_KYC_INCOMPLETE")) {
                showTopErrorMessage("Please Complete your KYC");
            } else {
                hideTopErrorMessage();
            }
        }
        else
        {
            hideTopErrorMessage();
        }
    }

    /**
     * Like showTopErrorMessage, this does nothing outside HomeActivity or when the header view is
     * null.
     */
    public void hideTopErrorMessage() {
        if (getActivity() instanceof HomeActivity && errorMsgTV != null) {
            errorMsgTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, and runs before super.onDestroy.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * The tag IMEI_WARNING selects the IMEI branch of onEventListener. A no answer finishes the
     * host activity.
     */
    public void callImeiWarning() {
        MyDialog.showCommonButtonDailog(getContext(), "IMEI_WARNING", this, getString(R.string.warning),
                getString(R.string.phone_warning_msg), getString(R.string.yes), getString(R.string.no));
    }

    /**
     * The tag LOCATION_WARNING selects the location branch. A no answer finishes the host
     * activity.
     */
    public void callLocationDialog() {
        MyDialog.showCommonButtonDailog(getContext(), "LOCATION_WARNING", this, getString(R.string.warning),
                getString(R.string.location_warning_msg), getString(R.string.yes), getString(R.string.no));
    }

    public void callExternalDialog (){
        // Uses the dialog's permission variant. The EXTERNAL_WARNING tag routes the answer to the
        // storage branch, where no finishes the activity.
        MyDialog.showCommonButtonDialogPermission(getContext(), "EXTERNAL_WARNING", this, getString(R.string.warning),
                getString(R.string.external_warning_msg), getString(R.string.yes), getString(R.string.no));
    }

   public void callContactReadDialog (){
        // The CONTACT_WARNING tag routes only a yes answer anywhere. A no answer is ignored by
        // onEventListener.
        MyDialog.showCommonButtonDialogPermission(getContext(), "CONTACT_WARNING", this, getString(R.string.warning),
                getString(R.string.contact_warning_msg), getString(R.string.yes), getString(R.string.no));
    }
}
