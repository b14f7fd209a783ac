/*
 * Runs the launch screen: on each resume it asks the server whether this app version needs an
 * update. If it does, it starts a Google Play in-app update and shows a matching dialog; if not,
 * after a two-second delay it routes the user by saved login state. Network results come back
 * through the VolleyResultCallBack methods and are told apart by request type, so the update check
 * leads to moveToNext and that leads to the active-ride request. The Play update manager and its
 * install listener are shared fields, created again each time an update is required and
 * unregistered when the activity is destroyed. onStart also opens a Branch session to record a
 * referrer id.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.VersionModel;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import io.branch.referral.Branch;

public class SplashActivity extends AppCompatActivity implements VolleyResultCallBack {

    private static String TAG = SplashActivity.class.getSimpleName();
    /**
     * Assigned in onStart, which runs before onResume starts the update check; newUpdatePopup
     * casts it to Activity to read the display width.
     */
    private Context context;
    /**
     * Replaced by setAppUpdateInit, which first unregisters the listener from the old instance;
     * onDestroy and the INSTALLED state unregister it from the current one.
     */
    private AppUpdateManager mAppUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult for the Play update screen.
     */
    private static final int RC_APP_UPDATE = 11;
    /**
     * Same object as this, used where an inner class or lambda needs the activity.
     */
    private Activity mActivity = this;
    private Dialog addScooterPopup;

    /**
     * These values match Play Core's AppUpdateType constants, IMMEDIATE being 1 and FLEXIBLE 0, so
     * they go straight into isUpdateTypeAllowed and startUpdateFlowForResult.
     */
    private static final int IMMEDIATE_UPDATE_CODE = 1;
    private static final int FLEXIBLE_UPDATE_CODE = 0;

    private Boolean rideExist;
    private Dialog commonDialog;

    /**
     * Kept so newUpdatePopup can skip building a second dialog while one is showing, and so the
     * button handlers can cancel it.
     */
    public Dialog updateDialog;

    /**
     * Starts a Play in-app update of the given type. The info request is asynchronous: if Play
     * reports an update available and allows this type, the update screen opens. If a flexible
     * download already finished, the install snackbar appears instead; otherwise only a log line
     * is written.
     */
    private void setAppUpdateInit(int appUpdateCodeType) {
        // Each resume that finds an update required calls this again, so without this step the
        // listener would stay registered on the previous manager.
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        mAppUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            // Example: a mandatory update passes 1 (immediate); if Play does not
                            // allow that type for this release, the condition fails and no flow
                            // starts, though the dialog from onVolleyResultListener still shows.
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.UPDATE_AVAILABLE
                                    && appUpdateInfo.isUpdateTypeAllowed(appUpdateCodeType)
                            ) {
                                try {
                                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateCodeType, this, RC_APP_UPDATE);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                popupSnackbarForCompleteUpdate();
                            } else {
                                Log.e(TAG, "checkForAppUpdateAvailability: something else");
                            }
                        });
    }

    /**
     * Follows flexible-update progress: a finished download offers the install snackbar, and once
     * installed the listener removes itself; other states are only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {

                @Override
                public void onStateUpdate(InstallState state) {
                    if (state.installStatus() == InstallStatus.DOWNLOADED){
                        popupSnackbarForCompleteUpdate();
                    } else if (state.installStatus() == InstallStatus.INSTALLED){
                        if (mAppUpdateManager != null){
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
                    }
                }
            };

    /**
     * Shows an indefinite snackbar on the main_activity view; its Install action calls
     * completeUpdate, which installs the downloaded flexible update and restarts the app.
     */
    private void popupSnackbarForCompleteUpdate() {

        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.main_activity),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("Install", view -> {
            if (mAppUpdateManager != null) {
                mAppUpdateManager.completeUpdate();
            }
        });


        snackbar.setActionTextColor(getResources().getColor(R.color.snackbarActionColor));
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_updated);
        // Resets the saved LAST_RIDE_ACTION to null each time the splash is created.
        NortavanUtils.getInstance().saveToSharedPreference(this, "LAST_RIDE_ACTION", null);
        NortavanRemoteConfig.getInstance().fetchRemoteParameterValues();
        // A saved BASE_URL overrides the default server address and initConstants then runs; an
        // empty or missing value leaves Constants untouched.
        String baseUrl = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "BASE_URL");
        if (!TextUtils.isEmpty(baseUrl)) {
            Constants.BASE_URL = baseUrl;
            Constants.initConstants();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        context = this;
        // Branch session for deep links; the referrer's UserId is saved only when the params show
        // a clicked Branch link and carry that key. Any exception while reading the params is
        // ignored and nothing is stored.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null) {
                try {
                    Log.i("BRANCH SDK", referringParams.toString());
                    if (referringParams.has("+clicked_branch_link") &&
                            referringParams.getBoolean("+clicked_branch_link") &&
                            referringParams.has("UserId")) {
                        NortavanUtils.getInstance().saveToSharedPreference(mActivity, "referrerId", referringParams.getString("UserId"));
                    }
                } catch (Exception e) {
                }
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes the next onStart pass the new link data to Branch rather than
        // the launch intent's data.
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SplashScreen");
        // The version check runs on every resume, so coming back from the Play Store or the update
        // screen checks again.
        updateStatusCheckApiCall();
    }

    @Override
    protected void onDestroy() {
        // Releases the install listener from the current manager before the activity goes away.
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onDestroy();
    }

    //Check ride active api call
    private void isRideExistMethod() {
        // Asks the server whether the user has an active ride; the answer returns through
        // onVolleyResultListener under IN_CONTACT_STOCK.
        NortavanVolley.getInstance().makingJsonRequest(SplashActivity.this, CommonResponse.class,
                0, Constants.IN_CONTACT_STOCK, null);
    }

    //retry listener
    private void retryRequest() {
        // Version check against GET_VERSION_CHECK_URL with a string response, run on a worker
        // thread. With no network the thread sleeps two seconds and ends, and the listener given
        // to isNetworkAvailable starts this method over when clicked.
        new Thread(() -> {
            try {
                if (NortavanUtils.getInstance().isNetworkAvailable(mActivity, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryRequest();
                    }
                })) {
                    Uri.Builder builder = Uri.parse(Constants.GET_VERSION_CHECK_URL).buildUpon();
                    builder.appendQueryParameter("phoneType", Constants.DEVICE_TYPE);
                    builder.appendQueryParameter("currentVersion", Constants.CURRENT_VERSION);
                    NortavanVolley.getInstance().requestStringResponse(null, SplashActivity.this, 0, builder.build().toString());
                } else {
                    Thread.sleep(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onVolleyResultListener(Object result, String requestType) {

        // Results are routed by request type; matching uses contains, so any type that holds the
        // constant lands in that branch.
        if (requestType.contains(Constants.GET_UPDATE_STATUS)) {
            //request version update api call
            try {
                VersionModel versionModel = (VersionModel) result;
                // When an update is required, the Play flow type follows isAndroidAppMandet
                // (mandatory gives immediate) and the dialog is shown as well, so navigation waits
                // for the user; otherwise the launch goes on through moveToNext.
                if (versionModel.isUpdate_required()) {
                    //android update required
                    setAppUpdateInit(versionModel.isAndroidAppMandet() ? IMMEDIATE_UPDATE_CODE : FLEXIBLE_UPDATE_CODE);
                    newUpdatePopup(versionModel.isAndroidAppMandet());
                } else {
                    moveToNext();
                }
            } catch (Exception e) {
            }
        } else if (requestType.contains(Constants.IN_CONTACT_STOCK)) {
            //Active ride status existence request
            CommonResponse commonResponse = (CommonResponse) result;
            // Only code 2000 with a data map is acted on.
            if (commonResponse.getCode() == 2000 && commonResponse.getData() != null) {
                //Check ride exist
                boolean b = Boolean.parseBoolean((String) commonResponse.getData().get("rideExists"));
                if (!b) {
                    //No ride exist then move to next screen
                    mActivity.startActivity(new Intent(mActivity, LeadingActivity.class));
                    finish();
                } else {
                    // Rider details are fetched on the UI thread. This branch does not finish the
                    // splash.
                    runOnUiThread(() -> Utils.getRiderDetail(mActivity, true));
                    Log.d("Error","Error");
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Every error ends in one moveToNext: a String is first shown in a snackbar, a
        // CommonResponse is dispatched again with its message, and any other object navigates
        // without a message.
        if (error instanceof String) {
            NortavanUtils.showSnackBar(mActivity, error.toString());
        } else if (error instanceof CommonResponse) {
            // The inner call reaches moveToNext itself, so returning here keeps navigation from
            // running twice.
            onVolleyErrorListener(((CommonResponse) error).getMessage());
            return;
        }
        moveToNext();
    }

    /**
     * Routes by saved login state after a two-second delay. Example: no ACCESS_TOKEN goes to
     * HowToActivity; a token with LoginData missing email, name or profile picture id goes to
     * PrimaryKYCActivity; a token with complete LoginData, or with no LoginData saved, goes on to
     * the active-ride request.
     */
    private void moveToNext() {

        // new Handler() binds to the looper of the calling thread, so the runnable runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String accessToken = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "ACCESS_TOKEN");
                LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(mActivity, Constants.LOGIN_DATA, LoginData.class);

                if (TextUtils.isEmpty(accessToken)) {
                    mActivity.startActivity(new Intent(mActivity, HowToActivity.class));
                    finish();
                } else if (loginData != null && (loginData.getEmail() == null || loginData.getName() == null || loginData.getProfilePicId() == null)) {
                    mActivity.startActivity(new Intent(mActivity, PrimaryKYCActivity.class));
                    finish();
                } else {
                    isRideExistMethod();
                }
            }
        }, 2000L);
    }

    /**
     * Builds a bottom-anchored update prompt that neither the back key nor outside taps can
     * dismiss; for a mandatory update Close is hidden, leaving Update as the only button.
     */
    private void newUpdatePopup(boolean makePlayStoreMandatory) {
        // onResume can reach here again while the dialog is up; this guard keeps it to one dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new Dialog(SplashActivity.this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_popup);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        Button btnClose = (Button) updateDialog.findViewById(R.id.buttonClose);
        Button btnUpdate = (Button) updateDialog.findViewById(R.id.buttonUpdate);
        btnClose.setEnabled(true);
        btnUpdate.setEnabled(true);
        if (makePlayStoreMandatory) {
            btnClose.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.VISIBLE);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing an optional update continues the normal launch path.
                updateDialog.cancel();
                moveToNext();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens this package's Play Store page. The splash does not navigate here; when
                // the user comes back, onResume runs the version check again.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
                updateDialog.cancel();
            }
        });
        updateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        updateDialog.show();
        // The dialog window takes the full display width and its own content height, sitting at
        // the bottom over a transparent background.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        Window window = updateDialog.getWindow();


        //noinspection deprecation
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Runs the update check on a worker thread. With network it sends appType=rental, phoneType
     * and currentVersion as query parameters and expects a VersionModel back through
     * onVolleyResultListener. Without network the thread sleeps two seconds and ends with no
     * request; the listener handed to isNetworkAvailable repeats this method when clicked, and the
     * next onResume repeats it too.
     */
    private void updateStatusCheckApiCall() {
        new Thread(() -> {
            try {
                if (NortavanUtils.getInstance().isNetworkAvailable(mActivity, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        updateStatusCheckApiCall();
                    }
                })) {
                    Uri.Builder builder = Uri.parse(Constants.GET_UPDATE_STATUS).buildUpon();
                    builder.appendQueryParameter("appType", "rental");
                    builder.appendQueryParameter("phoneType", Constants.DEVICE_TYPE);
                    builder.appendQueryParameter("currentVersion", Constants.CURRENT_VERSION);
                    NortavanVolley.getInstance().makingJsonRequest(SplashActivity.this, VersionModel.class, 0, builder.build().toString(), null);
                } else {
                    Thread.sleep(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Shows ride_end_refund_layout as a full-width bottom dialog; outside taps do not close it,
     * but it stays cancelable otherwise.
     */
    private void showPictureOptions() {
        addScooterPopup = new Dialog(this);
        addScooterPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addScooterPopup.setContentView(R.layout.ride_end_refund_layout);
        addScooterPopup.setCanceledOnTouchOutside(false);
        addScooterPopup.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        addScooterPopup.show();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Window window = addScooterPopup.getWindow();
        //noinspection deprecation
        window.setGravity(Gravity.BOTTOM);
        window
                .setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
