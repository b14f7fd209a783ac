/*
 * Lets the user type a coupon code, or pick one from a server-provided list, and checks it with
 * the server before returning it to the caller. onCreate reads the vehicleType, id and idType
 * extras, shows a banner and requests the coupon list. Applying, by button or by the Done key,
 * sends a V2 or V3 check request, chosen by whether the "amount" extra is positive.
 * onVolleyResultListener recognises a response by rebuilding the same formatted URLs, so it
 * depends on couponCode and vehicleType still holding the values used for the request. An accepted
 * coupon is returned as "couponObj" with RESULT_OK; a rejection is shown in messageTV and cleared
 * on the next edit.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.mobycy.adapter.PromoCodeAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.Coupon;
import in.nortavan.mobycy.dto.CouponResponse;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplyCouponActivity extends BaseActivity implements VolleyResultCallBack, TextView.OnEditorActionListener, TextWatcher {

    /**
     * The three strings come from intent extras; couponCode is reset on every apply and later
     * reused to match the response URL.
     */
    String vehicleType, couponCode, id, idType;
    /**
     * Read from the "amount" extra; a positive value selects the V3 request, which also sends the
     * amount.
     */
    Double amount;

    /**
     * Looked up directly in onCreate rather than bound; shows server rejection messages under the
     * input.
     */
    private TextView messageTV;

    private List<Coupon> couponList;

    private PromoCodeAdapter adapter;
    @BindView(R.id.applyButton)
    public Button applyButton;
    @BindView(R.id.couponCodeET)
    public MyEditText couponCodeET;
    @BindView(R.id.promocodelist_ll)
    LinearLayout promocodelistLl;
    @BindView(R.id.no_promocode_tv)
    TextView noPromocodeTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon);
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.apply_coupon));
        applyButton.setOnClickListener(this);
        couponCodeET.setOnEditorActionListener(this);
        couponCodeET.addTextChangedListener(this);

        messageTV = findViewById(R.id.messageTV);

        // A missing required extra calls finish(), so the screen closes once onCreate completes.
        if (getIntent().getStringExtra("vehicleType") != null) {
            vehicleType = getIntent().getStringExtra("vehicleType");
        } else {
            finish();
        }
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        } else {
            finish();
        }
        if (getIntent().getStringExtra("idType") != null) {
            idType = getIntent().getStringExtra("idType");
        } else {
            finish();
        }
        // The 0.0 default steers applies to the V2 request.
        amount = getIntent().getDoubleExtra("amount", 0.0);
        setBanner();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        couponList = new ArrayList<Coupon>();
        adapter = new PromoCodeAdapter(this, (ArrayList<Coupon>) couponList);
        recyclerView.setAdapter(adapter);

        getCouponsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ApplyCouponScreen");
    }

    private void getCouponsList() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            Uri.Builder builder = Uri.parse(Constants.GET_COUPONS_URL).buildUpon();
            // vehicleType "-1" adds showTaxi=true, e.g. "?showTaxi=true&id=…&idType=…"; any other
            // value sends only id and idType.
            if("-1".equals(vehicleType)){
                builder.appendQueryParameter("showTaxi","true");
            }
            builder.appendQueryParameter("id", id);
            builder.appendQueryParameter("idType", idType);

            NortavanVolley.getInstance().makingJsonArrayRequest(this, Coupon[].class, Request.Method.GET, builder.build().toString());
        }
    }


    private void setBanner() {
        // Shows only the first of the returned banners; a null or empty result leaves the banner
        // image unchanged.
        Banner[] banners = Utils.getBanner(this, 14);
        if (banners != null && banners.length > 0) {
            ImageLoader.getInstance().displayImage(Constants.FILE_URL + banners[0].getFileId(), (ImageView) findViewById(R.id.bannerIV));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.applyButton:
                // If the device IMEI lookup comes back empty, the click does nothing at all.
                if (TextUtils.isEmpty(NortavanUtils.getInstance().getDeviceIMEI(this))) {
                    return;
                }
                NortavanAnalytic.getInstance(this).logEvent(getString(R.string.apply_coupon), Constants.BUTTON_ID, 23);
                // Upper-cased with Locale.ROOT so entry is case-insensitive, e.g. "save10" becomes
                // "SAVE10"; the same value is later used to match the response.
                couponCode = ((EditText) findViewById(R.id.couponCodeET)).getText().toString().toUpperCase(Locale.ROOT);
                if (TextUtils.isEmpty(couponCode)) {
                    onVolleyErrorListener(getString(R.string.enter_apply_coupon));
                } else {
                    if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                        // Null, zero, negative and NaN amounts (since !(NaN > 0.0) is true) all
                        // take the V2 path.
                        if(amount==null || !(amount > 0.0)){
                            NortavanVolley.getInstance().showProgress(this);
                            Uri.Builder builder = Uri.parse(String.format(Constants.APPLY_COUPON_V2_URL, couponCode, vehicleType)).buildUpon();
                            builder.appendQueryParameter("id", id);
                            builder.appendQueryParameter("idType", idType);
                            NortavanVolley.getInstance().makingStringRequest(this, CouponResponse.class, Request.Method.GET, builder.build().toString());
                        } else {
                            NortavanVolley.getInstance().showProgress(this);
                            Uri.Builder builder = Uri.parse(String.format(Constants.APPLY_COUPON_V3_URL, couponCode, vehicleType)).buildUpon();
                            builder.appendQueryParameter("id", id);
                            // Sent in Double's string form, e.g. 150 becomes "150.0".
                            builder.appendQueryParameter("amount", String.valueOf(amount));
                            builder.appendQueryParameter("idType", idType);
                            NortavanVolley.getInstance().makingStringRequest(this, CouponResponse.class, Request.Method.GET, builder.build().toString());
                        }
                    }
                    // The keyboard is hidden even when no request was sent for lack of network.
                    NortavanUtils.getInstance().hideKeyboard(this, v);
                }
                break;
        }
    }

    @Override
    public void onVolleyResultListener(Object response, String url) {
        // Matched with contains on the formatted path, which sits before the appended query
        // parameters; V2 is tested before V3.
        if (url.contains(String.format(Constants.APPLY_COUPON_V2_URL, couponCode, vehicleType))) {
            CouponResponse couponResponse = (CouponResponse) response;
            if (couponResponse.getCode() == 2000) {
                Intent intent = new Intent();
                // The "coupon" entry of the response data is passed back as a Serializable extra.
                intent.putExtra("couponObj", (Serializable) couponResponse.getData().get("coupon"));

                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                messageTV.setVisibility(View.VISIBLE);
                // A null or empty message still makes messageTV visible, with no text.
                messageTV.setText(!TextUtils.isEmpty(couponResponse.getMessage()) ? couponResponse.getMessage() : "");
            }

        } else if (url.contains(String.format(Constants.APPLY_COUPON_V3_URL, couponCode, vehicleType))) {
            CouponResponse couponResponse = (CouponResponse) response;
            if (couponResponse.getCode() == 2000) {
                Intent intent = new Intent();
                intent.putExtra("couponObj", (Serializable) couponResponse.getData().get("coupon"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                messageTV.setVisibility(View.VISIBLE);
                messageTV.setText(!TextUtils.isEmpty(couponResponse.getMessage()) ? couponResponse.getMessage() : "");
            }
        } else if (url.contains(Constants.GET_COUPONS_URL)) {
            try {
                // Appends without clearing, which is enough because getCouponsList is only called
                // from onCreate.
                couponList.addAll((List<Coupon>) response);
                adapter.notifyDataSetChanged();
                // An empty list shows the no-coupon text; otherwise the list container is made
                // visible. An exception while filling also shows the no-coupon text.
                if (couponList.size() == 0) {
                    noPromocodeTv.setVisibility(View.VISIBLE);
                } else {
                    promocodelistLl.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                noPromocodeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object error) {
        // Plain strings go to a snackbar, while a CommonResponse error is shown inline in
        // messageTV like a rejected coupon; null is ignored.
        if (error != null) {
            if (error instanceof String) {
                NortavanUtils.showSnackBar(this, error.toString());
            } else if (error instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse) error;
                messageTV.setVisibility(View.VISIBLE);
                messageTV.setText(commonResponse.getMessage() != null ? commonResponse.getMessage() : "");
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done runs the same path as tapping Apply; returning false lets the default editor
        // handling still run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyButton.performClick();
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears a shown error so it never refers to an older code.
        if (!TextUtils.isEmpty(messageTV.getText().toString())) {
            messageTV.setText("");
            messageTV.setVisibility(View.GONE);
        }
    }
}
