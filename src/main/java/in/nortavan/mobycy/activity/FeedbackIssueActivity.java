/*
 * Collects an issue report for one vehicle and posts it as feedback. The launching intent's "type"
 * picks a title and a string array of options, and each option is shown as a checkbox. Before
 * posting, the user must scan or enter a QR code and tick at least one option. When location
 * permission is granted, the last known location is shown as an address and appended to the
 * problems text. An optional reference image goes from the photo dialog through compression
 * (tagged "Add Kyc") and upload, and the returned file id is sent with the feedback; all network
 * replies arrive in onVolleyResultListener and are told apart by request type.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.Feedback;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedbackIssueActivity extends BaseActivity implements View.OnClickListener,
        VolleyResultCallBack, OnEventListener, NortavanImageListener, OnSuccessListener<Location> {

    /**
     * Injected by ButterKnife; left non-private because the binding class assigns it directly.
     */
    @BindView(R.id.current_location)
    TextView currentLocation;
    /**
     * Address row, made visible only once a non-null location arrives in onSuccess.
     */
    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    /**
     * Receives one CheckBox per entry of feedbackOptions, and selectedProblems reads the ticked
     * ones back from here.
     */
    @BindView(R.id.checkbox_ll)
    LinearLayout checkboxLl;

    private LoginData loginData;
    private Activity mActivity = this;
    /**
     * Kept as the generic title when the intent's type matches no case; it is also sent as the
     * feedback title.
     */
    private String title = "Issues";
    /**
     * Empty until onCreate loads the array for the given type, so an unknown type produces no
     * checkboxes.
     */
    private String[] feedbackOptions = {};
    /**
     * Path of the image being captured or picked; set in onEventListener before the picker opens
     * and read in onActivityResult.
     */
    private String imagePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback_issues);
        ButterKnife.bind(this);
        //View clicks
        findViewById(R.id.postButton).setOnClickListener(this);
        findViewById(R.id.attach_docs_ll).setOnClickListener(this);
        findViewById(R.id.qr_code_ll).setOnClickListener(this);

        updateAttachmentText();
        // The lookup result comes back asynchronously in onSuccess.
        getLastKnownLocation();

        // 0, 1 and 2 are the values FeedbackSupportActivity puts for battery, vehicle and payment
        // issues, and a missing extra also reads as 0.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                title = "Battery Issues";
                feedbackOptions = getResources().getStringArray(R.array.feedback_battery);
                break;
            case 1:
                title = "Vehicle Issues";
                feedbackOptions = getResources().getStringArray(R.array.feedback_vehicle);
                break;
            case 2:
                title = "Payment Issues";
                feedbackOptions = getResources().getStringArray(R.array.feedback_payment);
                break;
            // Any other value keeps "Issues" and no options, so nothing can be ticked and posting
            // stops at the issue check.
            default:
                break;
        }
        setBackHeader(title);
        setupCheckboxs();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log("FeedBackIssueScreen");
    }

    private void setupCheckboxs() {
        // Checkboxes are added in array order, so their order in checkboxLl matches the resource
        // array.
        for (int i = 0; i < feedbackOptions.length; i++) {
            CheckBox checkbox = new CheckBox(getApplicationContext());
            checkbox.setText(feedbackOptions[i]);
            checkbox.setTextSize(15.0f);
            checkbox.setTextColor(getResources().getColor(R.color.black));
            checkboxLl.addView(checkbox);
        }
    }

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Id of the uploaded reference image; null until an upload result arrives, and sent as is,
     * possibly null, with the feedback.
     */
    private Long fileId;
    /**
     * Used by postButton to append a map link; stays null if no fix was available.
     */
    private Location lastKnownLocation;

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            lastKnownLocation = location;
            currentLocation.setText(Utils.getAddress(mActivity, location.getLatitude(), lastKnownLocation.getLongitude()));
            locationLl.setVisibility(View.VISIBLE);
        }
    }

    private void getLastKnownLocation() {
        // Both fine and coarse permissions must already be granted; otherwise permissions are
        // requested under code 592 and no lookup is made now.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        } else {
            ActivityCompat.requestPermissions(this,
                    NortavanUtils.PERMISSIONS_LOCATION,
                    592);
        }
    }

    private void initLocationClient() {
        if (null == mFusedLocationClient)
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.attach_docs_ll:
                MyDialog.showPhotoDialog(this, this, false);

                break;
            // Tapping the QR code field itself opens the scanner, the same as the QR row.
            case R.id.num_scooters_et:
            case R.id.qr_code_ll:
                // The scanner is launched only when both camera and storage checks pass; its
                // result returns under request code 1005.
                if (NortavanImage.getInstance().verifyCameraStoragePermissions(this)
                        && NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {
                    startActivityForResult(new Intent(this, ReadQRCodeActivity.class), 1005);
                }
                break;
            case R.id.postButton:
                TextView qrCodeTV = ((TextView) findViewById(R.id.num_scooters_et));
                String qrCode = qrCodeTV.getText().toString();
                if (TextUtils.isEmpty(qrCode)) {
                    // Validation messages reuse the error listener, which shows a string as a
                    // snackbar.
                    onVolleyErrorListener("Please scan QR Code");
                    return;
                }
                String problems = selectedProblems();
                if (TextUtils.isEmpty(problems)) {
                    onVolleyErrorListener("Please select at-least one issue to continue");
                    return;
                }
                if (lastKnownLocation != null) {
                    // Example: problems "Flat tyre" with a fix becomes "Flat tyre||" followed by
                    // the gmapurl string formatted with latitude, then longitude.
                    problems += "||" + String.format(getResources().getString(R.string.gmapurl), lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                }
                String description = ((EditText) findViewById(R.id.descriptionTV)).getText().toString();

                Feedback feedback = new Feedback();
                feedback.setTitle(title);
                // The three fields are packed into one JSON string that becomes the feedback
                // description.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("description_text", description);
                    obj.put("qrcode", qrCode);
                    obj.put("problems", problems);
                } catch (Exception e) {
                }
                feedback.setDescription(obj.toString());
                feedback.setFileId(fileId);
                // Without a network nothing is sent and no message is shown.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().
                            makingJsonRequest(this, CommonResponse.class, Request.Method.POST, Constants.FEEDBACK_URL, feedback);
                }
                break;
        }

    }

    /**
     * Joins the text of every ticked checkbox with " ||". For example, ticking the first and third
     * of three gives "first ||third", and ticking none gives an empty string.
     */
    private String selectedProblems() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkboxLl.getChildCount(); i++) {
            View view = checkboxLl.getChildAt(i);
            if (view instanceof CheckBox) {
                CheckBox checkbox = (CheckBox) view;

                if (checkbox.isChecked())
                    sb.append((sb.length() > 0) ? " ||" : "").append(checkbox.getText());
                else
                    sb.append("");
            }
        }
        return sb.toString();
    }

    @Override
    public void onVolleyResultListener(Object response, String reqType) {
        if (reqType.contains(Constants.FEEDBACK_URL)) {
            // The success text goes through the error listener's snackbar path, and the screen
            // closes 1.5 seconds later so the message stays visible.
            onVolleyErrorListener(getString(R.string.feedback_posted));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        } else if (reqType.contains(Constants.UPLOAD_FILE_URL)) {
            List<Long> fileIds = (List<Long>) response;
            // Only the first returned id is kept, so a later upload replaces an earlier
            // attachment.
            fileId = fileIds.get(0);
            updateAttachmentText();
        } else if (reqType.equalsIgnoreCase("Add Kyc")) {
            // Here the response is the compressed file path from MyTaskCompress.
            String compressedPath = (String) response;
            List<Object> imagePaths = new ArrayList<Object>();
            imagePaths.add(compressedPath);
            // The upload starts only when a network is available, and its reply returns under the
            // upload request type and sets fileId.
            if (NortavanUtils.getInstance().isNetworkAvailable(this))
                new UploadFileAsyncTask(this, this, imagePaths, "Upload Image Q").execute();
        }
    }

    private void updateAttachmentText() {
        TextView attachTV = (TextView) findViewById(R.id.attach_docs_tv);
        // Shows the attached text only when fileId is non-null and positive; called at start and
        // after each upload.
        attachTV.setText(fileId != null && fileId > 0 ? "Reference image attached" : "Attach reference image");
    }

    @Override
    public void onVolleyErrorListener(Object response) {
        if (response instanceof String)
            NortavanUtils.showSnackBar(mActivity, response.toString());
        else if (response instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) response).getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any code other than RESULT_OK are dropped, including a cancelled pick or
        // scan.
        if (resultCode == RESULT_OK) {
            if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                // Falls back to the path stored under IMAGE_PATH in shared preferences when the
                // field is null.
                if (imagePath == null)
                    imagePath = NortavanUtils.getInstance()
                            .getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                NortavanImage.getInstance().saveOnActivityResult(this,
                        this, imagePath, requestCode, data);
            } else if (requestCode == 1005) {
                // The scanner returns its text under the "DATA" extra, and an empty value leaves
                // the field unchanged.
                String contents = data.getStringExtra("DATA");
                if (!TextUtils.isEmpty(contents))
                    ((TextView) findViewById(R.id.num_scooters_et)).setText(contents);
            }
        }
    }

    @Override
    public void onEventListener(int event) {
        switch (event) {
            case R.id.capturfeButton:
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
                break;
            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
                break;
        }
    }

    @Override
    public void onEvent(int resourceId, Object data) {
        // Resolves the real image path and compresses it; the result returns to
        // onVolleyResultListener tagged "Add Kyc".
        String imagePath = NortavanImage.getActualImagePath(resourceId, data, this);
        new MyTaskCompress(this, this,
                imagePath, "Add Kyc").execute();
    }

    @Override
    public void onEventListener(int event, Object data) {
    }

    @Override
    public void onEvent(int resourceId) {

    }
}
