/*
 * Runs the home screen: a master fragment for the drawer and top-bar messages, a fragment
 * container managed through the back stack, a bottom navigation bar and a notification icon.
 * onResume registers a receiver for delivery-task updates, which onPause unregisters. With a
 * stored access token, onResume also requests the wallet balance and the setup data over Volley.
 * The setup reply arrives in onVolleyResultListener, which saves values to shared preferences,
 * refreshes the home fragment's banner and starts LoadEveryTimeBanners to decide whether the popup
 * is due for the current time slot. onBackPressed pops one fragment, then waits briefly and
 * decides by fragment type whether to resume the new top fragment or pop again.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationViewModel;
import in.nortavan.ecom.model.Banner;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.Deals;
import in.nortavan.ecom.model.Product;
import in.nortavan.mobycy.activity.DeliveryDetailsActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomeEveryTimePopUpActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.AllTaskFragment;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.DropAtLocationSelectFrag;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.HomeScreen_Frag;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.PackageSummaryFragment;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.PickUpLocationSelectFrag;
import in.nortavan.mobycy.activity.HomeScreenModule.fragment.ProceedWithOrderFrag;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;
import in.nortavan.mobycy.activity.NotificationActivity;
import in.nortavan.mobycy.activity.RideSummary;
import in.nortavan.mobycy.activity.UpiBaseActivity;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.adapter.CarouselAdapter;
import in.nortavan.mobycy.dto.DriverDetail;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.SetUpResponse;
import in.nortavan.mobycy.fragment.MasterFragment;
import in.nortavan.mobycy.fragment.TaskDetailFragment;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.BottomNavigationUtils;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as the task-click target for TaskDetailFragment and as the Volley callback that
 * getBanners routes its reply through; both OnEventListener methods have empty bodies.
 */
