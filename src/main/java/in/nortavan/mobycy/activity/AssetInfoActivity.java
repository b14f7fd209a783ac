/*
 * Shows a web page for an asset subscription package, received as the "data" extra, and drives one
 * of three flows from a single action button. With contentType 0 and status 1, the button scans a
 * QR code, checks the asset's availability, shows a purchase dialog and posts the purchase. With
 * contentType 0 and any other status, it captures a camera photo, compresses it, uploads it and
 * submits the uploaded id together with the location. Other content types open a URL in an
 * external app. All replies arrive in onVolleyResultListener and are told apart by their key,
 * which is either the request URL or a fixed label. lastKnownLocation, filled asynchronously by
 * the fused location client, must be non-null before a purchase or photo submission is sent.
 */
package in.nortavan.mobycy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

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
import in.nortavan.mobycy.dto.AssetSubscriptionPackage;
import in.nortavan.mobycy.dto.ScanAssetResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyTextViewMedium;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.util.ArrayList;
import java.util.List;

public class AssetInfoActivity extends BaseActivity implements VolleyResultCallBack, OnSuccessListener<Location>, NortavanImageListener {

    /**
     * Its label is chosen in onCreate and its action in onClick, both from the same contentType
     * and status test, so the text matches what a tap does.
     */
    @BindView(R.id.actionButton)
    MyButton actionButton;

    /**
     * Read from the intent in onCreate. onClick, the purchase dialog and the submit call all
     * dereference it.
     */
    private AssetSubscriptionPackage assetSubscriptionPackage;
    /**
     * Set to the path returned by captureImageFromCamera. When it is null on request 1002, it is
     * refilled from the path stored in shared preferences under NortavanImage.IMAGE_PATH.
     */
    String imagePath;
    private Activity mActivity = this;
    /**
     * Created in showAssetPurchaseDialog. The purchase reply dismisses it, so that reply relies on
     * the dialog having been built first.
     */
    Dialog assetPurchasedialog;
    /**
     * The page-load progress dialog shared by the WebViewClient callbacks. It is shown in
     * onPageStarted and dismissed when the page finishes or an error is reported.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_info);
        ButterKnife.bind(this);
        setBackHeader("");
        actionButton.setOnClickListener(this);
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link opens the dialer with the number filled in instead of loading in the
                // WebView. Returning true marks the URL as handled.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setData(Uri.parse(url));
                        intent.setType("application/octet-stream");
                        // The address is the second piece after splitting on ':' or '?'. For
                        // example, "mailto:ADDR?subject=x" splits into "mailto", "ADDR" and
                        // "subject=x", which gives "ADDR".
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.split("[:?]")[1]});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        intent.putExtra(Intent.EXTRA_TEXT, "Enter your Question, Enquiry or Feedback below:" + "\n\n");
                        startActivity(Intent.createChooser(intent, "Feedback"));
                        return true;
                    } catch (Exception ex) {
                        // Even when the send intent fails, the link counts as handled, so the
                        // WebView never tries to load the mailto URL itself.
                        return true;
                    }
                }
                // Any other scheme loads inside the WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // At most one progress dialog is kept. A repeated onPageStarted, for example on a
                // redirect, reuses the one already showing.
                if (dialog == null || !dialog.isShowing()) {
                    dialog = MyDialog.showProgress(AssetInfoActivity.this);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Without the extra the activity finishes. getLastKnownLocation still runs below, because
        // finish() does not return from onCreate.
        if (getIntent().getSerializableExtra("data") != null) {
            assetSubscriptionPackage = (AssetSubscriptionPackage) getIntent().getSerializableExtra("data");
            // Page and label by case: contentType 0 with status 1 gives "Subscribe" and the
            // moreInfo page; contentType 0 with any other status gives "Click Picture" and the
            // refundInfo page; any other contentType gives "Know More!" and the moreInfo page. A
            // null or empty page URL falls back to the default page.
            int contentType = assetSubscriptionPackage.getContentType();
            String defaultUrl = "https://www.app-home.example";
            if (contentType == 0) {
                if (assetSubscriptionPackage.getStatus() == 1) {
                    actionButton.setText("Subscribe");
                    webView.loadUrl(!TextUtils.isEmpty(assetSubscriptionPackage.getMoreInfo()) ? assetSubscriptionPackage.getMoreInfo() : defaultUrl);
                } else {
                    actionButton.setText("Click Picture");
                    webView.loadUrl(!TextUtils.isEmpty(assetSubscriptionPackage.getRefundInfo()) ? assetSubscriptionPackage.getRefundInfo() : defaultUrl);
                }
            } else {
                actionButton.setText("Know More!");
                webView.loadUrl(!TextUtils.isEmpty(assetSubscriptionPackage.getMoreInfo()) ? assetSubscriptionPackage.getMoreInfo() : defaultUrl);
            }
        } else {
            finish();
        }
        getLastKnownLocation();
    }

    @Override
    public void onSuccess(Location location) {
        // A null location, meaning the provider had no cached fix, keeps the previous value, which
        // can still be null.
        if (location != null) {
            lastKnownLocation = location;
        }
    }

    private void getLastKnownLocation() {
        // Both fine and coarse permissions must be granted. If either is missing, the method only
        // requests permissions under code 592 and returns without a location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, NortavanUtils.PERMISSIONS_LOCATION, 592);
        } else {
            initLocationClient();
            // getLastLocation is asynchronous and delivers its result to onSuccess, so
            // lastKnownLocation may still be null right after this returns.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        }
    }

    /**
     * Created lazily by initLocationClient and reused on later calls.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Written only by onSuccess. Purchase and photo submission both check it for null and ask for
     * a location again instead of sending.
     */
    private Location lastKnownLocation;

