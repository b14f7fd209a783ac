/*
 * Shows and edits the signed-in rider's profile: name, contact fields, ride totals, wallet or
 * payment-mode balance and profile photo. Cached login data from shared preferences is drawn first
 * by setData, then a profile GET replaces it. Every server result arrives in
 * onVolleyResultListener, is saved back to preferences and drawn again. Field edits go through
 * MyDialog, come back in onEventListener(int, Object), change loginData and POST the whole object.
 * The photo path chains the picker, onActivityResult, compression tagged "Add Kyc" and an upload
 * tagged "Upload Image Q", and a broadcast receiver redraws the screen when balances change.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.ecom.ui.AddressBookActivity;
import in.nortavan.ecom.ui.OrderHistoryActivity;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the Volley, dialog-event and image listeners itself, so each helper it calls reports
 * back to this same instance, and results are told apart by view id or by the type string.
 */
public class ProfileActivity extends BaseActivity implements VolleyResultCallBack, OnEventListener, NortavanImageListener{
    private TextView nameTV, addCreditTV;
    private EditText mobileET, emailET, aadharCardET;
    private ImageView profileIV;
    /**
     * Current profile. It is null until stored login data or a profile response exists, and the
     * click and edit handlers use it without a null check, so they rely on it being loaded.
     */
    private LoginData loginData;
    /**
     * Kept so anonymous listeners inside onClick can reach the activity, because there this would
     * refer to the listener.
     */
    private Activity mActivity = this;
    /**
     * imagePath comes from the capture helper and is restored from preferences if it is lost.
     * compressImagePath is set only by the "Add Kyc" result and is displayed once the upload
     * returns.
     */
    private String imagePath, compressImagePath;
    private Button orderHistoryButton, addressBookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        orderHistoryButton = (Button) findViewById(R.id.buttonOrderHistory);
        addressBookButton = (Button) findViewById(R.id.buttonAddressBook);

        // The e-commerce buttons get click listeners only when the remote flag is on; otherwise
        // they are hidden and never wired.
        if (NortavanRemoteConfig.getInstance().getEcomRemoteConfig()) {
            orderHistoryButton.setOnClickListener(this);
            addressBookButton.setOnClickListener(this);
            orderHistoryButton.setVisibility(View.VISIBLE);
            addressBookButton.setVisibility(View.VISIBLE);
        }else {
            orderHistoryButton.setVisibility(View.GONE);
            addressBookButton.setVisibility(View.GONE);
        }

        mobileET = (EditText) findViewById(R.id.mobileET);
        aadharCardET = (EditText) findViewById(R.id.aadharCardET);
        emailET = (EditText) findViewById(R.id.emailET);
        nameTV = (TextView) findViewById(R.id.nameTV);
        profileIV = (ImageView) findViewById(R.id.profileIV);
        addCreditTV = (TextView) findViewById(R.id.addCreditTV);
        // Registered before any data loads, so a balance broadcast during the first request also
        // redraws the screen; it is paired with the unregister in onDestroy.
        registerBalanceReceiver();
        setBackHeader(getString(R.string.profile));
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        // Cached data is drawn at once, and then getProfile fetches fresh data that replaces it
        // through onVolleyResultListener.
        setData();
        getProfile();

