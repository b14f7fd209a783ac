/*
 * Shows the rider's payment options in three server-fed lists (default, linked and available),
 * along with a wallet coin balance, a banner and a security-deposit card with release and
 * cancel-refund buttons. Every network call goes through the NortavanVolley singleton. The replies
 * come back to onVolleyResultListener, which routes each one by its tag, the request URL, to
 * refreshList, to a snackbar followed by a list reload, or to updateSecurityDepositUI. The
 * CustomAdapter rows call back into the activity to link, delink or switch the default, and the
 * linking screens report back through onActivityResult, which fetches the list again. In
 * OPEN_RIDE_MODE the screen finishes with a result intent that carries the chosen mode.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.dto.BalanceResponse;
import in.nortavan.mobycy.dto.BankDetail;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.PaymentMode;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.dto.SecurityDeposit;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentOptionActivity extends UpiBaseActivity implements VolleyResultCallBack {

    /**
     * Boolean extra. Only when the extra is present does onCreate show or hide the deposit
     * container; without it the layout's own visibility stays.
     */
    public static final String BUNDLE_KEY_SHOW_SECURITY_DEPOSIT = "SHOW_SECURITY_DEPOSIT";
    /**
     * Boolean extra. refreshList keeps "cash" entries only when this is true; it defaults to
     * false.
     */
    public static final String BUNDLE_KEY_SHOW_CASH_OPTION = "SHOW_CASH_OPTION";
    /**
     * Parcelable PaymentMode extra. The caller's current choice is read in under this key, and
     * setPaymentResult hands the chosen mode back under the same key.
     */
    public static final String BUNDLE_KEY_SELECTED_PAYMENT_MODE = "selected_mode";
    /**
     * Int extra that is either OPEN_DEFAULT_MODE or OPEN_RIDE_MODE; when it is absent, onCreate
     * falls back to OPEN_DEFAULT_MODE.
     */
    public static final String BUNDLE_KEY_OPEN_RIDE_MODE = "open_ride_mode";
    /**
     * Result key used when the rider leaves ride mode and no default mode exists; its value is a
     * fixed marker string rather than a PaymentMode.
     */
    public static final String BUNDLE_KEY_SELECTED_PAYMENT_MODE_NO_DATA = "selected_mode_no_data";
    /**
     * Request code for the bank-details screen; only a RESULT_OK reply triggers getBankDetails.
     */
    public static final int REQUEST_CODE_BANK_DETAILS = 10;
    /**
     * In default mode, back and row taps act normally. In ride mode, the activity returns a chosen
     * mode as its result.
     */
    public static final int OPEN_DEFAULT_MODE = 0;
    public static final int OPEN_RIDE_MODE = 1;

    private LinearLayout mainLayout;
    private RecyclerView defaultPaymentModeRV;
    private RecyclerView linkedPaymentModeRV;
    private RecyclerView availablePaymentModeRV;
    private TextView mobycoinTV;

    /**
     * These three lists are owned by the activity and shared with the adapters. refreshList clears
     * and refills them in place, so each adapter keeps seeing the same list object.
     */
    private List<PaymentMode> defaultPaymentModes = new ArrayList<>();
    private List<PaymentMode> linkedPaymentModes = new ArrayList<>();
    private List<PaymentMode> availablePaymentModes = new ArrayList<>();
    /**
     * Mode passed in by the caller. It is read only in onBackPressed, where a cash choice is
     * returned unchanged.
     */
    private PaymentMode selectedPaymentMode;

    /**
     * Last ride snapshot, reloaded from shared preferences on every resume. onReleaseDepositClick
     * uses it to block refunds during a ride.
     */
    private RideDetail rideD;
    private boolean showCashOption = false;
    /**
     * Set after a successful default switch. The next list reply, in ride mode, then returns the
     * new default and finishes; setPaymentResult clears it.
     */
    private boolean setPaymentResult = false;
    private int openInMode;

    @BindView(R.id.mobycoin_status_switch)  SwitchCompat switch_mobycoin;

    @BindView(R.id.zyppcoinLL)
    LinearLayout zyppcoinLL;

    @BindView(R.id.zyppWalletAmount)
    MyTextViewMedium zyppWalletAmount;

    @BindView(R.id.security_deposit_ll)
    LinearLayout securityDepositContainer;

    @BindView(R.id.cardViewSecurityDeposit)
    MaterialCardView securityDepositCardView;

    @BindView(R.id.textViewDepositAmount)
    TextView securityAmountTextView;

    @BindView(R.id.labelDepositStatus)
    TextView depositStatusLabel;

    @BindView(R.id.textViewDepositStatus)
    TextView depositStatusTextView;

    @BindView(R.id.textViewSecurityDepositRemark)
    TextView depositRemarkTextView;

    @BindView(R.id.buttonRelease)
    Button releaseDepositButton;

    @BindView(R.id.buttonCancel)
    Button cancelRefundButton;


    /**
     * The adapters cast this back to PaymentOptionActivity to reach its private actions.
     */
    private Activity mActivity = this;
    /**
     * Static, so only one alert is shown at a time. showAlertDialog dismisses any earlier one, and
     * onDestroy clears it only when this activity owns it.
     */
    private static Dialog commonDialog;

    @OnClick(R.id.zyppcoinLL)
    void onZyppCoinLLClicked() {
        startActivity(new Intent(this, ZyppWalletActivity.class));
    }

    /**
     * Reads the ride status defensively; a missing ride, data or ride object gives -1, which
     * counts as no active ride. Statuses 0, 1 and 3 block the refund with an alert, and that
     * alert's button also closes this screen. Any other status sends the release request. The
     * SecurityDeposit reply is matched by tag and redraws the deposit card.
     */
    @OnClick(R.id.buttonRelease)
    void onReleaseDepositClick() {
        int status = rideD != null && rideD.getData() != null && rideD.getData().getRide() != null
                ? rideD.getData().getRide().getStatus() : -1;
        if (status == 0 || status == 1 || status == 3) {
            showAlertDialog(mActivity, "You can't initiate a refund while your ride is going on.", null,null);
        } else {
            // Without a network nothing happens: no request, no progress and no message.
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                NortavanVolley.getInstance().makingStringRequest(PaymentOptionActivity.this, SecurityDeposit.class,
                        Request.Method.GET, Constants.RELEASE_DEPOSIT);
                NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
            }
        }
    }

    /**
     * Withdraws a pending refund. The reply follows the same SecurityDeposit route as the release
     * and the initial fetch.
     */
    @OnClick(R.id.buttonCancel)
    void onCancelDepositClick() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().makingStringRequest(PaymentOptionActivity.this, SecurityDeposit.class,
                    Request.Method.GET, Constants.CANCEL_REFUND_REQUEST);
            NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option);
        // Binding must come before the extras are read, because the deposit extra toggles the
        // bound securityDepositContainer.
        ButterKnife.bind(this);

        setBackHeader("Choose Payment Mode");

        if (getIntent().hasExtra(BUNDLE_KEY_SELECTED_PAYMENT_MODE)) {
            selectedPaymentMode = getIntent().getParcelableExtra(BUNDLE_KEY_SELECTED_PAYMENT_MODE);
        }

        if (getIntent().hasExtra(BUNDLE_KEY_SHOW_SECURITY_DEPOSIT)) {
            boolean showSecurityDepositCard = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_SECURITY_DEPOSIT, true);
            securityDepositContainer.setVisibility(showSecurityDepositCard ? View.VISIBLE : View.GONE);
        }

        if (getIntent().hasExtra(BUNDLE_KEY_SHOW_CASH_OPTION)) {
            showCashOption = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_CASH_OPTION, false);
        }

        // Keeps the wallet switch on. Turning it off shows a message and re-checks it; the
        // re-check fires this listener again with true, which does nothing.
        switch_mobycoin.setOnCheckedChangeListener( (compoundButton,  checkStatus) ->  {
            if (!checkStatus){
                NortavanUtils.showSnackBar(mActivity, mActivity.getResources().getString(R.string.primary_wallet));
                switch_mobycoin.setChecked(true);
            }

        });

        openInMode = getIntent().getIntExtra(BUNDLE_KEY_OPEN_RIDE_MODE, OPEN_DEFAULT_MODE);

        // Handles a deep link back into this screen. For example, a path of /success/upi2 splits
        // into ["success","upi2"], so "upi2" is saved as the payment mode and the list is
        // reloaded. A path starting with "failure" only shows a snackbar, and any other path is
        // ignored.
        Uri data = getIntent().getData();
        if (data != null) {
            List<String> pathSegmentList = data.getPathSegments();
            if (pathSegmentList.size() > 1 && pathSegmentList.get(0).equals("success")) {
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, pathSegmentList.get(1));
                getPaymentModeList();
                NortavanUtils.showSnackBar(mActivity, "Success");
            } else if (!pathSegmentList.isEmpty() && pathSegmentList.get(0).equals("failure")) {
                NortavanUtils.showSnackBar(mActivity, "Failure");
            }
        }

        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        defaultPaymentModeRV = (RecyclerView) findViewById(R.id.default_payment_mode_lv);
        linkedPaymentModeRV = (RecyclerView) findViewById(R.id.linked_payment_mode_lv);
        availablePaymentModeRV = (RecyclerView) findViewById(R.id.available_payment_mode_lv);
        mobycoinTV = findViewById(R.id.mobycoinTV);
        // Each section gets its own vertical LinearLayoutManager; a RecyclerView draws nothing
        // without one.
        defaultPaymentModeRV.setLayoutManager(new LinearLayoutManager(mActivity));
        linkedPaymentModeRV.setLayoutManager(new LinearLayoutManager(mActivity));
        availablePaymentModeRV.setLayoutManager(new LinearLayoutManager(mActivity));
        defaultPaymentModeRV.setItemAnimator(new DefaultItemAnimator());
        linkedPaymentModeRV.setItemAnimator(new DefaultItemAnimator());
        availablePaymentModeRV.setItemAnimator(new DefaultItemAnimator());


        TextView rateTV= findViewById(R.id.rateTV);
        Utils.setTextToView(this,rateTV,9);

        findViewById(R.id.mobycoinsllTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PaymentOptionActivity.this, MobycoinsWalletActivity.class);
                startActivity(i);
            }
        });

        // The banner is set up and three requests are fired at once: coin balance, payment modes
        // and deposit. Their replies can come back in any order, and each is routed on its own
        // tag.
        setBanner();

        callToGetMobyCoinsBalance();
        getPaymentModeList();
        getDepositAmount();
    }

    /**
     * Only the first banner is shown. A null or empty result leaves the image view as the layout
     * defines it.
     */
    private void setBanner() {
        Banner[] bannerDtl = Utils.getBanner(this,9);
        if(bannerDtl!=null && bannerDtl.length > 0) {
            ImageView bannerIV = findViewById(R.id.bannerIV);
                ImageLoader.getInstance().displayImage(Constants.FILE_URL + bannerDtl[0].getFileId(), bannerIV);
        }

    }


    /**
     * Reloads the ride snapshot on every resume so refund checks see the latest ride. A failed
     * read is logged and keeps the previous value, which may be null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("PaymentOptionActivity");

        try{
            rideD = (RideDetail) NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that shows a one-button alert on any activity. A null or empty button text or
     * title falls back to a default. Both the button and a back key release finish the given
     * activity. The onKey listener returns false, so the dialog still handles back itself.
     */
    public static void showAlertDialog(final Activity mActivity, String message, String successButtonText, String title) {
        if(successButtonText==null || successButtonText.equals("")){
            successButtonText = "Ok";
        }
        if(title==null || title.equals("")){
            title = "Attention!!";
        }

        if (commonDialog != null) {
            commonDialog.dismiss();
        }

        commonDialog = new Dialog(mActivity);
        commonDialog.setOwnerActivity(mActivity);
        commonDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        commonDialog.setContentView(R.layout.dialog_common_3_button_layout);
        commonDialog.setCanceledOnTouchOutside(false);

        commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    mActivity.finish();
                }
                return false;
            }
        });

        ((TextView) commonDialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) commonDialog.findViewById(R.id.detailTV)).setText(message);
        ((TextView) commonDialog.findViewById(R.id.successButton)).setText(successButtonText);

        commonDialog.findViewById(R.id.successButton).setVisibility(View.VISIBLE);
        commonDialog.findViewById(R.id.neutralButton).setVisibility(View.GONE);
        commonDialog.findViewById(R.id.failButton).setVisibility(View.GONE);

        commonDialog.findViewById(R.id.successButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                mActivity.finish();
            }
        });
        commonDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        commonDialog.show();
        // Width is the display width minus 40 pixels, so a 1080-pixel display gives 1040. The
        // layout and the transparent background are applied to the window after show().
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth() - 40;
        Window window = commonDialog.getWindow();
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Fetches every payment mode with a progress dialog. The reply, tagged with
     * GET_AVAILABLE_PAYMENT_MODES, goes through refreshList. The builder adds no parameters, so
     * the URL is sent as it is.
     */
    public void getPaymentModeList() {

        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

            Uri.Builder builder = Uri.parse(Constants.GET_AVAILABLE_PAYMENT_MODES).buildUpon();


            NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
            NortavanVolley.getInstance().makingJsonArrayRequest(PaymentOptionActivity.this, PaymentMode[].class,
                    Request.Method.GET, builder.build().toString(), null);
        }
    }

    /**
     * Called only after the bank-details screen returns RESULT_OK.
     */
    private void getBankDetails() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().makingJsonArrayRequest(PaymentOptionActivity.this, BankDetail[].class,
                    Request.Method.GET, Constants.GET_BANK_DETAILS);
        }
    }

    /**
     * Fetches the deposit quietly, with no progress dialog. The reply is matched by contains() on
     * its tag and goes to updateSecurityDepositUI.
     */
    private void getDepositAmount() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().makingStringRequest(this, SecurityDeposit.class,
                    Request.Method.GET, Constants.GET_SECURITY_DEPOSIT_AMOUNT);
        }
    }

    /**
     * Redraw the whole list either after the fetching list from backend
     * or when something is changed.
     *
     * @param paymentModes List of payment modes.
     */
    private void refreshList(List<PaymentMode> paymentModes) {

        // The lists are cleared rather than replaced, because the adapters hold these exact list
        // references.
        defaultPaymentModes.clear();
        linkedPaymentModes.clear();
        availablePaymentModes.clear();

        // Adapters are created once, on the first reply. Later calls reuse them and only notify
        // them of changes.
        if (defaultPaymentModeRV.getAdapter() == null) {
            defaultPaymentModeRV.setAdapter(new CustomAdapter(defaultPaymentModes));
        }

        if (linkedPaymentModeRV.getAdapter() == null) {
            linkedPaymentModeRV.setAdapter(new CustomAdapter(linkedPaymentModes));
        }

        if (availablePaymentModeRV.getAdapter() == null) {
            availablePaymentModeRV.setAdapter(new CustomAdapter(availablePaymentModes));
        }

        // Makes sure only one "mobikwikGateway" entry with a non-empty card token is cloned into
        // the available list. For example, with linked cards A and B, a clone of A goes to
        // available, and A and B also fall through to the linked or default buckets. An unlinked
        // card with a token yields only that single clone.
        boolean addedMobikwikGateway = false;

        for (PaymentMode paymentMode : paymentModes) {

        /*
        Skip the cash payment option unless it was requested.
         */
            if (!showCashOption && "cash".equals(paymentMode.getPaymentMode())) {
                continue;
            }

            // This assumes getCardToken() is non-null for gateway entries, because length() is
            // called on it directly.
            if (paymentMode.getPaymentMode().equals("mobikwikGateway") && paymentMode.getCardToken().length() > 0) {

                if (!addedMobikwikGateway) {
                    availablePaymentModes.add(paymentMode.getClone());
                    addedMobikwikGateway = true;
                }

                if (!paymentMode.isLinkedStatus()) {
                    continue;
                }
            }

            // The buckets are: linked and default go to the default list, and each one is saved as
            // PAYMENT_MODE in preferences, so with several the last one saved wins; linked only
            // goes to the linked list; anything unlinked goes to the available list.
            if (paymentMode.isLinkedStatus() && paymentMode.isDefaultStatus()) {
                defaultPaymentModes.add(paymentMode);
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, paymentMode.getPaymentMode());
            } else if (paymentMode.isLinkedStatus()) {
                linkedPaymentModes.add(paymentMode);
            } else {
                availablePaymentModes.add(paymentMode);
            }
        }

        // A section whose list is empty is hidden entirely, header included, instead of showing an
        // empty list.
        if (defaultPaymentModes.size() <= 0) {
            findViewById(R.id.default_payment_mode_ll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.default_payment_mode_ll).setVisibility(View.VISIBLE);
        }

        if (linkedPaymentModes.size() <= 0) {
            findViewById(R.id.linked_payment_mode_ll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.linked_payment_mode_ll).setVisibility(View.VISIBLE);
        }

        if (availablePaymentModes.size() <= 0) {
            findViewById(R.id.available_payment_mode_ll).setVisibility(View.GONE);
        } else {
            findViewById(R.id.available_payment_mode_ll).setVisibility(View.VISIBLE);
        }

        // The adapters are notified only after all three lists are refilled, so no adapter draws a
        // half-filled list.
        defaultPaymentModeRV.getAdapter().notifyDataSetChanged();
        linkedPaymentModeRV.getAdapter().notifyDataSetChanged();
        availablePaymentModeRV.getAdapter().notifyDataSetChanged();
    }

    /**
     * Handles the header's back image with a slide animation. Other views that route here do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
        }
    }

    /**
     * The card, "paypal", "amazonPay" and UPI linking flows all use request code 10004.
     * onActivityResult reloads the list only when that screen returns -2.
     */
    private void preAuthCard(PaymentMode paymentMode) {
        Intent intent = new Intent(mActivity, WebViewWithCallback.class);
        intent.putExtra("title", "Add Credit/Debit Card");
        intent.putExtra("DATA", Constants.PRE_AUTH_CARDS);
        intent.putExtra("selectedMode", paymentMode.getPaymentMode());
        startActivityForResult(intent, 10004);
    }

    private void preAuthPaypal(PaymentMode paymentMode) {
        Intent intent = new Intent(mActivity, ChromeCustomWithCallback.class);
        intent.putExtra("title", "PayPal Authentication");
        intent.putExtra("DATA", Constants.AUTH_PAYPAL);
        intent.putExtra("selectedMode", paymentMode.getPaymentMode());
        startActivityForResult(intent, 10004);
    }

    private void preAuthAmazonPay(PaymentMode paymentMode) {
        Intent intent = new Intent(mActivity, ChromeCustomWithCallback.class);
        intent.putExtra("title", "AmazonPay Authentication");
        intent.putExtra("DATA", Constants.AUTH_AMAZONPAY);
        intent.putExtra("selectedMode", paymentMode.getPaymentMode());
        startActivityForResult(intent, 10004);
    }

    private void preAuthUpi(PaymentMode paymentMode) {
        Intent intent = new Intent(mActivity, UpiAuthenticationActivity.class);
        intent.putExtra("title", "Upi Authentication");
        intent.putExtra("selectedMode", paymentMode.getPaymentMode());
        startActivityForResult(intent, 10004);
    }


    /**
     * Sends the mode and its card token as query parameters. The reply's tag carries the same URL,
     * and onVolleyResultListener parses selectedMode back out of it.
     */
    private void delinkAction(PaymentMode paymentMode) {
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            Uri.Builder builder = Uri.parse(Constants.DELINK_PAYMENT_MODES).buildUpon();
            builder.appendQueryParameter("selectedMode", paymentMode.getPaymentMode());
            builder.appendQueryParameter("cardToken", paymentMode.getCardToken());
            NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                    Request.Method.POST, builder.build().toString());
        }
    }

    /**
     * Asks the server to make this mode the default. On reply, setPaymentResult is raised and the
     * list is reloaded, and in ride mode that reload finishes the screen with the new default.
     */
    private void switchAction(PaymentMode paymentMode) {
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
            Uri.Builder builder = Uri.parse(Constants.SWITCH_PAYMENT_MODE).buildUpon();
            builder.appendQueryParameter("selectedMode", paymentMode.getPaymentMode());
            NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                    Request.Method.POST, builder.build().toString());
        }
    }

    /**
     * Sends the linking OTP request and at once opens the number-validation screen under request
     * code 10005, without waiting for the reply. Both success and failure of that screen reload
     * the list.
     */
    private void sendOTP(PaymentMode paymentMode) {
        if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {

            Uri.Builder builder = Uri.parse(Constants.SEND_WALLET_LINKING_OTP).buildUpon();
            builder.appendQueryParameter("selectedWallet", paymentMode.getPaymentMode());
            NortavanVolley.getInstance().showProgress(PaymentOptionActivity.this);
            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class,
                    Request.Method.POST, builder.build().toString());
            Intent intent = new Intent(mActivity, NumberValidationActivity.class);
            intent.putExtra(Constants.SUB_DATA, "NO_WALLET_ATTACHED");
            intent.putExtra("selectedWallet", paymentMode.getPaymentMode());
            startActivityForResult(intent, 10005);
        }
    }

    @Override
    public void onVolleyResultListener(Object successResponse, String tag) {
        if (tag.equals(Constants.GET_AVAILABLE_PAYMENT_MODES)) {
            // The elements are cast as PaymentMode without checking; refreshList and the adapters
            // rely on that type.
            if (successResponse instanceof List) {
                refreshList((List<PaymentMode>) successResponse);

                // Ride mode with a switch just done: the first default mode is returned to the
                // caller and the screen closes.
                if (openInMode == OPEN_RIDE_MODE && setPaymentResult) {
                    if (defaultPaymentModes != null && !defaultPaymentModes.isEmpty()) {
                        setPaymentResult(defaultPaymentModes.get(0));
                    }
                }
                checkWalletPaypal(mActivity,this);
                getWalletBalance();

            }
        } else if (tag.startsWith(Constants.SWITCH_PAYMENT_MODE)) {
            // Reads the mode back from the tag. For example, a tag ending in ?selectedMode=upi2
            // gives "upi2", which is labelled "UPI". Any mode not listed, "paytmWallet" included,
            // falls to the default label.
            String paymentMode = Uri.parse(tag).getQueryParameter("selectedMode");

            if (paymentMode != null) {
               setPaymentResult = true;
               StringBuilder sb=new StringBuilder();
                switch (paymentMode) {
                    case "mobikwikWallet":
                        sb.append("MobiKwik Wallet");
                        break;
                    case "mobikwikGateway":
                        sb.append("Credit/Debit card");
                        break;
                    case "paypal":
                        sb.append("PayPal");
                        break;
                    case "amazonPay":
                        sb.append("Amazon Pay");
                        break;
                    case "upi2":
                        sb.append("UPI");
                        break;
                    default:
                        sb.append("PayTM Wallet");
                        break;
                }

                NortavanUtils.showSnackBar(this, sb.append(" set as default for Velora.").toString());

                /*
                Save in shared preference the change of the payment mode.
                 */
                NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, paymentMode);
            }
            // The list is reloaded even when no selectedMode could be read.
            getPaymentModeList();
        } else if (tag.startsWith(Constants.DELINK_PAYMENT_MODES)) {
            String paymentMode = Uri.parse(tag).getQueryParameter("selectedMode");
            if (paymentMode != null) {
                StringBuilder sb=new StringBuilder();
                switch (paymentMode) {
                    case "mobikwikWallet":
                        sb.append("MobiKwik Wallet");
                        break;
                    case "mobikwikGateway":
                        sb.append("Credit/Debit card");
                        break;
                    case "paypal":
                        sb.append("PayPal");
                        break;
                    case "amazonPay":
                        sb.append("Amazon Pay");
                        break;
                    case "upi2":
                        sb.append("UPI");
                        break;
                    default:
                        sb.append("PayTM Wallet");
                        break;
                }
                NortavanUtils.showSnackBar(this,sb.append(" disabled for Velora, Link again to reuse.").toString());
                // After a delink, the mode string is saved as PAYMENT_MODE for every mode except
                // "paypal".
                if(!paymentMode.equals("paypal")) {
                    NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, paymentMode);
                }
            }
            getPaymentModeList();
        }else if((tag.contains(Constants.GET_SECURITY_DEPOSIT_AMOUNT)
                || tag.contains(Constants.RELEASE_DEPOSIT) || tag.contains(Constants.CANCEL_REFUND_REQUEST))
                && successResponse instanceof SecurityDeposit) {
            updateSecurityDepositUI((SecurityDeposit) successResponse);
        }
    }

    /**
     * Clears the flag first so that a later list reply cannot finish again, then returns RESULT_OK
     * with the mode and closes.
     */
    private void setPaymentResult(PaymentMode paymentMode) {
        setPaymentResult = false;
        Intent resultIntent = new Intent();
        resultIntent.putExtra(BUNDLE_KEY_SELECTED_PAYMENT_MODE, paymentMode);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Variant used when nothing is default. It returns a marker string under the no-data key, so
     * callers must check that key as well as the mode key.
     */
    private void setPaymentResult() {
        setPaymentResult= false;
        Intent resultIntent= new Intent();
        resultIntent.putExtra(BUNDLE_KEY_SELECTED_PAYMENT_MODE_NO_DATA,"NolinkedAccount");
        setResult(Activity.RESULT_OK,resultIntent);
        finish();
    }

    /**
     * One instance per section. It draws the list the activity hands it, and it turns taps into
     * calls on the activity's private actions.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

        private List<PaymentMode> paymentModes;
        CustomAdapter(List<PaymentMode> paymentModes) {
            this.paymentModes = paymentModes;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * The row's root view is kept so the whole row can take a tap separately from its
             * switch.
             */
            private View convertView;

            private ImageView paymentLogo;
            private TextView optionName;
            private TextView offerText;
            private TextView linkedStatusTV;
            private SwitchCompat linkedStatusSWH;

            MyViewHolder(View convertView) {
                super(convertView);
                this.convertView = convertView;
                paymentLogo = (ImageView) convertView.findViewById(R.id.payment_logo_iv);
                optionName = (TextView) convertView.findViewById(R.id.option_name_tv);
                offerText = (TextView) convertView.findViewById(R.id.offer_text_tv);
                linkedStatusTV = (TextView) convertView.findViewById(R.id.linked_status_tv);
                linkedStatusSWH = (SwitchCompat) convertView.findViewById(R.id.linked_status_switch);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_payment_mode, viewGroup, false);
            return new MyViewHolder(v);
        }

        /**
         * Picks the logo and label from the mode string. An unknown mode string renders as the
         * Paytm wallet row with its switch visible. Only "cash" hides the switch and the status
         * text.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
            final PaymentMode paymentMode = paymentModes.get(i);
            switch (paymentMode.getPaymentMode()) {
                case "cash":
                    myViewHolder.paymentLogo.setImageResource(R.drawable.cash);
                    myViewHolder.optionName.setText("Cash");
                    myViewHolder.linkedStatusSWH.setVisibility(View.GONE);
                    myViewHolder.linkedStatusTV.setVisibility(View.GONE);
                    break;
                case "mobikwikWallet":
                    myViewHolder.paymentLogo.setImageResource(R.drawable.mobikwik);
                    myViewHolder.optionName.setText("Mobikwik Wallet");
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    break;
                case "mobikwikGateway":
                    // Card rows check the card type for "Credit Card" or "Debit Card" and show the
                    // token as the name. Any other type shows the add-card label. getCardType()
                    // must be non-null here.
                    myViewHolder.optionName.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    if (paymentMode.getCardType().contains("Credit Card")) {
                        myViewHolder.paymentLogo.setImageResource(R.drawable.credit);
                        myViewHolder.optionName.setText(paymentMode.getCardToken());
                    } else if (paymentMode.getCardType().contains("Debit Card")) {
                        myViewHolder.paymentLogo.setImageResource(R.drawable.debit);
                        myViewHolder.optionName.setText(paymentMode.getCardToken());
                    } else {
                        myViewHolder.paymentLogo.setImageResource(R.drawable.credit);
                        myViewHolder.optionName.setText("Add Credit/Debit Card");
                    }
                    break;
                case "paypal":
                    myViewHolder.paymentLogo.setImageResource(R.drawable.paypal);
                    myViewHolder.optionName.setText("PayPal");
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    break;
                case "amazonPay":
                    myViewHolder.paymentLogo.setImageResource(R.drawable.amazon_pay);
                    myViewHolder.optionName.setText("Amazon Pay");
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    break;
                case "upi2":
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    myViewHolder.paymentLogo.setImageResource(R.drawable.upi);
                    // A UPI row shows the token when it has a non-empty one, and "UPI" otherwise.
                    myViewHolder.optionName.setText((paymentMode.getCardToken() != null && !paymentMode.getCardToken().isEmpty()) ? paymentMode.getCardToken() : "UPI");
                    break;
                default:
                    myViewHolder.paymentLogo.setImageResource(R.drawable.paytm);
                    myViewHolder.optionName.setText("Paytm Wallet");
                    myViewHolder.linkedStatusSWH.setVisibility(View.VISIBLE);
                    myViewHolder.linkedStatusTV.setVisibility(View.VISIBLE);
                    break;
            }

            // getOfferText() must be non-null. An empty string hides the offer line, so a recycled
            // row never shows stale text.
            if (!paymentMode.getOfferText().equals("")) {
                myViewHolder.offerText.setVisibility(View.VISIBLE);
                myViewHolder.offerText.setText(paymentMode.getOfferText());
            } else {
                myViewHolder.offerText.setVisibility(View.GONE);
            }

            // The checked state is set before this bind's listeners are attached. On a recycled
            // holder the old change listener can fire, but it only rewrites this same row's status
            // text.
            myViewHolder.linkedStatusSWH.setChecked(paymentMode.isLinkedStatus());

            myViewHolder.linkedStatusTV.setText(paymentMode.isLinkedStatus() ? "Linked" : "");

            // A click listener rather than a change listener, so only taps by the user act, not
            // the setChecked above. By the time it runs, isChecked() is the new state: checked
            // starts that mode's linking flow, and unchecked delinks.
            myViewHolder.linkedStatusSWH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myViewHolder.linkedStatusSWH.isChecked()) {
                        if (paymentMode.getPaymentMode().equals("mobikwikGateway")) {
                            ((PaymentOptionActivity) mActivity).preAuthCard(paymentMode);
                        } else if (paymentMode.getPaymentMode().equals("paytmWallet") || paymentMode.getPaymentMode().equals("mobikwikWallet")) {
                            ((PaymentOptionActivity) mActivity).sendOTP(paymentMode);
                        } else if (paymentMode.getPaymentMode().equals("paypal")) {
                            ((PaymentOptionActivity) mActivity).preAuthPaypal(paymentMode);
                        } else if (paymentMode.getPaymentMode().equals("amazonPay")) {
                            ((PaymentOptionActivity) mActivity).preAuthAmazonPay(paymentMode);
                        } else if (paymentMode.getPaymentMode().equals("upi2")) {
                            ((PaymentOptionActivity) mActivity).preAuthUpi(paymentMode);
                        }
                    } else {
                        ((PaymentOptionActivity) mActivity).delinkAction(paymentMode);
                    }
                }
            });

            // Keeps the status text in step with the switch while the linking flow is pending.
            myViewHolder.linkedStatusSWH.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    myViewHolder.linkedStatusTV.setText(b ? "Linked" : "");
                }
            });

            // Row tap rules. Cash is returned at once and closes the screen in either open mode. A
            // default mode is returned only in ride mode and only when linked; otherwise a
            // snackbar is shown. A mode that is not default must be linked before it can become
            // the default.
            myViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (paymentMode.getPaymentMode().equals("cash")) {

                        setPaymentResult(paymentMode);

                    } else if (paymentMode.isDefaultStatus()) {
                        if (openInMode == OPEN_RIDE_MODE && paymentMode.isLinkedStatus()) {
                            setPaymentResult(paymentMode);
                        } else {
                            NortavanUtils.showSnackBar(mActivity, "This is already your default payment mode.");
                        }
                    } else {
                        if (!paymentMode.isLinkedStatus()) {
                            NortavanUtils.showSnackBar(mActivity, "Before making default, please link this wallet.");
                        } else {
                            ((PaymentOptionActivity) mActivity).switchAction(paymentMode);
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModes.size();
        }

    }

    /**
     * A CommonResponse is unwrapped and handled again as its message. A null message, or any other
     * error type, shows nothing.
     */
    @Override
    public void onVolleyErrorListener(Object error) {
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if(error instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) error).getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10004 (card, "paypal", "amazonPay", UPI linking) reloads only on result -2. 10005 (OTP
        // linking) reloads on any result and shows success or failure. 10006 always reloads.
        if (requestCode == 10004) {
            if (resultCode == -2) {
                getPaymentModeList();
            }
        } else if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                getPaymentModeList();
                NortavanUtils.showSnackBar(mActivity, "Success");
            } else {
                getPaymentModeList();
                NortavanUtils.showSnackBar(mActivity, "Failure");
            }
        } else if (requestCode == 10006) {
            getPaymentModeList();
        } else if (requestCode == REQUEST_CODE_BANK_DETAILS && resultCode == RESULT_OK) {
            getBankDetails();
        }
    }

    /**
     * Uses its own anonymous callback, so this reply skips the activity's tag routing. Errors are
     * ignored, and there is no network check or progress dialog.
     */
    private void callToGetMobyCoinsBalance() {


        NortavanVolley.getInstance().makingStringRequest(new VolleyResultCallBack() {
            @Override
            public void onVolleyResultListener(Object successResponse, String tag) {

                if (successResponse instanceof BalanceResponse) {
                    BalanceResponse balanceResponse = (BalanceResponse) successResponse;
                    // Math.round rounds half up to a whole number, so a balance of 12.5 shows as
                    // "13".
                    mobycoinTV.setText(""+Math.round(balanceResponse.getPaytmWalletBalance()));
                }
            }

            @Override
            public void onVolleyErrorListener(Object error) {

            }
        }, BalanceResponse.class, Request.Method.GET, Constants.GET_MOBYCY_WALLET_BALANCE_URL);
    }

    /**
     * Formats the balance with two decimals after the rupee symbol resource, so 500 shows as that
     * symbol followed by 500.00. A null order id means no refund is open: a balance that rounds to
     * 0 hides the card (0.49 is hidden, 0.5 is shown), and otherwise only release is offered. An
     * open order shows its status text. Status 1 offers cancel only; any other status offers
     * release only when the rounded balance is above 0.
     */
    private void updateSecurityDepositUI(SecurityDeposit securityDeposit) {
        securityAmountTextView.setText(String.format(Locale.US, "%s%.2f",
                getResources().getString(R.string.symbol_rupee), securityDeposit.getCurrentBalance()));

        if (securityDeposit.getOrderId() == null) {
            depositStatusLabel.setVisibility(View.GONE);
            depositStatusTextView.setVisibility(View.GONE);
            if (Math.round(securityDeposit.getCurrentBalance().doubleValue()) == 0) {
                securityDepositCardView.setVisibility(View.GONE);
            } else {
                depositRemarkTextView.setText(securityDeposit.getRemark());
                cancelRefundButton.setVisibility(View.GONE);

                releaseDepositButton.setVisibility(View.VISIBLE);
            }
        } else {
            depositStatusLabel.setVisibility(View.VISIBLE);
            depositStatusTextView.setVisibility(View.VISIBLE);
            depositStatusTextView.setText(securityDeposit.getRefundStatusText());
            depositRemarkTextView.setText(securityDeposit.getRemark());
            if (securityDeposit.getRefundStatus() == 1) {
                releaseDepositButton.setVisibility(View.GONE);
                cancelRefundButton.setVisibility(View.VISIBLE);
            } else {
                cancelRefundButton.setVisibility(View.GONE);

                releaseDepositButton.setVisibility(Math.round(securityDeposit.getCurrentBalance().doubleValue()) <= 0
                        ? View.GONE : View.VISIBLE);
            }
        }

    }

    /**
     * Both the approve and fail UPI mandate actions reload the list, so the linked state matches
     * the server either way. Other actions are ignored.
     */
    public void onBroadcastReceived(Intent intent) {
        if (intent.getAction() != null && (intent.getAction().equals("UPI_APPROVE_MANDATE_SUCCESS")
                || intent.getAction().equals("UPI_APPROVE_MANDATE_FAIL"))) {
            getPaymentModeList();
        }
    }

    /**
     * In ride mode, back always returns a result. A cash mode passed in by the caller is returned
     * as it is; otherwise the first default is returned, or the no-data marker when there is none.
     * In the other mode, back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (openInMode == OPEN_RIDE_MODE) {
            if (selectedPaymentMode != null && "cash".equals(selectedPaymentMode.getPaymentMode())) {
                setPaymentResult(selectedPaymentMode);
            } else if (defaultPaymentModes != null) {
                if (!defaultPaymentModes.isEmpty()) {
                    setPaymentResult(defaultPaymentModes.get(0));
                } else {
                    if (defaultPaymentModes.isEmpty()) {
                        setPaymentResult();
                    }
                }
            } else {
                setResult(-2);
                finish();
            }
        } else {
            super.onBackPressed();

        }
    }

    /**
     * The static dialog is dismissed and cleared only when this activity owns it. A dialog shown
     * by another instance stays open, and the static field no longer points at this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commonDialog != null && commonDialog.getOwnerActivity() == this) {
            commonDialog.dismiss();
            commonDialog = null;
        }

    }

}
