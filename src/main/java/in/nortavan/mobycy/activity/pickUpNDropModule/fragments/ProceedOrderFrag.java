/*
 * Shows a pickup-and-drop order before it is confirmed. Locations, a booking summary and an
 * optional scheduled time arrive in the fragment arguments; the fragment fills in the fare,
 * payment mode and a task-type spinner, and draws pickup and drop markers. A bicycling route comes
 * from the Directions web service through two chained background tasks, which then draw the line,
 * place a distance label and fit the camera to the markers. Spinner, click, radio and
 * activity-result callbacks keep the chosen payment mode, coupon id, task type and cash-collection
 * text in fields. A swipe reads those fields into one GET confirm request, and the response code
 * decides between finishing, topping up balance, linking payment or UPI authentication.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.ebanx.swipebtn.OnStateChangeListener;
import com.ebanx.swipebtn.SwipeButton;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.R;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.PaymentSelectionActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.activity.pickUpNDropModule.DataParser;
import in.nortavan.mobycy.activity.pickUpNDropModule.PickUpNDropActivity;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.FareEstimation;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.TaxiBookingSummary;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is its own listener for map readiness, spinner, clicks, the swipe button and
 * network results, so every UI event lands in methods here and works through the shared fields
 * below.
 */
public class ProceedOrderFrag extends Fragment implements VolleyResultCallBack, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, AdapterView.OnItemSelectedListener, View.OnClickListener, OnStateChangeListener {
    private TextView txtDistance, labelApplyCoupon, paymentModeDeliveryTextView;
    TextView chargesTextView;
    private ImageView imageViewDeliveryChargeInfo, paymentDeliveryImageView;
    private Spinner deliveryTaskSpinner;
    /**
     * Spinner entries, with a placeholder at index 0, so spinner positions index this list
     * directly.
     */
    private List<String> deliveryTaskList = new ArrayList<>();
    private ConstraintLayout deliveryPaymentContainer;
    private SwipeButton confirmDeliveryButton;
    TextView removeCouponLabel, applyCouponLabel;
    /**
     * selectedDeliveryTask stays null until a real task type is picked. couponCode holds the
     * chosen coupon's id as text, or null when no coupon is applied.
     */
    private String selectedDeliveryTask, couponCode;
    /**
     * Zero-based position among the real task types, without the placeholder: Grocery at spinner
     * position 2 gives 1. It is null while the placeholder is selected.
     */
    private Integer selectedDeliveryTaskPosition;
    private LocationResult dropLocationResult, pickUpLocationResult;
    private PaymentMode selectedPaymentMode;
    private EditText taskDetailEditText;
    /**
     * A scheduledTime of -1 means no scheduled time; onStateChange adds a time parameter only for
     * other values.
     */
    private long pickDropTaskId, scheduledTime = -1;
    /**
     * Last task list parsed from a confirm response; it is kept across responses and posted on
     * success.
     */
    private List<RideDetail> deliveryTasksList;
    private TaxiBookingSummary pickDropSummary;
    private FareEstimation estimatedFareDetails;
    private GoogleMap mGoogleMap;
    /**
     * Cash-collection note joined to the task description with "|"; it is empty unless the payment
     * mode is cash.
     */
    private String collectCast;

    private RadioGroup cashCollectGroup;
    private RelativeLayout selectCashLocation;

    /**
     * Markers whose positions the camera is fitted to: pickup, drop and, once the route is parsed,
     * the distance label.
     */
    List<Marker> mMarketList = new ArrayList<>();