    private void initLocationClient() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionButton:
                if (assetSubscriptionPackage.getContentType() == 0) {
                    if (assetSubscriptionPackage.getStatus() == 1) {
                        // The scanner's result comes back in onActivityResult under code 1005,
                        // with the scanned text in the "DATA" extra.
                        startActivityForResult(new Intent(mActivity, ReadQRCodeActivity.class), 1005);
                    } else {
                        // Both permission checks must return true. Otherwise this tap captures
                        // nothing.
                        if (NortavanImage.getInstance().verifyCameraStoragePermissions(mActivity)
                                && NortavanImage.getInstance().verifyStoragePermissions(mActivity)) {
                            imagePath = NortavanImage.getInstance().captureImageFromCamera(mActivity);
                        }
                    }
                } else {
                    try {
                        // A null or empty contentUrl falls back to the default page. A failure,
                        // such as no app handling the URL, is printed and otherwise ignored.
                        String url = TextUtils.isEmpty(assetSubscriptionPackage.getContentUrl()) ? "https://www.app-home.example" : assetSubscriptionPackage.getContentUrl();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onEvent(int eventResult, Object data) {
        // The image's actual path is resolved and compressed. The "Add Kyc" label given to
        // MyTaskCompress is the key that onVolleyResultListener matches to continue with the
        // upload.
        String imagePath = NortavanImage.getActualImagePath(eventResult, data, this);

        new MyTaskCompress(this, this, imagePath, "Add Kyc").execute();
    }

    @Override
    public void onEvent(int eventResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    if (imagePath == null) {
                        imagePath = NortavanUtils.getInstance().getFromSharedPreference(this,
                                NortavanImage.IMAGE_PATH);
                    }
                    NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);
                    break;
                case 1005:
                    // The scanned text becomes the "search" parameter next to the package's
                    // assetType. For example, a scan of ABC with assetType 2 gives the
                    // availability URL plus "?search=ABC&assetType=2". The reply is matched by
                    // prefix.
                    String res = data.getStringExtra("DATA");
                    if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                        Uri.Builder builder = Uri.parse(Constants.CHECK_ASSETS_AVAILABILITY_URL).buildUpon();
                        builder.appendQueryParameter("search", res);
                        builder.appendQueryParameter("assetType", String.valueOf(assetSubscriptionPackage.getAssetType()));
                        String url = builder.build().toString();
                        NortavanVolley.getInstance().showProgress(AssetInfoActivity.this);
                        NortavanVolley.getInstance().makingJsonRequest(this, ScanAssetResponse.class, Request.Method.GET, url, null);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("AssetInfoScreen");
        try {
            // baseReceiver is unregistered on every resume. The exception thrown when it is not
            // registered is caught and printed.
            unregisterReceiver(baseReceiver);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onVolleyResultListener(Object response, String requestType) {
        // Keys are compared by prefix, because query parameters follow the base URL in the request
        // key.
        if (requestType.startsWith(Constants.CHECK_ASSETS_AVAILABILITY_URL)) {// check asset available condition
            ScanAssetResponse scanAssetResponse = (ScanAssetResponse) response;
            // The null check comes first, so a missing status is reported as "Asset not
            // available!" instead of failing on unboxing.
            if (scanAssetResponse.getStatus() != null && scanAssetResponse.getStatus() == 1) {
                showAssetPurchaseDialog(scanAssetResponse);// show dialog
            } else {
                onVolleyErrorListener("Asset not available!");
            }
        } else if (requestType.startsWith(Constants.PURCHASE_ASSETS_URL)) {
            // The dialog is dismissed before the code is examined, whatever the outcome.
            assetPurchasedialog.dismiss();
            CommonResponse commonResponse = (CommonResponse) response;
            // Code 20000 closes with RESULT_OK. Otherwise the ride-status check takes precedence:
            // during either listed ride state, only the message is shown, even for code 20005.
            // Outside those states, 20005 opens AddBalanceActivity with the package price, and any
            // other code shows the message and calls Utils.notifyRideDetail.
            if (commonResponse.getCode() == 20000) {
                setResult(RESULT_OK);
                finish();
            } else {
                String currentRideStatus = NortavanUtils.getInstance().getFromSharedPreference(mActivity, "RIDE_STATUS");
                if (currentRideStatus != null && (currentRideStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED")
                        || currentRideStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))) {
                    onVolleyErrorListener(commonResponse.getMessage());
                } else if (commonResponse.getCode() == 20005) {
                    Intent intent = new Intent(mActivity, AddBalanceActivity.class);
                    intent.putExtra("DATA", assetSubscriptionPackage.getPrice());
                    startActivityForResult(intent, 1003);
                } else {
                    onVolleyErrorListener(commonResponse.getMessage());
                    Utils.notifyRideDetail(mActivity, commonResponse.getCode(), true);
                }
            }
        } else if (requestType.contains(Constants.UPLOAD_FILE_URL)) {
            // The upload reply is a list whose first element is taken as the uploaded file's Long
            // id for submission.
            callAssetSubmitApi((Long) ((List) response).get(0));
        } else if (requestType.equalsIgnoreCase("Add Kyc")) {
            String absoluteImagePath = (String) response;
            // The compressed image's path is wrapped in a one-element list for the upload task.
            // Without network, the flow stops here silently.
            List<Object> list = new ArrayList<Object>();
            list.add(absoluteImagePath);
            if (!NortavanUtils.getInstance().isNetworkAvailable(this)) return;
            new UploadFileAsyncTask(this, this, list, "Upload Image Q").execute();
        } else if (requestType.contains(Constants.ASSET_SUBMIT_PHOTO_URL)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // Success here is code 2000, unlike the 20000 used for purchases. It returns RESULT_OK
            // with closeAllPlan set to true.
            if (commonResponse.getCode() == 2000) {
                setResult(RESULT_OK, new Intent().putExtra("closeAllPlan", true));
                finish();
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }

    /**
     * Sends the uploaded photo id, trackerId, lat and lng as query parameters of a POST with no
     * body. Without network or a location, it only fetches a location, and the id is not stored,
     * so this submission is dropped.
     */
    private void callAssetSubmitApi(Long submitImageId) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this) && lastKnownLocation != null) {
            Uri.Builder builder = Uri.parse(Constants.ASSET_SUBMIT_PHOTO_URL).buildUpon();
            builder.appendQueryParameter("submitPhotoId", String.valueOf(submitImageId));
            builder.appendQueryParameter("trackerId", String.valueOf(assetSubscriptionPackage.getTrackerId()));
            builder.appendQueryParameter("lat", String.valueOf(lastKnownLocation.getLatitude()));
            builder.appendQueryParameter("lng", String.valueOf(lastKnownLocation.getLongitude()));

            String url = builder.build().toString();
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, url, null);
        } else {
            getLastKnownLocation();
        }
    }

