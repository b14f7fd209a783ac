/*
 * Shows a bottom sheet that sums up a rider plan purchase: the plan's base price, its GST, the
 * total with an optional coupon discount, and the chosen payment mode. The pay button builds a
 * purchase URL and opens it in a web payment activity. Purchase details come from the fragment
 * arguments in onCreate, or from setCharges. Views are bound in onCreateView and filled in
 * onViewCreated. The coupon screen returns with request code 23 and the payment option screen with
 * REQUEST_CODE_SELECT_PAYMENT, and onActivityResult uses these to update couponCode,
 * selectedPaymentMode and the price views that the pay button and its URL read.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.nortavan.R;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissPaymentBottomSheet;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;

import java.util.Locale;

public class PaymentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Request code for PaymentOptionActivity, matched in onActivityResult to pick up the chosen
     * payment mode.
     */
    public static final int REQUEST_CODE_SELECT_PAYMENT=2;
    @BindView(R.id.actualchargetext)
    MyTextViewRegular actualchargetext;
    @BindView(R.id.afterdiscounttext)
    MyTextViewRegular afterdiscounttext;

    @BindView(R.id.buttonProceedPay)
    RelativeLayout buttonProceedPay;

    @BindView(R.id.labelApplyCoupon)
    MyTextViewRegular applyCouponLabel;
    @BindView(R.id.labelRemoveCoupon)
    MyTextViewRegular removeCouponLabel;

    @BindView(R.id.textViewPaymentModeDelivery)
    TextView textViewPaymentModeDelivery;


    @BindView(R.id.baseChargeText)
    MyTextViewRegular baseChargeText;

    @BindView(R.id.gstText)
    MyTextViewRegular gstText;

    @BindView(R.id.imageViewPaymentModeDelivery)
    ImageView imageViewPaymentModeDelivery;

    @BindView(R.id.constraintLayoutPaymentDelivery)
    ConstraintLayout constraintLayoutPaymentDelivery;


    /**
     * Receives the server message after a successful purchase through dismissPaymentBottomSheet;
     * it must be set before that path runs, because it is called without a null check.
     */
    OnDismissPaymentBottomSheet mOnDismissPaymentBottomSheet;
    public void setOnDismissPaymentBottomSheet(OnDismissPaymentBottomSheet mOnDismissPaymentBottomSheet)
    {
        this.mOnDismissPaymentBottomSheet = mOnDismissPaymentBottomSheet;
    }

    @OnClick(R.id.buttonProceedPay)
    void onPayButtonClicked(){
        // The checks run in order, and the first missing value ends the click with no action. The
        // URL is built only when the plan id, rider count, location, start date, end date, time
        // and a non-zero total are all present.
        if(riderPlan == null || riderPlan.getId() == null)
        {

        }
        else if(noOfRiders == null || noOfRiders.isEmpty())
        {

        }
        else if(locationResult == null)
        {

        }
        else if(startDateString == null || startDateString.isEmpty())
        {

        }
        else if(endDateString == null || endDateString.isEmpty())
        {

        }
        else if(timeString == null || timeString.isEmpty())
        {

        }
        else if(totalAmount == null || totalAmount == 0)
        {

        }
        else
            {
                // Each value is added as a query parameter on the base purchase URL, so
                // Uri.Builder encodes values such as the free-text address.
                Uri.Builder builder = Uri.parse(Constants.PURCHASE_MG_PLAN).buildUpon();

                builder.appendQueryParameter("planId",String.valueOf(riderPlan.getId()));

                builder.appendQueryParameter("noOfRider",noOfRiders);

                builder.appendQueryParameter("address",locationResult.getAddress());

                builder.appendQueryParameter("reportingTime",timeString);

                builder.appendQueryParameter("reportingLat",String.valueOf(locationResult.getLatitude()));

                builder.appendQueryParameter("reportingLong",String.valueOf(locationResult.getLongitude()));

                builder.appendQueryParameter("startDate",startDateString);

                builder.appendQueryParameter("endDate",endDateString);

                // couponCode holds the coupon id from the coupon screen, not the code text. When
                // no coupon is applied or it was removed (null), "-1" is sent.
                builder.appendQueryParameter("couponId",(couponCode!=null && !couponCode.isEmpty()?couponCode:"-1"));

                String data = builder.build().toString();

                Intent intent = new Intent(requireActivity(), UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Payment");
                intent.putExtra("DATA",data);
                // The activity is started from the host activity, not this fragment, so result 656
                // goes to the activity's onActivityResult; this fragment only handles 23 and
                // REQUEST_CODE_SELECT_PAYMENT.
                requireActivity().startActivityForResult(intent,656);

            }
    }



    /**
     * The string fields default to empty, but onCreate replaces them with bundle.getString, which
     * gives null for missing keys; the pay checks reject both null and empty.
     */
    private RiderPlan riderPlan;
    private String noOfRiders = "";
    private LocationResult locationResult;
    private String startDateString = "";
    private String endDateString = "";
    private String timeString = "";

    /**
     * The amounts are boxed so setCharges can take null; when read from the arguments bundle, a
     * missing key gives -1.
     */
    private Double totalAmount;
    private Double discount;
    private Double zyppCoinBalance;
    private Double planAmount;
    /**
     * 0.0 means no coupon discount is in effect; each reset of the price view restores it.
     */
    private Double afterDiscountPrice = 0.0;
    /**
     * paymentMode is the mode passed in at start; selectedPaymentMode is what is on screen and is
     * sent back to PaymentOptionActivity as the current choice.
     */
    private PaymentMode paymentMode;
    private PaymentMode selectedPaymentMode;

    private String couponCode;

    private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;



    /**
     * Starts the purchase through the activity-scoped ViewModel and then observes its result for
     * the lifetime of this fragment's view. Code 2000 closes the flow through the dismiss listener
     * with the server message. Code 20005 opens AddBalanceActivity with the amount to pay. Any
     * other non-null response is only logged.
     */
    private void hitApiToProceedWithPayment(RiderPlan riderPlan, String noOfRiders, LocationResult locationResult,
                                            String startDateString, String endDateString, String timeString)
    {
        dedicatedRiderPlanViewModel.proceedWithPayment(riderPlan,noOfRiders,locationResult,startDateString,
                endDateString,timeString,couponCode);

        dedicatedRiderPlanViewModel.getProceedWithPaymentLiveData()
                .observe(getViewLifecycleOwner(), new Observer<CommonResponse>() {
                    @Override
                    public void onChanged(CommonResponse commonResponse) {
                        if(commonResponse != null &&
                                commonResponse.getCode() == 2000)
                        {
                            dismissPaymentBottomSheet(commonResponse.getMessage());
                        }
                        else if(commonResponse != null && commonResponse.getCode() == 20005){

                            Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                            // The amount to add comes from the discounted price if it is shown,
                            // otherwise from totalAmount.
                            if (afterdiscounttext != null && afterdiscounttext.getVisibility() == View.VISIBLE && afterdiscounttext.getText() != null) {
                                // The discounted text is parsed after removing the rupee sign, for
                                // example "₹ 450.00" becomes " 450.00", which parseDouble trims to
                                // 450.0.
                                intent.putExtra("DATA", Double.parseDouble(afterdiscounttext.getText().toString().replace("₹","")));
                            } else {
                                intent.putExtra("DATA", totalAmount);
                            }
                            startActivityForResult(intent, 1003);

                        }
                        else if(commonResponse != null)
                        {
                            Log.e("Error","Error");
                        }
                    }
                });
    }

    private void dismissPaymentBottomSheet(String message)
    {
        mOnDismissPaymentBottomSheet.OnDismiss(message);
    }





    @OnClick(R.id.labelApplyCoupon)
    void onApplyCouponClick(){
        applyCoupon();
    }


    /**
     * Opens the coupon screen with the current total as "amount". A picked coupon comes back in
     * onActivityResult under request code 23 as "couponObj".
     */
    private void applyCoupon() {
        Intent intent = new Intent(getActivity(), ApplyCouponActivity.class);
        intent.putExtra("vehicleType", String.valueOf(-1));
        intent.putExtra("id", String.valueOf(-1));
        intent.putExtra("idType", String.valueOf(9));

        intent.putExtra("amount", totalAmount);
        startActivityForResult(intent, 23);
    }


    @OnClick(R.id.labelRemoveCoupon)
    void onRemoveCouponClick(){
        // With couponCode cleared, the purchase URL falls back to "-1", and the price view drops
        // the strikethrough and the discounted line.
        couponCode = null;
        applyCouponLabel.setText("Apply Coupon");
        removeCouponLabel.setVisibility(View.GONE);
        updateOriginalPriceToUser();
    }


    public PaymentBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // Each amount falls back to -1 when its key is missing; the plan, location, dates and
            // time are read with the same keys that the pay button later checks.
            totalAmount = bundle.getDouble("total_amount",-1d);
            discount = bundle.getDouble("discount",-1d);
            zyppCoinBalance = bundle.getDouble("zyppCoinBalance",-1d);
            planAmount = bundle.getDouble("plan_amount",-1d);
            paymentMode = bundle.getParcelable("PaymentMode");
            riderPlan = (RiderPlan) bundle.getSerializable("selected_rider_plan");
            noOfRiders = bundle.getString("noOfRider");
            locationResult = (LocationResult) bundle.getSerializable("reporting_location");
            startDateString = bundle.getString("reporting_start_date");
            endDateString = bundle.getString("reporting_end_date");
            timeString = bundle.getString("reportingTime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.paymentbottomsheet, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the host activity, so this sheet shares its instance and
        // LiveData with other screens of that activity.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);

        // The payment mode is filled first so that selectedPaymentMode holds the initial mode
        // before the user can open the option picker; the price and GST views follow.
        setPaymentDetails(paymentMode);

        constraintLayoutPaymentDelivery.setOnClickListener(this);

        updateOriginalPriceToUser();
        calculateGSTAndBaseAmount();

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.constraintLayoutPaymentDelivery)
        {

            // The currently shown mode is passed in so the option screen can mark it as selected.
            Intent intent = new Intent(requireActivity(), PaymentOptionActivity.class);
            intent.putExtra("selected_mode", selectedPaymentMode);
            intent.putExtra("open_ride_mode", 1);
            intent.putExtra("SHOW_SECURITY_DEPOSIT", false);
            intent.putExtra("SHOW_CASH_OPTION", v.getId() == R.id.constraintLayoutPaymentDelivery ? true : false);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT);
        }
    }

    /**
     * When arguments are set, onCreate overwrites these fields, so values given here before
     * onCreate survive only if the fragment has no arguments bundle.
     */
    public void setCharges(Double totalAmount, Double discount, Double zyppCoinBalance,
                           Double planAmount, PaymentMode paymentMode) {
        this.totalAmount = totalAmount;
        this.discount = discount;
        this.zyppCoinBalance = zyppCoinBalance;
        this.planAmount = planAmount;
        this.paymentMode = paymentMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, which keeps the current coupon and payment mode
        // unchanged.
        if(resultCode == Activity.RESULT_OK)
        {
            if(requestCode == 23)
            {
                if(data != null) {
                    try{
                        // If "couponObj" is missing or of another type, the exception is printed
                        // and the remaining label and price updates are skipped.
                        Coupon coupon = (Coupon) data.getSerializableExtra("couponObj");
                        couponCode = String.valueOf(coupon.getCouponId());
                        applyCouponLabel.setText(String.format("%s Coupon Applied.",coupon.getCouponCode()));
                        removeCouponLabel.setVisibility(View.VISIBLE);
                        updateDiscountedPriceToUser(coupon);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            else if(requestCode == REQUEST_CODE_SELECT_PAYMENT)
            {

                // "selected_mode" sets the chosen mode; "selected_mode_no_data" clears it, so the
                // row shows "Select payment option" again.
                if(data != null && data.hasExtra("selected_mode") ) {
                    selectedPaymentMode = data.getParcelableExtra("selected_mode");
                    setPaymentDetails(selectedPaymentMode);
                }else if (data != null && data.hasExtra("selected_mode_no_data") ) {
                    selectedPaymentMode = null;
                    setPaymentDetails(selectedPaymentMode);
                }
            }

        }
    }


    //after coupon
    private void updateDiscountedPriceToUser(Coupon coupon) {
        try {
            // For example, with a total of 500 and a coupon discount of 50, "₹ 500.00" is struck
            // through and "₹ 450.00" is shown below it.
            actualchargetext.setText("₹ " + String.format("%.2f", totalAmount));
            actualchargetext.setPaintFlags(actualchargetext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            afterDiscountPrice = totalAmount - Double.valueOf(coupon.getDiscountAmount());
            afterdiscounttext.setText("₹ " + String.format("%.2f", afterDiscountPrice));
            afterdiscounttext.setVisibility(View.VISIBLE);
        }

        catch (Exception e){
            // If the discount cannot be applied, the total is shown rounded with the rupee symbol
            // resource, for example 499.6 becomes 500.
            afterDiscountPrice = 0.0;
            actualchargetext.setText(String.format(Locale.US, "%s%d", getResources().getString(R.string.symbol_rupee), Math.round(totalAmount)));
        }
    }


    /**
     * Undoes updateDiscountedPriceToUser by hiding the discounted line and masking out only the
     * strikethrough flag, so other paint flags stay as they are.
     */
    private void updateOriginalPriceToUser(){
        try {
            afterDiscountPrice = 0.0;
            afterdiscounttext.setVisibility(View.GONE);
            actualchargetext.setText("₹ " + String.format("%.2f", totalAmount));
            actualchargetext.setPaintFlags(actualchargetext.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }catch (Exception e){
            // Reached when totalAmount is null and cannot be unboxed for formatting; the price
            // text is then left blank.
            afterDiscountPrice = 0.0;
            actualchargetext.setText("");
        }
    }

    private void calculateGSTAndBaseAmount(){
        try{
            if(riderPlan != null)
            {
                // The plan price is cut to a whole number before formatting, so 499.75 shows as "₹
                // 499.00". The GST is rounded with no decimals, so 18.0 shows as "18%".
                baseChargeText.setText("₹ " + String.format("%.2f",(double) riderPlan.getPrice().longValue()));
                gstText.setText(String.format("%.0f",riderPlan.getGst())+"%");

            }
        }
        catch (Exception e){
            // Any failure in reading the plan's price or GST shows "NA" in both fields rather than
            // a partial value.
            baseChargeText.setText("NA");
            gstText.setText("NA");
        }
    }



    /**
     * Also updates selectedPaymentMode, so what is on screen and what is sent to the option picker
     * stay the same.
     */
    private void setPaymentDetails(PaymentMode defaultPaymentMode){

        if (defaultPaymentMode == null ) {
            selectedPaymentMode = null;
            imageViewPaymentModeDelivery.setVisibility(View.GONE);
            textViewPaymentModeDelivery.setText("Select payment option");
        } else {
            selectedPaymentMode = defaultPaymentMode;

            imageViewPaymentModeDelivery.setVisibility(View.VISIBLE);

            imageViewPaymentModeDelivery.setImageResource(Utils.getPaymentImage(defaultPaymentMode.getPaymentMode()));
            // For these two modes the row shows the mode's card token instead of a generic title.
            if ("mobikwikGateway".equals(defaultPaymentMode.getPaymentMode())
                    || "upi2".equals(defaultPaymentMode.getPaymentMode()) ) {
                textViewPaymentModeDelivery.setText( defaultPaymentMode.getCardToken());
            } else if ("cash".equals(defaultPaymentMode.getPaymentMode())) {
                textViewPaymentModeDelivery.setText(Utils.getPaymentTitle(defaultPaymentMode.getPaymentMode()));

            } else {
                textViewPaymentModeDelivery.setText(Utils.getPaymentTitle(defaultPaymentMode.getPaymentMode()));


            }
        }

    }

}
