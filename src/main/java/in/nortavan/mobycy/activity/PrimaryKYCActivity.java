/*
 * Collects a user's primary profile details (photo, name, email, gender, date of birth and account
 * role) and sends them to the server. On creation it loads the cached login data, asks the server
 * for the profile, reads the last known location and registers the device's push token. Every
 * server reply comes back to onVolleyResultListener, which picks a branch by request type. The
 * photo goes from capture or gallery through onActivityResult, compression and upload, and the
 * returned id is stored on loginData. The next button checks the form, adds role and location
 * query parameters, stores loginData locally, posts it, and then opens the home or leading screen.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.quarofen.livenesscheck.LivenessResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.UserDevice;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity itself is the callback for date, click, editor, permission, location, image, event
 * and network results, so all of these share its fields instead of passing state around.
 */
public class PrimaryKYCActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, OnSuccessListener<Location>, OnEventListener, NortavanImageListener, View.OnClickListener, VolleyResultCallBack, TextView.OnEditorActionListener {
    @BindView(R.id.profile_pic)
    CircleImageView profilePic;
    @BindView(R.id.dobET)
    MyEditText dobET;
    @BindView(R.id.radioButton1)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButton2)
    RadioButton radioButtonFemale;
    @BindView(R.id.radioButton3)
    RadioButton radioButtonOther;
    /**
     * Looked up by id in onCreate rather than bound, and pre-filled from the application's cached
     * name and email.
     */
    EditText emailET;
    EditText nameET;
    /**
     * Writes the picked date into myCalendar, so the next time the picker opens it starts on the
     * last chosen date.
     */
    DatePickerDialog.OnDateSetListener date;
    @BindView(R.id.gender_radio)
    RadioGroup genderRadio;
    @BindView(R.id.nextButton)
    MyButton nextButton;
    @BindView(R.id.tick_ll1)
    LinearLayout tickLl1;
    @BindView(R.id.tick_ll2)
    LinearLayout tickLl2;
    @BindView(R.id.tick_ll3)
    LinearLayout tickLl3;
    @BindView(R.id.tick_ll4)
    LinearLayout tickLl4;
    @BindView(R.id.anim1)
    LottieAnimationView anim1;
    @BindView(R.id.anim2)
    LottieAnimationView anim2;
    @BindView(R.id.anim3)
    LottieAnimationView anim3;
    @BindView(R.id.anim4)
    LottieAnimationView anim4;
    @BindView(R.id.top_animation)
    LottieAnimationView topAnimation;
    private Activity mActivity = this;
    /**
     * Starts at the current date and holds the last date picked; it seeds the picker and is
     * formatted by updateLabel.
     */
    Calendar myCalendar;
    /**
     * Path of the photo being captured or picked. Because it is a plain field, it is also saved in
     * shared preferences so onActivityResult can restore it when it comes back null.
     */
    private String imagePath;
    /**
     * Local path of the compressed photo. It is uploaded first and then shown in profilePic after
     * the upload reply arrives.
     */
    private String compressImagePath;
    /**
     * Set to true after any successful upload, gallery picks included. From then on, changing
     * gender no longer swaps in the male, female or default placeholder picture.
     */
    private Boolean isProfileCapturedFromCamera = false;
    @BindView(R.id.refereeET)
    MyEditText refereeEditText;
    @BindView(R.id.linearLayoutReferee)
    LinearLayout refereeLinearLayout;
    /**
     * Remains null until the fused client reports a non-null location. The next button adds
     * coordinates, address and referrer only when this is set and both coordinates are non-zero.
     */
    private Location lastKnownLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private int selectedId;
    private String selectedLocation = null;
    private String urlFilePath;
    /**
     * Seeded from shared preferences in onCreate, then replaced by the profile reply and by the
     * update reply. The next button fills it in and posts it as the request body.
     */
    private LoginData loginData;
    @BindView(R.id.imageViewPersonal)
    ImageView personalImageView;
    @BindView(R.id.imageViewB2B)
    ImageView b2bImageView;
    @BindView(R.id.imageViewCorporate)
    ImageView corporateImageView;
    /**
     * 0 is personal, 1 is B2B and 2 is corporate, matching the three image click handlers. It is
     * sent as userType, and only role 0 sends secondaryKycCheck=true.
     */
    private int selectedRole = 0;

    @OnClick(R.id.imageViewPersonal)
    void onPersonalClick() {
        selectedRole = 0;
        updateRoleUI();
    }

    @OnClick(R.id.imageViewB2B)
    void onB2BClick() {
        selectedRole = 1;
        updateRoleUI();
    }

    @OnClick(R.id.imageViewCorporate)
    void onCorporateClick() {
        selectedRole = 2;
        updateRoleUI();
    }

    /**
     * Shows exactly one highlighted role image. Each case resets the other two to their plain
     * drawables, so switching from 2 to 0, for example, clears the corporate highlight.
     */
    private void updateRoleUI() {
        switch (selectedRole) {
            case 0:
                personalImageView.setImageResource(R.drawable.personal_selected_kyc);
                b2bImageView.setImageResource(R.drawable.b2b_kyc);
                corporateImageView.setImageResource(R.drawable.corporate_kyc);
                break;
            case 1:
                personalImageView.setImageResource(R.drawable.personal_kyc);
                b2bImageView.setImageResource(R.drawable.b2b_selected_kyc);
                corporateImageView.setImageResource(R.drawable.corporate_kyc);
                break;
            case 2:
                personalImageView.setImageResource(R.drawable.personal_kyc);
                b2bImageView.setImageResource(R.drawable.b2b_kyc);
                corporateImageView.setImageResource(R.drawable.corporate_selected_kyc);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_kyc_updated);
        // Binding must happen before any @BindView field is touched below. Otherwise profilePic
        // and genderRadio would still be null.
        ButterKnife.bind(this);
        myCalendar = Calendar.getInstance();
        profilePic.setImageDrawable(getResources().getDrawable(R.drawable.default_profilepic));
        // The placeholder only tracks the gender while no photo has been uploaded. An unchecked
        // group (id -1) falls to the default case and shows the neutral picture.
        genderRadio.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radioButton1:
                    if (!isProfileCapturedFromCamera)
                        profilePic.setImageDrawable(getResources().getDrawable(R.drawable.male_profilepic));
                    break;
                case R.id.radioButton2:
                    if (!isProfileCapturedFromCamera)
                        profilePic.setImageDrawable(getResources().getDrawable(R.drawable.female_profilepic));
                    break;
                case R.id.radioButton3:
                    if (!isProfileCapturedFromCamera)
                        profilePic.setImageDrawable(getResources().getDrawable(R.drawable.default_profilepic));
                    break;
                default:
                    if (!isProfileCapturedFromCamera)
                        profilePic.setImageDrawable(getResources().getDrawable(R.drawable.default_profilepic));
                    break;
            }
        });

        // Reading the cached login data here, before sendPushRegId, gives the token callback a
        // user id even if the profile request has not answered yet.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        Button nextButton = (Button) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        emailET = (EditText) findViewById(R.id.emailET);
        emailET.setText(TextUtils.isEmpty(MobycyApplication.getInstance().getEmail()) ? "" : MobycyApplication.getInstance().getEmail());
        emailET.setSelection(emailET.getText().toString().length());

        nameET = (EditText) findViewById(R.id.nameET);
        nameET.setText(!TextUtils.isEmpty(MobycyApplication.getInstance().getName()) ? MobycyApplication.getInstance().getName() : "");
        nameET.setSelection(nameET.getText().toString().length());

        // Calendar months are zero-based on both sides, so picking 7 May 1995 arrives as
        // monthOfYear 4, and updateLabel later prints 1995-05-07.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        dobET.setOnClickListener(this);
        profilePic.setOnClickListener(this);
        // These four steps start independent work. Only the profile request shows a progress
        // indicator, and its reply overwrites the form fields and loginData when it arrives.
        getProfile();
        getLastKnownLocation();
        sendPushRegId();
        // Called at the end so the screen opens with role 0, personal, highlighted.
        updateRoleUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("PrimaryKYCActivity");
    }

    public void sendPushRegId() {

        // A failed token fetch returns silently. Any exception while reading the token, the device
        // identifier or sending is printed and dropped, so registration never interrupts the
        // screen.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                try {
                    // Get new FCM registration token
                    String token = task.getResult();
                    String imei = NortavanUtils.getInstance().getDeviceIMEI(mActivity);
                    // The value from getDeviceIMEI is saved under the key "IMEI" before it is
                    // sent. It is saved even when sendTokenToServer then sends nothing.
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IMEI", imei);
                    sendTokenToServer(token, imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends nothing when loginData is null, the token is empty or no network is available.
     * Platform id 1 is always sent alongside the token, device identifier and user id.
     */
    private void sendTokenToServer(String refreshedToken, String imei) {
        if (loginData != null && !TextUtils.isEmpty(refreshedToken)) {
            UserDevice userDevice = new UserDevice();
            userDevice.setImei(imei);
            userDevice.setPlatformId(1);
            userDevice.setPushRegId(refreshedToken);
            userDevice.setUserId(loginData.getUserId());

            if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                // 1 = POST
                NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, Constants.POST_DEVICE_INFO, userDevice);
            }
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            this.lastKnownLocation = location;
        }
    }

    private void getLastKnownLocation() {
        // Fine or coarse permission must be granted. Otherwise they are requested with code 592,
        // which onRequestPermissionsResult checks for.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        } else {
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);

        }
    }

    private void initLocationClient() {
        // Creates the fused client at most once, so repeated permission callbacks reuse the same
        // instance.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
    }

    /**
     * Fills the form from loginData field by field, skipping nulls so existing text is kept.
     * Gender codes 1, 2 and 3 check male, female and other; any other code leaves the group as it
     * was.
     */
    private void updateUI() {
        if (loginData != null) {
            if (loginData.getProfilePicId() != null) {
                // The non-empty second argument makes setProfileImage treat the value as a server
                // file id and prefix it with FILE_URL.
                setProfileImage(loginData.getProfilePicId(), "Upload Image Q");
            }
            loginData.getMobile();
            if (loginData.getEmail() != null) emailET.setText(loginData.getEmail());
            if (loginData.getDob() != null) dobET.setText(loginData.getDob());
            if (loginData.getName() != null) nameET.setText(loginData.getName());
            if (loginData.getGender() != null) {
                switch (loginData.getGender()) {
                    case 1:
                        radioButtonMale.setChecked(true);
                        break;
                    case 2:
                        radioButtonFemale.setChecked(true);
                        break;
                    case 3:
                        radioButtonOther.setChecked(true);
                        break;
                }
            }
        }
    }

    private void getProfile() {
        // Runs only when a network is available. With no network the form keeps the cached values
        // from onCreate, and no progress is shown.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            // 0 = GET
            NortavanVolley.getInstance().makingStringRequest(this, LoginData.class, 0, Constants.GET_PROFILE_URL);
        }
    }

    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // No locale is given, so the default locale formats the date. The pattern keeps month and
        // day zero-padded, for example 2001-01-09.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        dobET.setText(sdf.format(myCalendar.getTime()));
    }


    @Override
    public void onEventListener(int eventType) {
        switch (eventType) {
            case R.id.capturfeButton:
                imagePath = NortavanImage.getInstance().captureImageFromCamera(mActivity);
                break;
            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(mActivity);
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dobET:
                // Opens on the date held in myCalendar. The max date of now blocks future birth
                // dates.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.profile_pic:
                MyDialog.showPhotoDialog(mActivity, this, false);
                break;
            case R.id.nextButton:
                // The text is read from the views and trimmed once here. The later isEmpty checks
                // trim again, which changes nothing.
                String email = ((EditText) findViewById(R.id.emailET)).getText().toString().trim();
                String name = ((EditText) findViewById(R.id.nameET)).getText().toString().trim();
                // Checks run in a fixed order (uploaded photo id, gender, name, email, email
                // format, role), and the first failure shows its message as a snackbar. A photo id
                // of 0 counts as missing, the same as null.
                if (loginData == null || loginData.getProfilePicId() == null || loginData.getProfilePicId() == 0) {
                    onVolleyErrorListener("Select Image");
                    return;
                }
                if (genderRadio.getCheckedRadioButtonId() == -1) {
                    onVolleyErrorListener("Select Gender");
                    return;
                }
                if (TextUtils.isEmpty(name.trim())) {
                    onVolleyErrorListener(getString(R.string.enter_name));
                    return;
                }
                if (TextUtils.isEmpty(email.trim())) {
                    onVolleyErrorListener(getString(R.string.enter_email));
                    return;
                }
                if (!NortavanUtils.getInstance().isValidEmail(email)) {
                    onVolleyErrorListener(getString(R.string.enter_valid_email));
                    return;
                }
                if (selectedRole == -1) {
                    onVolleyErrorListener(getString(R.string.error_select_role));
                    return;
                }

                // Gender codes here mirror updateUI: male 1, female 2, other 3. The earlier -1
                // check guarantees one of these cases matches.
                switch (genderRadio.getCheckedRadioButtonId()) {
                    case R.id.radioButton1:
                        loginData.setGender(1);
                        break;
                    case R.id.radioButton2:
                        loginData.setGender(2);
                        break;
                    case R.id.radioButton3:
                        loginData.setGender(3);
                        break;
                }
                loginData.setName(name);
                loginData.setEmail(email);
                // An empty date field leaves the previous dob on loginData instead of clearing it.
                if (!TextUtils.isEmpty(dobET.getText().toString()))
                    loginData.setDob(dobET.getText().toString());

                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

                    String url = Constants.UPDATE_PROFILE_URL_V2;
                    Uri.Builder b = Uri.parse(url).buildUpon();
                    // For example, role 0 yields secondaryKycCheck=true and userType=0, while role
                    // 2 yields secondaryKycCheck=false and userType=2.
                    b.appendQueryParameter("secondaryKycCheck", "" + (selectedRole == 0));
                    b.appendQueryParameter("userType", "" + selectedRole);
                    if (lastKnownLocation != null && lastKnownLocation.getLatitude() != 0 && lastKnownLocation.getLongitude() != 0) {
                        b.appendQueryParameter("latitude", "" + lastKnownLocation.getLatitude());
                        b.appendQueryParameter("longitude", "" + lastKnownLocation.getLongitude());
                        // getAddress returns an empty string when geocoding fails or finds
                        // nothing, so address is then sent empty.
                        b.appendQueryParameter("address", getAddress(lastKnownLocation));
                        b.appendQueryParameter("referrer", refereeEditText.getText() != null ? refereeEditText.getText().toString() : "");
                    }

                    // Both values are stored before the request is sent, so they stay saved
                    // whatever the server answers. The request itself is a POST, method code 1,
                    // with loginData as the JSON body.
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, "SHOW_PAYMENT_SCREEN", true);
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, 1, b.build().toString(), loginData);
                }
                break;
            case R.id.skipLL:
                navigateToHomeScreen();
                break;
        }
        // Runs after every click branch, but the validation failures above return early and leave
        // the keyboard open.
        NortavanUtils.getInstance().hideKeyboard(this, v);
    }

    private void navigateToHomeScreen() {
        Intent intent;
        // Leading screen only when loginData exists and reports no ride. A null loginData goes to
        // HomeActivity. The "Rental" extra is sent in both cases, and this activity is not
        // finished.
        if (loginData != null && !loginData.isRideExist()) {
            intent = new Intent(this, LeadingActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        intent.putExtra("onClick", "Rental");
        startActivity(intent);
    }

    public String getAddress(Location location) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(mActivity, Locale.getDefault());
        // Asks for at most one result and returns its first address line. An IO failure or an
        // empty list both give "".
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void navigateToHome() {
        Utils.getRiderDetail(mActivity, true);
    }

    @Override
    public void onVolleyResultListener(Object response, String requestType) {
        // Replies are routed by their request tag. The "Add Kyc" result is the compressed image
        // path, which is then uploaded under the tag "Upload Image Q" when a network is available.
        if (requestType.equalsIgnoreCase("Add Kyc")) {
            compressImagePath = (String) response;
            List<Object> list = new ArrayList<>();
            list.add(compressImagePath);
            if (NortavanUtils.getInstance().isNetworkAvailable(mActivity)) {
                new UploadFileAsyncTask(PrimaryKYCActivity.this, this, list, "Upload Image Q").execute();
            }
        } else if (requestType.contains(Constants.UPLOAD_FILE_URL)) {
            // The upload reply is a list of file ids. Its first id becomes profilePicId, which the
            // next button requires to be non-null and non-zero.
            List<Long> urls = (List) response;
            loginData.setProfilePicId(urls.get(0));
            isProfileCapturedFromCamera = true;
            // Shows the local compressed file rather than reloading from the server, because the
            // empty tag skips the FILE_URL prefix.
            setProfileImage(compressImagePath, "");
        } else if (requestType.contains(Constants.GET_PROFILE_URL)) {
            try {
                // The reply replaces loginData wholesale, refills the form and is cached along
                // with the payment option. A cast or null failure is printed and leaves the screen
                // as it is.
                loginData = (LoginData) response;
                updateUI();
                NortavanUtils.getInstance().saveObjectToSharedPreference(mActivity, Constants.LOGIN_DATA, loginData);
                NortavanUtils.getInstance().saveToSharedPreference(mActivity,Constants.PAYMENT_MODE, loginData.getPaymentOption());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestType.contains(Constants.UPDATE_PROFILE_URL_V2)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // The update reply may carry the refreshed login data as a JSON string under
            // "loginData". It is parsed with Gson and cached, and the screen moves on to home
            // either way.
            HashMap<String, String> data = (HashMap<String, String>) commonResponse.getData();
            if (data != null) {
                String loginDataRes = data.get("loginData");
                if (loginDataRes != null) {
                    loginData = new Gson().fromJson(loginDataRes, LoginData.class);
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                }
            }
            navigateToHomeScreen();
        }
    }

    @Override
    public void onVolleyErrorListener(Object response) {
        if (response instanceof String) {
            NortavanUtils.showSnackBar(mActivity, response.toString());
        } else if (response instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) response).getMessage());
        }
    }

    @Override
    public void onEventListener(int eventType, Object response) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Done on the keyboard acts like tapping next. Returning false lets the framework also
        // apply its default handling of the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((Button) findViewById(R.id.nextButton)).performClick();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 592) {
            // A cancelled request can deliver an empty result array, so results shorter than the
            // requested permission list are ignored.
            if (grantResults.length >= NortavanUtils.PERMISSIONS_LOCATION.length) {

                // If a rationale may be shown, the permissions were denied but can be asked again,
                // so getLastKnownLocation requests them once more. Otherwise location is read only
                // when either is granted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    getLastKnownLocation();
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getLastKnownLocation();
                    }
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == RESULT_OK) {
            // Code 666 carries a liveness result. Its selfie path is saved and then handed on as
            // if it came from the camera request, so it follows the same compression and upload
            // path.
            if (requestCode == 666) { //live result
                LivenessResponse livenessResponse = (LivenessResponse) imageReturnedIntent.getParcelableExtra("liveness_result");
                if (livenessResponse != null) {
                    imagePath = livenessResponse.getSelfieFilePath();
                    NortavanUtils.getInstance().saveToSharedPreference(this, NortavanImage.IMAGE_PATH, imagePath);
                    livenessResponse.getLivenessApiResponse();
                    NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, NortavanImage.TAKE_PICTURE, imageReturnedIntent);
                }
            } else if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                // imagePath is a plain field and is null after the activity is recreated behind
                // the camera or gallery, so the copy saved in shared preferences is read back.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, imageReturnedIntent);
            }

        }

    }

    @Override
    public void onEvent(int option) {

    }

    @Override
    public void onEvent(int option, Object data) {
        // Resolves the chosen file to a real path and compresses it under the tag "Add Kyc", the
        // tag onVolleyResultListener checks before uploading.
        String attachmentFilePath = NortavanImage.getActualImagePath(option, data, this);
        new MyTaskCompress(this, this, attachmentFilePath, "Add Kyc").execute();
    }

    private void setProfileImage(Object profilePath, String isUploadImage) {
        // A non-empty tag marks profilePath as a server file id, so for id 42 the loaded value is
        // FILE_URL followed by 42. An empty tag loads profilePath as a local path. Any failure
        // shows the profilepic drawable.
        Object propPath = (isUploadImage != null && !isUploadImage.isEmpty()) ? Constants.FILE_URL + profilePath : profilePath;
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).
                load(propPath).error(R.drawable.profilepic);
        drawableRequestBuilder.into(profilePic);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 means no choice and stores null. Any other position stores that item's
        // string.
        selectedLocation = i == 0 ? null : (String) adapterView.getItemAtPosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
