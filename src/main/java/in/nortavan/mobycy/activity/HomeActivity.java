/*
 * Runs the home map screen in three modes held in the mode field: rental shows nearby vehicles,
 * hyperlocal shows nearby stores filtered by category, and taxi estimates and books a ride between
 * a picked source and destination. setMode switches the panels, then calls getNearby and drawMap.
 * Every server reply comes back through onVolleyResultListener, which routes it by the request
 * constant its urlCode contains and stores it in shared fields such as cycles, stores,
 * homeCategories and bookingSummary before redrawing. drawMap needs the map from onMapReady and
 * runs again whenever data arrives, so the map and the data may come in either order. Picker
 * screens return through onActivityResult, keyed by the REQUEST_ codes, and feed the taxi
 * estimate, coupon, payment mode or QR scan flow.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.adapter.HyperlocalListViewCategoryAdapter;
import in.nortavan.mobycy.adapter.TaskDetailAdapter;
import in.nortavan.mobycy.dto.Category;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.HomeCategories;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.Merchant;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.dto.RentToOwnPlansHistory;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.TaxiBookingSummary;
import in.nortavan.mobycy.fragment.TaskDetailFragment;
import in.nortavan.mobycy.utils.BottomNavigationUtils;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rental map screen, opened with extra "onClick" = "Rental" (the default) or "Hyperlocal".
 * Rental shows nearby vehicles and the scan-to-ride, back-to-ride, home delivery, rent-to-own and
 * request-a-vehicle actions; bike taxi estimates and books a ride between two picked places;
 * hyperlocal shows nearby stores by category. Active delivery tasks page along the top. The left
 * menu is NortavanDrawer's.
 */
public class HomeActivity extends NortavanDrawer implements OnMapReadyCallback, TaskDetailFragment.OnTaskClick {

    public static final long HOME_POPUP_INTERVAL_DEFAULT_IN_MINUTES = 60;
    /**
     * The four result codes share one switch in onActivityResult with
     * HomeScreenActivity.REQUEST_CODE_TASK_DETAIL, so a duplicate value there would not compile;
     * the two permission codes are passed to requestPermissions.
     */
    private static final int REQUEST_PAYMENT_MODE = 2, REQUEST_COUPON = 23, REQUEST_LOCATION = 742,
            REQUEST_QR_CODE = 1005, REQUEST_LOCATION_PERMISSION = 592, REQUEST_PHONE_STATE = 3;
    /**
     * Values of the mode field. The "onClick" extra can only give Rental or Hyperlocal, because
     * anything else maps to Rental; Taxi is set only by the bike taxi button.
     */
    private static final String MODE_RENTAL = "Rental", MODE_HYPERLOCAL = "Hyperlocal", MODE_TAXI = "Taxi";

    /** Receives the text of the button tapped in the rent-to-own (DCO) dialog. */
    public interface OnDcoClicked {
        void onDCOClickEvent(String response);
    }

    /**
     * Views of activity_home that onCreate and the handlers use without null checks, so they must
     * all be set once onCreate has bound the layout.
     */
    Group taskDetailGroup;
    ViewPager taskDetailViewPager;
    TabLayout tabLayout;
    ImageView menuButton, notificationImageView, helpImageView, locationImageView;
    ConstraintLayout bikeTaxiCL, deliveryCL, selfRideCL, hyperlocalCL, moreCL;
    Group requestMobycyGroup;
    ConstraintLayout scanButton, homeDeliveryButton, rentToOwnButton;
    Button backToRideButton;
    TextView labelBikeTaxi, labelSelfRide, labelDelivery, labelHyperlocal, labelMore;
    ConstraintLayout estimationCL;
    Button destinationButton, buttonPopup, sourceButton;
    ImageView backButton, navigateImageView;
    SwipeButton confirmButton;
    TextView fareTextView;
    ImageView paymentImageView, paymentDeliveryImageView;
    TextView paymentModeTextView, paymentModeDeliveryTextView;
    ConstraintLayout paymentContainer, deliveryPaymentContainer;
    TextView applyCouponLabel;
    ImageView scanImageView;
    Button requestMobycyButton;
    ImageView infoImageView, deliveryChargeinfoImageView;
    TextView removeCouponLabel;
    RecyclerView storeCategoryRecyclerView;
    ConstraintLayout storeCategoryContainer;
    RecyclerView featuresRecyclerView;
    ConstraintLayout featuresCategoryContainer;
    ImageView bikeTaxiImageView, selfRideImageView, deliveryImageView, hyperlocalImageView, moreImageView;
    TextView storeNameTextView, storeTypeTextView, storeAddressTextView, minOrderAmtTextView, storeContactTextView;
    ImageView storeImageView;
    SwipeButton swipeToCallButton, confirmDeliveryButton;
    TextView addStoreTextView;
    ImageView addStoreImageView, imageViewListView;
    Button listStoreButton;
    ConstraintLayout selectLocationCL, addOrderCL;
    CardView pickupLocationCardView, dropLocationCardView;
    MaterialButton button_addOrder, button_createOrder, button_discardOrder;
    TextView pickupLocationTextView, dropLocationTextView, pickupContactTextView, dropContactTextView;
    EditText taskDetailEditText;
    TextView chargesTextView, selectTimeTextView;
    Spinner deliveryTaskSpinner;
    MaterialCardView materialCardViewPaymentCode, materialCardViewMenu, materialCardViewOffers, matericalCardViewAppCard;
    BottomNavigationView bottom_navigation;

