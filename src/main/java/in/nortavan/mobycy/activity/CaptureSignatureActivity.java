/*
 * Lets a signed-in user attach a handwritten signature, read an agreement page, and then move on
 * to bank details and payment selection. The drawing screen returns the signature as a Base64
 * string. It is decoded into a bitmap, saved to storage and uploaded. The first entry of the
 * upload result goes to the update-signature endpoint, and the id in that reply is stored in the
 * cached login data. The signature id decides whether the preview and terms checkbox show and
 * whether submit may go ahead. Network replies arrive through the shared Volley callback and are
 * told apart by their request URL.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.InvestEarnPaymentSelectionActivity;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTaskUrl;
import in.nortavan.mobycy.dto.InvestEarnOrder;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaptureSignatureActivity extends AppCompatActivity implements VolleyResultCallBack {
    public static final String KEY_SIGN = "signature";
    public static final String BUNDLE_KEY_ORDER_DETAIL = "order_detail";
    public static final String BUNDLE_KEY_AGREEMENT_URL = "agreement_url";
    private static final int SIGN_REQUEST_CODE = 10;
    private static final int BANK_DETAILS_REQUEST_CODE = 11;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private ImageView mImageView;
    /**
     * Holds the Base64 text returned by the drawing screen; it is read again inside the posted
     * runnable, so it must stay set until that runs.
     */
    private String imgBase64 = "";
    /**
     * Server id of the current signature; null means none is attached yet, which hides the preview
     * and checkbox and blocks submit. The preview loads from FILE_URL with this id appended, so an
     * id of 42 loads FILE_URL followed by "42".
     */
    private Long digitalSignId;
    private InvestEarnOrder orderDetail;
    private LoginData loginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);

        ButterKnife.bind(this);

        // The cached login data is the source of the existing signature id; when it is absent the
        // user is sent to log in, but the setup below still runs with the id left null.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this,
                Constants.LOGIN_DATA, LoginData.class);
        if (loginData != null) {
            digitalSignId = loginData.getDigitalSignatureId();
        } else {
            Utils.goForLogIn(this);
        }

        mImageView = findViewById(R.id.imageView);

        if (getIntent().hasExtra(BUNDLE_KEY_ORDER_DETAIL) &&
                getIntent().getParcelableExtra(BUNDLE_KEY_ORDER_DETAIL) != null) {
            // The order detail is not used on this screen; it is only passed on to payment
            // selection once bank details return.
            orderDetail = getIntent().getParcelableExtra(BUNDLE_KEY_ORDER_DETAIL);
        }
        if (getIntent().hasExtra(BUNDLE_KEY_AGREEMENT_URL) &&
                getIntent().getStringExtra(BUNDLE_KEY_AGREEMENT_URL) != null) {
            String agreementUrl = getIntent().getStringExtra(BUNDLE_KEY_AGREEMENT_URL);
            webView.loadUrl(agreementUrl);
        }

        if (digitalSignId == null) {
            mImageView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(Constants.FILE_URL + digitalSignId).into(mImageView);
            mImageView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("CaptureSignatureScreen");
    }

    /**
     * Takes a View so it can serve as a click handler; the drawing screen's result comes back in
     * onActivityResult under SIGN_REQUEST_CODE.
     */
    public void onSignature(View view) {
        Intent intent = new Intent(this, YourSignActivity.class);
        startActivityForResult(intent, SIGN_REQUEST_CODE);
    }

    public void onSubmit(View view) {
        // Submit needs an attached signature first and a ticked terms box second, so a missing
        // signature is reported even when the box is also unticked.
        if (digitalSignId != null) {
            if (checkBox.isChecked()) {
                startActivityForResult(
                        new Intent(CaptureSignatureActivity.this,
                                BankDetailActivity.class),
                        BANK_DETAILS_REQUEST_CODE);
            } else {
                NortavanUtils.showSnackBar(this,
                        "Please accept the terms and conditions");
            }
        } else {
            NortavanUtils.showSnackBar(CaptureSignatureActivity.this,
                    "Please attach your signature");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results for either request code are ignored.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SIGN_REQUEST_CODE) {//sign activity result

                imgBase64 = data.getStringExtra(KEY_SIGN);

                if (TextUtils.isEmpty(imgBase64)) {
                    NortavanUtils.showSnackBar(this, "Invalid Signature");
                } else {
                    // Posting to this thread's queue lets onActivityResult return before the
                    // decode, save and upload start; the work still runs on the main thread.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // From Android 10 the bitmap is saved through a content Uri, and
                                // earlier through a file path; both reach the upload as text
                                // because hitApiToUploadImage calls toString on its argument. A
                                // null Uri skips the upload without any message.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Uri uri =
                                            NortavanImage.getInstance()
                                                    .saveBitmapinQ(CaptureSignatureActivity.this,
                                                            getBitMap(imgBase64));
                                    if (uri != null) {
                                        hitApiToUploadImage(uri);
                                    }
                                } else {
                                    String filename =
                                            NortavanImage.getInstance()
                                                    .saveBitmapToFile(CaptureSignatureActivity.this,
                                                            getBitMap(imgBase64));
                                    hitApiToUploadImage(filename);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                NortavanUtils.showSnackBar(CaptureSignatureActivity.this,
                                        "Unable to save signature, please try again");
                            }
                        }
                    });
                }
            } else if (requestCode == BANK_DETAILS_REQUEST_CODE) {//account details activity result
                // The bank details screen must return a Long under "userId"; it is forwarded with
                // the order detail, and this screen finishes so that back navigation skips it.
                Long userId = (Long) data.getExtras().get("userId");

                startActivity(new Intent(CaptureSignatureActivity.this,
                        InvestEarnPaymentSelectionActivity.class)
                        .putExtra(BUNDLE_KEY_ORDER_DETAIL, orderDetail)
                        .putExtra("userId", userId));
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }

    private void hitApiToUploadImage(Object object) {
        // Wraps the single path or Uri string in a list for the upload task, which reports back
        // through onVolleyResultListener with UPLOAD_FILE_URL as its request type. Without a
        // network nothing is uploaded and no message is shown.
        List<Object> imageFileList = new ArrayList<>();
        imageFileList.add(object.toString());
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            new UploadFileAsyncTaskUrl(this, this, imageFileList,
                    Constants.UPLOAD_FILE_URL).execute();
        }
    }

    @Override
    public void onVolleyResultListener(Object result, String requestType) {
        // Requests are told apart by whether their URL contains the endpoint constant.
        if (requestType.contains(Constants.UPLOAD_FILE_URL)) {
            // The upload result is a list whose first element is taken as the new signature id;
            // appendQueryParameter encodes it, so an id of 42 adds digitalSignatureId=42 to the
            // update URL.
            List<Object> objects = (List<Object>) result;

            //hit API to update digital signature
            Uri uri =
                    Uri.parse(Constants.UPDATE_DIGITAL_SIGN)
                            .buildUpon()
                            .appendQueryParameter("digitalSignatureId",
                                    String.valueOf(objects.get(0)))
                            .build();

            String url = uri.toString();
            Log.d("url", url);
            NortavanVolley.getInstance().makingStringRequest(this,
                    CommonResponse.class,
                    Request.Method.GET, url);
        } else if (requestType.contains(Constants.UPDATE_DIGITAL_SIGN)) {
            if (result instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) result;
                // Only a code of 2000 counts as success, and the returned id must be numeric text
                // for Long.valueOf to parse it.
                if (commonResponse.getCode() == 2000) {
                    HashMap<String, String> data = commonResponse.getData();
                    if (data != null && data.containsKey("digitalSignatureId")) {
                        String digitalSignatureId = data.get("digitalSignatureId");

                        // The new id is saved into the cached login data so that later screens and
                        // launches see it.
                        if (loginData != null && digitalSignatureId != null) {
                            digitalSignId = Long.valueOf(digitalSignatureId);
                            loginData.setDigitalSignatureId(digitalSignId);
                            NortavanUtils.getInstance()
                                    .saveObjectToSharedPreference(getApplicationContext(),
                                            Constants.LOGIN_DATA,
                                            loginData);
                        }

                        // Showing the preview and checkbox here lets the user submit without
                        // reopening the screen.
                        Glide.with(getApplicationContext()).load(Constants.FILE_URL + digitalSignId).into(mImageView);
                        mImageView.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        // Plain strings are shown as a snackbar; a CommonResponse is unwrapped to its message and
        // passed back through this method.
        if (object instanceof String) {
            NortavanUtils.showSnackBar(this, object.toString());
        } else if (object instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) object).getMessage());
        }
    }

    /**
     * Returns null for empty input or when decoding throws; BitmapFactory also returns null for
     * bytes it cannot read as an image.
     */
    public Bitmap getBitMap(String imgBase64) {
        //code to get the captured image in bitmap from base64 string
        byte[] decodedString;
        Bitmap decodedByte = null;
        try {
            if (!TextUtils.isEmpty(imgBase64)) {

                decodedString = Base64.decode(imgBase64, Base64.DEFAULT);
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                        decodedString.length);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return decodedByte;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation as the move on to payment selection.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private class AsyncFileCreator extends AsyncTask<Void, String, String> {
        private ProgressDialog mdialog;
        private boolean isDialogCancled;
        private android.content.Context appContext;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            appContext = CaptureSignatureActivity.this.getApplicationContext();
            mdialog = MyDialog.showProgress(CaptureSignatureActivity.this);
            mdialog.setOnCancelListener(dialog -> isDialogCancled = true);

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                Bitmap bmap = getBitMap(imgBase64);
                return  NortavanImage.getInstance()
                        .saveBitmapToFile(CaptureSignatureActivity.this, bmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String currentFilePath) {
            super.onPostExecute(currentFilePath);

            try {
                if (mdialog != null && mdialog.isShowing()) {
                    mdialog.dismiss();
                }

                if (currentFilePath != null) {
                    List<Object> imageFileList = new ArrayList<>();
                    imageFileList.add(currentFilePath);
                    if (NortavanUtils.getInstance().isNetworkAvailable(appContext)) {

                        String url = Constants.UPLOAD_FILE_URL;

                        new UploadFileAsyncTaskUrl(CaptureSignatureActivity.this, CaptureSignatureActivity.this, imageFileList,
                                url).execute();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }
}
