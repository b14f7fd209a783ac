/*
 * Shows the final confirmation screen for a pick-up-and-drop delivery, built from the pickup and
 * drop locations and a booking summary passed in the fragment arguments. The user picks a package
 * type, payment mode, optional coupon, which side collects cash, and an optional scheduled time;
 * listeners and activity results store these in fields that are read only when the pay button
 * builds the GET confirmation URL. Once the map is ready, pickup and drop markers are placed, and
 * a Directions API route is fetched and parsed by DownloadTask and then ParserTask on background
 * threads. That chain draws the route, adds a distance marker, updates the carbon-saving text and
 * fits the camera to every marker. The server's reply comes back through onVolleyResultListener,
 * which branches on the response code.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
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
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.R;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.activity.DeliveryDetailsActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.PaymentSelectionActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.activity.pickUpNDropModule.DataParser;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * One instance serves as its own listener for the map, the spinner, click events, Volley results
 * and the date and time pickers, so every callback reads and writes the same fields.
 */
public class ProceedWithOrderFrag extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowCloseListener, AdapterView.OnItemSelectedListener, View.OnClickListener, VolleyResultCallBack, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView(R.id.deliveryPackageSpinner)
    Spinner deliveryPackageSpinner;
    @BindView(R.id.labelRemoveCoupon)
    TextView labelRemoveCoupon;
    @BindView(R.id.payNowButton)
    MaterialButton payNowButton;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.constraintLayoutPaymentDelivery)
    ConstraintLayout constraintLayoutPaymentDelivery;
    @BindView(R.id.cashCollectGroup)
    RadioGroup cashCollectGroup;
    @BindView(R.id.selectCashLocation)
    RelativeLayout selectCashLocation;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.imageViewPaymentModeDelivery)
    ImageView imageViewPaymentModeDelivery;
    @BindView(R.id.textViewPaymentModeDelivery)
    TextView textViewPaymentModeDelivery;
    @BindView(R.id.imageViewDeliveryChargeInfo)
    ImageView imageViewDeliveryChargeInfo;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.labelApplyCoupon)
    TextView labelApplyCoupon;
    @BindView(R.id.deliverychargerdiscountedtext)
    TextView deliverychargerdiscountedtext;
    @BindView(R.id.taxtext)
    TextView taxtext;
    @BindView(R.id.imageoftypeinspinner)
    ImageView imageoftypeinspinner;
    @BindView(R.id.spinnerdropdownimage)
    ImageView spinnerdropdownimage;
    @BindView(R.id.spinnertext)
    TextView spinnertext;
    @BindView(R.id.editTextTaskDetail)
    EditText editTextTaskDetail;
    @BindView(R.id.textViewCaronamountsaved)
    TextView textViewCaronamountsaved;
    @BindView(R.id.cashcollectpickup)
    RadioButton cashcollectpickup;
    @BindView(R.id.cashcollectdrop)
    RadioButton cashcollectdrop;
    @BindView(R.id.deliverychargertext)
    TextView deliverychargertext;
    @BindView(R.id.scheduledeliveryswitch)
    Switch scheduledeliveryswitch;
    @BindView(R.id.scheduledeliveryTextView)
    TextView scheduledeliveryTextView;
    /**
     * Copied from the booking summary in setupUI and sent as the taskId query parameter. It stays
     * 0 when no summary was passed.
     */
    private long pickDropTaskId;


    /**
     * Spinner labels. Index 0 is a prompt, so entry i pairs with imageArray[i - 1].
     */
    private List<String> deliveryTaskList = new ArrayList<String>();
    private String selectedDeliveryTask;
    /**
     * Holds the coupon's numeric id as text, not its display code. It is null or empty when no
     * coupon is applied, and the confirmation URL then sends "-1".
     */
    private String couponCode;
    /**
     * Zero-based index into imageArray, or null while the prompt entry is selected.
     */
    private Integer selectedDeliveryTaskPosition;
    private LocationResult pickUpLocationResult, dropLocationResult;
    /**
     * Set only in setupUI, from the summary, and shown by the fare info dialog.
     */
    private FareEstimation estimatedFareDetails;
    /**
     * Null means no payment option is chosen yet. The pay button refuses to submit while it is
     * null.
     */
    private PaymentMode selectedPaymentMode;
    private TaxiBookingSummary pickDropSummary;
    private GoogleMap mGoogleMap;
    /**
     * Cash-collection note that gets appended to taskDescription after a "|". It is empty for
     * payment modes other than cash.
     */
    private String collectCast;
    private List<RideDetail> deliveryTasksList;
    /**
     * Every marker added to the map, including the distance marker. ParserTask uses the list to
     * build the camera bounds.
     */
    List<Marker> mMarketList = new ArrayList<>();
    /**
     * Scheduled delivery time in epoch milliseconds, or -1 for no schedule. It is added to the
     * request only when it is not -1.
     */
    private long scheduledTime = -1;
    /**
     * Date chosen in the date dialog, kept until onTimeSet combines it with the hour and minute.
     * The month is zero-based, as Calendar expects.
     */
    int myMonth, myday, myYear, myHour, myMinute;

    /**
     * Back is passed to the host's onBackPressed. The cast requires the host to be
     * HomeScreenActivity.
     */
    @OnClick(R.id.imageViewBack)
    void onBackButtonClicked() {
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @OnClick({R.id.spinnertext, R.id.spinnerdropdownimage})
    void onSpinnerClicked() {
        // Tapping the label or the arrow opens the spinner's drop-down from code, because the
        // spinner's own view is not the visible control.
        deliveryPackageSpinner.performClick();
    }

    /**
     * While this screen is visible, the host hides its bottom navigation, menu and notification
     * buttons and turns on its local back stack. openPackageSummaryFragment turns the back stack
     * off again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeScreenActivity) requireActivity()).hideandShowBottomNavigationBar(false);
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(false);
        ((HomeScreenActivity) requireActivity()).hideunhideMenuButton(false);
        ((HomeScreenActivity) requireActivity()).hideNotificationButton(false);
        ((HomeScreenActivity) requireActivity()).setMaintainLocalBackStack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Steps run in a fixed order: bind the views, set the spinner listener, read the
        // arguments, fill the spinner, request the map, and then wire the UI. setupUI and
        // onMapReady depend on the argument fields already being set.
        View view = inflater.inflate(R.layout.proceedwithorderfrag, container, false);

        ButterKnife.bind(this, view);
        // Placeholder text shown until ParserTask knows the route distance and replaces it with a
        // computed amount.
        textViewCaronamountsaved.setText("On every delivery, you'll save 83 grams of carbon per kilometer.");

        initView(view);
        try {

            // The argument keys must match the caller's keys exactly, including the lowercase "l"
            // in "droplocationResult".
            if (getArguments() != null) {
                pickUpLocationResult = (LocationResult) getArguments().getSerializable("pickUpLocationResult");
                dropLocationResult = (LocationResult) getArguments().getSerializable("droplocationResult");
                pickDropSummary = getArguments().getParcelable("pickUpDropSummary");
            } else {
                Toast.makeText(requireActivity(), "Proceed Order Frag proceed with No exception", Toast.LENGTH_LONG).show();
            }
            loadDeliveryTaskSpinner();
            initGoogleMap();

            // Any exception thrown during setup is swallowed here, so the view is still returned
            // even when setup stops partway.
            setupUI();
        } catch (Exception ex) {

        }
        return view;
    }

    /**
     * Wires the schedule switch, fare info icon, cash radio group and click targets, and shows the
     * undiscounted fare. When a summary exists, it also copies the task id, fare estimate and
     * default payment mode from it.
     */
    private void setupUI() {
        scheduledeliveryswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on starts the date-then-time picker chain. Turning it off
                // drops any chosen time so that no "time" parameter is sent.
                if (isChecked) {
                    getDateAndTime();
                } else {
                    scheduledTime = -1;
                    scheduledeliveryTextView.setText("Get order delivered whenever you want.");
                }
            }
        });

        imageViewDeliveryChargeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargesDialog(estimatedFareDetails);
            }
        });

        // Reads pickDropSummary directly. With no summary, its catch block leaves the fare text
        // empty.
        updateOriginalPriceToUser();

        if (pickDropSummary != null) {
            pickDropTaskId = pickDropSummary.getTaskId();
            estimatedFareDetails = pickDropSummary.getFareEstimation();
            selectedPaymentMode = pickDropSummary.getDefaultPaymentMode();
            // Applies the summary's default payment mode so the payment row and cash section start
            // in a consistent state.
            setPaymentDetails(pickDropSummary.getDefaultPaymentMode());
        }
        // Records the cash side as the user changes the radio buttons. setPaymentDetails also sets
        // or clears this value when the payment mode changes.
        cashCollectGroup.setOnCheckedChangeListener((v, k) -> {
            if (k == R.id.cashcollectpickup) {
                collectCast = "Collect Cash At PickUp";
            } else if (k == R.id.cashcollectdrop) {
                collectCast = "Collect Cash At Drop";
            }
        });

        // All four controls share the fragment's onClick(View), which switches on the view id.
        labelApplyCoupon.setOnClickListener(this);
        labelRemoveCoupon.setOnClickListener(this);
        constraintLayoutPaymentDelivery.setOnClickListener(this);
        payNowButton.setOnClickListener(this);

    }

    /**
     * Clears any earlier schedule before asking again, so a chain that is cancelled partway leaves
     * scheduledTime at -1. A chosen date is delivered to onDateSet on this fragment.
     */
    private void getDateAndTime() {
        scheduledTime = -1;
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), this, mYear, mMonth, mDay);
        // Cancel turns the switch back off, so the switch state keeps matching scheduledTime.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    resetscheduleforlatertodefaultvalues();
                }
            }
        });
        // The minimum is set one second before now, so today stays selectable while earlier days
        // are blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();

    }

    /**
     * Returns the schedule to "deliver now". Unchecking the switch also fires its listener's off
     * branch, which repeats the same text and -1.
     */
    private void resetscheduleforlatertodefaultvalues() {
        scheduledTime = -1;
        scheduledeliveryTextView.setText("Get order delivered whenever you want.");
        scheduledeliveryswitch.setChecked(false);
    }


    /**
     * Opens a modal dialog showing the base fare, per-km and per-minute prices, each rounded to
     * whole rupees with Math.round; for example, 12.5 becomes 13 and 12.4 becomes 12. The message
     * row is shown only when the estimate carries a non-empty message.
     */
    private void showChargesDialog(FareEstimation priceDetails) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_fare_estimation);
        dialog.setCanceledOnTouchOutside(false);
        TextView textViewCancel = (TextView) dialog.findViewById(R.id.textViewCancel);
        TextView textViewBaseFare = (TextView) dialog.findViewById(R.id.textViewBaseFare);
        TextView textViewPerKm = (TextView) dialog.findViewById(R.id.textViewPerKm);
        TextView textViewPerMin = (TextView) dialog.findViewById(R.id.textViewPerMin);
        TextView textViewMessage = (TextView) dialog.findViewById(R.id.textViewMessage);


        textViewCancel.setOnClickListener(v -> dialog.dismiss());

        textViewBaseFare.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getBaseFare())));
        textViewPerKm.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getDistancePricing())));
        textViewPerMin.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(priceDetails.getDurationPricing())));

        if (!TextUtils.isEmpty(priceDetails.getMessage())) {
            textViewMessage.setText(priceDetails.getMessage());
            textViewMessage.setVisibility(View.VISIBLE);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        // The key listener returns true, which consumes every key including back. With outside
        // touches also disabled, only the Cancel text closes the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> true);
        // The dialog is 80 pixels narrower than the display width and as tall as its content.
        int width = (int) (requireActivity().getWindowManager().getDefaultDisplay().getWidth()) - 80;
        Window window = dialog.getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own background shape show through.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Updates the payment row for the chosen mode and decides whether the cash-collection section
     * appears. Null resets the row to its prompt and clears both the mode and the cash note.
     * Gateway and upi2 modes show the card token, cash shows its title plus the radio group, and
     * any other mode shows only its title.
     */
    private void setPaymentDetails(PaymentMode defaultPaymentMode) {
        if (defaultPaymentMode == null) {
            selectedPaymentMode = null;
            imageViewPaymentModeDelivery.setVisibility(View.GONE);
            textViewPaymentModeDelivery.setText("Select payment option");
            selectCashLocation.setVisibility(View.GONE);
            collectCast = "";
            scroll.scrollTo(0, scroll.getTop());
        } else {
            imageViewPaymentModeDelivery.setVisibility(View.VISIBLE);
            imageViewPaymentModeDelivery.setImageResource(Utils.getPaymentImage(defaultPaymentMode.getPaymentMode()));
            if ("mobikwikGateway".equals(defaultPaymentMode.getPaymentMode())
                    || "upi2".equals(defaultPaymentMode.getPaymentMode())) {
                textViewPaymentModeDelivery.setText(defaultPaymentMode.getCardToken());
                selectCashLocation.setVisibility(View.GONE);
                scroll.scrollTo(0, scroll.getTop());
                collectCast = "";
            } else if ("cash".equals(defaultPaymentMode.getPaymentMode())) {
                textViewPaymentModeDelivery.setText(defaultPaymentMode.getPaymentOptionTitle());
                selectCashLocation.setVisibility(View.VISIBLE);
                // Cash follows the radio group's current choice, defaulting to collection at
                // pickup. The view scrolls down to show that choice.
                collectCast = cashCollectGroup.getCheckedRadioButtonId() == R.id.cashcollectdrop ? "Collect Cash At Drop" : "Collect Cash At PickUp";
                // Scrolls to the bottom so the newly shown cash choice and the pay button are
                // visible, then moves focus to the pay button.
                scroll.scrollTo(0, scroll.getBottom());
                payNowButton.requestFocus();
            } else {
                textViewPaymentModeDelivery.setText(defaultPaymentMode.getPaymentOptionTitle());
                selectCashLocation.setVisibility(View.GONE);
                scroll.scrollTo(0, scroll.getTop());
                collectCast = "";
            }

        }

    }

    /**
     * Looks up the map as a child fragment. onMapReady runs later, asynchronously. If no map
     * fragment is found, no markers or route are drawn.
     */
    private void initGoogleMap() throws Exception {
        SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }

    }

    private void initView(View view) {
        deliveryPackageSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Rebuilds the spinner list from scratch; clear() prevents duplicate entries when the view is
     * recreated. The order of entries 1 to 7 must stay aligned with imageArray.
     */
    private void loadDeliveryTaskSpinner() throws Exception {
        deliveryTaskList.clear();
        deliveryTaskList.add("Please select a task type");
        deliveryTaskList.add("Food");
        deliveryTaskList.add("Grocery");
        deliveryTaskList.add("Medicine");
        deliveryTaskList.add("Documents");
        deliveryTaskList.add("Gadgets");
        deliveryTaskList.add("Clothes");
        deliveryTaskList.add("Other");

        ArrayAdapter<String> taskSpinnerAdapter = new ArrayAdapter<>(requireActivity(), R.layout.custom_spinner_item, deliveryTaskList);
        taskSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deliveryPackageSpinner.setAdapter(taskSpinnerAdapter);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner reports position 0 when it is first set up, so this branch also sets the
        // initial prompt state.
        if (position == 0) {
            selectedDeliveryTask = null;
            selectedDeliveryTaskPosition = null;
            spinnertext.setText("Please select package item type.");
            imageoftypeinspinner.setVisibility(View.GONE);
        } else {
            // Maps the label position to an icon. For example, "Medicine" at position 3 gives
            // index 2, which is ic_medicine in imageArray.
            selectedDeliveryTask = deliveryTaskList.get(position);
            selectedDeliveryTaskPosition = position - 1;
            spinnertext.setText(selectedDeliveryTask);
            imageoftypeinspinner.setVisibility(View.VISIBLE);
            imageoftypeinspinner.setImageDrawable(requireActivity().getDrawable(imageArray[selectedDeliveryTaskPosition]));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Seven icons in the same order as spinner entries 1 to 7. Adding a task type means adding an
     * icon at the matching place.
     */
    Integer[] imageArray = {R.drawable.ic_food_and_eatable,
            R.drawable.ic_grocery,
            R.drawable.ic_medicine,
            R.drawable.ic_document,
            R.drawable.ic_gadget,
            R.drawable.ic_clothes,
            R.drawable.ic_others,
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.labelApplyCoupon: {
                applyCoupon();
                break;
            }
            case R.id.labelRemoveCoupon: {
                // Removing a coupon clears the id, so the confirmation URL falls back to "-1", and
                // the undiscounted fare is shown again.
                couponCode = null;
                labelApplyCoupon.setText("Apply Coupon");
                labelRemoveCoupon.setVisibility(View.GONE);
                updateOriginalPriceToUser();
                break;
            }
            case R.id.constraintLayoutPaymentDelivery: {
                // The chosen mode returns through onActivityResult under request code 2, along
                // with the current selection so it can be pre-selected.
                Intent intent = new Intent(requireActivity(), PaymentOptionActivity.class);
                intent.putExtra("selected_mode", selectedPaymentMode);
                intent.putExtra("open_ride_mode", 1);
                intent.putExtra("SHOW_SECURITY_DEPOSIT", false);
                // Within this case the id always equals constraintLayoutPaymentDelivery, so the
                // cash option is always offered.
                intent.putExtra("SHOW_CASH_OPTION", v.getId() == R.id.constraintLayoutPayment || v.getId() == R.id.constraintLayoutPaymentDelivery);
                startActivityForResult(intent, 2);
                break;
            }

            case R.id.payNowButton: {
                // Validation runs in order: payment option first, then package type. Each failure
                // shows a snackbar and sends nothing.
                if (selectedPaymentMode == null) {
                    onVolleyErrorListener("Please select a payment option");
                    break;
                }
                if (selectedDeliveryTask == null) {
                    NortavanUtils.showSnackBar(requireActivity(), "Please select package item type");
                    break;
                }
                // When the network is unavailable, no request is made here and the screen stays as
                // it is.
                if (NortavanUtils.getInstance().isNetworkAvailable(getActivity())) {
                    Uri.Builder builder = Uri.parse(Constants.CONFIRM_DELIVERY_URL).buildUpon();
                    builder.appendQueryParameter("idType", String.valueOf(6));
                    // idType 6 and the coupon id are also the values applyCoupon passes to the
                    // coupon screen; "-1" stands in for no coupon.
                    builder.appendQueryParameter("id", TextUtils.isEmpty(couponCode) ? "-1" : couponCode);
                    builder.appendQueryParameter("taskId", "" + pickDropTaskId);
                    builder.appendQueryParameter("paymentMode", "" + selectedPaymentMode.getPaymentMode());
                    builder.appendQueryParameter("descType", "" + selectedDeliveryTask);
                    if (scheduledTime != -1) {
                        builder.appendQueryParameter("time", "" + String.valueOf(scheduledTime));
                    }
                    // The user's text and the cash note are joined with "|". For example,
                    // "fragile" with cash at drop becomes "fragile|Collect Cash At Drop".
                    if (collectCast != null && !collectCast.isEmpty()) {
                        builder.appendQueryParameter("taskDescription", "" + editTextTaskDetail.getText().toString() + "|" + collectCast);
                    } else {
                        builder.appendQueryParameter("taskDescription", "" + editTextTaskDetail.getText().toString());
                    }
                    String url = builder.build().toString();
                    // The result arrives in onVolleyResultListener, which recognises this request
                    // because its URL contains CONFIRM_DELIVERY_URL.
                    NortavanVolley.getInstance().makingJsonRequest(ProceedWithOrderFrag.this, CommonResponse.class, Request.Method.GET, url, null);
                    NortavanVolley.getInstance().showProgress(getActivity());
                }
                break;
            }

        }
    }

    /**
     * Opens the coupon screen with the current fare amount. The chosen coupon returns under
     * request code 23. This call reads pickDropSummary without a null check.
     */
    private void applyCoupon() {
        Intent intent = new Intent(getActivity(), ApplyCouponActivity.class);
        intent.putExtra("vehicleType", String.valueOf(-1));
        intent.putExtra("id", String.valueOf(-1));
        intent.putExtra("idType", String.valueOf(6));
        intent.putExtra("amount", pickDropSummary.getFareEstimation().getAmount());
        startActivityForResult(intent, 23);
    }


    /**
     * Places pickup and drop markers whose icons are the custom marker layout rendered to a
     * bitmap, then requests the route. Both location fields must be set by this point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;


        LinearLayout layoutpickup = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
        ImageView markerimageview = (ImageView) layoutpickup.findViewById(R.id.image);
        TextView markertitletextview = (TextView) layoutpickup.findViewById(R.id.title);
        TextView markerheadertextview = (TextView) layoutpickup.findViewById(R.id.header);
        markerheadertextview.setText("PickUp At");
        markerimageview.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_src_icon));
        markertitletextview.setText(pickUpLocationResult.getAddress());
        // Measuring with UNSPECIFIED lets the layout take its natural size. layout() and the
        // drawing cache then turn that size into a bitmap for the marker icon.
        layoutpickup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layoutpickup.layout(0, 0, layoutpickup.getMeasuredWidth(), layoutpickup.getMeasuredHeight());
        layoutpickup.setDrawingCacheEnabled(true);
        layoutpickup.buildDrawingCache();
        Bitmap bitmappickup = layoutpickup.getDrawingCache();

        LatLng latLngPickUp = new LatLng(pickUpLocationResult.getLatitude(), pickUpLocationResult.getLongitude());
        Marker pickupMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLngPickUp)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmappickup)));
        mMarketList.add(pickupMarker);


        LinearLayout layoutdrop = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
        ImageView markerimageviewdrop = (ImageView) layoutdrop.findViewById(R.id.image);
        TextView markertitletextviewdrop = (TextView) layoutdrop.findViewById(R.id.title);
        TextView markerheadertextviewdrop = (TextView) layoutdrop.findViewById(R.id.header);
        markerheadertextviewdrop.setText("Drop At");
        markerimageviewdrop.setImageDrawable(requireActivity().getResources().getDrawable(R.drawable.map_dest_icon));
        markertitletextviewdrop.setText(dropLocationResult.getAddress());
        layoutdrop.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layoutdrop.layout(0, 0, layoutdrop.getMeasuredWidth(), layoutdrop.getMeasuredHeight());
        layoutdrop.setDrawingCacheEnabled(true);
        layoutdrop.buildDrawingCache();
        Bitmap bitmapdrop = layoutdrop.getDrawingCache();

        LatLng latLngDestionation = new LatLng(dropLocationResult.getLatitude(), dropLocationResult.getLongitude());
        Marker destinationMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLngDestionation)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapdrop)));
        mMarketList.add(destinationMarker);

        // The route is requested only after both markers exist, because ParserTask later fits the
        // camera to every marker in mMarketList.
        setRoutes(pickupMarker.getPosition(), destinationMarker.getPosition());

    }

    /**
     * Runs DownloadTask, whose onPostExecute starts ParserTask, so the fetch and the parse both
     * stay off the UI thread.
     */
    private void setRoutes(LatLng source, LatLng destination) {
        String url = getDirectionsUrl(source, destination);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute(url);
    }

    /**
     * Builds the Directions API query. For example, origin (1.5, 2.5) and destination (3.0, 4.0)
     * give "origin=1.5,2.5&destination=3.0,4.0&mode=Bicycling&key=" followed by the application's
     * key.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = str_origin + "&" + str_dest + "&mode=Bicycling";
        String parameters = sensor;
        return "https://maps.googleapis.com/maps/api/directions/json?" + parameters + "&key=" + MobycyApplication.getInstance().getDAPIKey();
    }


    @Override
    public void onVolleyResultListener(Object response, String url) {
        // Handles only the confirmation request and branches on the response code. 20000 parses
        // the returned tasks and leaves the screen, 20005 opens the add-balance screen with the
        // fare amount, 20006 asks the user to link a payment option, and 12009 opens the URL
        // carried in the message. Any other code shows the message as an error.
        if (url.contains(Constants.CONFIRM_DELIVERY_URL)) {
            CommonResponse commonResponse = (CommonResponse) response;
            if (commonResponse.getCode() == 20000) {
                HashMap<String, String> hashMap = commonResponse.getData();
                if (hashMap != null) {
                    // The "pickUpTasks" value is a JSON array string, parsed with Gson into
                    // RideDetail objects.
                    String deliveryTasks = hashMap.get("pickUpTasks");
                    if (deliveryTasks != null)
                        deliveryTasksList = new Gson().fromJson(deliveryTasks, new TypeToken<ArrayList<RideDetail>>() {
                        }.getType());
                }
                // Runs even when data or pickUpTasks is missing. In that case the list keeps its
                // earlier value, which is null at first.
                openPackageSummaryFragment(deliveryTasksList);
            } else if (commonResponse.getCode() == 20005) {
                if (pickDropSummary != null) {
                    Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                    intent.putExtra("DATA", pickDropSummary.getFareEstimation().getAmount());
                    startActivityForResult(intent, 1003);
                }
            } else if (commonResponse.getCode() == 20006) {
                MyDialog.showCommonButtonDailog(getActivity(), new OnEventListener() {
                    @Override
                    public void onEventListener(int i) {
                        // Only event value 2000 from the dialog opens the payment selection
                        // screen; any other value does nothing.
                        if (i == 2000) {
                            Intent intent = new Intent(getActivity(), PaymentSelectionActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onEventListener(int i, Object o) {

                    }
                }, "", "You need to link payment option first.", getString(R.string.yes), "No");
            } else if (commonResponse.getCode() == 12009) {
                // For this code the message field carries a URL, which is opened in the UPI screen
                // under request code 10007.
                String url1 = commonResponse.getMessage();
                Intent intent = new Intent(getActivity(), UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Upi Authentication");
                intent.putExtra("DATA", url1);
                startActivityForResult(intent, 10007);
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }

    /**
     * Turns the host's local back stack off before calling back, so the back press leaves this
     * screen. The details screen opens first only when a ride id is available.
     */
    private void openPackageSummaryFragment(List<RideDetail> deliveryTasksList) {
        ((HomeScreenActivity) requireActivity()).setMaintainLocalBackStack(false);
        // The ride id is read from the first returned task, so the details screen opens only when
        // the list contains at least one entry.
        if (deliveryTasksList != null && !deliveryTasksList.isEmpty()) {
            Intent intent = new Intent(requireActivity(), DeliveryDetailsActivity.class);
            intent.putExtra("rideId", deliveryTasksList.get(0).getData().getRide().getRideId());
            startActivity(intent);
        }
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    /**
     * A String is shown as a snackbar, and a CommonResponse is unwrapped to its message and passed
     * through again. Any other type, and a null message, shows nothing.
     */
    @Override
    public void onVolleyErrorListener(Object errorObj) {
        if (errorObj instanceof String) {
            NortavanUtils.showSnackBar(requireActivity(), errorObj.toString());
        } else if (errorObj instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) errorObj).getMessage());
        }
    }


    /**
     * Stores the chosen date, then opens a time picker at the current time, using the device's 12-
     * or 24-hour setting. The chosen time goes to onTimeSet.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        myYear = year;
        myday = day;
        myMonth = month;

        Calendar calendar = Calendar.getInstance();
        int mTime = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);

        final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, mTime, mMinute, DateFormat.is24HourFormat(getContext()));
        timePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DatePickerDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                    resetscheduleforlatertodefaultvalues();
                }
            }
        });
        timePickerDialog.show();
    }

    /**
     * Combines the stored date with the chosen hour and minute. set() leaves the seconds and
     * milliseconds from getInstance, and the result must not be earlier than now.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {

        myHour = hour;
        myMinute = minute;
        Calendar calTime = Calendar.getInstance();
        calTime.set(myYear, myMonth, myday, myHour, myMinute);

        if (calTime.getTimeInMillis() >= Calendar.getInstance().getTimeInMillis()) {
            // A valid time is shown as day-month-year with a 12-hour clock and an AM/PM marker,
            // and kept as epoch milliseconds.
            scheduledeliveryTextView.setText(DateFormat.format("dd-MM-yyyy hh:mm aa", calTime.getTimeInMillis()).toString());
            scheduledTime = calTime.getTimeInMillis();
        } else {
            // A time in the past, such as 10:00 today when it is already 10:30, clears the
            // schedule and reopens the time picker for the same stored date.
            Toast.makeText(getActivity(), "Invalid Time", Toast.LENGTH_SHORT).show();
            scheduledTime = -1;
            scheduledeliveryTextView.setText("Get order delivered whenever you want.");

            int mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int mMinute = Calendar.getInstance().get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, mHour, mMinute, DateFormat.is24HourFormat(getContext()));
            // Cancelling the retry picker turns scheduling off entirely, as cancelling the first
            // picker does.
            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> resetscheduleforlatertodefaultvalues());
            timePickerDialog.show();

        }
    }


    /**
     * Fetches the directions JSON on a background thread and returns an empty string on any
     * failure. onPostExecute always passes its result, even an empty one, on to ParserTask.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {

            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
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

    /**
     * Parses the directions JSON through DataParser into a list of paths, where each path is a
     * list of maps with "lat" and "lng" keys, and also reads the route's distance text.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        private String distance = null;

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jSonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                // Empty or invalid input makes JSONObject throw. The exception is caught and
                // routes stays null, so onPostExecute draws no route.
                jObject = new JSONObject(jSonData[0]);
                DataParser parser = new DataParser();
                routes = parser.parse(jObject);
                // Keeps distance null unless the parser finds one, and onPostExecute checks for
                // that null before adding the distance marker.
                if (parser.getDistance(jObject) != null) {
                    distance = parser.getDistance(jObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        /**
         * Runs on the UI thread. It collects every path's points into one PolylineOptions, draws
         * the line and the distance marker when there are points, and then fits the camera.
         */
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions;
            try {


                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // The null check is part of the loop condition, so a failed parse simply skips the
                // loop.
                for (int i = 0; result != null && i < result.size(); i++) {
                    List<HashMap<String, String>> path = result.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    lineOptions.width(12);
                    lineOptions.color(Color.GRAY);
                    lineOptions.geodesic(true);

                }

                // Drawing polyline in the Google Map
                if (points.size() != 0) {
                    mGoogleMap.addPolyline(lineOptions);

                    // This is the centre of the route's bounding box, which may not lie on the
                    // route itself.
                    LatLng centerPoint = getCenterPointInPolyLine(lineOptions);

                    // Reuses the marker layout but shows only the header with the distance, hiding
                    // the image, the arrow and the title.
                    LinearLayout layoutpickup = (LinearLayout) ((HomeScreenActivity) requireActivity()).getLayoutInflater().inflate(R.layout.custom_marker_view, null, false);
                    ImageView image = (ImageView) layoutpickup.findViewById(R.id.image);
                    ImageView downarrow = (ImageView) layoutpickup.findViewById(R.id.downarrow);
                    TextView title = (TextView) layoutpickup.findViewById(R.id.title);
                    TextView header = (TextView) layoutpickup.findViewById(R.id.header);

                    if (distance != null) {

                        header.setText(distance);
                        image.setVisibility(View.GONE);
                        downarrow.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);

                        layoutpickup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        layoutpickup.layout(0, 0, layoutpickup.getMeasuredWidth(), layoutpickup.getMeasuredHeight());
                        layoutpickup.setDrawingCacheEnabled(true);
                        layoutpickup.buildDrawingCache();
                        Bitmap bitmaddistance = layoutpickup.getDrawingCache();

                        Marker distanceMarker = mGoogleMap.addMarker(new MarkerOptions()
                                .position(centerPoint)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmaddistance)));
                        mMarketList.add(distanceMarker);

                        try {
                            // Reads the leading number of the distance text and applies 83 grams
                            // per km. For example, "5.2 km" gives 431.60 gms, "20 km" gives 1660 g
                            // and so shows 1.66 kg, and "800 m" gives 66.40 gms. "km" is checked
                            // before "m" because "km" also contains "m".
                            String data[] = distance.split(" ");
                            if (data != null && data.length > 0) {
                                Double distanceinkm = Double.valueOf(data[0]);
                                if (distance.contains("km")) {
                                    Log.e("Distance in km", distance);
                                    if ((distanceinkm * 83) > 1000) {
                                        textViewCaronamountsaved.setText("You are saving " + String.format("%.2f", (distanceinkm * 83) / 1000) + " kg of carbon");
                                    } else {
                                        textViewCaronamountsaved.setText("You are saving " + String.format("%.2f", (distanceinkm * 83)) + " gms of carbon");
                                    }
                                } else if (distance.contains("m")) {
                                    Log.e("Distance in m", distance);
                                    textViewCaronamountsaved.setText("You are saving " + String.format("%.2f", ((distanceinkm / 1000)) * 83) + " gms of carbon");
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("sdsd", "sdsd");
                        }
                    }
                }
                // Fits the camera to every marker with 200 pixels of padding. This also runs when
                // no route was drawn. With no markers, build() throws and the exception is caught.
                try {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (Marker item : mMarketList) {
                        builder.include(item.getPosition());
                    }
                    LatLngBounds bounds = builder.build();
                    int padding = 200;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mGoogleMap.animateCamera(cameraUpdate);
                } catch (Exception ex) {
                    Log.e("Exception", ex.getMessage());
                }

            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }

        }
    }

    /**
     * Opens an HTTPS connection, which requires the URL to be https, and joins the body's lines
     * without newlines, which still parses as JSON. It returns an empty string if anything fails.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpsURLConnection) url.openConnection();
            // The hostname check delegates to the connection's default hostname verifier.
            urlConnection.setHostnameVerifier((hostname, session) ->
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            // The stream is closed in finally, so it is released whether reading succeeded or
            // failed.
            if (iStream != null)
                iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Returns the centre of the bounding box of the polyline's points. For example, points (0, 0)
     * and (2, 4) give (1, 2).
     */
    private LatLng getCenterPointInPolyLine(PolylineOptions polyOptions) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < polyOptions.getPoints().size(); i++) {
            builder.include(polyOptions.getPoints().get(i));
        }
        return builder.build().getCenter();
    }

    @Override
    public void onInfoWindowClose(Marker marker) {

    }

    @Override
    public void onCameraIdle() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 23 brings a coupon and 2 brings a
        // payment mode; any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 23:
                    if (data != null) {
                        try {
                            Coupon couponObj = (Coupon) data.getSerializableExtra("couponObj");
                            // Stores the coupon's id for the request, while the label shows its
                            // readable code.
                            couponCode = String.valueOf(couponObj.getCouponId());
                            labelApplyCoupon.setText(String.format("%s Coupon Applied.", couponObj.getCouponCode()));
                            labelRemoveCoupon.setVisibility(View.VISIBLE);
                            updateDiscountedPriceToUser(couponObj);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        if (data.hasExtra("selected_mode")) {
                            PaymentMode paymentMode = data.getParcelableExtra("selected_mode");
                            selectedPaymentMode = paymentMode;
                            setPaymentDetails(selectedPaymentMode);
                        } else if (data.hasExtra("selected_mode_no_data")) {
                            setPaymentDetails(null);
                        }
                    }
            }
        }
    }

    /**
     * Strikes through the full fare and shows the fare minus the coupon discount, rounded to whole
     * rupees. For example, a fare of 120.4 with a discount of "20" gives 100.4, shown as ₹100. A
     * failure, such as a discount that is not a number, empties the fare text.
     */
    private void updateDiscountedPriceToUser(Coupon couponObj) {
        try {
            deliverychargertext.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(pickDropSummary.getFareEstimation().getAmount())));
            deliverychargertext.setPaintFlags(deliverychargertext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            Double payAmount = pickDropSummary.getFareEstimation().getAmount() - Double.valueOf(couponObj.getDiscountAmount());
            deliverychargerdiscountedtext.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(payAmount)));
            deliverychargerdiscountedtext.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            deliverychargertext.setText("");
        }
    }

    /**
     * Shows the fare without a discount. Clearing the strike-through with AND NOT keeps the other
     * paint flags unchanged.
     */
    private void updateOriginalPriceToUser() {
        try {
            deliverychargerdiscountedtext.setVisibility(View.GONE);
            deliverychargertext.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(pickDropSummary.getFareEstimation().getAmount())));
            deliverychargertext.setPaintFlags(deliverychargertext.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } catch (Exception ex) {
            deliverychargertext.setText("");
        }
    }
}
