/*
 * A bottom sheet that shows an amount due, lets the user pick a payment mode and optionally a
 * coupon, and opens a payment web page in UpiChromeCustomWithCallback. onCreate reads the plan id,
 * amount, payment mode and an origin string from the arguments. onCreateView binds the views
 * through the generated PaymentBottomSheetClearDue_ViewBinding. onViewCreated gets the
 * activity-scoped view model and fills in the payment row and the amount. Results from the coupon
 * picker and the payment-option screen come back through onActivityResult, which updates the
 * fields and the views and notifies the OnPaymentModeChange listener. The host must set both
 * listeners before any result or API response arrives, because neither listener is checked for
 * null.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import in.nortavan.R;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissPaymentBottomSheet;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnPaymentModeChange;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.MGPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.UpiChromeCustomWithCallback;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;

/**
 * Clicks on the payment-mode row arrive through View.OnClickListener; the coupon and pay clicks
 * are wired by ButterKnife.
 */
public class PaymentBottomSheetClearDue extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Request code used to launch PaymentOptionActivity and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_PAYMENT = 2;

    @BindView(R.id.labelApplyCoupon)
    MyTextViewRegular applyCouponLabel;

    @BindView(R.id.actualchargetext)
    MyTextViewRegular actualchargetext;

     @BindView(R.id.labelRemoveCoupon)
    MyTextViewRegular removeCouponLabel;

     @BindView(R.id.constraintLayoutPaymentDelivery)
    ConstraintLayout constraintLayoutPaymentDelivery;
     @BindView(R.id.textViewPaymentModeDelivery)
    TextView textViewPaymentModeDelivery;
     @BindView(R.id.imageViewPaymentModeDelivery)
    ImageView imageViewPaymentModeDelivery;
     @BindView(R.id.buttonProceedPay)
    RelativeLayout buttonProceedPay;
     @BindView(R.id.coupontemplayout)
     RelativeLayout coupontemplayout;

    /**
     * Holds the chosen coupon's id as a string, not its code; onRemoveCouponClick sets it back to
     * null.
     */
    private String couponCode;

    private PaymentMode currentPaymentMode;
    /**
     * Set to -1 when the arguments carry no balance.
     */
    private Double zyppCoinBalance;

    /**
     * Neither listener is null-checked before it is called, so the host must set both right after
     * creating the sheet.
     */
    OnPaymentModeChange mOnPaymentModeChange;
    OnDismissPaymentBottomSheet mOnDismissPaymentBottomSheet;

     /**
      * For amount and mgPlanId, -1 means the argument was not given; a plan id of -2 selects the
      * total-due path in onPayButtonClicked.
      */
     private Double amount;
     private Long mgPlanId;
     private DedicatedRiderPlanViewModel dedicatedRiderPlanViewModel;
     private String from ;

    /**
     * Seeding -1 keeps both boxed fields non-null, so the unboxing comparisons in
     * onPayButtonClicked and onViewCreated cannot throw even without arguments.
     */
    public PaymentBottomSheetClearDue() {
        mgPlanId = (long) -1;
        amount = (double) -1;
    }

    public void setOnDismissPaymentBottomSheet(OnDismissPaymentBottomSheet onDismissPaymentBottomSheet) {
        mOnDismissPaymentBottomSheet = onDismissPaymentBottomSheet;
    }
    public void setPaymentModeListener(OnPaymentModeChange paymentModeListener) {
        mOnPaymentModeChange = paymentModeListener;
    }
    /**
     * Runs only when the amount and a payment mode with a non-null mode string are set; otherwise
     * the click does nothing. For example, mgPlanId 57 and amount 120.0 take the first branch with
     * purchaseId=57, -2 takes the total-due branch, and -1 does nothing.
     */
    @OnClick(R.id.buttonProceedPay)
    void onPayButtonClicked() {
        if ((mgPlanId != null && mgPlanId != -1 && mgPlanId != -2) && amount != null  && amount != -1
                && currentPaymentMode != null && currentPaymentMode.getPaymentMode() != null) {
            // buildUpon keeps the base URL and appendQueryParameter encodes the plan id into the
            // query string.
            Uri.Builder builder = Uri.parse(Constants.MGPLAN_CLEAR_DUE).buildUpon();
            builder.appendQueryParameter("purchaseId", String.valueOf(mgPlanId));
            String url = builder.build().toString();

            Intent intent = new Intent(requireActivity(), UpiChromeCustomWithCallback.class);
            intent.putExtra("title", "Payment");
            intent.putExtra("DATA", url);
            // The request goes out through the activity, so result 656 reaches the host activity's
            // onActivityResult, not this fragment's switch.
            requireActivity().startActivityForResult(intent, 656);
        } else if (mgPlanId == -2) {
            // a plan id of -2 stands for clearing the total dues
            if (amount != null  && amount != -1
                    && currentPaymentMode != null && currentPaymentMode.getPaymentMode() != null) {
                // The total-due URL carries no purchase id.
                String url = Uri.parse(Constants.MGPLAN_CLEAR_TOTAL_DUE).buildUpon().build().toString();

                Intent intent = new Intent(requireActivity(), UpiChromeCustomWithCallback.class);
                intent.putExtra("title", "Payment");
                intent.putExtra("DATA", url);
                requireActivity().startActivityForResult(intent, 656);
            }
        }
    }

    /**
     * Starts the total-due request, then observes its LiveData for as long as this view lives.
     * Code 20000 passes the server message to the dismiss listener, 20005 opens AddBalanceActivity
     * with the amount under request 1003, and any other code is only logged.
     */
    private void hitApiToProceedWithPaymentTotalDue() {
        dedicatedRiderPlanViewModel.proceedWithPaymentTotalDue();
        dedicatedRiderPlanViewModel.getProceedWithPaymentTotalDueLiveData().observe(getViewLifecycleOwner(),
                commonResponse -> {
                    if (commonResponse != null && commonResponse.getCode() == 20000) {
                        dismissPaymentBottomSheet(commonResponse.getMessage());
                    } else if(commonResponse.getCode() == 20005){
                        Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                        intent.putExtra("DATA", amount);
                        startActivityForResult(intent, 1003);
                    }else if (commonResponse != null) {
                        Log.e("Error", "Error in Payment");
                    }
                });
    }

    /**
     * Same flow as the total-due call, for a single plan. On code 20000 the data map's
     * "mgPurchasedPlan" entry is parsed as JSON into MGPlan with Gson and passed on together with
     * "totalDues"; both entries are cast to String.
     */
    private void hitApiToProceedWithPaymentClearDue(Long mgPlanId) {
        dedicatedRiderPlanViewModel.proceedWithPaymentClearDue(mgPlanId);
        dedicatedRiderPlanViewModel.getProceedWithPaymentClearDueLiveData().observe(getViewLifecycleOwner(),
                commonResponse -> {
                    if (commonResponse != null && commonResponse.getCode() == 20000) {
                        dismissPaymentBottomSheet(new Gson().fromJson((String) commonResponse.getData().get("mgPurchasedPlan"), MGPlan.class),
                                (String)commonResponse.getData().get("totalDues"));
                    }else if(commonResponse.getCode() == 20005){
                        Intent intent = new Intent(getActivity(), AddBalanceActivity.class);
                        intent.putExtra("DATA", amount);
                        startActivityForResult(intent, 1003);
                    } else if (commonResponse != null) {
                        Log.e("Error", "Error in Payment");
                    }
                });
    }

    /**
     * Only forwards to the listener; this sheet does not close itself here.
     */
    private void dismissPaymentBottomSheet(MGPlan mgPlan, String totalDue){
        mOnDismissPaymentBottomSheet.OnDismiss(mgPlan, totalDue);
    }

    private void dismissPaymentBottomSheet(String message){
        mOnDismissPaymentBottomSheet.OnDismiss(message);
    }
    @OnClick(R.id.labelApplyCoupon)
    void onApplyCouponClick() {
        applyCoupon();
    }

    /**
     * Opens the coupon list with vehicle type and id of -1 and id type 8, all as strings; the
     * chosen coupon comes back under request 23.
     */
    private void applyCoupon() {
        Intent intent = new Intent(getActivity(), ApplyCouponActivity.class);
        intent.putExtra("vehicleType", String.valueOf(-1));
        intent.putExtra("id", String.valueOf(-1));
        intent.putExtra("idType", String.valueOf(8));

        startActivityForResult(intent, 23);
    }

    /**
     * Undoes the effect of a successful request-23 result: the coupon id is cleared and the label
     * goes back to its default text.
     */
    @OnClick(R.id.labelRemoveCoupon)
    void onRemoveCouponClick() {
        couponCode = null;
        applyCouponLabel.setText("Apply Coupon");
        removeCouponLabel.setVisibility(View.GONE);
    }

    /**
     * Each numeric argument is read with a default of -1 and copied only when it differs from -1,
     * so the constructor's values survive missing arguments. For example, amount 250.5 with no
     * "mgplanid" leaves mgPlanId at -1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            zyppCoinBalance = bundle.getDouble("zyppCoinBalance", -1);
            // May be null; setPaymentDetails then shows "Select payment option".
            currentPaymentMode = bundle.getParcelable("PaymentMode");
            if (bundle.getLong("mgplanid", -1) != -1) {
                mgPlanId = bundle.getLong("mgplanid");
            }
            if (bundle.getDouble("amount", -1) != -1) {
                amount = bundle.getDouble("amount");
            }
            // Any null or empty "from" leaves the field null, which keeps the coupon row visible.
            if (bundle.getString("from") != null && !bundle.getString("from").isEmpty()) {
                from = bundle.getString("from");

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paymentbottomsheetcleardue, container, false);
        // Binding must happen before any annotated field is touched, including coupontemplayout on
        // the next line.
        ButterKnife.bind(this, view);
        // The match ignores case, so "clearOrTotalPayDue" in any casing hides the coupon row.
        if(from != null && from.equalsIgnoreCase("clearOrTotalPayDue")){
            coupontemplayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this sheet shares the view model instance with the host; the
        // hitApi methods rely on this being assigned first.
        dedicatedRiderPlanViewModel = ViewModelProviders.of(requireActivity()).get(DedicatedRiderPlanViewModel.class);

        // Needs the bound views, so it can only run after onCreateView.
        setPaymentDetails(currentPaymentMode);

        constraintLayoutPaymentDelivery.setOnClickListener(this);

        // String.format uses the default locale. For example, 99.5 is shown as "₹ 99.50"; -1
        // leaves the layout's own text.
        if (amount != -1) {
            actualchargetext.setText("₹ " + String.format("%.2f", amount));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
       // Only the payment row is handled, so SHOW_CASH_OPTION is always true here.
       if (id == R.id.constraintLayoutPaymentDelivery) {
            Intent intent = new Intent(requireActivity(), PaymentOptionActivity.class);
            intent.putExtra("selected_mode", currentPaymentMode);
            intent.putExtra("open_ride_mode", 1);
            intent.putExtra("SHOW_SECURITY_DEPOSIT", false);
            intent.putExtra("SHOW_CASH_OPTION", v.getId() == R.id.constraintLayoutPaymentDelivery);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so are request codes other than 23 and 2, such as
        // 1003.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 23:
                    if (data != null) {
                        try {
                            // If "couponObj" is absent, the cast yields null and the next line
                            // throws; the catch leaves the labels and couponCode unchanged.
                            Coupon coupon = (Coupon) data.getSerializableExtra("couponObj");
                            couponCode = String.valueOf(coupon.getCouponId());
                            applyCouponLabel.setText(String.format("%s Coupon Applied.", coupon.getCouponCode()));
                            removeCouponLabel.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_PAYMENT:
                    // "selected_mode" replaces the mode, and "selected_mode_no_data" clears it; in
                    // both cases the view is refreshed before the listener is told.
                    if (data != null && data.hasExtra("selected_mode")) {
                        currentPaymentMode = data.getParcelableExtra("selected_mode");
                        setPaymentDetails(currentPaymentMode);
                        mOnPaymentModeChange.OnPaymentChange(currentPaymentMode);
                    }else if (data != null && data.hasExtra("selected_mode_no_data")) {
                        currentPaymentMode = null;
                        setPaymentDetails(currentPaymentMode);
                        mOnPaymentModeChange.OnPaymentChange(currentPaymentMode);
                    }
                    break;
            }
        }
    }

    /**
     * Also writes currentPaymentMode, which keeps the field and the row in step. mobikwikGateway
     * and upi2 show the card token; every other mode, cash included, shows Utils.getPaymentTitle.
     */
    private void setPaymentDetails(PaymentMode paymentMode) {
        if (paymentMode == null) {
            currentPaymentMode = null;
            imageViewPaymentModeDelivery.setVisibility(View.GONE);
            textViewPaymentModeDelivery.setText("Select payment option");
        } else {
            currentPaymentMode = paymentMode;
            imageViewPaymentModeDelivery.setVisibility(View.VISIBLE);
            imageViewPaymentModeDelivery.setImageResource(Utils.getPaymentImage(paymentMode.getPaymentMode()));
            if ("mobikwikGateway".equals(paymentMode.getPaymentMode()) || "upi2".equals(paymentMode.getPaymentMode())) {
                textViewPaymentModeDelivery.setText(paymentMode.getCardToken());
            } else if ("cash".equals(paymentMode.getPaymentMode())) {
                textViewPaymentModeDelivery.setText(Utils.getPaymentTitle(paymentMode.getPaymentMode()));
            } else {
                textViewPaymentModeDelivery.setText(Utils.getPaymentTitle(paymentMode.getPaymentMode()));
            }
        }
    }

}