    private void showAssetPurchaseDialog(final ScanAssetResponse scanAssetResponse) {
        // Built afresh on each successful availability check. A touch outside does not close it;
        // only the close button or a purchase reply dismisses it.
        assetPurchasedialog = new Dialog(this);
        assetPurchasedialog.setContentView(R.layout.dialog_asset_purchase);
        assetPurchasedialog.setCanceledOnTouchOutside(false);

        ImageView close = assetPurchasedialog.findViewById(R.id.close);
        ImageView assetPic = assetPurchasedialog.findViewById(R.id.asset_pic);
        MyButton payButton = assetPurchasedialog.findViewById(R.id.payButton);
        MyTextViewMedium assetTitle = assetPurchasedialog.findViewById(R.id.asset_title_tv);
        MyTextViewRegular desc = assetPurchasedialog.findViewById(R.id.asset_desc_tv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                assetPurchasedialog.dismiss();
            }
        });
        assetTitle.setText(assetSubscriptionPackage.getTitle());
        desc.setText(String.format("%s\nDo you want to proceed with payment?", assetSubscriptionPackage.getDescription()));
        // The photo URL is built from the package's photoId and FILE_URL, and asset_placeholder is
        // passed in the display options.
        String imagePath = NortavanUtils.getInstance().getImageFullPath(assetSubscriptionPackage.getPhotoId(), Constants.FILE_URL);
        ImageLoader.getInstance().displayImage(imagePath, assetPic,
                NortavanImage.getInstance().getDisplayImageOption(mActivity, R.drawable.asset_placeholder));

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NortavanUtils.getInstance().isNetworkAvailable(mActivity) && lastKnownLocation != null) {
                    // The asset id is appended directly to the purchase URL before the query. For
                    // example, asset 42 gives PURCHASE_ASSETS_URL +
                    // "42?assetPricingId=…&lat=…&lng=…". The reply is matched by this prefix in
                    // onVolleyResultListener.
                    Uri.Builder builder = Uri.parse(Constants.PURCHASE_ASSETS_URL + scanAssetResponse.getAssetId()).buildUpon();
                    builder.appendQueryParameter("assetPricingId", String.valueOf(scanAssetResponse.getAssetPricingId()));
                    builder.appendQueryParameter("lat", String.valueOf(lastKnownLocation.getLatitude()));
                    builder.appendQueryParameter("lng", String.valueOf(lastKnownLocation.getLongitude()));

                    String url = builder.build().toString();
                    NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.asset_subscribe), Constants.BUTTON_ID, 34);
                    NortavanVolley.getInstance().showProgress(mActivity);
                    NortavanVolley.getInstance().makingStringRequest(AssetInfoActivity.this, CommonResponse.class, Request.Method.POST, url);
                } else {
                    // Without network or a location, the tap only starts a location fetch, and the
                    // user must tap pay again once a fix has arrived.
                    getLastKnownLocation();
                }
            }
        });

        // The dialog width is the display width minus 80 pixels, so 1080 gives 1000. The
        // transparent window background leaves only the layout's own background drawn.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - 80);
        Window window = assetPurchasedialog.getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        assetPurchasedialog.show();
    }

    @Override
    public void onVolleyErrorListener(Object errorResponse) {
        // A null value fails both instanceof tests and is ignored. A CommonResponse is unwrapped
        // to its message and passed through the String branch.
        if (errorResponse instanceof String) {
            NortavanUtils.showSnackBar(mActivity, errorResponse.toString());
        } else if (errorResponse instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) errorResponse).getMessage());
        }
    }
}