public class HomeScreenActivity extends UpiBaseActivity implements TaskDetailFragment.OnTaskClick, OnEventListener
        , VolleyResultCallBack {
    /**
     * Sent with startActivityForResult in onTaskClick; onActivityResult acts only on results
     * carrying this code.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 101;
    public LoginData loginData;
    public String accessToken;
    SetUpResponse setUpResponse;
    /**
     * When true, popping back onto a location-select or proceed-with-order fragment resumes it;
     * when false, onBackPressed pops past it as well. onResume sets it back to true each time.
     */
    private Boolean maintainLocalBackStack = true;
    private NotificationViewModel notificationViewModel;
    private CarouselAdapter carouselAdapter;
    private HomeScreenActivityViewModel homeScreenActivityViewModel;
    private Banner[] banners;
    private List<RideDetail> deliveryTasksList;
    private List<Product> productList;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottom_navigation;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.menuButton)
    ImageView menuButton;
    @BindView(R.id.errorMsgTV)
    TextView errorMsgTV;
    @BindView(R.id.imageViewNotification)
    ImageView notificationImageView;
    private CartDetail cartDetail;
    private MasterFragment masterFragment;
    private List<Deals> dealsList;
    private HomeScreen_Frag homeScreen_frag;
    /**
     * Minutes per popup slot, taken from remote config or from the HomeActivity default inside
     * LoadEveryTimeBanners.
     */
    private long homePopupIntervalInMinutes;

    /**
     * Gets UPDATE_DELIVERY_TASK_DETAIL broadcasts while the activity is resumed and passes the
     * RideDetail to AllTaskFragment if that fragment is on top.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("UPDATE_DELIVERY_TASK_DETAIL")) {
                try {
                    if (intent.hasExtra("rideDetail") && intent.getSerializableExtra("rideDetail") != null) {
                        RideDetail rideDetail = (RideDetail) intent.getSerializableExtra("rideDetail");
                        if (rideDetail != null) {
                            String na = "";
                            int code = rideDetail.getCode();
                            // A null data or driver detail throws here, and the catch below then
                            // drops the whole update, including the fragment refresh.
                            DriverDetail driverDetail = rideDetail.getData().getDriverDetail();
                            // Codes 40000 and 40003 leave the label empty. The driver's task
                            // status is tested before the ride code, so status 12 gives "Rider
                            // Assigned" even when the code is, for example, 40005.
                            if (code != 40000 && code != 40003) {
                                if (driverDetail.getTaskStatus() == 12)
                                    na = "Rider Assigned";
                                else if (driverDetail.getTaskStatus() == 14)
                                    na = "Veltro Pilot is on the way";
                                else if (code == 40004)
                                    na = "Reached Pickup Location";
                                else if (code == 40005)
                                    na = "Order Picked Up";
                                else if (code == 40006)
                                    na = "Task In Progress";
                                else if (code == 40007)
                                    na = "Payment Pending";
                                else if (code == 20001)
                                    na = "Review Pending";
                            }

                            // The label is only logged; the fragment update below runs whether or
                            // not a label was chosen.
                            if (!na.isEmpty()) {
                                Log.e("Inside", "HomeScreen Activity " + na);
                            }
                        }
                        updateAllTaskFragment(rideDetail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        ButterKnife.bind(this);
        Log.e("Testing", "HomeScreen Activity Open");
        // These fields are read once here, while checkLoginStatus and onResume read the token from
        // preferences again on each call, so they see a later login and these fields do not.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        accessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        masterFragment = MasterFragment.newInstance();
        // setUpUI, called just below, commits a new instance into the same container, and
        // masterFragment refers to that later instance from then on.
        getSupportFragmentManager().beginTransaction().replace(R.id.master_fragment_container, masterFragment).commit();
        // Tapping the error text opens the login dialog through the master fragment.
        errorMsgTV.setOnClickListener(v -> openLoginDialog());
        setUpUI();
        // Must exist before insertLocationIntoDatabase or getTaskDetail is called, because both
        // use it directly.
        homeScreenActivityViewModel = ViewModelProviders.of(this).get(HomeScreenActivityViewModel.class);
        try {
            // Exceptions from adding the home fragment are swallowed so that navigation and
            // notification setup below still run.
            openHomeScreenFragment();
        } catch (Exception e) {

        }
        // Only the rental and store items are handled, and both leave for another screen.
        // Returning false for any other item leaves the selection unchanged.
        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.bn_rental:
                        BottomNavigationUtils.openRental(HomeScreenActivity.this);
                        return true;
                    case R.id.bn_store:
                        BottomNavigationUtils.openZyppMart(HomeScreenActivity.this);
                        return true;
                    default:
                        return false;
                }
            }
        });

        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        notificationViewModel.getUnreadNotification().observe(this, count -> {
            if (count == 0) {
                notificationImageView.setVisibility(View.VISIBLE);
            } else {
                notificationImageView.setVisibility(View.VISIBLE);
            }
        });

        notificationImageView.setOnClickListener(v -> {
            startActivity(new Intent(this, NotificationActivity.class));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        });
    }

    /**
     * Asks for setup data only when the network is reported available; the reply comes back in
     * onVolleyResultListener with a tag containing GET_SETUP_URL.
     */
    private void getBanners() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this, false, null))
            NortavanVolley.getInstance().makingStringRequest(this, SetUpResponse.class, Request.Method.GET, Constants.GET_SETUP_URL);
    }

    /**
     * check the is User login or not
     *
     * @return boolean (true if user login or false if not).
     */
    public boolean checkLoginStatus() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token counts as logged
        // out.
        String tempAccessToken = NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN");
        if (!TextUtils.isEmpty(tempAccessToken)) {
            return true;
        } else return false;
    }

    /**
     * Set Flag for  BackStack Procedure
     *
     * @param value whether location and order fragments are resumed when popped back to.
     */
    public void setMaintainLocalBackStack(boolean value) {
        maintainLocalBackStack = value;
    }

    public void hideunhideMenuButton(boolean state) {
        if (state)
            menuButton.setVisibility(View.VISIBLE);
        else menuButton.setVisibility(View.GONE);
    }

    public void hideNotificationButton(boolean state) {
        if (state)
            notificationImageView.setVisibility(View.VISIBLE);
        else
            notificationImageView.setVisibility(View.GONE);
    }

    /**
     * Menu.findItem returns null for an id that is not in the menu, and the call to setChecked
     * would then throw.
     */
    public void setCheckedItemInBottomNavigationView(int id) {
        bottom_navigation.getMenu().findItem(id).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause, so delivery updates reach this
        // activity only while it is in the foreground.
        registerLocationReceiver();
        maintainLocalBackStack = true;
        // With a token, the top bar shows the stored RIDE_STATUS text and the wallet balance is
        // fetched; without one, the not-logged-in message is shown instead.
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN"))) {
            masterFragment.showTopActionMessage(NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS"));
            getWalletBalance();
        } else {
            masterFragment.showTopErrorMessage(getString(R.string.not_login));
        }

        // Setup data is requested again on every resume while logged in, so the popup check in
        // LoadEveryTimeBanners also runs again each time the screen comes back.
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN"))) {
            getBanners();
            checkWalletPaypal(this, this);
        }

    }

    @Override
    protected void onPause() {
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
        super.onPause();
    }

    private void registerLocationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_DELIVERY_TASK_DETAIL");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, locationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void updateAllTaskFragment(RideDetail rideDetails) {
        // Only the fragment on top of R.id.container is checked, so an AllTaskFragment lower in
        // the back stack gets no update.
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (myFragment instanceof AllTaskFragment) {
            ((AllTaskFragment) myFragment).updateAllTaskFragmentUI(rideDetails);
        }
    }

    public void setMenuButtonVisibility(boolean status) {
        if (status)
            menuButton.setVisibility(View.VISIBLE);
        else menuButton.setVisibility(View.GONE);
    }


    private void setUpUI() {
        if (drawerLayout != null) {
            NavigationView navigationView = findViewById(R.id.master_fragment_container);
            navigationView.setNavigationItemSelectedListener(menuItem -> {
                return true;
            });
        }
        masterFragment = MasterFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.master_fragment_container, masterFragment).commit();
        // Clicks on the menu button are handled in onClick, which opens or closes the drawer.
        menuButton.setOnClickListener(this);

    }

    public void hideandShowBottomNavigationBar(Boolean status) {
        if (status)
            bottom_navigation.setVisibility(View.VISIBLE);
        else
            bottom_navigation.setVisibility(View.GONE);
    }

    ///////////////////////////////////////
    ////////////Open Fragment//////////////
    ///////////////////////////////////////

    private void openHomeScreenFragment() {
        // The instance is kept in a field so later calls can reuse it.
        if (homeScreen_frag == null) {
            homeScreen_frag = new HomeScreen_Frag();
        }
        FragmentManager fm = getSupportFragmentManager();
        // If the home fragment is already in the manager, the back stack is popped down to its
        // named entry (flag 0 keeps that entry) and the fragment is resumed by hand; otherwise it
        // is added as a named entry.
        Fragment fragment = fm.findFragmentByTag(HomeScreenUtils.HOMESCREENFRAGMENT);
        if (fragment == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, homeScreen_frag, HomeScreenUtils.HOMESCREENFRAGMENT);
            // The entry is named with the tag so that popBackStackImmediate can find it. It also
            // counts as one entry, so backing out of the home fragment empties the container and
            // the delayed check in onBackPressed finishes the activity.
            ft.addToBackStack(HomeScreenUtils.HOMESCREENFRAGMENT);
            ft.commit();
        } else {
            homeScreen_frag = (HomeScreen_Frag) fragment;
            fm.popBackStackImmediate(HomeScreenUtils.HOMESCREENFRAGMENT, 0);
            homeScreen_frag.onResume();
        }
    }

    /**
     * Adds the fragment on top of the current one instead of replacing it, so the lower fragment
     * stays in place and onBackPressed later calls its onResume by hand. The back stack entry has
     * no name, so these entries can only be popped in order.
     */
    public void openFragment(Fragment fragment, String FRAGMENT_TAG) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, fragment, FRAGMENT_TAG);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Same as openFragment except it uses the open transition instead of the fade.
     */
    public void openFragmentWithAnimation(Fragment fragment, String FRAGMENT_TAG) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, fragment, FRAGMENT_TAG);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * @param fragment     The {@link Fragment} instance requested to add to view
     * @param FRAGMENT_TAG The tag that identifies the fragment later.
     * @param message      The text passed to the fragment as its "message" argument.
     */
    public void openFragment(Fragment fragment, String FRAGMENT_TAG, String message) {
        // No transition is set here, and setArguments replaces any arguments the fragment already
        // had with this one-key bundle.
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, fragment, FRAGMENT_TAG);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void insertLocationIntoDatabase(LocationResult locationResult, String point) {
        SearchedLocation searchedLocation = new SearchedLocation();
        searchedLocation.setLatitude(String.valueOf(locationResult.getLatitude()));
        searchedLocation.setLongitude(String.valueOf(locationResult.getLongitude()));
        searchedLocation.setAddress(locationResult.getAddress());
        searchedLocation.setPoint(point);
        // The id is the latitude and longitude joined as text, so 12.5 and 77.25 give "12.577.25".
        // Searching the same point again produces the same id.
        searchedLocation.setId(String.valueOf(locationResult.getLatitude()) + String.valueOf(locationResult.getLongitude()));
        homeScreenActivityViewModel.insert(searchedLocation);
    }

    public void showShortToast(String TextToShow) {
        Toast.makeText(this, TextToShow, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int numOfBackStack = fm.getBackStackEntryCount();
        // With an empty back stack the activity finishes straight away.
        if (numOfBackStack > 0) {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
            //Pop Last added Fragment
            fm.popBackStack();
            // The 20 ms delay lets the asynchronous popBackStack finish before the new top
            // fragment is checked. Location-select and proceed fragments are resumed only while
            // maintainLocalBackStack is true and are otherwise popped again. Package-summary and
            // all-task fragments are always popped again, and any other fragment is resumed. If
            // the container is left empty, the activity finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null) {
                        if (fragment instanceof PickUpLocationSelectFrag || fragment instanceof DropAtLocationSelectFrag || fragment instanceof ProceedWithOrderFrag) {
                            if (maintainLocalBackStack) {
                                fragment.onResume();
                            } else {
                                onBackPressed();
                            }
                        } else if (fragment instanceof PackageSummaryFragment || fragment instanceof AllTaskFragment) {
                            onBackPressed();
                        } else
                            fragment.onResume();
                    } else finish();
                }
            }, 20);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; here only the menu button is handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.menuButton:
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                    drawerLayout.closeDrawers();
                else {
                    // Drawer data is refreshed each time the drawer opens, not when it closes.
                    masterFragment.setDrawerData();
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
        }
    }

    @Override
    public void onTaskClick(long rideId) {
        Intent intent = new Intent(this, DeliveryDetailsActivity.class);
        intent.putExtra("rideId", rideId);
        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TASK_DETAIL) {
                // -1 means no ride id came back; in that case a cleared-task snack bar is shown
                // instead of opening the ride summary.
                long rideId = data.getLongExtra("rideId", -1);
                if (rideId != -1) {
                    Intent intent = new Intent(this, RideSummary.class);
                    intent.putExtra("DATA", rideId);
                    startActivity(intent);
                } else
                    NortavanUtils.showSnackBar(this, getResources().getString(R.string.tasksuccessfullycleared));
            }
        }
    }

    public void openLoginDialog() {

        masterFragment.loginDialog();

    }

    /**
     * Only UPI_APPROVE_MANDATE_SUCCESS with refreshType 12024 reloads task details; any other
     * action or type is ignored.
     */
    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "UPI_APPROVE_MANDATE_SUCCESS":
                    int type = intent.getIntExtra("refreshType", -1);
                    if (type == 12024)
                        getTaskDetail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Task details are fetched through the view model only when an access token is stored.
     */
    private void getTaskDetail() {

        if (checkLoginStatus()) {

            homeScreenActivityViewModel.getTaskDetails();

        }

    }

    @Override
    public void onEventListener(int type) {

    }

    @Override
    public void onEventListener(int type, Object object) {

    }

    @Override
    public void onVolleyResultListener(Object object, String tag) {
        // Every Volley result goes to the master fragment first; this activity then handles only
        // the setup reply, matched by its URL appearing in the tag.
        masterFragment.onVolleyResultListener(object, tag);
        if (tag.contains(Constants.GET_SETUP_URL)) {
            setUpResponse = (SetUpResponse) object;
            // Stored in a static field, so code that reads Constants afterwards sees the new
            // fake-location setting.
            Constants.MOCK_GPS_CHECK = setUpResponse.isFakeLocationCheck();
            NortavanUtils.getInstance().saveToSharedPreference(this, "MIN_RATE_AMOUNT", setUpResponse.getMinRate());
            NortavanUtils.getInstance().saveToSharedPreference(this, "MIN_RIDE_AMOUNT", setUpResponse.getMinRideAmount());
            // Saved before LoadEveryTimeBanners is started, so the background task runs after this
            // write.
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, "BANNER_MAP", object);
            new LoadEveryTimeBanners().execute();
            sendBroadcast(new Intent("BALANCE_AMOUNT"));
            setBannerinHomeScreenFrag();
        }
    }

    private void setBannerinHomeScreenFrag() {
        // Banners are pushed only when the home fragment is on top of the container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof HomeScreen_Frag) {
                ((HomeScreen_Frag) fragment).setUpBanner();
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {

    }

    //Shows the every-time popup at most once per interval slot of the day
    private class LoadEveryTimeBanners extends AsyncTask<String, Void, in.nortavan.mobycy.dto.Banner[]> {

        @Override
        protected in.nortavan.mobycy.dto.Banner[] doInBackground(String... strings) {
            // Runs off the main thread; the popup decision then runs on the main thread in
            // onPostExecute.
            return Utils.getBanner(HomeScreenActivity.this, 7);
        }

        @Override
        protected void onPostExecute(in.nortavan.mobycy.dto.Banner[] banner) {
            try {
                Long homePopupIntervalInMins = NortavanRemoteConfig.getInstance().getHomePopupIntervalInMins();
                // A missing remote value falls back to the HomeActivity default.
                homePopupIntervalInMinutes = homePopupIntervalInMins == null ? HomeActivity.HOME_POPUP_INTERVAL_DEFAULT_IN_MINUTES : homePopupIntervalInMins;
                long interval = homePopupIntervalInMinutes * 60 * 1000;
                String lastShown = NortavanUtils.getInstance().getFromSharedPreference(HomeScreenActivity.this, "LAST_BANNER_SHOWN_TIME");
                // With nothing saved, 0 is used, which does not equal today's slot starts, so the
                // first check can show the popup.
                long lastShownSlot = lastShown != null ? Long.parseLong(lastShown) : 0;
                long currentTimeMillis = new Date().getTime();
                // Shifts to local time and truncates to midnight. The local offset in effect now is
                // then subtracted so the slot start is local midnight. For example, at +5:30 the
                // offset is 19,800,000 ms.
                int offset = TimeZone.getDefault().getOffset(currentTimeMillis);
                long dateMillis = (currentTimeMillis + offset) / 86400000l * 86400000l;
                Date date = new Date(dateMillis);
                long strBanner = date.getTime() - offset;
                // Integer division: with 240 minutes there are 6 slots, and the list gets 7
                // boundaries from local midnight to the next midnight. At 09:30 local time the
                // first i with the time before slots[i+1] is 2, so the slot starts at 08:00. With
                // 500 minutes there are only 2 slots, ending at 16:40, so later times match no
                // slot and no popup is shown. Zero minutes throws, and the catch ignores it.
                int slotCount = 24 * 60 / (int) homePopupIntervalInMinutes;

                List<Long> slots = new ArrayList<>();
                slots.add(strBanner);
                for (int i = 1; i <= slotCount; i++) {
                    long prev = slots.get(i - 1);
                    slots.add(prev + interval);
                }

                // Without banners nothing is shown and no slot is recorded.
                if (banner != null && banner.length > 0) {

                    for (int i = 0; i < slots.size() - 1; i++) {
                        if (currentTimeMillis < slots.get(i + 1)) {
                            // Saving the slot start instead of the time shown means a later resume
                            // in the same slot compares equal and skips the popup.
                            if (lastShownSlot != slots.get(i)) {
                                startActivity(new Intent(HomeScreenActivity.this, HomeEveryTimePopUpActivity.class));

                                NortavanUtils.getInstance().saveToSharedPreference(HomeScreenActivity.this,
                                        "LAST_BANNER_SHOWN_TIME", slots.get(i));
                            }
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