    public ProceedOrderFrag() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.proceedorder_new, container, false);

        try {
            // initView dereferences pickDropSummary and onMapReady reads both location results, so
            // these arguments must be present for the screen to work.
            if (getArguments() != null) {
                pickUpLocationResult = (LocationResult) getArguments().getSerializable("pickUpLocationResult");
                dropLocationResult = (LocationResult) getArguments().getSerializable("dropLocationResult");
                pickDropSummary = getArguments().getParcelable("pickUpDropSummary");
                scheduledTime = getArguments().getLong("scheduledTime");
            } else {
                Toast.makeText(requireActivity(), "Proceed Order Frag proceed with No exception", Toast.LENGTH_LONG).show();
            }
            // Order matters: initView assigns deliveryTaskSpinner before loadDeliveryTaskSpinner
            // sets its adapter, and the map is requested last because its callback reads the
            // location fields set above.
            initView(view);
            loadDeliveryTaskSpinner();
            initGoogleMap();
        } catch (Exception exception) {
            Toast.makeText(requireActivity(), "Proceed Order Frag:" + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        return view;
    }

    /**
     * The placeholder is added first so that position 0 means "nothing chosen", which
     * onItemSelected relies on.
     */
    private void loadDeliveryTaskSpinner() throws Exception {
        // The list is cleared first so a repeated call does not duplicate the entries.
        deliveryTaskList.clear();
        deliveryTaskList.add("Please select a task type");
        deliveryTaskList.add("Food");
        deliveryTaskList.add("Grocery");
        deliveryTaskList.add("Medicine");
        deliveryTaskList.add("Documents");
        deliveryTaskList.add("Gadgets");
        deliveryTaskList.add("Clothes");
        deliveryTaskList.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter(requireActivity(), R.layout.custom_spinner_item, deliveryTaskList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deliveryTaskSpinner.setAdapter(dataAdapter);
    }

    private void initView(View view) throws Exception {
        imageViewDeliveryChargeInfo = view.findViewById(R.id.imageViewDeliveryChargeInfo);
        // estimatedFareDetails is assigned later in this method, but always before a tap can reach
        // this listener.
        imageViewDeliveryChargeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChargesDialog(estimatedFareDetails);
            }
        });

        cashCollectGroup = view.findViewById(R.id.cashCollectGroup);
        selectCashLocation = view.findViewById(R.id.selectCashLocation);
        removeCouponLabel = view.findViewById(R.id.labelRemoveCoupon);
        applyCouponLabel = view.findViewById(R.id.labelApplyCoupon);
        taskDetailEditText = view.findViewById(R.id.editTextTaskDetail);

        // labelApplyCoupon and applyCouponLabel are both looked up from the same view id, so they
        // refer to one view.
        labelApplyCoupon = (TextView) view.findViewById(R.id.labelApplyCoupon);
        labelApplyCoupon.setOnClickListener(this);

        removeCouponLabel.setOnClickListener(this);

        confirmDeliveryButton = view.findViewById(R.id.buttonConfirmDelivery);
        confirmDeliveryButton.setOnStateChangeListener(this);

        paymentDeliveryImageView = view.findViewById(R.id.imageViewPaymentModeDelivery);
        paymentModeDeliveryTextView = view.findViewById(R.id.textViewPaymentModeDelivery);
        deliveryPaymentContainer = view.findViewById(R.id.constraintLayoutPaymentDelivery);
        deliveryPaymentContainer.setOnClickListener(this);

        deliveryTaskSpinner = view.findViewById(R.id.deliveryTaskSpinner);
        deliveryTaskSpinner.setOnItemSelectedListener(this);

        chargesTextView = view.findViewById(R.id.textViewCharges);
        // The amount is rounded to whole units with Math.round, so an estimate of 49.6 is shown as
        // the rupee symbol followed by 50.
        chargesTextView.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(pickDropSummary.getFareEstimation().getAmount())));

        pickDropTaskId = pickDropSummary.getTaskId();
        estimatedFareDetails = pickDropSummary.getFareEstimation();

        // The summary's default mode may be null; setPaymentDetails then shows a prompt, and
        // onStateChange blocks confirmation until a mode is picked.
        selectedPaymentMode = pickDropSummary.getDefaultPaymentMode();
        setPaymentDetails(pickDropSummary.getDefaultPaymentMode());


        // This overrides the default set by setPaymentDetails only when the user changes the radio
        // choice; otherwise cash mode keeps the pickup text.
        cashCollectGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.cashcollectpickup) {
                collectCast = "Collect Cash At PickUp";
            } else if (checkedId == R.id.cashcollectdrop) {
                collectCast = "Collect Cash At Drop";
            }

        });


    }

    /**
     * Builds a fare breakdown dialog showing base fare, per-distance and per-duration prices, each
     * rounded to whole units, plus an optional server message.
     */
    private void showChargesDialog(FareEstimation priceDetails) {

        final Dialog addBalanceDialog = new Dialog(requireActivity());
        addBalanceDialog.setContentView(R.layout.dialog_fare_estimation);

        addBalanceDialog.setCanceledOnTouchOutside(false);

        TextView cancelDialog = addBalanceDialog.findViewById(R.id.textViewCancel);
        TextView baseFare = addBalanceDialog.findViewById(R.id.textViewBaseFare);
        TextView distanceRate = addBalanceDialog.findViewById(R.id.textViewPerKm);
        TextView perMinRate = addBalanceDialog.findViewById(R.id.textViewPerMin);
        TextView textViewMessage = addBalanceDialog.findViewById(R.id.textViewMessage);

        cancelDialog.setOnClickListener(view -> addBalanceDialog.dismiss());

        baseFare.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getBaseFare())));
        distanceRate.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getDistancePricing())));
        perMinRate.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getDurationPricing())));

        if (!TextUtils.isEmpty(priceDetails.getMessage())) {
            textViewMessage.setText(priceDetails.getMessage());
            textViewMessage.setVisibility(View.VISIBLE);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        // Returning true consumes every key, including back, so with outside touches also disabled
        // the cancel text is the only way to close the dialog.
        addBalanceDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        // The dialog is 80 pixels narrower than the screen, e.g. 1000 px on a 1080 px wide
        // display.
        int dialogWidth = requireActivity().getWindowManager().getDefaultDisplay().getWidth() - 80;
        Window window = addBalanceDialog.getWindow();
        window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background shape show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        addBalanceDialog.show();

    }

    /**
     * Updates the payment row and resets collectCast from the mode. A null mode shows a prompt;
     * the two gateway modes show the card token; cash shows the collection choice and defaults to
     * pickup; any other mode shows its title.
     */
    private void setPaymentDetails(PaymentMode paymentMode) {
        if (paymentMode == null) {
            paymentDeliveryImageView.setVisibility(View.GONE);
            paymentModeDeliveryTextView.setText("Select payment option");
            selectCashLocation.setVisibility(View.GONE);
            collectCast = "";
        } else {
            paymentDeliveryImageView.setVisibility(View.VISIBLE);
            paymentDeliveryImageView.setImageResource(Utils.getPaymentImage(paymentMode.getPaymentMode()));

            if ("mobikwikGateway".equals(paymentMode.getPaymentMode()) || "upi2".equals(paymentMode.getPaymentMode())) {
                paymentModeDeliveryTextView.setText(paymentMode.getCardToken());
                selectCashLocation.setVisibility(View.GONE);
                collectCast = "";
            } else if ("cash".equals(paymentMode.getPaymentMode())) {
                paymentModeDeliveryTextView.setText(paymentMode.getPaymentOptionTitle());
                selectCashLocation.setVisibility(View.VISIBLE);
                collectCast = "Collect Cash At PickUp";
            } else {
                paymentModeDeliveryTextView.setText(paymentMode.getPaymentOptionTitle());
                selectCashLocation.setVisibility(View.GONE);
                collectCast = "";
            }
        }
    }

    /**
     * The map is a child fragment of this layout; if it is not found, onMapReady never runs and no
     * markers or route are drawn.
     */
    private void initGoogleMap() throws Exception {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googlemap) {
        mGoogleMap = googlemap;

        //-------set pickup place------------------------------------------------------------------------
        LinearLayout startPlacePosition = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
        ImageView startPlaceIcon = (ImageView) startPlacePosition.findViewById(R.id.image);
        TextView startPlaceTitle = (TextView) startPlacePosition.findViewById(R.id.title);

        TextView startPlaceHeader = (TextView) startPlacePosition.findViewById(R.id.header);
        startPlaceHeader.setText("PickUp At");
        startPlaceIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_src_icon));
        startPlaceTitle.setText(pickUpLocationResult.getAddress());
        // The marker layout is measured at its natural size, laid out and drawn into its drawing
        // cache, and that bitmap becomes the marker icon.
        startPlacePosition.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        startPlacePosition.layout(0, 0, startPlacePosition.getMeasuredWidth(), startPlacePosition.getMeasuredHeight());
        startPlacePosition.setDrawingCacheEnabled(true);
        startPlacePosition.buildDrawingCache();
        Bitmap startMarkerBitmap = startPlacePosition.getDrawingCache();

        LatLng StartLatLng = new LatLng(pickUpLocationResult.getLatitude(), pickUpLocationResult.getLongitude());
        Marker mStartMarker = mGoogleMap.addMarker(new MarkerOptions().position(StartLatLng).icon(BitmapDescriptorFactory.fromBitmap(startMarkerBitmap)));
        // Kept so ParserTask can include this marker when fitting the camera.
        mMarketList.add(mStartMarker);

        //------set drop place-----------------------------------------------------------------------------------
        LinearLayout endPlacePosition = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
        ImageView endPlaceIcon = (ImageView) endPlacePosition.findViewById(R.id.image);
        TextView endPlaceTitle = (TextView) endPlacePosition.findViewById(R.id.title);
        TextView endPlaceHeader = (TextView) endPlacePosition.findViewById(R.id.header);
        endPlaceHeader.setText("Drop At");
        endPlaceIcon.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_dest_icon));
        endPlaceTitle.setText(dropLocationResult.getAddress());
        endPlacePosition.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        endPlacePosition.layout(0, 0, endPlacePosition.getMeasuredWidth(), endPlacePosition.getMeasuredHeight());
        endPlacePosition.setDrawingCacheEnabled(true);
        endPlacePosition.buildDrawingCache();
        Bitmap endMarkerBitmap = endPlacePosition.getDrawingCache();

        LatLng EndLatLng = new LatLng(dropLocationResult.getLatitude(), dropLocationResult.getLongitude());
        Marker mEndMarker = mGoogleMap.addMarker(new MarkerOptions().position(EndLatLng).icon(BitmapDescriptorFactory.fromBitmap(endMarkerBitmap)));
        mMarketList.add(mEndMarker);


        // The route request starts only once both markers exist; ParserTask later adds to
        // mMarketList and zooms to the markers.
        setRoutes(mStartMarker.getPosition(), mEndMarker.getPosition());

    }


    /**
     * Fits the camera to the given points in an area shrunk by 20% of the width and 10% of the
     * height, then scrolls down by 10% of that height. On a 1080x1920 display the area is 864x1728
     * and the scroll is 172 px.
     */
    public void moveCameraToRoute(List<LatLng> lstLatLngRoute) {

        // An empty list would make the bounds builder throw, so it returns early.
        if (lstLatLngRoute.isEmpty()) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        //loop through all locations and add them to bounds
        for (LatLng latLngPoint : lstLatLngRoute) {
            boundsBuilder.include(latLngPoint);
        }
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        int routePadding = (int) ((display.getWidth()) * 0.2);
        int routePadding1 = (int) ((display.getHeight()) * 0.1);
        int deviceheight = (display.getHeight()) - routePadding1;
        //Pass the bounds to GoogleMap
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), display.getWidth() - routePadding, deviceheight, 0));
        mGoogleMap.animateCamera(CameraUpdateFactory.scrollBy(0, (int) (deviceheight * 0.1)));
    }


    /**
     * Downloads the directions JSON off the main thread, then starts ParserTask from onPostExecute
     * on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                // On failure the result stays empty; ParserTask then fails to parse it and draws
                // no route.
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);

        }
    }

    private void setRoutes(LatLng originLocation, LatLng dstination) {
        String url = getDirectionsUrl(originLocation, dstination);

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute(url);

    }

    /**
     * Builds the directions query from raw latitude,longitude pairs in bicycling mode, e.g.
     * origin=12.97,77.59&destination=12.93,77.62, with the key supplied by the application
     * instance.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Mode
        String mode = "mode=Bicycling";
        String parameters = str_origin + "&" + str_dest + "&" + mode;
        String output = "https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&key=" + MobycyApplication.getInstance().getDAPIKey();

        return output;
    }

    /**
     * A class to parse the Google Directions response in JSON format
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        private String distance = null;

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();

                // Starts parsing data
                routes = parser.parse(jObject);
                // distance stays null when the parser finds none, and then no distance label is
                // drawn.
                if (parser.getDistance(jObject) != null) {
                    distance = parser.getDistance(jObject);
                }
            } catch (Exception e) {
                // Any parse error leaves routes null; the loop condition in onPostExecute checks
                // for null.
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            try {
                // Points of all routes are collected into one list and one polyline
                ArrayList<LatLng> points = new ArrayList<LatLng>();
                PolylineOptions lineOptions = new PolylineOptions();

                // Traversing through all the routes
                for (int i = 0; result != null && i < result.size(); i++) {

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // A missing or non-numeric value throws here, and the outer catch then
                        // skips drawing and the camera move.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    lineOptions.width(12);
                    lineOptions.color(Color.GRAY);
                    lineOptions.geodesic(true);

                }

                // Drawing happens only when at least one point was parsed; the distance label goes
                // at the centre of the line's bounding box.
                if (points.size() != 0) {
                    mGoogleMap.addPolyline(lineOptions);
                    LatLng addtxt = getCenterPointInPolyLine(lineOptions);// get Center point known as a midpoint
                    // The host activity must be a PickUpNDropActivity; otherwise the cast throws
                    // and the catch below drops the rest of the drawing.
                    LinearLayout findDistance = (LinearLayout) ((PickUpNDropActivity) requireActivity()).getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
                    ImageView distimg = (ImageView) findDistance.findViewById(R.id.image);
                    ImageView downArrow = (ImageView) findDistance.findViewById(R.id.downarrow);
                    TextView distTxt = (TextView) findDistance.findViewById(R.id.title);
                    TextView headertxt = (TextView) findDistance.findViewById(R.id.header);

                    // The label shows only the distance header; the image, arrow and title views
                    // are hidden before the label is rendered to a bitmap.
                    if (this.distance != null) {
                        headertxt.setText(this.distance);
                        distimg.setVisibility(View.GONE);
                        downArrow.setVisibility(View.GONE);
                        distTxt.setVisibility(View.GONE);
                        findDistance.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        findDistance.layout(0, 0, findDistance.getMeasuredWidth(), findDistance.getMeasuredHeight());
                        findDistance.setDrawingCacheEnabled(true);
                        findDistance.buildDrawingCache();
                        Bitmap placeMarkerBitmap = findDistance.getDrawingCache();

                        Marker mTxtMarker = mGoogleMap.addMarker(new MarkerOptions().position(addtxt).icon(BitmapDescriptorFactory.fromBitmap(placeMarkerBitmap)));
                        mMarketList.add(mTxtMarker);
                    }

                }
                // Fits the camera to every collected marker with 200 px padding; onMapReady always
                // adds at least the pickup and drop markers, so the bounds are never empty.
                final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                for (Marker marker : mMarketList) {
                    bounds.include(marker.getPosition());
                }
                final LatLngBounds llb = (bounds.build());
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(llb, 200);

                mGoogleMap.animateCamera(cu); ///move camera to zoom
            } catch (Exception e) {
            }
        }
    }

    /**
     * This is for locate the Center point in the polyline and add midpoint text
     */

    private LatLng getCenterPointInPolyLine(PolylineOptions polyOptions) {
        LatLngBounds.Builder bc = new LatLngBounds.Builder();
        for (int i = 0; i < polyOptions.getPoints().size(); i++) {
            bc.include(polyOptions.getPoints().get(i));
        }
        LatLngBounds bounds = bc.build();
        LatLng centerOfBounds = bounds.getCenter();
        return centerOfBounds;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpsURLConnection) url.openConnection();
            // The verifier passes each check straight to the platform's default hostname verifier.
            urlConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            urlConnection.disconnect();
        }
        return data;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            selectedDeliveryTask = null;
            selectedDeliveryTaskPosition = null;
        } else {
            selectedDeliveryTask = deliveryTaskList.get(pos);
            selectedDeliveryTaskPosition = pos - 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCameraIdle() {

    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Opens payment options with request code 2; SHOW_CASH_OPTION is always true inside this
        // branch because the clicked id is the delivery payment container.
        if (viewId == R.id.constraintLayoutPaymentDelivery) {
            Intent intent = new Intent(requireActivity(), PaymentOptionActivity.class);
            intent.putExtra("selected_mode", selectedPaymentMode);
            intent.putExtra("open_ride_mode", 1);
            intent.putExtra("SHOW_SECURITY_DEPOSIT", false);
            intent.putExtra("SHOW_CASH_OPTION", (view.getId() == R.id.constraintLayoutPayment) || (view.getId() == R.id.constraintLayoutPaymentDelivery));
            startActivityForResult(intent, 2);
        } else if (viewId == R.id.labelApplyCoupon) {
            applyCoupon();
        } else if (viewId == R.id.labelRemoveCoupon) {
            // Clearing couponCode makes the confirm request send "-1" as its id.
            couponCode = null;
            applyCouponLabel.setText("Apply Coupon");
            removeCouponLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Opens coupon selection with request code 23; idType 6 matches the idType that onStateChange
     * sends with the confirm request.
     */
    private void applyCoupon() {
        Intent intent = new Intent(getActivity(), ApplyCouponActivity.class);
        intent.putExtra("vehicleType", String.valueOf(-1));
        intent.putExtra("id", String.valueOf(-1));
        intent.putExtra("idType", String.valueOf(6));
        startActivityForResult(intent, 23);
    }

    @Override
    public void onStateChange(boolean active) {
        if (active) {
            // The button is collapsed before validation, so it resets even when a check fails and
            // no request is sent.
            Utils.collapseSwipeButton(confirmDeliveryButton);
            String url;
            // Checks run in order: payment mode first, then task type, then network. With no
            // network, nothing is shown and nothing is sent.
            if (selectedPaymentMode == null) {
                onVolleyErrorListener("Please select a payment option");
            } else if (selectedDeliveryTask == null) {
                NortavanUtils.showSnackBar(requireActivity(), "Please select a task");
            } else if (NortavanUtils.getInstance().isNetworkAvailable(getActivity())) {
                Uri.Builder builder = Uri.parse(Constants.CONFIRM_DELIVERY_URL).buildUpon();
                builder.appendQueryParameter("idType", String.valueOf(6));
                builder.appendQueryParameter("id", TextUtils.isEmpty(couponCode) ? "-1" : couponCode);
                builder.appendQueryParameter("taskId", "" + pickDropTaskId);
                builder.appendQueryParameter("paymentMode", "" + selectedPaymentMode.getPaymentMode());
                builder.appendQueryParameter("descType", "" + selectedDeliveryTask);

                if (scheduledTime != -1) {
                    builder.appendQueryParameter("time", "" + String.valueOf(scheduledTime));
                }
                // With cash collection set, the description becomes e.g. "Handle with care|Collect
                // Cash At Drop"; otherwise only the typed text is sent.
                if (collectCast != null && !collectCast.isEmpty()) {
                    builder.appendQueryParameter("taskDescription", taskDetailEditText.getText().toString() + "|" + this.collectCast);
                } else {
                    builder.appendQueryParameter("taskDescription", "" + taskDetailEditText.getText().toString());
                }

                url = builder.build().toString();
                // The response returns to onVolleyResultListener, which matches it by this URL.
                NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.GET, url, null);
                NortavanVolley.getInstance().showProgress(getActivity());
            }
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String class_name) {
        // The request URL starts with the base confirm URL, so a substring test identifies confirm
        // responses.
        if (class_name.contains(Constants.CONFIRM_DELIVERY_URL)) {
            CommonResponse response = (CommonResponse) result;

            // Code 20000 parses any task list, posts the known list and closes the host activity;
            // 20005 opens balance top-up with the fare; 20006 asks to link a payment option; 12009
            // treats the message as a URL for UPI authentication; any other code shows its
            // message.
            if (response.getCode() == 20000) {
                HashMap<String, String> resultData = response.getData();
                if (resultData != null) {
                    String deliveryTasks = resultData.get("pickUpTasks");
                    if (deliveryTasks != null) {
                        // The task list comes as a JSON string inside the data map and is turned
                        // into RideDetail objects with Gson.
                        deliveryTasksList = new Gson().fromJson(deliveryTasks, new TypeToken<ArrayList<RideDetail>>() {
                        }.getType());
                    }
                }
                // The list is posted only when one is known, from this response or an earlier
                // one. Posting happens before finish so subscribers receive it while the activity
                // is still alive.
                if (deliveryTasksList != null) {
                    updateDeliveryTaskList(deliveryTasksList);
                }
                requireActivity().finish();
            } else if (response.getCode() == 20005) {
                // Without a summary there is no fare to pass, so nothing happens for this code.
                if (pickDropSummary != null) {
                    Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                    intent.putExtra("DATA", pickDropSummary.getFareEstimation().getAmount());
                    startActivityForResult(intent, 1003);
                }
            } else if (response.getCode() == 20006) {
                MyDialog.showCommonButtonDailog(getActivity(), new OnEventListener() {
                    @Override
                    public void onEventListener(int event) {
                        // Only event 2000 from the dialog opens payment selection; any other event
                        // does nothing.
                        if (event == 2000) {
                            Intent intent = new Intent(getActivity(), PaymentSelectionActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onEventListener(int event, Object object) {

                    }
                }, "", "You need to link payment option first.", getString(R.string.yes), "No");
            } else if (response.getCode() == 12009) {
                String url = response.getMessage();
                Intent intent = new Intent(getActivity(), UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", url);
                startActivityForResult(intent, 10007);
            } else {
                onVolleyErrorListener(response.getMessage());
            }
        }
    }

    /**
     * Posts the list to the default EventBus, where subscribers receive it by its runtime type.
     */
    private void updateDeliveryTaskList(List<RideDetail> deliveryTasksList) {
        EventBus.getDefault().post(deliveryTasksList);
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), error.toString());
        } else if (error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 2 and 23 change state here; results for the other request codes this
        // fragment starts fall through with no action.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra("selected_mode")) {
                            selectedPaymentMode = data.getParcelableExtra("selected_mode");
                            // Applying the new mode also resets collectCast, to the pickup text
                            // for cash or to empty for other modes.
                            setPaymentDetails(selectedPaymentMode);
                        }
                    }
                }
                break;

            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            // The coupon id is kept for the confirm request and its code is shown
                            // in the label; if the extra is missing, the exception is printed and
                            // the coupon state stays as it was.
                            Coupon coupon = (Coupon) data.getSerializableExtra("couponObj");
                            couponCode = String.valueOf(coupon.getCouponId());
                            applyCouponLabel.setText(String.format("%s Coupon Applied.", coupon.getCouponCode()));
                            removeCouponLabel.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
