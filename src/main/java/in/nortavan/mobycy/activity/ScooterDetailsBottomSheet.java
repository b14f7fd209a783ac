/*
 * Bottom sheet that shows a scooter and a subscription plan and lets the user confirm before the
 * ride starts. The caller passes a SubscriptionPackage, a Cycle and an optional Coupon as
 * serialized arguments, which onCreate reads. onCreateView fills in the vehicle details, price
 * breakdown and penalty row, each inside its own try block, so a missing value only blanks or
 * hides its own view. setAmount works out the amount still to pay and labels the pay button with
 * it or with Start Ride. The pay click then reports the chosen action to the listener registered
 * through setOnDismissScooterDetailBottomSheet.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces.OnDismissScooterDetailsBottomSheet;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScooterDetailsBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.payButton)
    MyButton payButton;
    @BindView(R.id.originalPrice)
    MyTextViewRegular originalPrice;
    @BindView(R.id.discountedPrice)
    MyTextViewRegular discountedPrice;
    @BindView(R.id.planPrice)
    MyTextViewRegular planPrice;
    @BindView(R.id.planTxt)
    MyTextViewRegular planTxt;
    @BindView(R.id.securityDeposit)
    MyTextViewRegular securityDeposit;
    @BindView(R.id.gstAmountTV)
    MyTextViewRegular gstAmountTV;
    @BindView(R.id.zyppWalletAmount)
    MyTextViewRegular zyppWalletAmount;
    @BindView(R.id.additionalTxt)
    MyTextViewRegular additionalTxt;
    @BindView(R.id.clickTxt)
    MyTextViewRegular clickTxt;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.scrollBottomSheet)
    ScrollView scrollBottomSheet;
    @BindView(R.id.bike_image)
    ImageView bike_image;
    @BindView(R.id.batteryPer)
    MyTextViewRegular batteryPer;
    @BindView(R.id.qrCode)
    MyTextViewRegular qrCode;
    @BindView(R.id.scooterName)
    MyTextViewRegular scooterName;
    @BindView(R.id.penalitytxt)
    MyTextViewRegular penalitytxt;
    @BindView(R.id.penalityAmountTv)
    MyTextViewRegular penalityAmountTv;
    @BindView(R.id.penalityLayout)
    RelativeLayout penalityLayout;
    @BindView(R.id.couponAmountTv)
    MyTextViewRegular couponAmountTv;
    @BindView(R.id.couponRL)
    RelativeLayout couponRL;
    @BindView(R.id.headertxt)
    MyTextViewRegular headertxt;

    SubscriptionPackage subscriptionPackage;
    Cycle cycle;
    /**
     * finalPayAmount is the amount printed on the pay button and matched again when it is clicked.
     * payAmount is read only in setAmount's branch for a missing package.
     */
    private double payAmount, finalPayAmount;
    /**
     * Receives "Start Ride" or "Pay Now" from the pay button. It is null until set, so it must be
     * registered before the user taps pay.
     */
    OnDismissScooterDetailsBottomSheet mOnDismissScooterDetailsBottomSheet;
    Coupon globalCoupon;

    @OnClick(R.id.terms_conditions)
    public void openTerms(){
        // Opens the rental agreement page in WebViewActivity, passing its address under the "url"
        // key.
        Intent intent=new Intent(requireActivity(), WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("url","https://app.example/rental-agreement.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.payButton)
    public void OnPayButtonClicked() {
        double totalAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - (subscriptionPackage.getFinalPrice() / 10 + subscriptionPackage.getWalletBalance());

        // The action is chosen from the button's current label, so the label must match exactly
        // what onCreateView or setAmount wrote. Any other label, such as the empty text left after
        // a failure, does nothing.
        if (checkBox.isChecked()) {
            if (payButton.getText().toString().equalsIgnoreCase("Start Ride")) {
                mOnDismissScooterDetailsBottomSheet.OnDismiss("Start Ride");
            } else if (payButton.getText().toString().equalsIgnoreCase("Pay Now Rs. " + String.format("%.2f", finalPayAmount))) {
                mOnDismissScooterDetailsBottomSheet.OnDismiss("Pay Now");
            }
        } else {
            // If the checkbox is not ticked nothing is reported to the listener; only a toast is
            // shown.
            Toast.makeText(requireActivity(),"Please agree to the terms and condition",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);

        Bundle bundle = getArguments();
        // Without arguments the package and cycle stay null, so their blocks in onCreateView fall
        // back to empty text or hidden views.
        if (bundle != null) {
            subscriptionPackage = (SubscriptionPackage) bundle.getSerializable("subscriptionPackage");
            cycle = (Cycle) bundle.getSerializable("cycle");
            globalCoupon=(Coupon) bundle.getSerializable("coupon");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ScooterDetailsBottomSheetScreen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scooterdetailsbottomsheet, container, false);
        ButterKnife.bind(this, v);


        try{
            // The id type picks the header: 1, 2 and 3 each map to a plan title. Any other value
            // leaves the layout's header text unchanged.
            if(subscriptionPackage.getIdType()==1) {
                headertxt.setText("Acme Subscription Ride Plan");
            }else if(subscriptionPackage.getIdType()==2){
                headertxt.setText("Acme Long Ride Plan");
            }else if(subscriptionPackage.getIdType()==3){
                headertxt.setText("Acme Pass Ride Plan");
            }
        }catch (Exception ex){
            headertxt.setText("");
        }

        try {
            // The coupon row appears only when the discount string is present and non-empty. A
            // discount that does not parse as a number throws, and the row is hidden.
            if(globalCoupon!=null && globalCoupon.getDiscountAmount()!=null && !globalCoupon.getDiscountAmount().isEmpty()){
                couponRL.setVisibility(View.VISIBLE);
                couponAmountTv.setText("-\u20B9 "+String.format("%.2f",Double.valueOf(globalCoupon.getDiscountAmount())));
            }else
                couponRL.setVisibility(View.GONE);
        }catch (Exception ex){
            couponRL.setVisibility(View.GONE);
        }

        try {
            // The image address is FILE_URL followed by the cycle's image id. A failure leaves the
            // view as it is in the layout.
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + cycle.getImageId(), bike_image);
        } catch (Exception ex) {

        }

        try {
            boolean isTaxi = false;
            if (cycle.isBikeTaxi())
                isTaxi = true;
            // The taxi flag is passed to getFleetTitle as 1 or 0.
            scooterName.setText(Utils.getFleetTitle(requireActivity(),cycle.getCycleType(), isTaxi?1:0));
        } catch (Exception ex) {
            scooterName.setText("");
        }

        try {
            qrCode.setText(cycle.getQrCode());
        } catch (Exception ex) {
            qrCode.setText("");
        }

        try {
            batteryPer.setText(cycle.getBatteryLevel() + "%");
        } catch (Exception ex) {
            batteryPer.setText("");
        }

        try {
            originalPrice.setText("₹ " + subscriptionPackage.getFinalPrice());
        } catch (Exception ex) {
            originalPrice.setText("");
        }
        try {
            // The struck-through figure is the price before discount, final price plus discount.
            // For example, a final price of 500 with a discount of 100 shows ₹ 600 crossed out
            // next to ₹ 500.
            if(subscriptionPackage.getDiscountAmount()>0){
                discountedPrice.setText("₹ "+String.valueOf(subscriptionPackage.getDiscountAmount()+subscriptionPackage.getFinalPrice()));
                discountedPrice.setPaintFlags(originalPrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                discountedPrice.setVisibility(View.VISIBLE);
            }else {
                discountedPrice.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            discountedPrice.setVisibility(View.GONE);
        }

        try {
            planTxt.setText(subscriptionPackage.getTitle());
        } catch (Exception ex) {
            planTxt.setText("");
        }

        try {
            additionalTxt.setText(subscriptionPackage.getDescription());
        } catch (Exception ex) {
            additionalTxt.setText("");
        }

        try {
            securityDeposit.setText("+\u20B9 "+String.format("%.2f", subscriptionPackage.getSecurityDeposit()));
        } catch (Exception ex) {
            securityDeposit.setText("");
        }

        try {
            zyppWalletAmount.setText("-\u20B9 "+String.format("%.2f", subscriptionPackage.getWalletBalance()));
        } catch (Exception ex) {
            zyppWalletAmount.setText("");
        }

        try {
            planPrice.setText("+\u20B9 "+String.format("%.2f", subscriptionPackage.getFinalPrice()));
        } catch (Exception ex) {
            planPrice.setText("");
        }

        try {
            // GST is shown as the package's GST value followed by a percent sign, not as a rupee
            // amount.
            gstAmountTV.setText("+\u20B9 "+subscriptionPackage.getGst() + " %");
        } catch (Exception ex) {
            gstAmountTV.setText("");
        }

        try {
            // When the wallet covers the plan price plus the deposit, no payment is needed. For
            // example, 500 + 1000 <= 1500 gives Start Ride.
            if (subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() <= subscriptionPackage.getWalletBalance()) {
                payButton.setText("Start Ride");
            } else {
                double totalAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - (subscriptionPackage.getFinalPrice() / 10 + subscriptionPackage.getWalletBalance());
                // Otherwise setAmount sets the label. It can still be Start Ride if a coupon
                // brings the amount to zero or below.
                setAmount();
            }
        } catch (Exception ex) {
            payButton.setText("");
        }

        try {
            // The penalty row is made visible only when getIsPenalty returns 1. Otherwise it keeps
            // its layout visibility, unless reading the penalty throws and the catch hides it.
            if (subscriptionPackage.getIsPenalty() == 1) {
                penalityLayout.setVisibility(View.VISIBLE);
                penalitytxt.setText(subscriptionPackage.getPenaltyString());
                penalityAmountTv.setText("+\u20B9 "+String.format("%.2f", subscriptionPackage.getPenaltyAmount()));
            }
        } catch (Exception ex) {
            penalityLayout.setVisibility(View.GONE);
        }

        return v;
    }


    public void setOnDismissScooterDetailBottomSheet(OnDismissScooterDetailsBottomSheet onDismissScooterDetailsBottomSheet) {
        this.mOnDismissScooterDetailsBottomSheet = onDismissScooterDetailsBottomSheet;

    }


    private void setAmount() {
        try {
            String price="";
            if (subscriptionPackage != null){
                double walletAmount = subscriptionPackage.getWalletBalance();
                if (subscriptionPackage.getIsPenalty() == 1) {
                    // The amount due is price + deposit − wallet + penalty. For example, 500 +
                    // 1000 − 300 + 50 = 1250.
                    finalPayAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - subscriptionPackage.getWalletBalance()+subscriptionPackage.getPenaltyAmount();
                    if (globalCoupon!=null && globalCoupon.getDiscountAmount() != null && !globalCoupon.getDiscountAmount().isEmpty()) {
                        // With a coupon, the amount is first rounded to at most two decimals. US
                        // symbols are used so the parse cannot fail on a locale decimal comma.
                        // Then the discount is subtracted, for example 1250 − 200 = 1050.
                        finalPayAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(finalPayAmount)) - Double.valueOf(globalCoupon.getDiscountAmount());
                    }
                } else {
                    finalPayAmount = subscriptionPackage.getFinalPrice() + subscriptionPackage.getSecurityDeposit() - subscriptionPackage.getWalletBalance();
                    if (globalCoupon != null && globalCoupon.getDiscountAmount() != null && !globalCoupon.getDiscountAmount().isEmpty()) {
                        finalPayAmount = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(finalPayAmount)) - Double.valueOf(globalCoupon.getDiscountAmount());
                    }
                }
                // Zero or less means the wallet and coupon cover everything, so the button offers
                // Start Ride instead of a payment.
                if(finalPayAmount>0){
                    payButton.setText("Pay Now Rs. " + String.format("%.2f", finalPayAmount));
                }else{
                    payButton.setText("Start Ride");
                }
            }else {
                // With no package, the balance comes from the stored BALANCE_AMOUNT preference. A
                // missing or non-numeric value throws; the error is only printed and the button
                // text stays as it was.
                Double balanceAmount = Double.parseDouble(NortavanUtils.getInstance().getFromSharedPreference(getContext(), "BALANCE_AMOUNT"));
                if (payAmount!=-1) {
                    // The charge is rounded up and the balance rounded down. For example,
                    // ceil(99.2) − floor(40.7) = 100 − 40 = 60.
                    finalPayAmount = Math.ceil(payAmount) - Math.floor(balanceAmount);
                }
                // A zero amount shows the empty price string instead of a number.
                payButton.setText(finalPayAmount == 0 ? price : String.valueOf(finalPayAmount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