        nameTV.setOnClickListener(this);
        mobileET.setOnClickListener(this);
        emailET.setOnClickListener(this);
        aadharCardET.setOnClickListener(this);
        profileIV.setOnClickListener(this);
        addCreditTV.setOnClickListener(this);
        // A non-empty login type hides the change-password button. Its listener below is still
        // attached, but a GONE view receives no clicks.
        if(!TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, Constants.LOGIN_TYPE))) {
            findViewById(R.id.changePasswordButton).setVisibility(View.GONE);
        }
        findViewById(R.id.changePasswordButton).setOnClickListener(this);
        findViewById(R.id.payment_logo_iv).setOnClickListener(this);
        findViewById(R.id.mobycoinll).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ProfileActivity");
        getWalletBalance();
    }

    /**
     * When offline this does nothing, not even the progress indicator. The reply is handled by the
     * GET_PROFILE_URL branch of onVolleyResultListener.
     */
    private void getProfile() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, LoginData.class,
                    Request.Method.GET, Constants.GET_PROFILE_URL);
        }
    }

    /**
     * Posts the whole loginData object, not only the changed field, so every edit sends all
     * current values. Skipped silently when offline.
     */
    private void updateProfile() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, LoginData.class,
                    Request.Method.POST, Constants.UPDATE_PROFILE_URL, loginData);
        }
    }

    /**
     * Draws everything from loginData plus the balance and payment keys in shared preferences.
     * When loginData is null it does nothing and leaves the views as they are.
     */
    private void setData() {
        if(loginData != null) {
            // Non-empty stored balances go to Double.parseDouble, so they must be numeric strings
            // or a NumberFormatException is thrown.
            String balance = NortavanUtils.getInstance().getFromSharedPreference(this, "BALANCE_AMOUNT");
            String mobycyBalance = NortavanUtils.getInstance().getFromSharedPreference(this, "MOBYCY_BALANCE_AMOUNT");
            nameTV.setText (TextUtils.isEmpty(loginData.getName())? getString(R.string.guest) : "Hi " + loginData.getName() + "!");
            String isWalletAttached = NortavanUtils.getInstance().getFromSharedPreference(this, "IS_WALLET_ATTACHED");
            String paymentType = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.PAYMENT_MODE);
            findViewById(R.id.addCreditLL).setVisibility(View.VISIBLE);
            // An attached wallet takes priority over the payment mode: the mobycoin logo and
            // balance are shown and the add-credit row is hidden. In the else branch
            // isWalletAttached is always empty, so the "not attached" texts below are not reached.
            // PayPal and mobikwikGateway show "Linked", and those two plus UPI hide the add-credit
            // row.
            if(!TextUtils.isEmpty(isWalletAttached)) {
                ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.mobycoins_logo);
                ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(mobycyBalance)?" 0" :  " "+NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(mobycyBalance)));
                addCreditTV.setVisibility(View.GONE);
                findViewById(R.id.addCreditLL).setVisibility(View.GONE);
            }else if(!(paymentType== null)) {
                switch (paymentType) {
                    // The balance is shown in rupees to two decimals, or as " --" when no balance
                    // is stored.
                    case "amazonPay": {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.amazon_pay);
                        ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(balance)?" --" : " ₹"+NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(balance)));
                        addCreditTV.setText(getString(R.string.add_credits));
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText("AmazonPay not attached");
                    }
                    break;
                    case "mobikwikWallet": {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.mobikwik);
                        ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(balance)?" --" : " ₹"+NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(balance)));
                        addCreditTV.setText(getString(R.string.add_credits));
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText(getString(R.string.mobikwik_not_attached));
                    }
                    break;
                    case "paypal": {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.paypal);
                        ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(isWalletAttached) ?" Linked" : "Not Linked");
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText("Paypal not attached");
                        else findViewById(R.id.addCreditLL).setVisibility(View.GONE);
                    }
                    break;
                    case "upi2": {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.upi);
                        ((TextView) findViewById(R.id.creditTV)).setText("");
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText("UPI not attached");
                        else findViewById(R.id.addCreditLL).setVisibility(View.GONE);
                    }
                    break;
                    case "mobikwikGateway": {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.credit);
                        ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(isWalletAttached) ?"Linked" : "Not Linked");
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText(getString(R.string.card_not_attached));
                        else findViewById(R.id.addCreditLL).setVisibility(View.GONE);
                    }
                    break;
                    // Any mode not listed above falls through to the Paytm logo and balance
                    // display.
                    default: {
                        ((ImageView) findViewById(R.id.payment_logo_iv)).setImageResource(R.drawable.paytm);
                        ((TextView) findViewById(R.id.creditTV)).setText(TextUtils.isEmpty(balance)?" --" : " ₹"+NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(balance)));
                        addCreditTV.setText(getString(R.string.add_credits));
                        if(!TextUtils.isEmpty(isWalletAttached))
                            addCreditTV.setText(getString(R.string.paytm_not_attached));
                    }
                    break;
                }
            }
            if (loginData.getTotalDistance() != null) {
                // Distances over 1000 are divided by 1000 and labelled KMs, so 3000 becomes 3 KMs.
                // Exactly 1000 takes the else branch and shows "1000 Meters". A null distance
                // leaves both views unchanged.
                if (loginData.getTotalDistance() > 1000) {
                    ((TextView) findViewById(R.id.distanceTV)).setText(loginData.getTotalDistance() == null ? "0" : NortavanUtils.getInstance().getTwoDiditAfterPoint(loginData.getTotalDistance() / 1000));
                    ((TextView) findViewById(R.id.distance_unit)).setText("KMs");
                } else {
                    ((TextView) findViewById(R.id.distanceTV)).setText(loginData.getTotalDistance() == null ? "0" : String.valueOf(Math.round(loginData.getTotalDistance())));
                    ((TextView) findViewById(R.id.distance_unit)).setText("Meters");
                }
            }
            ((TextView) findViewById(R.id.rideTV)).setText(loginData.getTotalRides() == null ? "0" : String.valueOf(loginData.getTotalRides()));
            ((TextView) findViewById(R.id.mobycoinTV)).setText(mobycyBalance == null ? "0" : mobycyBalance);
            ((TextView) findViewById(R.id.timeTV)).setText(loginData.getTotalRideTime() == null ? "0" : String.valueOf(Math.round(loginData.getTotalRideTime())));
            ((TextView) findViewById(R.id.carbonTV)).setText(loginData.getTotalCarbonEmission() == null ? "0" : String.valueOf(Math.round(loginData.getTotalCarbonEmission())));
            mobileET.setText(TextUtils.isEmpty(loginData.getMobile()) ? "" : loginData.getMobile());
            emailET.setText(TextUtils.isEmpty(loginData.getEmail()) ? "" : loginData.getEmail());
            // The stored picture id is passed with a non-empty action type, so setProfileImage
            // prefixes FILE_URL to it.
            setProfileImage(loginData.getProfilePicId(), "Upload Image Q");
        }
    }

    /**
     * A non-empty actionType treats the value as a server file id and builds FILE_URL plus the id,
     * so id 42 becomes FILE_URL + "42". An empty actionType loads the value as given, which is how
     * the local compressed file is shown. A failed load falls back to the profilepic drawable, and
     * Glide caches the results on disk.
     */
    private void setProfileImage(Object image, String actionType) {
        if (actionType != null && !actionType.isEmpty()) image = Constants.FILE_URL + image;
        Glide.with(this).load(image)
                .error(R.drawable.profilepic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(profileIV);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first. Here, ids not listed below are ignored.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.changePasswordButton: {
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.change_password), Constants.BUTTON_ID, 21);
                startActivity(new Intent(this, ChangePasswordActivity.class));
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
            break;
            case R.id.mobycoinll: {

                // Builds a title-less info dialog that closes on an outside touch.
                Dialog dialog = new Dialog(mActivity);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_mobycoin_layout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.findViewById(R.id.successButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The free-rides screen opens only when profile data is loaded, but the
                        // dialog is dismissed in either case.
                        if(loginData != null) {
                            NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.share), Constants.BUTTON_ID, 13);
                            Intent intent = new Intent(mActivity, FreeRidesActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
                Display display = mActivity.getWindowManager().getDefaultDisplay();
                // The width is applied after show() as the display width minus 40 pixels, so 1080
                // gives 1040. The height wraps the content.
                int width = display.getWidth() - 40;
                display.getHeight();
                Window window = dialog.getWindow();
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);

            }
            break;
            case R.id.payment_logo_iv: {
                Intent intent = new Intent(this, PaymentOptionActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                // Finishing removes this screen from the back stack, so it is not redrawn with the
                // new mode when the user returns from the payment options.
                finish();
            }
            break;
            case R.id.addCreditTV: {
                // Reads the preference fresh rather than relying on the last render. With no
                // wallet attached it opens the top-up screen with ADD_CREDIT set; otherwise it
                // runs the inherited attachPaymentMode.
                if(TextUtils.isEmpty(NortavanUtils.getInstance().getFromSharedPreference(this, "IS_WALLET_ATTACHED"))) {
                    Intent intent = new Intent(this, AddBalanceActivity.class);
                    intent.putExtra("ADD_CREDIT", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                }
                else attachPaymentMode();
            }
            break;
            case R.id.nameTV: {
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.change_name), Constants.BUTTON_ID, 17);
                // The view id is also the dialog's request id, and the typed value returns through
                // onEventListener(int, Object) under the same id.
                MyDialog.showCommonEditDialog(this, this, R.id.nameTV, getString(R.string.name), getString(R.string.enter_name), loginData.getName(), getString(R.string.ok), getString(R.string.cancel));
            }
            break;
            case R.id.aadharCardET: {
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.change_aadhar_number), Constants.BUTTON_ID, 19);
                MyDialog.showCommonEditDialog(this, this, 12, R.id.aadharCardET, getString(R.string.aadhar_card_no), getString(R.string.enter_aadhar_card), loginData.getAadharNo(), InputType.TYPE_CLASS_NUMBER, getString(R.string.ok), getString(R.string.cancel));
            }
            break;
            case R.id.emailET: {
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.change_email), Constants.BUTTON_ID, 20);
                MyDialog.showCommonEditDialog(this, this, R.id.emailET, getString(R.string.email_id), getString(R.string.enter_email), loginData.getEmail(), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, getString(R.string.ok), getString(R.string.cancel));
            }
            break;
            case R.id.mobileET: {
                MyDialog.showCommonEditDialog(this, this, R.id.mobileET, getString(R.string.mobile_number), getString(R.string.enter_mobile_number), loginData.getMobile(), getString(R.string.ok), getString(R.string.cancel));
            }
            break;
            case R.id.profileIV: {
                // The choice between gallery and camera comes back through onEventListener(int).
                MyDialog.showPhotoDialog(this, this, false);
            }
            break;
            case R.id.buttonOrderHistory:{
                Intent intent = new Intent(this, OrderHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
            break;
            case R.id.buttonAddressBook:{
                Intent intent = new Intent(this, AddressBookActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
            break;
        }
    }

    /**
     * Any broadcast with either balance action redraws everything from preferences. The intent's
     * extras are not read, so the sender must save the new balance before it broadcasts.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setData();
        }

    };

    private void registerBalanceReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // These action names match the preference keys that setData reads.
        intentFilter.addAction("BALANCE_AMOUNT");
        intentFilter.addAction("MOBYCY_BALANCE_AMOUNT");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, so it does not outlive the activity.
        if(receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onEventListener(int id) {
        switch (id) {
            case R.id.galleryButton: {
                // The returned path is kept for onActivityResult, which passes it back to the
                // helper.
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
            }
            break;
            case R.id.capturfeButton: {
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
            }
            break;
        }
    }

    @Override
    public void onEventListener(int id, Object object) {
        // Each branch stores the edited value in loginData and posts the whole profile; the
        // server's reply then replaces loginData.
        switch (id) {
            case R.id.nameTV: {
                loginData.setName(object.toString());
                updateProfile();
            }
            break;
            case R.id.mobileET: {
                loginData.setMobile(object.toString());
                updateProfile();
            }
            break;
            case R.id.aadharCardET: {
                loginData.setAadharNo(object.toString());
                updateProfile();
            }
            break;
            case R.id.emailET: {
                // An invalid email is reported through the error listener's snackbar and leaves
                // loginData untouched, so no request is sent.
                if (!NortavanUtils.getInstance().isValidEmail(object.toString())) {
                    onVolleyErrorListener(getString(R.string.enter_valid_email));
                } else {
                    loginData.setEmail((String) object);
                    updateProfile();
                }
            }
            break;
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String type) {
        // Branches are tried in order and the first match wins. URL cases match when the type
        // contains the URL, and the compression tag must match exactly, ignoring case.
        if (type.contains(Constants.UPDATE_PROFILE_URL)) {
            loginData = (LoginData) object;
            // setData runs before PAYMENT_MODE is saved, so this render still uses the previously
            // stored mode; the new one appears on the next render.
            setData();
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());
            // The success text uses the error listener only to show a snackbar.
            onVolleyErrorListener(getString(R.string.updated_successfully));
        } else if (type.contains(Constants.GET_PROFILE_URL)) {
            loginData = (LoginData) object;
            setData();
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());
        } else if (type.contains(Constants.UPLOAD_FILE_URL)) {
            // The upload result is a list of file ids and only the first is used; an empty list
            // would throw IndexOutOfBoundsException. The local compressed file is shown at once,
            // and then the new id is saved through updateProfile.
            List<Long> list = (List<Long>) object;
            loginData.setProfilePicId(list.get(0));
            setProfileImage(compressImagePath, "");
            updateProfile();
        }else if (type.equalsIgnoreCase("Add Kyc")) {
            // The compression result is the compressed file path, kept in the field so the upload
            // branch can display it. When offline the upload is skipped silently and the old
            // picture stays.
            compressImagePath = (String) object;
            List<Object> list = new ArrayList<>();
            list.add(compressImagePath);
            if (NortavanUtils.getInstance().isNetworkAvailable(this))
                new UploadFileAsyncTask(this, this, list, "Upload Image Q").execute();
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Hides the compression task's progress dialog for every error or message. Objects other
        // than String and CommonResponse cause nothing else.
        MyTaskCompress.hideProgressDialog();
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) error;
            // A CommonResponse is unwrapped and handled again as its message string.
            onVolleyErrorListener(commonResponse.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                // imagePath is null if the activity was recreated while the picker or camera was
                // open, so the path saved in preferences under IMAGE_PATH is used instead.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                // This activity is passed again as the listener, so the helper's result can reach
                // onEvent(int, Object) below.
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);
            }
        }
    }

    @Override
    public void onEvent(int type) { }

    @Override
    public void onEvent(int type, Object listName) {
        // This local shadows the field of the same name. The field is set only when compression
        // reports back under the "Add Kyc" tag, which onVolleyResultListener matches.
        String compressImagePath = NortavanImage.getActualImagePath(type, listName, this);
        new MyTaskCompress(this, this, compressImagePath, "Add Kyc").execute();
    }
}
