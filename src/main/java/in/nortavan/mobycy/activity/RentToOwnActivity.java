/*
 * Shows rent-to-own vehicle plans from the server in a ViewPager, with a cost breakdown for the
 * page in view, and lets the user start a new plan or cancel an active one. onResume requests the
 * list. onVolleyResultListener stores it and adds one fragment per item, and page scroll callbacks
 * set selectedProduct and call updateUi to fill the labels. The payment button sends a cancel
 * request when the chosen item is active. Otherwise it requires the terms checkbox and opens the
 * address screen for a result. Cancel responses and errors both go through onVolleyErrorListener,
 * which shows messages and may reload the list.
 */
package in.nortavan.mobycy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.HomeDeliveryAdapterRV;
import in.nortavan.mobycy.adapter.RentToOwnAdapter;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.dto.VehiclePricingR2OWN;
import in.nortavan.mobycy.fragment.RentToOwnFragment;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewLight;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;
import java.util.Locale;

public class RentToOwnActivity extends UpiBaseActivity implements HomeDeliveryAdapterRV.OnClickListener, VolleyResultCallBack, ViewPager.OnPageChangeListener {

    /**
     * Request code used when opening DisplayAddressActivity; onActivityResult here only passes
     * results to the superclass.
     */
    public static final int REQUEST_CODE_RENT_TO_OWN_PAYMENT = 1;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.labelDetails)
    TextView labelDetails;

    @BindView(R.id.textViewTerms)
    TextView textViewTerms;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.buttonPayment)
    Button buttonPayment;

    @BindView(R.id.data_layout)
    ConstraintLayout data_layout;

    @BindView(R.id.labelHistory)
    TextView labelHistory;

    @BindView(R.id.scootercost)
    TextView scootercost;
    @BindView(R.id.scootercostTV)
    TextView scootercostTV;
    @BindView(R.id.minimumwalletbalance)
    TextView minimumwalletbalance;
    @BindView(R.id.minimumwalletbalancetv)
    TextView minimumwalletbalancetv;

    @BindView(R.id.labelAutoDebit)
    TextView labelAutoDebit;

    @BindView(R.id.no_data_layout)
    ConstraintLayout no_data_layout;

    @BindView(R.id.titleTV)
    MyTextViewLight titleTV;

    private RentToOwnAdapter adapter;
    /**
     * Index into vehiclePricingList of the page in view; stays -1 until onPageScrolled reports a
     * position, and onSubmitClick refuses to continue at -1.
     */
    private int selectedProduct = -1;
    private int selectedPlan = -1;
    private Integer value;
    /**
     * Null until the first list response arrives; replaced on each reload triggered by onResume or
     * by an error message.
     */
    private List<VehiclePricingR2OWN> vehiclePricingList;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewScooterCost)
    TextView textViewScooterCost;

    @BindView(R.id.textViewDuration)
    TextView textViewDuration;

    @BindView(R.id.labelMonthlyInstallment)
    TextView labelMonthlyInstallment;

    @BindView(R.id.textViewMonthlyInstallment)
    TextView textViewMonthlyInstallment;

    @BindView(R.id.labelScooterDetails)
    TextView labelScooterDetails;

    @BindView(R.id.textViewOneTimeFees)
    TextView textViewOneTimeFees;

    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;

    @BindView(R.id.textViewAutoDebit)
    TextView textViewAutoDebit;

    /**
     * Both branches open the terms of the item on the current page, or of the first item if no
     * page has been reported yet. The list must already be loaded and non-empty.
     */
    @OnClick(2131364138)
    void onTermsnConditionClick() {
        // Maps the initial -1 to 0, so before any page report the first item's terms open.
        int index = Math.max(selectedProduct, 0);
        if(!vehiclePricingList.get(index).isActive()) {
            Intent intent = new Intent(this, TermsActivity.class);
            intent.putExtra("url", vehiclePricingList.get(index).gettermsConditionHtml());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, TermsActivity.class);
            intent.putExtra("url", vehiclePricingList.get(index).gettermsConditionHtml());
            startActivity(intent);
        }

    }

    @OnClick(2131362989)
    void onScooterDetailsClick() {
        Intent intent = new Intent(this, TermsActivity.class);
        // Always opens the first item's description, whichever page is in view.
        intent.putExtra("url", vehiclePricingList.get(0).getDescriptionHtml());
        startActivity(intent);

    }

    @OnClick(2131362944)
    void onHistoryClick() {
        startActivity(new Intent(this, RentToOwnHistoryActivity.class));
    }

    @OnClick(2131362146)
    void onSubmitClick() {

        // Guards both the case where the list has not arrived and the case where no page has been
        // reported yet.
        if (vehiclePricingList == null || selectedProduct == -1) {
            NortavanUtils.showSnackBar(this, "Please choose a product");
            return;
        }
        // An active item switches the button to cancelling. The GET response comes back to
        // onVolleyResultListener under RENT_TO_OWN_CANCEL.
        if (vehiclePricingList.get(selectedProduct).isActive()) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.GET, Constants.RENT_TO_OWN_CANCEL, null);
        } else {

            if (selectedProduct == -1) {
                NortavanUtils.showSnackBar(this, "Please choose a product");
                return;
            }

            if (!checkbox.isChecked()) {
                NortavanUtils.showSnackBar(this, "Please confirm the Terms & Condition.");
                return;
            }

            Intent intent = new Intent(this, DisplayAddressActivity.class);
            // Hands the chosen item to the address screen under "rent_to_own_detail"; putExtra
            // with an object needs the item type to be Parcelable or Serializable.
            intent.putExtra("rent_to_own_detail", vehiclePricingList.get(selectedProduct));
            startActivityForResult(intent, REQUEST_CODE_RENT_TO_OWN_PAYMENT);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }

    }

    /**
     * Fills every label from the item at selectedProduct. Daily items take the instalment from
     * getEdi and the upfront fee from getDownPayment; others use getMonthlyAmount and
     * getOneTimeAmount. The list must be loaded and the index valid.
     */
    private void updateUi(int selectedProduct, int selectedPlan) {
        VehiclePricingR2OWN item = vehiclePricingList.get(selectedProduct);
        textViewTitle.setText(item.getTitle());
        double productActualCost;
        double timePeriod;
        double downPay;
        double emi;
        // Stays 0.0 if getMinWalletBal throws, so the total then counts only the instalment and
        // upfront fee.
        double minWallet = 0.0;
        productActualCost = item.getTotalAmount();
        timePeriod = item.getTimePeriod();

        if(item.isDaily()){

            downPay = item.getDownPayment();
            emi = item.getEdi();
            try {
                minWallet = item.getMinWalletBal();
            } catch (Exception exception) {

            }

        } else {

            emi = item.getMonthlyAmount();
            downPay = item.getOneTimeAmount();
            try {
                minWallet = item.getMinWalletBal();
            } catch (Exception exception) {

            }

        }

        // Amount due now. For example, a daily item with EDI 150, down payment 2000 and minimum
        // wallet 500 gives 2650, shown as the rupee symbol followed by 2650.
        double downPaymentAndEmi = emi + downPay + minWallet;

        try {

            // Math.round on a double yields a long, which matches %d; a throwing getter shows "NA"
            // instead.
            scootercostTV.setText(String.format(Locale.US, "%s%d",
                    getResources().getString(R.string.symbol_rupee), Math.round(item.getProductAmount())));
        } catch (Exception e) {
            scootercostTV.setText("NA");
        }

        try {

            minimumwalletbalancetv.setText(String.format(Locale.US, "%s%d",
                    getResources().getString(R.string.symbol_rupee), Math.round(item.getMinWalletBal())));
        } catch (Exception e) {
            minimumwalletbalancetv.setText("NA");
        }

        // The duration is always labelled in months, for daily items too, and rounded to a whole
        // number.
        textViewDuration.setText(String.format(Locale.US, "%d months", Math.round(timePeriod)));

        if(item.isDaily()) {
            labelMonthlyInstallment.setText("EDI");
        } else {
            labelMonthlyInstallment.setText("EMI");
        }
        textViewMonthlyInstallment.setText(String.format(Locale.US, "%s%d",
                getResources().getString(R.string.symbol_rupee), Math.round(emi)));
        textViewOneTimeFees.setText(String.format(Locale.US, "%s%d",
                getResources().getString(R.string.symbol_rupee), Math.round(downPay)));
        textViewTotalPrice.setText(String.format(Locale.US, "%s%d",
                getResources().getString(R.string.symbol_rupee), Math.round(downPaymentAndEmi)));
        textViewScooterCost.setText(String.format(Locale.US, "%s%d",
                getResources().getString(R.string.symbol_rupee),
                Math.round(productActualCost)));

        if(item.isDaily()) {
            labelAutoDebit.setText("AUTO DEBIT FROM NEXT DAY");
            labelDetails.setText("(1st Day installement + Down Payment + Minimum Wallet Balance)");
        } else {
            labelAutoDebit.setText("AUTO DEBIT FROM NEXT MONTH");
            labelDetails.setText("(1st Month installement + Down Payment + Minimum Wallet Balance)");
        }

        // The recurring auto-debit amount is the same rounded instalment shown as EMI or EDI.
        textViewAutoDebit.setText(String.format(Locale.US, "%s%d",
                getResources().getString(R.string.symbol_rupee), Math.round(emi)));

        // An inactive item offers sign-up and needs the terms checkbox; an active one hides it and
        // offers cancellation.
        if(!item.isActive()) {
            buttonPayment.setText("Select Delivery Address");
            checkbox.setVisibility(View.VISIBLE);
            textViewTerms.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("I have reviewed and agreed to the terms and conditions. Click here for more info.");
            ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
            // Characters 56 to 81 are exactly "Click here for more info.", so only that sentence
            // turns blue and underlined.
            spannableString.setSpan(
                    blueForegroundColorSpan, 56, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 56, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewTerms.setText(spannableString);
        } else {
            buttonPayment.setText("CANCEL SUBSCRIPTION");
            checkbox.setVisibility(View.GONE);
            textViewTerms.setVisibility(View.GONE);
            // Viewing an active item records the RENT_TO_OWN_INTRO_SHOWN flag as true.
            NortavanUtils.getInstance().saveToSharedPreference(this,
                    "RENT_TO_OWN_INTRO_SHOWN", true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_to_own);
        // Binding must come before any use of the annotated views, such as the viewPager listener
        // two lines later.
        ButterKnife.bind(this);
        setBackHeader("Rent To Own");
        setupRecyclerView();
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("RentToOwnActivityScreen");
        // Reloads on every resume, so returning from the address or payment screens shows fresh
        // data.
        getRentToOwnList();
    }

    private void getRentToOwnList() {
        NortavanVolley.getInstance().showProgress(this);
        NortavanVolley.getInstance().makingJsonArrayRequest(this, VehiclePricingR2OWN[].class, Request.Method.GET,
                Constants.GET_RENT_TO_OWN_LIST);
    }

    @Override
    public void onVolleyResultListener(Object response, String requestURL) {
        // Responses are routed by a substring match on the request URL.
        if (requestURL.contains(Constants.GET_RENT_TO_OWN_LIST)) {

            // An empty or null list shows the no-data layout and hides the data area and the
            // history link.
            vehiclePricingList = (List<VehiclePricingR2OWN>) response;
            if (null != vehiclePricingList && vehiclePricingList.size() > 0) {

                adapter = new RentToOwnAdapter(getSupportFragmentManager(), 1);
                // One fragment per item, in list order, so a page position equals the list index
                // used by updateUi.
                for (int i = 0; i < vehiclePricingList.size(); i++) {
                    adapter.addFragment(RentToOwnFragment.getInstance(vehiclePricingList.get(i)));
                }
                viewPager.setAdapter(adapter);

            } else {
                no_data_layout.setVisibility(View.VISIBLE);
                data_layout.setVisibility(View.GONE);
                labelHistory.setVisibility(View.GONE);
            }
        } else if(requestURL.contains(Constants.RENT_TO_OWN_CANCEL)) {
            // A cancel response is handed to the error handler, so its code decides what the user
            // sees.
            onVolleyErrorListener(response);
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // A String message is shown and the list is reloaded. Other error types, apart from
        // CommonResponse, are ignored.
        if(error instanceof String) {
            NortavanUtils.showSnackBar(this, error.toString());
            getRentToOwnList();
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            // Code 13006 only shows a toast with no reload. Any other code re-enters this method
            // with the message text, which shows it and reloads the list.
            if (commonResponse.getCode() == 13006) {
                Toast.makeText(this, "DCO Cancel", Toast.LENGTH_SHORT).show();
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }

    /**
     * Modal error dialog whose close and back-to-home buttons both finish the activity. Because
     * the key listener consumes every key, including back, those buttons are the only way out.
     */
    private void showErrorDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_home_delivery_errorl);
        dialog.setCanceledOnTouchOutside(false);

        final ImageView cross = dialog.findViewById(R.id.close);
        Button buttonBackToHome = dialog.findViewById(R.id.buttonBackToHome);

        TextView textViewMsg = dialog.findViewById(R.id.textViewMessage);
        textViewMsg.setText(msg);

        cross.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            dialog.dismiss();
        });

        buttonBackToHome.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            dialog.dismiss();
        });

        // Swallow all key events, including back
        dialog.setOnKeyListener((dialog1, keyCode, event) -> true);

        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The dialog is 40 pixels narrower than the display, and its height wraps its content.
        int mWidth = displayWidth - 40;

        Window window = dialog.getWindow();
        window.setLayout(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();

    }

    /**
     * Reacts only to the three payment-success action names. When refreshType is 13004 it opens
     * the confirmation screen with a message such as the rupee symbol and "500" for amountPaid
     * "500".
     */
    public void onBroadcastReceived(Intent intent) {
        if (null != intent.getAction() && (intent.getAction().equals("PAYTM_SUBSCRIPTION_SUCCESS")
                || intent.getAction().equals("PAYTM_SUCCESS") || intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS"))) {
            int refreshType = intent.getIntExtra("refreshType", -1);
            String amountPaid = intent.getStringExtra("amountPaid");
            String message = String.format(Locale.US, "We have successfully received your payment of %s%s.\n\n",
                    getResources().getString(R.string.symbol_rupee), amountPaid);
            if (refreshType == 13004) {
                startActivity(new Intent(this, ListingConfirmationActivity.class)
                        .putExtra("display_message"
                                , message));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPlanClick(int productId, SubscriptionPackage subscriptionPackage) {
        // Stores the plan and redraws the breakdown for the current page.
        selectedPlan = productId;
        updateUi(selectedProduct, productId);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a swipe with the leftmost visible page. Each call resets the
        // plan and redraws, so the breakdown follows the page being shown.
        selectedProduct = position;
        selectedPlan = -1;
        updateUi(position, -1);
    }


    private void setupRecyclerView() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

}
