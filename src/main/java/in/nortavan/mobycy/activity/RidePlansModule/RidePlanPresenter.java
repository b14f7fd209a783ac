/*
 * Presenter that fetches all vehicle packages with a Volley JSON array GET and hands the resulting
 * list to its view. getVehiclePricing passes this presenter as the request callback, so the
 * response comes back to onVolleyResultListener, which forwards it to the view.
 */
package in.nortavan.mobycy.activity.RidePlansModule;

import android.content.Context;

import com.android.volley.Request;

import in.nortavan.mobycy.dto.VehiclePricing;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.NortavanVolley;

import java.util.List;

public class RidePlanPresenter implements RidePlanContract.Presenter, VolleyResultCallBack {
    private Context appContext;
    private RidePlanContract.View mView;

    public RidePlanPresenter(Context appContext, RidePlanContract.View mView){
        this.appContext = appContext;
        this.mView = mView;
    }

    @Override
    public void getVehiclePricing() {
        NortavanVolley.getInstance().makingJsonArrayRequest(this, VehiclePricing[].class , Request.Method.GET, Constants.GET_ALL_VEHICLE_PACKAGES_URL);
    }

    @Override
    public void onVolleyResultListener(Object object, String requestType) {
        // Only responses whose request type contains the packages URL reach the view; any other
        // response is ignored.
        if(requestType.contains(Constants.GET_ALL_VEHICLE_PACKAGES_URL)){
            List<VehiclePricing> list = (List<VehiclePricing>)object;
            mView.onVehiclePricingFetched(list);
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {

    }
}
