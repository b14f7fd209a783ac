/*
 * Lets the user pick a vehicle from a swipeable pager, one of its subscription plans from a
 * horizontal list, and a delivery date and time, then passes a priced order on to the address
 * screen. onStart requests the pricing list, and onVolleyResultListener builds one pager page per
 * entry. onPageScrolled records the current entry, loads its plans into the list, blanks the
 * prices and rebuilds the pickers. onPlanClick records the plan and fills in the prices.
 * onAddressClick checks the shared selection fields and flags before it builds the order, and
 * onBroadcastReceived opens a confirmation screen when a payment-success broadcast arrives.
 */
package in.nortavan.mobycy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HomeDeliveryAdapter;
import in.nortavan.mobycy.adapter.HomeDeliveryAdapterRV;
import in.nortavan.mobycy.dto.HomeDeliveryOrder;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.dto.VehiclePricing;
import in.nortavan.mobycy.fragment.HomeDeliveryFragment;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeDeliveryActivity extends UpiBaseActivity implements HomeDeliveryAdapterRV.OnClickListener, VolleyResultCallBack,
        ViewPager.OnPageChangeListener {

    /**
     * Passed to startActivityForResult, but onActivityResult only forwards to super, so this code
     * is never checked in this class.
     */
    public static final int REQUEST_CODE_HOME_DELIVERY_PAYMENT = 0;
    /**
     * Stays null until setDateTimeField runs from onPageScrolled, so the date and time taps do
     * nothing before the pager has reported a page.
     */
    private DatePickerDialog fromDatePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Shows the plans of the current vehicle; the position it reports is what onPlanClick stores
     * in selectedPlan.
     */
    private HomeDeliveryAdapterRV homeDeliveryAdapterRV;
    /**
     * Holds one HomeDeliveryFragment per pricing entry, so pager positions line up with
     * vehiclePricingList indices.
     */
    private HomeDeliveryAdapter adapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.textViewTitle)
    TextView titleTextView;

    @BindView(R.id.recyclerView)
    RecyclerView plansRecyclerView;

    @BindView(R.id.textViewPlanPrice)
    TextView planPriceTextView;

    @BindView(R.id.textViewDeliveryCharges)
    TextView deliveryChargesTextView;

    @BindView(R.id.textViewDeliveryDate)
    TextView deliveryDateTextView;

    @BindView(R.id.textViewDeliveryTime)
    TextView deliveryTimeTextView;

    @BindView(R.id.textViewTotalPrice)
    TextView totalPriceTextView;

    /**
     * Filled by the network callback; selectedProduct and pager positions index into it.
     */
    private List<VehiclePricing> vehiclePricingList;

    private int selectedProduct = -1;
    /**
     * -1 means no plan chosen; onPageScrolled puts it back to -1, so each page change needs a
     * fresh plan tap before ordering.
     */
    private int selectedPlan = -1;
    /**
     * Set only by the picker callbacks; rebuilding the pickers in onPageScrolled leaves these
     * flags and the shown date and time text unchanged.
     */
    private boolean dateSet = false;
    private boolean timeSet = false;
    /**
     * The order's delivery date is this text, formatted as a four-digit year, then a two-digit
     * month and day, separated by dashes.
     */
    private DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * 12-hour clock with an AM/PM marker, so a picked 14:05 is shown and sent as "02:05 PM".
     */
    private DateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.US);

    @OnClick(R.id.buttonSelectAddress)
    void onAddressClick() {
        // Checks run in order (plan, then date, then time), and only the first missing item is
        // reported before returning.
        if (selectedPlan == -1) {
            NortavanUtils.showSnackBar(this, "Please choose a plan");
            return;
        }

        if (!dateSet) {
            NortavanUtils.showSnackBar(this, "Please choose a delivery date");
            return;
        }

        if (!timeSet) {
            NortavanUtils.showSnackBar(this, "Please choose a delivery time");
            return;
        }

        HomeDeliveryOrder homeDeliveryOrder = new HomeDeliveryOrder();
        // Price and package id come from the plan at selectedPlan inside the entry at
        // selectedProduct; the final amount is the unrounded sum, so a 499 plan with a 50 charge
        // gives 549.
        double basePrice = vehiclePricingList.get(selectedProduct).getPlanResponse().getSubscriptionPackageResponses().
                get(selectedPlan).getFinalPrice();
        long packageId = vehiclePricingList.get(selectedProduct).getPlanResponse().getSubscriptionPackageResponses().
                get(selectedPlan).getId();
        double deliveryCharge = vehiclePricingList.get(selectedProduct).getDeliveryCharge();
        homeDeliveryOrder.setBaseAmount(basePrice);
        homeDeliveryOrder.setDeliveryCharge(deliveryCharge);
        homeDeliveryOrder.setFinalAmount(basePrice + deliveryCharge);
        // Date and time are read back from the labels, so they carry the formatter output, not the
        // raw picker values.
        homeDeliveryOrder.setDeliveryDate(deliveryDateTextView.getText().toString());
        homeDeliveryOrder.setDeliveryTime(deliveryTimeTextView.getText().toString());
        homeDeliveryOrder.setPackageId(packageId);
        Intent intent = new Intent(this, DisplayAddressActivity.class);
        // The order is passed under the key "home_delivery_detail", which the address screen must
        // read with the same key.
        intent.putExtra("home_delivery_detail", homeDeliveryOrder);
        startActivityForResult(intent, REQUEST_CODE_HOME_DELIVERY_PAYMENT);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.textViewDeliveryDate)
    void onDateClick() {
        if (fromDatePickerDialog != null) {
            fromDatePickerDialog.show();
        }
    }

    @OnClick(R.id.textViewDeliveryTime)
    void onTimeClick() {
        if (timePickerDialog != null) {
            timePickerDialog.show();
        }
    }

    /**
     * Rounds each amount to whole rupees on its own, and rounds the total from the unrounded sum.
     * A plan of 99.4 and a charge of 20.4 show as 99 and 20, but the total shows 120 because 119.8
     * rounds up.
     */
    private void updateUi(int position, int plan) {
        VehiclePricing vp = vehiclePricingList.get(position);
        titleTextView.setText(vp.getFleetName());
        double planPrice = vp.getPlanResponse().getSubscriptionPackageResponses().get(plan).getFinalPrice();
        double deliveryCharge = vp.getDeliveryCharge();

        planPriceTextView.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee),
                Math.round(planPrice)));
        deliveryChargesTextView.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee),
                Math.round(deliveryCharge)));
        totalPriceTextView.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee),
                Math.round(planPrice + deliveryCharge)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_delivery);
        // Binding must come before setupRecyclerView, which uses the bound plansRecyclerView.
        ButterKnife.bind(this);
        setBackHeader("Home Delivery");
        setupRecyclerView();
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("HomeDeliveryScreen");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the plans are fetched again each time the screen becomes
        // visible. The response arrives in onVolleyResultListener, tagged with this URL constant.
        NortavanVolley.getInstance().makingJsonArrayRequest(this, VehiclePricing[].class,
                0, Constants.GET_HOME_DELIVERY_PALNS);
    }

    private void setupRecyclerView() {
        homeDeliveryAdapterRV = new HomeDeliveryAdapterRV(getApplicationContext(), this);
        plansRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        plansRecyclerView.setAdapter(homeDeliveryAdapterRV);
    }

    @Override
    public void onVolleyResultListener(Object object, String requestTag) {
        // Matches with contains rather than equals, so any tag that includes the plans URL is
        // accepted.
        if (requestTag.contains(Constants.GET_HOME_DELIVERY_PALNS)) {
            vehiclePricingList = (ArrayList<VehiclePricing>) object;
            // A new adapter is built for each response, replacing any pages from an earlier load.
            adapter = new HomeDeliveryAdapter(getSupportFragmentManager(), 1);
            for (int i = 0; i < vehiclePricingList.size(); i++) {
                HomeDeliveryFragment homeDeliveryFragment = HomeDeliveryFragment.getInstance(vehiclePricingList.get(i));
                adapter.addFragment(homeDeliveryFragment);
            }
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // A String is shown as a snackbar. A CommonResponse with code 5037 gets the blocking
        // dialog; any other code re-enters this method with its message string. A null message
        // matches neither branch and shows nothing.
        if (object instanceof String)
            NortavanUtils.showSnackBar(this, object.toString());
        else if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            if (commonResponse.getCode() == 5037) {
                showErrorDialog(commonResponse.getMessage());
            } else
                onVolleyErrorListener(commonResponse.getMessage());
        }
    }

    /**
     * Builds a dialog that can only be left through its two buttons: outside touches are ignored
     * and the key listener consumes every key, including back. Both buttons finish the activity.
     */
    private void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(HomeDeliveryActivity.this);
        dialog.setContentView(R.layout.dialog_home_delivery_errorl);
        dialog.setCanceledOnTouchOutside(false);
        ImageView close = dialog.findViewById(R.id.close);
        Button buttonBackToHome = dialog.findViewById(R.id.buttonBackToHome);
        TextView textViewMessage = dialog.findViewById(R.id.textViewMessage);

        textViewMessage.setText(message);
        close.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            dialog.dismiss();
        });

        buttonBackToHome.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            dialog.dismiss();
        });

        dialog.setOnKeyListener((dialog1, keyCode, event) -> true);

        //getting window width
        int dialogWidth = getWindowManager().getDefaultDisplay().getWidth() - 40;

        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is handled here; payment completion reaches this screen through
        // onBroadcastReceived instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBroadcastReceived(Intent intent) {
        // Checks that the action is not null first, then accepts either of the two success
        // actions.
        if (intent.getAction() != null && (intent.getAction().equals("PAYTM_SUCCESS") || intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS"))) {
            // Defaults to -1 when the extra is missing; only 13003 opens the confirmation screen
            // with the formatted message.
            int refreshType = intent.getIntExtra("refreshType", -1);
            String amount = intent.getStringExtra("amountPaid");

            String message = String.format(Locale.US, "We have successfully received your payment of %s%s.\n\nYour order will be delivered on the requested date.",
                    getResources().getString(R.string.symbol_rupee), amount);
            if (refreshType == 13003) {
                startActivity(new Intent(this, ListingConfirmationActivity.class).putExtra("display_message", message));
            } else if (refreshType == 13003) {
                startActivity(new Intent(this, ListingConfirmationActivity.class).putExtra("display_message", message));
            }
        }
    }

    @Override
    public void onPlanClick(int position, SubscriptionPackage subscriptionPackage) {
        // The position is an index into the plan list of the vehicle at selectedProduct, which
        // onPageScrolled must already have set.
        this.selectedPlan = position;
        updateUi(selectedProduct, selectedPlan);
    }

    /**
     * Both pickers open at the current date and time. The date callback starts from the current
     * instant, but only its year, month and day reach the label. The time callback sets the date
     * parts to zero, since the formatter prints only hour, minute and AM/PM.
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                deliveryDateTextView.setText(dateFormatter.format(newDate.getTime()));
                dateSet = true;
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(0, 0, 0, hour, minute);
                deliveryTimeTextView.setText(timeFormatter.format(calendar.getTime()));
                timeSet = true;
            }
        }, newCalendar.get(Calendar.HOUR_OF_DAY), newCalendar.get(Calendar.MINUTE), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager calls this repeatedly while a swipe is in progress. Each call repoints the
        // selection at the page under the scroll, clears the plan choice and prices, and builds
        // new picker dialogs.
        selectedProduct = position;
        selectedPlan = -1;
        homeDeliveryAdapterRV.setList(vehiclePricingList.get(position).getPlanResponse().getSubscriptionPackageResponses());
        titleTextView.setText(vehiclePricingList.get(position).getFleetName());
        planPriceTextView.setText("-");
        deliveryChargesTextView.setText("-");
        totalPriceTextView.setText("-");
        setDateTimeField();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