    /**
     * The current mode, one of the MODE_ constants. It changes only in setMode, and getNearby,
     * drawMap and the reply handler branch on it.
     */
    private String mode;
    /**
     * Null until onMapReady. moveCamera and drawMap do nothing while it is null, and onMapReady
     * redraws so data that arrived earlier still shows.
     */
    private GoogleMap googleMap;
    /**
     * Null until the first fix. loadCurrentLocation moves the camera and fetches nearby items only
     * when this changes from null, which is why the location button clears it to force both again.
     */
    private Location lastKnownLocation;
    /**
     * The last nearby-vehicle reply. Each reply replaces it whole, and drawMap draws it only in
     * rental mode.
     */
    private List<Cycle> cycles = new ArrayList<>();
    /**
     * The last nearby-store reply, replaced whole by each reply and drawn only in hyperlocal mode
     * after the category filter.
     */
    private List<Merchant> stores = new ArrayList<>();
    /**
     * Links each store marker to its store so a marker tap can open that store. drawMap clears it
     * together with the map, and markers are added only there, so it holds only markers now on the
     * map.
     */
    private final Map<Marker, Merchant> storeMarkers = new HashMap<>();
    /**
     * Null until the categories reply arrives. Until then the features row stays hidden and the
     * list-view button shows the no-location message.
     */
    private HomeCategories homeCategories;
    /**
     * The hyperlocal filter. HYPERLOCAL_CATEGORY_ALL draws every store with coordinates; any other
     * value draws only stores whose category id equals it.
     */
    private long selectedCategoryId = Category.HYPERLOCAL_CATEGORY_ALL;
    /**
     * The store in the detail panel, used by the call and navigate actions. setMode resets it to
     * null.
     */
    private Merchant selectedStore;
    /**
     * The taxi end points from the place picker, or from the current location for the source. Both
     * are needed before getBookingSummary sends a request.
     */
    private LatLng source, destination;
    private String sourceAddress, destinationAddress;
    /**
     * The latest fare estimate. Booking and applying a coupon refuse to run without it, and each
     * new estimate resets the payment mode and drops the coupon.
     */
    private TaxiBookingSummary bookingSummary;
    private PaymentMode selectedPaymentMode;
    /**
     * The id of the applied coupon as text, or null when there is none; requestTaxi then sends
     * "-1".
     */
    private String couponId;
    /**
     * The pager adapter for delivery tasks. It is null when there are no tasks, which also hides
     * the task group.
     */
    private TaskDetailAdapter taskDetailAdapter;
    /**
     * Set once the phone-state permission has been requested, so onResume asks at most once for
     * this activity instance.
     */
    private boolean phoneStateAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawer wraps the window's content, so the screen goes into the drawer's content.
        menuDrawer.setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        errorMsgTV = findViewById(R.id.errorMsgTV);

