/*
 * Fetches payment options from the server and hands the parsed list to a view. getPaymentOptions
 * builds a GET URL carrying the type as a query parameter and sends it through the shared Volley
 * singleton, registering this object as the callback. The result callback then picks out that
 * response by its request string and forwards the list to the view passed to the constructor.
 */
package in.nortavan.mobycy.activity.SelectPaymentModeModule;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;

import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.ecom.utils.EcomConstants;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.NortavanVolley;

import java.util.ArrayList;

public class SelectPaymentModePresenter implements SelectPaymentModeContract.Presenter, VolleyResultCallBack {
    private SelectPaymentModeContract.View mView;
    private Context appContext;

    public SelectPaymentModePresenter(SelectPaymentModeContract.View mView, Context appContext) {
        this.mView = mView;
        this.appContext = appContext;
    }

    @Override
    public void getPaymentOptions(int type) {
        Uri.Builder builder = Uri.parse(EcomConstants.NetworkRequestUrls.FETCH_PAYMENT_OPTIONS).buildUpon();
        builder.appendQueryParameter("type", String.valueOf(type));
        NortavanVolley nortavanVolley = NortavanVolley.getInstance();
        nortavanVolley.makingJsonArrayRequest(this, PaymentOptions[].class, Request.Method.GET, builder.build().toString());
    }

    @Override
    public void onVolleyResultListener(Object result, String voleyRequestType) {
        // The match uses contains, so a request string that includes the base URL, such as one
        // with the appended type query, is still recognised.
        if (voleyRequestType.contains(EcomConstants.NetworkRequestUrls.FETCH_PAYMENT_OPTIONS)) {
            // The cast relies on the array request having produced an ArrayList of PaymentOptions.
            ArrayList<PaymentOptions> paymentOptions = (ArrayList<PaymentOptions>) result;
            mView.onPaymentOptionsFetched(paymentOptions);
        }
    }

    /**
     * Errors get no handling here, so the view receives no callback when the fetch fails.
     */
    @Override
    public void onVolleyErrorListener(Object error) {

    }
}
