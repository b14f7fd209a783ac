/*
 * Presents a lead screen whose two message texts and help number come from a GET to
 * RENTEL_LEAD_MESSAGE, sent from initView when the network is up. Tapping the download card
 * records a B2B lead, then opens or installs the delivery app. Tapping the apply card records a
 * B2C lead, then opens a KYC screen chosen from the saved login authority. The lead requests are
 * not awaited before the next screen opens. Errors show a snackbar, except response code 8001,
 * which sends the user to PrimaryKYCActivity and closes this screen.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.HashMap;

public class LeadingActivity extends AppCompatActivity implements View.OnClickListener, VolleyResultCallBack {
    private TextView txtNeedHelp;
    private ImageView imgBack;
    private TextView txtdetails;
    private TextView txtZyppdetails;
    /**
     * Kept as this activity for the snackbar call in the error handler.
     */
    private Activity mActivity = this;
    private CardView cardApply;
    private CardView cardDownload;
    /**
     * Holds the latest lead-message response once it has been handled.
     */
    private CommonResponse commonResponse;
    /**
     * Help number from the server; it stays null if the response is absent or has no helpNumber
     * entry.
     */
    private String stringNumber;
    /**
     * Filled from shared preferences each time appTransfer runs.
     */
    public LoginData loginData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leading);
        // Views must be found before initClick attaches listeners to them.
        initView();
        initClick();

    }

    //    ...........................Click Listener.......................................

    private void initClick() {
        imgBack.setOnClickListener(this);
        txtNeedHelp.setOnClickListener(this);
        cardDownload.setOnClickListener(this);
        cardApply.setOnClickListener(this);
    }

    //    ...........................init view........................................
    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        txtNeedHelp = findViewById(R.id.txtNeedHelp);
        txtZyppdetails = findViewById(R.id.txtZyppdetails);
        txtdetails = findViewById(R.id.txtdetails);
        cardApply = findViewById(R.id.cardApply);
        cardDownload = findViewById(R.id.cardDownload);

        // Offline, no request is sent, so the layout's default texts stay and the help button
        // dials the support number.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            // The URL has no extra parameters, so parse, buildUpon and build just return the
            // constant as a string.
            String url = Uri.parse(Constants.RENTEL_LEAD_MESSAGE).buildUpon()
                    .build().toString();

            NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.GET, url);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Closes this activity and the activities below it in the same task, rather than
                // returning to a previous screen.
                finishAffinity();
                break;
            case R.id.txtNeedHelp:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // stringNumber is set only by the lead-message response, so until that response
                // arrives the support number is dialled.
                intent.setData(Uri.parse("tel:" + (stringNumber != null ? stringNumber : Constants.SUPPORT_NUMBER)));
                startActivity(intent);


                break;
            case R.id.cardDownload:
                // The lead is sent first, but appDownload runs straight away without waiting for
                // the response.
                leadingApiUrl("B2B");
                appDownload();
                break;
            case R.id.cardApply:
                leadingApiUrl("B2C");
                appTransfer();
                break;

        }
    }

    /**
     * Sends the given lead type as a query parameter: for example, "B2C" produces
     * RENTEL_LEADING_DATA with ?leadType=B2C appended. The request is a JSON GET with a null body,
     * and nothing is sent when offline.
     */
    private void leadingApiUrl(String b2B) {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            Uri.Builder builder = Uri.parse(Constants.RENTEL_LEADING_DATA).buildUpon();
            builder.appendQueryParameter("leadType", b2B);

            String url = builder.build().toString();

            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.GET, url, null);

        }
    }


    /**
     * Treats its argument as a package name; getPackageInfo throws NameNotFoundException when no
     * such package is installed, which gives false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {

        // Only responses tagged with the lead-message request type are handled; any other request
        // type does nothing here.
        if (requestType.equalsIgnoreCase(Constants.RENTEL_LEAD_MESSAGE)) {
            commonResponse = (CommonResponse) object;
            // Only code 2000 with non-null data updates the screen; any other code, or null data,
            // leaves the defaults in place.
            if (commonResponse.getCode() == 2000) {
                if (commonResponse.getData() != null) {
                    HashMap<String, String> data = commonResponse.getData();
                    txtdetails.setText(data.get("staticMessage1"));
                    txtZyppdetails.setText(data.get("staticMessage2"));
                    stringNumber = data.get("helpNumber");

                }

            }
        }
    }



    @Override
    public void onBackPressed() {
        // super already finishes this activity; finishAffinity also closes the activities below it
        // in the task.
        super.onBackPressed();
        finishAffinity();
    }

    private void appTransfer() {

        // Login data is read fresh from shared preferences, so it reflects the most recent saved
        // login.
        LoginData data = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getApplicationContext(), Constants.LOGIN_DATA, LoginData.class);
        loginData =data;
        String authority = "ROLE_USER";
        // A missing login or missing authority falls back to ROLE_USER, so the individual KYC
        // screen opens by default.
        if (loginData != null && loginData.getAuthority()!=null)
            authority = loginData.getAuthority();

        if (authority != null)
            startActivity(new Intent(getApplicationContext(), "ROLE_USER".equals(authority) ? SecondaryKYCActivity.class : SecondaryKycCorporateActivity.class));

    }

    private void appDownload() {
        boolean b = appInstalledOrNot("com.zyppdelivery");
        // If the package is installed, its launcher intent is started; otherwise the Play Store
        // page for that package opens in a viewer.
        if (b) {
           Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.zyppdelivery");
            startActivity(launchIntent);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zyppdelivery")));
        }

    }


    @Override
    public void onVolleyErrorListener(Object object) {
        // A String error is shown as a snackbar; objects of any other type are ignored.
        if (object instanceof String) {
            NortavanUtils.showSnackBar(mActivity, object.toString());
        } else if (object instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) object;
            // Code 8001 replaces this screen with PrimaryKYCActivity, using a fast fade
            // transition.
            if (commonResponse.getCode() == 8001) {
                Intent intent = new Intent(this, PrimaryKYCActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                finish();
            } else {
                // Other codes re-enter this method with the message text, so they end in the
                // snackbar branch; a null message shows nothing.
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }




}