        // A fresh map fragment replaces whatever the container holds. getMapAsync later calls
        // onMapReady, so the map is not available during the rest of onCreate.
        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.homeMapContainer, mapFragment).commit();
        mapFragment.getMapAsync(this);

        // Each of these views routes through onClick, which compares v with these fields. A view
        // listed here without a matching branch falls through to the drawer's onClick.
        View[] clickable = {menuButton, notificationImageView, helpImageView, locationImageView, bikeTaxiCL, deliveryCL,
                selfRideCL, hyperlocalCL, moreCL, scanButton, scanImageView, homeDeliveryButton, rentToOwnButton,
                backToRideButton, requestMobycyButton, sourceButton, destinationButton, backButton, paymentContainer,
                applyCouponLabel, removeCouponLabel, infoImageView, navigateImageView, imageViewListView,
                addStoreTextView, addStoreImageView, listStoreButton};
        for (View view : clickable)
            view.setOnClickListener(this);
        // Only the change to the active state triggers an action, and each handler collapses its
        // swipe button first so the button can be swiped again.
        confirmButton.setOnStateChangeListener(active -> {
            if (active) requestTaxi();
        });
        swipeToCallButton.setOnStateChangeListener(active -> {
            if (active) callStore();
        });
        // Every item returns true so the tapped item is shown as selected. The rental item has no
        // case because this screen is the rental screen.
        bottom_navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bn_delivery:
                    BottomNavigationUtils.openDeliveryScreen(this);
                    return true;
                case R.id.bn_invest_earn:
                    BottomNavigationUtils.openBuyAndEarn(this);
                    return true;
                case R.id.bn_store:
                    BottomNavigationUtils.openZyppMart(this);
                    return true;
                default:
                    return true;
            }
        });
        // Both category rows scroll sideways and get their adapters only when the categories reply
        // arrives.
        storeCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featuresRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passing true as autoRefresh keeps the tab indicators in step with the pager when the
        // task adapter is replaced or removed.
        tabLayout.setupWithViewPager(taskDetailViewPager, true);

        // Any value other than Hyperlocal, including a missing extra, starts in rental. setMode
        // runs before the categories arrive, so the features row appears only when their reply
        // handler shows it.
        setMode(MODE_HYPERLOCAL.equals(getIntent().getStringExtra("onClick")) ? MODE_HYPERLOCAL : MODE_RENTAL);
        getHomeCategories();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent that carries the extra changes the mode, so reopening the screen without
        // it keeps the current mode and its data.
        if (intent.hasExtra("onClick"))
            setMode(MODE_HYPERLOCAL.equals(intent.getStringExtra("onClick")) ? MODE_HYPERLOCAL : MODE_RENTAL);
    }

    /**
     * Public so the drawer and its dialogs can re-run the location and phone-state checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marks the rental tab, since returning from another tab's screen may have left a
        // different item checked.
        BottomNavigationUtils.setCheckedItemInBottomNavigationView(R.id.bn_rental, bottom_navigation);
        String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS");
        // Only the two status strings listed in isRideOngoing show the back-to-ride button; any
        // other value, or none, hides it.
        backToRideButton.setVisibility(isRideOngoing(rideStatus) ? View.VISIBLE : View.GONE);
        // Wallet, task and status calls need a stored access token, so a logged-out user sees the
        // map without them.
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN"))) {
            showTopActionMessage(rideStatus);
            getWalletBalance();
            getTaskDetails();
        }
        // The location prompt is shown again only after the drawer's warning dialog clears
        // isPermissionDenied; the phone-state prompt (for the device id) once per screen.
        if (!hasPermissions(NortavanUtils.PERMISSIONS_LOCATION)) {
            if (!isPermissionDenied) {
                isPermissionDenied = true;
                ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, REQUEST_LOCATION_PERMISSION);
            }
        } else {
            // With the permission granted, each resume asks for the last location again, but the
            // camera and the nearby fetch move only on the first fix.
            loadCurrentLocation();
            if (!hasPermissions(NortavanUtils.READ_PHONE_STATE) && !phoneStateAsked) {
                phoneStateAsked = true;
                ActivityCompat.requestPermissions(this, NortavanUtils.READ_PHONE_STATE, REQUEST_PHONE_STATE);
            }
        }
    }

    /**
     * Returns false at the first permission not granted. An empty array counts as granted.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions)
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * A null status gives false, since equals is called on the constant strings.
     */
    private static boolean isRideOngoing(String rideStatus) {
        return "RIDE_IN_PROGRESS$RIDE_STARTED".equals(rideStatus) || "RIDE_ON_HOLD$RIDE_PROGRESS".equals(rideStatus);
    }

    /**
     * Opens the login dialog when no access token is stored, so callers only need to return on
     * false.
     */
    private boolean isLoggedIn() {
        if (!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "ACCESS_TOKEN")))
            return true;
        loginDialog();
        return false;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Returning true for store markers consumes the tap, so the default camera move and info
        // window are skipped. Vehicle and taxi markers are not in storeMarkers, so they keep the
        // default behaviour.
        googleMap.setOnMarkerClickListener(marker -> {
            Merchant merchant = storeMarkers.get(marker);
            if (merchant != null) showStore(merchant);
            return merchant != null;
        });
        // If the location arrived before the map, moveCamera did nothing at that time, so the
        // camera is moved now.
        if (lastKnownLocation != null) moveCamera(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        drawMap();
    }

    private void loadCurrentLocation() {
        try {
            // The listener is tied to the activity and is removed when the activity stops. A null
            // last location leaves every field unchanged.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
                if (location == null) return;
                boolean first = lastKnownLocation == null;
                lastKnownLocation = location;
                if (first) {
                    moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
                    getNearby();
                }
            });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void moveCamera(LatLng latLng) {
        // Zoom 15 gives street-level detail around the point.
        if (googleMap != null) googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /** Shows the panels of a mode and draws its markers. */
    private void setMode(String newMode) {
        mode = newMode;
        boolean rental = MODE_RENTAL.equals(mode), hyperlocal = MODE_HYPERLOCAL.equals(mode), taxi = MODE_TAXI.equals(mode);
        findViewById(R.id.rentalPanelCL).setVisibility(rental ? View.VISIBLE : View.GONE);
        // The features row needs both rental mode and a non-empty features list.
        featuresCategoryContainer.setVisibility(rental && homeCategories != null && homeCategories.getFeaturesCategories() != null
                && !homeCategories.getFeaturesCategories().isEmpty() ? View.VISIBLE : View.GONE);
        estimationCL.setVisibility(taxi ? View.VISIBLE : View.GONE);
        storeCategoryContainer.setVisibility(hyperlocal ? View.VISIBLE : View.GONE);
        listStoreButton.setVisibility(hyperlocal ? View.VISIBLE : View.GONE);
        // Any open store detail closes on every mode change, in step with the reset of
        // selectedStore below.
        findViewById(R.id.storeDetailCL).setVisibility(View.GONE);
        materialCardViewMenu.setVisibility(taxi ? View.GONE : View.VISIBLE);
        // Outside rental the request group is hidden; in rental only the nearby-vehicle reply sets
        // its visibility.
        if (!rental) requestMobycyGroup.setVisibility(View.GONE);
        selectedStore = null;
        // In taxi mode getNearby returns at once, and drawMap shows the picked places instead of
        // fetched items.
        getNearby();
        drawMap();
    }

    /** Nearby vehicles for rental, nearby stores for hyperlocal; both around the last known location. */
    private void getNearby() {
        // With no location there is no query; loadCurrentLocation calls this again on the first
        // fix.
        if (lastKnownLocation == null || MODE_TAXI.equals(mode) || !NortavanUtils.getInstance().isNetworkAvailable(this))
            return;
        boolean rental = MODE_RENTAL.equals(mode);
        Uri.Builder builder = Uri.parse(rental ? Constants.GET_NEAREST_CYCLE_URL : Constants.GET_NEAREST_STORES_URL).buildUpon();
        builder.appendQueryParameter("latitude", String.valueOf(lastKnownLocation.getLatitude()));
        builder.appendQueryParameter("longitude", String.valueOf(lastKnownLocation.getLongitude()));
        // The reply is parsed as an array of the mode's type and arrives in
        // onVolleyResultListener, matched by the URL it was sent to. The list it fills does not
        // depend on the mode current when the reply arrives.
        NortavanVolley.getInstance().makingJsonArrayRequest(this, rental ? Cycle[].class : Merchant[].class, 0, builder.build().toString());
    }

    private void getHomeCategories() {
        // Categories are asked for only here, once per onCreate. If the network is down then, they
        // stay null for this instance.
        if (NortavanUtils.getInstance().isNetworkAvailable(this))
            NortavanVolley.getInstance().makingStringRequest(this, HomeCategories.class, 0, Constants.FETCH_HOME_CATEGORIES);
    }

    private void getTaskDetails() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.GET_DELIVERY_TASKS).buildUpon();
            builder.appendQueryParameter("rideId", String.valueOf(-1));
            builder.appendQueryParameter("rideMode", String.valueOf(5));
            NortavanVolley.getInstance().makingJsonArrayRequest(this, RideDetail[].class, 0, builder.build().toString(), null);
        }
    }

    /**
     * Rebuilds every marker from the stored lists, so it can be called after any change without
     * piling up duplicates. Clearing the map also clears the store-marker map.
     */
    private void drawMap() {
        if (googleMap == null) return;
        googleMap.clear();
        storeMarkers.clear();
        if (MODE_RENTAL.equals(mode)) {
            // Vehicles missing either coordinate are skipped rather than placed at a default
            // position.
            for (Cycle cycle : cycles)
                if (cycle.getLastLatitude() != null && cycle.getLastLongitude() != null)
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(cycle.getLastLatitude(), cycle.getLastLongitude()))
                            .title(cycle.getCycleNo()).icon(Utils.getMapMarkerBitmap(this, cycle.getCycleType(), -1)));
        } else if (MODE_HYPERLOCAL.equals(mode)) {
            // For example, with selectedCategoryId 3 a store with category id 3 is drawn, while
            // one with id 4 or a null id is not. Stores without both coordinates are never drawn.
            for (Merchant store : stores)
                if (store.getShopLat() != null && store.getShopLon() != null && (selectedCategoryId == Category.HYPERLOCAL_CATEGORY_ALL
                        || (store.getCategoryId() != null && store.getCategoryId() == selectedCategoryId)))
                    storeMarkers.put(googleMap.addMarker(new MarkerOptions().position(new LatLng(store.getShopLat(), store.getShopLon()))
                            .title(store.getShopName())), store);
        } else {
            // In taxi mode only the picked end points are drawn, each with its own marker icon.
            if (source != null)
                googleMap.addMarker(new MarkerOptions().position(source).title(sourceAddress).icon(Utils.getMapMarkerBitmap(this, -4, -1)));
            if (destination != null)
                googleMap.addMarker(new MarkerOptions().position(destination).title(destinationAddress).icon(Utils.getMapMarkerBitmap(this, -5, -1)));
        }
    }

    private void showStore(Merchant store) {
        selectedStore = store;
        findViewById(R.id.storeDetailCL).setVisibility(View.VISIBLE);
        storeNameTextView.setText(store.getShopName());
        storeTypeTextView.setText(store.getCategoryName());
        storeAddressTextView.setText(store.getShopAddr());
        minOrderAmtTextView.setText(store.getMerchantName());
        storeContactTextView.setText(store.getShopMobile());
        // The shop picture id is turned into a full URL, and the placeholder shows while it loads
        // or if it fails.
        ImageLoader.getInstance().displayImage(NortavanUtils.getInstance().getImageFullPath(store.getShopPicId(), Constants.FILE_URL),
                storeImageView, NortavanImage.getInstance().getDisplayImageOption(this, R.mipmap.default_placeholder));
    }

    /** Logs the call lead, then dials the selected store. */
    private void callStore() {
        // The button is collapsed first, even when nothing is dialled, so it is ready for the next
        // swipe.
        Utils.collapseSwipeButton(swipeToCallButton);
        if (selectedStore == null || TextUtils.isEmpty(selectedStore.getShopMobile())) return;
        // The call-lead request is sent only when online, but dialling goes ahead either way. Its
        // reply is ignored in onVolleyResultListener.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.MERCHANT_CALL_ANALYTIC).buildUpon();
            builder.appendQueryParameter("shopMobile", selectedStore.getShopMobile());
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, builder.build().toString());
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selectedStore.getShopMobile())));
    }

    /** Bike taxi: the fare between the picked places, with the user's default payment mode. */
    private void getBookingSummary() {
        // Needs both ends. It runs after each pick, so the first pick returns here until the other
        // end is chosen, unless the source was already filled from the current location.
        if (source == null || destination == null || !NortavanUtils.getInstance().isNetworkAvailable(this)) return;
        Uri.Builder builder = Uri.parse(Constants.GET_BOOKING_SUMMARY).buildUpon();
        builder.appendQueryParameter("srcLat", String.valueOf(source.latitude));
        builder.appendQueryParameter("srcLng", String.valueOf(source.longitude));
        builder.appendQueryParameter("destLat", String.valueOf(destination.latitude));
        builder.appendQueryParameter("destLng", String.valueOf(destination.longitude));
        builder.appendQueryParameter("srcAddress", sourceAddress);
        builder.appendQueryParameter("destAddress", destinationAddress);
        // Sends the device id stored in shared preferences under "IMEI".
        builder.appendQueryParameter("imei", NortavanUtils.getInstance().getFromSharedPreference(this, "IMEI"));
        // The progress indicator stays until the reply arrives; the estimate then fills the fare,
        // the payment mode and the coupon label.
        NortavanVolley.getInstance().showProgress(this);
        NortavanVolley.getInstance().makingStringRequest(this, TaxiBookingSummary.class, 0, builder.build().toString());
    }

    /** Bike taxi: books the estimated task; the reply's ride state opens the rider search. */
    private void requestTaxi() {
        // Collapsed first so a refused or failed booking leaves the button ready to swipe again.
        Utils.collapseSwipeButton(confirmButton);
        if (bookingSummary == null) {
            onVolleyErrorListener(getString(R.string.home_select_destination));
            return;
        }
        if (selectedPaymentMode == null) {
            onVolleyErrorListener(getString(R.string.home_select_payment));
            return;
        }
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            Uri.Builder builder = Uri.parse(Constants.REQUEST_RIDE_TAXI).buildUpon();
            builder.appendQueryParameter("taskId", String.valueOf(bookingSummary.getTaskId()));
            builder.appendQueryParameter("paymentMode", selectedPaymentMode.getPaymentMode());
            builder.appendQueryParameter("idType", String.valueOf(6));
            // "-1" is sent when no coupon is applied.
            builder.appendQueryParameter("id", TextUtils.isEmpty(couponId) ? "-1" : couponId);
            NortavanVolley.getInstance().showProgress(this);
            // The reply is a RideDetail. Its code goes to Utils.notifyRideDetail in the reply
            // handler, which opens the next ride screen.
            NortavanVolley.getInstance().makingJsonRequest(this, RideDetail.class, 0, builder.build().toString(), null);
        }
    }

    private void setPaymentDetails(PaymentMode paymentMode) {
        selectedPaymentMode = paymentMode;
        // Null clears the selection and shows the prompt text; requestTaxi then refuses to book
        // until a mode is picked.
        if (paymentMode == null) {
            paymentImageView.setVisibility(View.GONE);
            paymentModeTextView.setText(getString(R.string.home_select_payment));
        } else {
            paymentImageView.setVisibility(View.VISIBLE);
            paymentImageView.setImageResource(Utils.getPaymentImage(paymentMode.getPaymentMode()));
            paymentModeTextView.setText(Utils.getPaymentTitle(paymentMode.getPaymentMode()));
        }
    }

    private void setCoupon(Coupon coupon) {
        // Null removes the coupon, which hides the remove label and restores the apply text.
        couponId = coupon == null ? null : String.valueOf(coupon.getCouponId());
        applyCouponLabel.setText(coupon == null ? getString(R.string.home_apply_coupon) : getString(R.string.home_coupon_applied, coupon.getCouponCode()));
        removeCouponLabel.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
    }

    /** The scanned code's vehicle: a rent-to-own plan asks first, a vehicle with a plan resumes it, any other starts a ride. */
    private void fetchCycle(String qrCode) {
        if (!NortavanUtils.getInstance().isNetworkAvailable(this)) return;
        LoginData model = NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        Uri.Builder builder = Uri.parse(Constants.GET_CYCLE_OBJECT).buildUpon();
        builder.appendQueryParameter("search", qrCode);
        builder.appendQueryParameter("rideMode", String.valueOf(0));
        // The user id is added only when login data is stored; otherwise the search goes without
        // it.
        if (model != null) builder.appendQueryParameter("userId", String.valueOf(model.getUserId()));
        NortavanVolley.getInstance().showProgress(this);
        // The reply comes to the GET_CYCLE_OBJECT branch, which calls onCycleFetched only for code
        // 2000 with data.
        NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, 0, builder.build().toString());
    }

    private void onCycleFetched(CommonResponse response) {
        // Values in getData are JSON text. A missing cycle key gives null from Gson and is
        // reported as an invalid code, as is a cycle without a QR code.
        Cycle cycle = new Gson().fromJson(response.getData().get("cycle"), Cycle.class);
        if (cycle == null || cycle.getQrCode() == null) {
            NortavanUtils.showSnackBar(this, getString(R.string.home_invalid_qr));
            return;
        }
        RentToOwnPlansHistory rentToOwn = response.getData().get("rentToOwn") == null ? null
                : new Gson().fromJson(response.getData().get("rentToOwn"), RentToOwnPlansHistory.class);
        if (rentToOwn != null) {
            // A missing balance is passed as null; otherwise the text is parsed as a double.
            String balance = response.getData().get("currentBal");
            MyDialog.showDCODailog(this, cycle, rentToOwn, balance == null ? null : Double.valueOf(balance), clicked -> {
                // The clicked text is matched against string resources ignoring case; any other
                // button does nothing.
                if (getString(R.string.startRide).equalsIgnoreCase(clicked)) {
                    // The broadcast goes out before the ride service starts, with the QR code and
                    // "-1" for the two trailing arguments.
                    sendBroadcast(new Intent("CHECK_FOR_REQUEST_PROGRESS").putExtra("DATA", true));
                    Utils.startRideService(getApplicationContext(), cycle.getQrCode(), false, "-1", "-1");
                } else if (getString(R.string.paynow).equalsIgnoreCase(clicked)) {
                    startActivity(new Intent(this, ZyppWalletActivity.class));
                }
            });
        } else if (cycle.isPlanExists()) {
            Intent intent = new Intent(this, OnHoldEbikeRideActivity.class);
            intent.putExtra("isHold", true);
            intent.putExtra("isRideStart", false);
            intent.putExtra("ridedetails", cycle);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, StartRideActivity.class).putExtra("cycleOb", cycle));
        }
    }

    private void openFeature(Category feature) {
        // Category ids other than these three do nothing.
        if (feature.getCategoryId() == Category.FEATURE_CATEGORY_HOME_DELIVERY)
            startActivity(new Intent(this, HomeDeliveryIntroActivity.class));
        else if (feature.getCategoryId() == Category.FEATURE_CATEGORY_INVEST_EARN)
            BottomNavigationUtils.openBuyAndEarn(this);
        else if (feature.getCategoryId() == Category.FEATURE_CATEGORY_ZYPP_MART)
            BottomNavigationUtils.openZyppMart(this);
    }

    @Override
    public void onClick(View v) {
        if (v == menuButton) {
            menuDrawer.toggleMenu();
        } else if (v == notificationImageView) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (v == helpImageView) {
            startActivity(new Intent(this, SupportActivity.class));
        } else if (v == locationImageView) {
            // Clearing the location makes the next fix count as the first, so the camera recentres
            // and nearby items reload.
            lastKnownLocation = null;
            loadCurrentLocation();
        } else if (v == selfRideCL) {
            setMode(MODE_RENTAL);
        } else if (v == hyperlocalCL) {
            setMode(MODE_HYPERLOCAL);
        } else if (v == bikeTaxiCL) {
            if (!isLoggedIn()) return;
            // The source defaults to the current place only if none was picked and a location is
            // known; otherwise the user has to pick it.
            if (source == null && lastKnownLocation != null) {
                source = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                sourceAddress = Utils.getAddress(this, source.latitude, source.longitude);
                sourceButton.setText(sourceAddress);
            }
            setMode(MODE_TAXI);
        } else if (v == backButton) {
            setMode(MODE_RENTAL);
        } else if (v == deliveryCL || v == moreCL) {
            BottomNavigationUtils.openDeliveryScreen(this);
        } else if (v == scanButton || v == scanImageView) {
            // Scanning needs a login and camera and storage permissions; a missing one stops the
            // scan here.
            if (!isLoggedIn() || !NortavanImage.getInstance().verifyCameraStoragePermissions(this)) return;
            String rideStatus = NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS");
            // A scan starts a new ride only when no ride is under way or the last unlock failed.
            if (TextUtils.isEmpty(rideStatus) || rideStatus.equals("NO_ACTION") || rideStatus.equals("UNLOCK$RIDE_REQUEST_FAILED"))
                startActivityForResult(new Intent(this, ReadQRCodeActivity.class), REQUEST_QR_CODE);
            else
                Utils.notifyRideDetail(this, Utils.getCodeFromAction(rideStatus), true);
        } else if (v == backToRideButton) {
            Utils.notifyRideDetail(this, Utils.getCodeFromAction(NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS")), true);
        } else if (v == homeDeliveryButton) {
            startActivity(new Intent(this, HomeDeliveryIntroActivity.class));
        } else if (v == rentToOwnButton) {
            BottomNavigationUtils.openRentToOwn(this);
        } else if (v == requestMobycyButton) {
            startActivity(new Intent(this, SupportActivity.class).putExtra("requestMobycy", true));
        } else if (v == sourceButton || v == destinationButton) {
            // One picker serves both ends. onActivityResult reads the type from the result to
            // decide which end to set.
            startActivityForResult(new Intent(this, DestinationActivity.class).putExtra(DestinationActivity.BUNDLE_KEY_LOCATION_TYPE,
                    v == sourceButton ? DestinationActivity.TYPE_LOCATION_SOURCE : DestinationActivity.TYPE_LOCATION_DESTINATION), REQUEST_LOCATION);
        } else if (v == paymentContainer) {
            Intent intent = new Intent(this, PaymentOptionActivity.class);
            // The current selection is passed so the picker can show it; the result comes back
            // under the same key.
            intent.putExtra("selected_mode", selectedPaymentMode);
            intent.putExtra("open_ride_mode", 1);
            intent.putExtra("SHOW_SECURITY_DEPOSIT", false);
            intent.putExtra("SHOW_CASH_OPTION", true);
            startActivityForResult(intent, REQUEST_PAYMENT_MODE);
        } else if (v == applyCouponLabel) {
            // A coupon is validated against a fare amount, so an estimate must exist first.
            if (bookingSummary == null) {
                onVolleyErrorListener(getString(R.string.home_select_destination));
                return;
            }
            Intent intent = new Intent(this, ApplyCouponActivity.class);
            intent.putExtra("vehicleType", String.valueOf(-1));
            intent.putExtra("id", String.valueOf(-1));
            intent.putExtra("idType", String.valueOf(6));
            intent.putExtra("amount", bookingSummary.getFareEstimation().getAmount());
            startActivityForResult(intent, REQUEST_COUPON);
        } else if (v == removeCouponLabel) {
            setCoupon(null);
        } else if (v == infoImageView) {
            if (bookingSummary != null && bookingSummary.getFareEstimation() != null)
                onVolleyErrorListener(bookingSummary.getFareEstimation().getMessage());
        } else if (v == navigateImageView) {
            if (selectedStore != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://maps.google.com/maps?daddr=%s,%s",
                        selectedStore.getShopLat(), selectedStore.getShopLon()))));
        } else if (v == imageViewListView) {
            // The list view needs both a location and the categories; either one missing shows the
            // no-location message.
            if (lastKnownLocation == null || homeCategories == null) {
                onVolleyErrorListener(getString(R.string.home_no_location));
                return;
            }
            Intent intent = new Intent(this, HyperlocalListViewActivity.class);
            // Copies are passed so the intent extras hold ArrayLists, built from the current lists
            // at the time of the tap.
            intent.putExtra("storeCategoryList", new ArrayList<>(homeCategories.getHyperlocalCategories()));
            intent.putExtra("allStoreList", new ArrayList<>(stores));
            intent.putExtra("lat", lastKnownLocation.getLatitude());
            intent.putExtra("lng", lastKnownLocation.getLongitude());
            startActivity(intent);
        } else if (v == addStoreTextView || v == addStoreImageView || v == listStoreButton) {
            startActivity(new Intent(this, HyperlocalListingActivity.class));
        } else {
            // Views not matched above go to the drawer's click handler.
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_QR_CODE:
                fetchCycle(data.getStringExtra("DATA"));
                break;
            case REQUEST_LOCATION:
                // Missing coordinates default to 0.
                LatLng latLng = new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
                String address = data.getStringExtra("address");
                // Any type other than the source, including a missing one, which reads as -1, sets
                // the destination.
                if (data.getIntExtra(DestinationActivity.BUNDLE_KEY_LOCATION_TYPE, -1) == DestinationActivity.TYPE_LOCATION_SOURCE) {
                    source = latLng;
                    sourceAddress = address;
                    sourceButton.setText(address);
                } else {
                    destination = latLng;
                    destinationAddress = address;
                    destinationButton.setText(address);
                }
                drawMap();
                // Redraws the end points and asks for a fresh estimate, which returns early until
                // both ends are set.
                getBookingSummary();
                break;
            case REQUEST_PAYMENT_MODE:
                // "selected_mode_no_data" clears the payment mode; a result with neither extra
                // leaves it unchanged.
                if (data.hasExtra("selected_mode"))
                    setPaymentDetails(data.getParcelableExtra("selected_mode"));
                else if (data.hasExtra("selected_mode_no_data"))
                    setPaymentDetails(null);
                break;
            case REQUEST_COUPON:
                setCoupon((Coupon) data.getSerializableExtra("couponObj"));
                break;
            case HomeScreenActivity.REQUEST_CODE_TASK_DETAIL:
                long rideId = data.getLongExtra("rideId", -1);
                // -1 means the task screen returned no ride, so no summary opens.
                if (rideId != -1)
                    startActivity(new Intent(this, RideSummary.class).putExtra("DATA", rideId));
                break;
        }
    }

    @Override
    public void onTaskClick(long rideId) {
        // The task screen's result returns to onActivityResult under REQUEST_CODE_TASK_DETAIL and
        // may open the ride summary.
        startActivityForResult(new Intent(this, DeliveryDetailsActivity.class).putExtra("rideId", rideId), HomeScreenActivity.REQUEST_CODE_TASK_DETAIL);
    }

    /** Payment results relayed by UpiBaseActivity: a mandate result refreshes the tasks and the taxi fare's payment mode. */
    public void onBroadcastReceived(Intent intent) {
        // Both success and failure refresh, since either may change the tasks and the payment mode
        // an estimate returns. Outside taxi mode the estimate is skipped.
        if ("UPI_APPROVE_MANDATE_SUCCESS".equals(intent.getAction()) || "UPI_APPROVE_MANDATE_FAIL".equals(intent.getAction())) {
            getTaskDetails();
            if (MODE_TAXI.equals(mode)) getBookingSummary();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVolleyResultListener(Object object, String urlCode) {
        // Branches by whether urlCode contains each request constant, and the first match wins, so
        // the order matters if one constant is part of another URL.
        if (urlCode.contains(Constants.GET_NEAREST_CYCLE_URL)) {
            cycles = (List<Cycle>) object;
            // The request-a-vehicle group shows only in rental mode when the search finds no
            // vehicles.
            requestMobycyGroup.setVisibility(MODE_RENTAL.equals(mode) && cycles.isEmpty() ? View.VISIBLE : View.GONE);
            drawMap();
        } else if (urlCode.contains(Constants.GET_NEAREST_STORES_URL)) {
            stores = (List<Merchant>) object;
            drawMap();
        } else if (urlCode.contains(Constants.FETCH_HOME_CATEGORIES)) {
            homeCategories = (HomeCategories) object;
            if (homeCategories.getHyperlocalCategories() != null) {
                HyperlocalListViewCategoryAdapter adapter = new HyperlocalListViewCategoryAdapter(this, homeCategories.getHyperlocalCategories(), null, null);
                // Picking a category refilters the markers and closes the store detail, which may
                // show a store of another category.
                adapter.setOnCategorySelectistner(position -> {
                    selectedCategoryId = homeCategories.getHyperlocalCategories().get(position).getCategoryId();
                    findViewById(R.id.storeDetailCL).setVisibility(View.GONE);
                    drawMap();
                });
                storeCategoryRecyclerView.setAdapter(adapter);
            }
            if (homeCategories.getFeaturesCategories() != null) {
                HyperlocalListViewCategoryAdapter adapter = new HyperlocalListViewCategoryAdapter(this, homeCategories.getFeaturesCategories(), null, null);
                adapter.setOnCategorySelectistner(position -> openFeature(homeCategories.getFeaturesCategories().get(position)));
                featuresRecyclerView.setAdapter(adapter);
                // Set again here because setMode ran before the categories existed and hid the
                // row.
                featuresCategoryContainer.setVisibility(MODE_RENTAL.equals(mode) && !homeCategories.getFeaturesCategories().isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else if (urlCode.contains(Constants.GET_DELIVERY_TASKS)) {
            List<RideDetail> tasks = (List<RideDetail>) object;
            // Old task fragments are removed from the fragment manager before the adapter is
            // dropped, so repeated refreshes do not pile them up.
            if (taskDetailAdapter != null) {
                taskDetailAdapter.clearAll(getSupportFragmentManager());
                taskDetailViewPager.setAdapter(null);
                taskDetailAdapter = null;
            }
            if (tasks != null && !tasks.isEmpty()) {
                taskDetailAdapter = new TaskDetailAdapter(getSupportFragmentManager(), 1);
                for (RideDetail task : tasks)
                    taskDetailAdapter.addFragment(TaskDetailFragment.getInstance(task));
                taskDetailViewPager.setAdapter(taskDetailAdapter);
            }
            // The task group shows only when at least one task came back.
            taskDetailGroup.setVisibility(taskDetailAdapter == null ? View.GONE : View.VISIBLE);
        } else if (urlCode.contains(Constants.GET_BOOKING_SUMMARY)) {
            bookingSummary = (TaxiBookingSummary) object;
            // A new estimate replaces the payment mode with the server's default and drops any
            // coupon, since that coupon was applied against the old amount.
            fareTextView.setText(getString(R.string.home_fare, NortavanUtils.getInstance().getTwoDiditAfterPoint(bookingSummary.getFareEstimation().getAmount())));
            setPaymentDetails(bookingSummary.getDefaultPaymentMode());
            setCoupon(null);
        } else if (urlCode.contains(Constants.REQUEST_RIDE_TAXI)) {
            RideDetail rideDetail = (RideDetail) object;
            // The ride detail is stored under "LAST_KNOWN_RIDE_DETAIL" before the notification, so
            // the screen it opens can read it.
            NortavanUtils.getInstance().saveObjectToSharedPreference(getApplicationContext(), "LAST_KNOWN_RIDE_DETAIL", rideDetail);
            Utils.notifyRideDetail(getApplicationContext(), rideDetail.getCode());
        } else if (urlCode.contains(Constants.GET_CYCLE_OBJECT)) {
            CommonResponse response = (CommonResponse) object;
            // Code 2000 with data is success; any other reply shows the server's message.
            if (response.getCode() == 2000 && response.getData() != null)
                onCycleFetched(response);
            else
                onVolleyErrorListener(response.getMessage());
        } else if (!urlCode.contains(Constants.MERCHANT_CALL_ANALYTIC)) {
            super.onVolleyResultListener(object, urlCode);
        }
    }
}
