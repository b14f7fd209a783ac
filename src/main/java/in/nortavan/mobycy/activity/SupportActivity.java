/*
 * Collects a support or feedback request and posts it as one Feedback object to FEEDBACK_URL.
 * onCreate reads the stored LoginData, preselects an issue title from intent extras and asks for
 * the last known location, which fills the address field once permission is granted. The issue and
 * parking type come back from SupportOptionActivity through onActivityResult. An optional photo is
 * compressed and uploaded to set fileId. The post button validates the fields and joins them into
 * a pipe-separated description, and a successful post shows a snackbar and closes the screen after
 * a short delay.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.Banner;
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
import java.util.Locale;

public class SupportActivity extends BaseActivity implements View.OnClickListener, VolleyResultCallBack, TextView.OnEditorActionListener, OnEventListener, NortavanImageListener, OnSuccessListener<Location> {
    /**
     * Path of the photo being captured or picked. It is set when the camera or gallery is chosen,
     * and onActivityResult restores it from shared preferences if it was lost.
     */
    private String imagePath;
    /**
     * Server id of the uploaded attachment. It stays null until an upload response arrives and is
     * sent as-is in the Feedback.
     */
    private Long fileId;
    /**
     * Selected issue. The empty string means none was chosen and blocks posting, and two exact
     * values also make the parking fields required.
     */
    private String title = "";
    /**
     * Parking type picked in SupportOptionActivity, required only for those two titles.
     */
    private String parkingType = "";
    private LoginData loginData;

    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    @BindView(R.id.requestMobycy_ll)
    LinearLayout requestMobycyLl;
    @BindView(R.id.perm_radio)
    RadioGroup permRadio;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.landmark)
    EditText landmark;
    @BindView(R.id.city)
    EditText city;

    private FusedLocationProviderClient mFusedLocationClient;
    private Location lastKnownLocation;
    private Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        ButterKnife.bind(this);

        setBackHeader(getString(R.string.feedback));
        findViewById(R.id.postButton).setOnClickListener(this);
        ((EditText) findViewById(R.id.commentET)).setOnEditorActionListener(this);
        findViewById(R.id.issueET).setOnClickListener(this);
        findViewById(R.id.parkingTypeET).setOnClickListener(this);
        findViewById(R.id.attach_docs_ll).setOnClickListener(this);
        findViewById(R.id.location_ll).setOnClickListener(this);


        // May be null if nothing was stored. The post handler then catches the resulting exception
        // and leaves out the contact lines.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        updateAttachmentText();
        setBanner();
        Utils.setTextToView(this, (TextView) findViewById(R.id.rateTV), 1);
        // Either starts the location lookup at once or asks for permission. In both cases the
        // address arrives later through onSuccess.
        getLastKnownLocation();


        // The two extras are checked independently. If both are set, the later one wins the title
        // while the parking section stays visible from the first.
        if (getIntent().getBooleanExtra("requestMobycy", false)) {
            title = "Want Rideo at my location";
            ((EditText) findViewById(R.id.issueET)).setText(title);
            requestMobycyLl.setVisibility(View.VISIBLE);
        }

        if (getIntent().getBooleanExtra("otherHelp", false)) {
            title = "Other Help Required";
            ((EditText) findViewById(R.id.issueET)).setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SupportActivityScreen");
    }

    @Override
    public void onSuccess(Location location) {
        // getLastLocation can succeed with null when no fix is cached. In that case the address
        // field and the location section are left untouched.
        if (location != null) {
            this.lastKnownLocation = location;
            address.setText(Utils.getAddress(mActivity, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
            locationLl.setVisibility(View.VISIBLE);
        }
    }

    private void getLastKnownLocation() {
        // Both fine and coarse permissions must be granted. With either one missing, both are
        // requested under code 592 and the lookup resumes in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        } else {
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
        }
    }

    // Creates the fused location client on first use
    private void initLocationClient() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the actual permission state rather than reading grantResults. A denial leaves
        // the location unset, so posting then relies on a typed address.
        if (requestCode == 592
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationClient();
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        }
    }


    private void setBanner() {
        // Only the first banner is shown. With none returned, the image gets no picture and no
        // click handler.
        Banner[] banner = Utils.getBanner(this, 2);
        if (null != banner && banner.length > 0) {
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banner[0].getFileId(), ((ImageView) findViewById(R.id.bannerIV)));
            findViewById(R.id.bannerIV).setOnClickListener(v -> {
                NortavanUtils.getInstance().callANumber(SupportActivity.this.mActivity);
            });
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.issueET:
                // Code 331 returns the chosen issue into title, and 332 below returns the parking
                // type. SupportOptionActivity picks its list by the type extra, where 1 means
                // parking types.
                startActivityForResult(new Intent(this, SupportOptionActivity.class), 331);
                break;

            case R.id.parkingTypeET:
                Intent intent = new Intent(this, SupportOptionActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 332);
                break;


            case R.id.attach_docs_ll:
                // The dialog reports the camera or gallery choice back through onEventListener.
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.postButton:
                // Builds one pipe-separated description, for example Name: N|Email: E|Phone:
                // P|Location: 12.971600,77.594600|Address: A|free text.
                String comment = "";

                // If loginData is null, the first getter throws and the exception is swallowed, so
                // none of the three contact parts are added.
                try {
                    comment += "Name: " + loginData.getName() + "|";
                    comment += "Email: " + loginData.getEmail() + "|";
                    comment += "Phone: " + loginData.getMobile() + "|";
                } catch (Exception e) {
                }

                if (null != lastKnownLocation) {
                    // %f prints six decimals and always uses a dot as the decimal separator.
                    comment += "Location: " + String.format(Locale.US, "%f,%f", lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()) + "|";
                }

                // Each validation failure shows its message as a snackbar through
                // onVolleyErrorListener and breaks out of the switch, so nothing is sent.
                if (TextUtils.isEmpty(title)) {
                    onVolleyErrorListener(getString(R.string.select_issue_error));
                    break;
                }

                // The scooter count, parking type and permission radio apply only when the title
                // equals one of these two exact strings.
                if (title.equals("Want Rideo at my location") || title.equals("Want Bikes/Rideo for an Event")) {
                    String numberOfScooters = ((TextView) findViewById(R.id.num_scooters_et)).getText().toString();

                    if (TextUtils.isEmpty(parkingType)) {
                        onVolleyErrorListener(getString(R.string.select_parking_type_error));
                        break;
                    }

                    if (TextUtils.isEmpty(numberOfScooters)) {
                        onVolleyErrorListener("Please enter number of scooter");
                        break;
                    }

                    String perm = "";
                    // Any checked state other than radioButton1, including no selection at all, is
                    // recorded as No.
                    if (permRadio.getCheckedRadioButtonId() == R.id.radioButton1) {
                        perm = "Yes";
                    } else {
                        perm = "No";
                    }
                    comment += "Permission: " + perm + "|";
                    comment += "Parking Type: " + parkingType + "|";

                }

                // The address is required for every title, whether it was typed or filled in by
                // the location lookup.
                if (TextUtils.isEmpty(address.getText().toString())) {
                    onVolleyErrorListener("Please Enter the address");
                    break;
                }
                comment += "Address: " + address.getText().toString() + "|";

                if (!TextUtils.isEmpty(landmark.getText().toString())) {
                    comment += "Landmark: " + landmark.getText().toString() + "|";
                }


                if (!TextUtils.isEmpty(city.getText().toString())) {
                    comment += "City: " + city.getText().toString() + "|";
                }

                // The free-text comment is appended last, with no trailing separator.
                comment += ((EditText) findViewById(R.id.commentET)).getText().toString();


                Feedback feedback = new Feedback();
                feedback.setTitle(title);
                feedback.setDescription(comment);
                feedback.setFileId(fileId);

                // The request is made only when a network is available; otherwise the tap has no
                // visible effect.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, Constants.FEEDBACK_URL, feedback);
                }
                break;
        }
    }


    @Override
    public void onVolleyResultListener(Object response, String url) {
        // The url argument selects which flow finished: the feedback post, the file upload, or the
        // Add Kyc tag that onEvent passes to MyTaskCompress.
        if (url.contains(Constants.FEEDBACK_URL)) {
            onVolleyErrorListener(getString(R.string.feedback_posted));
            // Finishing 1500 ms later keeps the confirmation snackbar on screen briefly before the
            // activity closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        } else if (url.contains(Constants.UPLOAD_FILE_URL)) {
            @SuppressWarnings("unchecked")
            List<Long> fid = (List<Long>) response;
            // Only the first returned id is kept, and it replaces any earlier attachment.
            fileId = fid.get(0);
            updateAttachmentText();
        } else if (url.equalsIgnoreCase("Add Kyc")) {
            // Here the response is the compressed image path. It is wrapped in a one-item list and
            // handed to UploadFileAsyncTask with this activity as listener.
            String picturePath = (String) response;
            List<Object> list = new ArrayList<>();
            list.add(picturePath);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                new UploadFileAsyncTask(this, this, list, "Upload Image Q").execute();
            }
        }
    }

    /**
     * Shows the attached label only for a positive fileId; null or zero show the attach prompt.
     */
    private void updateAttachmentText() {
        ((TextView) findViewById(R.id.attach_docs_tv)).setText(getString(fileId != null && fileId > 0 ? R.string.document_attached : R.string.attach_document));
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Strings go straight to a snackbar. A CommonResponse is unwrapped to its message and
        // dispatched again, and any other type is ignored. A null message is ignored too, because
        // null is not an instance of String.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(this, error.toString());
        } else {
            if (error instanceof CommonResponse) {
                String msg = ((CommonResponse) error).getMessage();
                onVolleyErrorListener(msg);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A throwaway View carrying the post button id lets the keyboard Done action reuse the
            // full validation and send path in onClick.
            View vi = new View(this);
            vi.setId(R.id.postButton);
            onClick(vi);
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {

                // imagePath is null when the activity was recreated while the camera or gallery
                // was open, and the copy saved in shared preferences covers that case.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);

            } else if (requestCode == 331) {
                title = data.getStringExtra("DATA");
                ((EditText) findViewById(R.id.issueET)).setText(title);
            } else if (requestCode == 332) {
                parkingType = data.getStringExtra("DATA");
                ((EditText) findViewById(R.id.parkingTypeET)).setText(parkingType);
            }
        }

        // Runs after every result, including cancelled ones, so the parking section always matches
        // the current title.
        if (!title.equals("Want Rideo at my location") && !title.equals("Want Bikes/Rideo for an Event")) {
            requestMobycyLl.setVisibility(View.GONE);
        } else {
            requestMobycyLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onEventListener(int methodId) {
        switch (methodId) {
            case R.id.capturfeButton:
                // The returned path is kept for saveOnActivityResult when the picture comes back.
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
                break;

            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
                break;
        }
    }

    @Override
    public void onEvent(int requestCode, Object data) {
        // Resolves the real file path and starts compression tagged Add Kyc, the tag that
        // onVolleyResultListener matches.
        String picturePath = NortavanImage.getActualImagePath(requestCode, data, this);
        new MyTaskCompress(this, this, picturePath, "Add Kyc").execute();


    }

    @Override
    public void onEvent(int requestCode) {

    }

    @Override
    public void onEventListener(int methodId, Object data) {

    }
}
