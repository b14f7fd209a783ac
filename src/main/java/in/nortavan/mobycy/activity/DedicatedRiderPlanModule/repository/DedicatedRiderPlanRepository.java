/*
 * Sends the dedicated-rider plan requests over the network and keeps a little local state for the
 * location screens. Each network method follows the same path. It checks isNetworkAvailable with
 * the stored Application and calls showProgress. It then builds a URL from a Constants base with
 * Uri.Builder and hands the caller's callback to NortavanVolley as a GET. When the network check
 * fails, the method returns at once and the callback is never passed on, so the caller hears
 * nothing. Searched locations go through the DAO taken in the constructor, and the device location
 * comes from one LocationLiveData made on first use.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.repository;

import android.app.Application;
import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.android.volley.Request;

import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.viewModel.DedicatedRiderPlanViewModel;
import in.nortavan.mobycy.activity.pickUpNDropModule.LocationLiveData;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocation;
import in.nortavan.mobycy.activity.pickUpNDropModule.searchlocationdatabase.SearchedLocationDao;
import in.nortavan.mobycy.dto.DeliveryZones;
import in.nortavan.mobycy.dto.LocationResult;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class DedicatedRiderPlanRepository {

    /**
     * Application context used for every network check, for showProgress and to build the
     * LocationLiveData; it is held for the repository's whole life.
     */
    private Application application;
    /**
     * Null until getLastKnownLocation is first called; from then on it holds the one
     * LocationLiveData that every later call returns.
     */
    private LiveData<Location> liveLocation;

    /**
     * Filled once in the constructor from getAllSearchedLocations; no method here reassigns it.
     */
    private LiveData<List<SearchedLocation>> searchedLocationList;
    private SearchedLocationDao searchedLocationDao;

    /**
     * Gets the database through MobycyDatabase.getDatabase and keeps its searched-location DAO,
     * which insert relies on; no network call is made here.
     */
    public DedicatedRiderPlanRepository(Application application) {

        this.application = application;

        MobycyDatabase db = MobycyDatabase.getDatabase(application);

        searchedLocationDao = db.searchedLocationDao();

        searchedLocationList = searchedLocationDao.getAllSearchedLocations();
    }

    /**
     * Asks the server for the payment details of a plan before it is bought. The dates and rider
     * count go out as given, unchecked, and couponId is always -1 here. For example, plan id 7,
     * rider count "2" and dates a and b give
     * planId=7&noOfRider=2&startDate=a&endDate=b&couponId=-1. A null plan id is sent as the text
     * null through String.valueOf, while a null selectedRiderPlan throws before any request.
     */
    public void getPaymentDetails(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, RiderPlan selectedRiderPlan, String startDateString, String endDateString, String noOfRiders) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);

            Uri.Builder uriBuilder = Uri.parse(Constants.GET_MG_PRODUCT_PLAN_PAYMENTDETAILS).buildUpon();
            uriBuilder.appendQueryParameter("planId", String.valueOf(selectedRiderPlan.getId()));
            uriBuilder.appendQueryParameter("noOfRider", noOfRiders);
            uriBuilder.appendQueryParameter("startDate", startDateString);
            uriBuilder.appendQueryParameter("endDate", endDateString);
            uriBuilder.appendQueryParameter("couponId", "-1");

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Fetches the plan list from the rider-plan base URL; no query parameters are added, so the
     * Constants value is requested as it is.
     */
    public void getRiderPlans(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_MG_PRODUCT_RIDER_PLAN).buildUpon();
            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Requests the payment status URL with no parameters; no purchase or plan id is put into the
     * URL.
     */
    public void getPaymentStatus(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_PAYMENT_STATUS).buildUpon();

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Places the purchase of a plan with every booking detail as a query parameter. Uri.Builder
     * encodes each value, so an address with spaces or commas is escaped. A null address is sent
     * as an empty value, but a null locationResult or selectedRiderPlan throws before the request
     * is built.
     */
    public void proceedWithPayment(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack,
                            RiderPlan selectedRiderPlan, String noOfRiders, LocationResult locationResult,
                            String startDateString, String endDateString, String timeString, String couponCode) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MG_PRODUCT_PURCHASE_PLAN).buildUpon();
            uriBuilder.appendQueryParameter("planId", String.valueOf(selectedRiderPlan.getId()));
            uriBuilder.appendQueryParameter("noOfRider", noOfRiders);
            uriBuilder.appendQueryParameter("address", locationResult.getAddress() != null ? locationResult.getAddress() : "");
            uriBuilder.appendQueryParameter("reportingLat", String.valueOf(locationResult.getLatitude()));
            uriBuilder.appendQueryParameter("reportingLong", String.valueOf(locationResult.getLongitude()));
            uriBuilder.appendQueryParameter("startDate", startDateString);
            uriBuilder.appendQueryParameter("endDate", endDateString);
            uriBuilder.appendQueryParameter("reportingTime", timeString);
            // A null or empty coupon code becomes -1, the same value the other payment calls
            // always send; any other text, even one made only of blanks, is sent unchanged as
            // couponId.
            if(couponCode != null && !couponCode.isEmpty() ){
                uriBuilder.appendQueryParameter("couponId", couponCode);

            }else{
                uriBuilder.appendQueryParameter("couponId", "-1");
            }

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Settles the due on one purchase, sending mgPlanId as purchaseId; a null id goes out as the
     * text null, and couponId is fixed at -1.
     */
    public void proceedWithPaymentClearDue(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, Long mgPlanId) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MGPLAN_CLEARDUE).buildUpon();
            uriBuilder.appendQueryParameter("purchaseId", String.valueOf(mgPlanId));
            uriBuilder.appendQueryParameter("couponId", "-1");

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Same request shape as proceedWithPaymentClearDue but with no purchaseId, so the total-due
     * URL gets only couponId=-1.
     */
    public void proceedWithPaymentTotalDue(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MGPLAN_TOTALDUE).buildUpon();
            uriBuilder.appendQueryParameter("couponId", "-1");

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Builds the LocationLiveData on the first call and returns that same object on every later
     * call, so all observers share one location source.
     */
    public LiveData<Location> getLastKnownLocation() {
        if(liveLocation == null)
        {
            liveLocation = new LocationLiveData(application);
        }

        return liveLocation;
    }

    /**
     * Requests the active plan from the GET_ACTIVE_PLAN base URL with no query parameters.
     */
    public void getActivePLan(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, String selectedDateString) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_ACTIVE_PLAN).buildUpon();

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Cancels the plan whose reference id is given; planRefId is a String here and is sent as
     * passed, encoded by the builder.
     */
    public void onCancelPlan(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, String planRefId) {

        if(NortavanUtils.getInstance().isNetworkAvailable(application))
        {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MGPLAN_ON_CANCEL_PACKAGE).buildUpon();
            uriBuilder.appendQueryParameter("planRefId", planRefId);

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());

        }
    }

    /**
     * Requests the used-plan URL with no parameters.
     */
    public void getUsedPlan(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack) {
        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_USED_PLAN).buildUpon();

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Loads one purchase's details by purchaseId, which is a String here, while
     * proceedWithPaymentClearDue takes a Long for the same parameter.
     */
    public void getMGPLanDetails(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack,String purchaseId) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_MGPLAN_DETAILS).buildUpon();
            uriBuilder.appendQueryParameter("purchaseId", purchaseId);

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * releaseRider and cancelRider build the same request with a single purchaseId parameter and
     * differ only in their Constants base URL.
     */
    public void releaseRider(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, String  purchaseId) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MGPLANS_RELEASE_RIDER).buildUpon();
            uriBuilder.appendQueryParameter("purchaseId", purchaseId);

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    public void cancelRider(DedicatedRiderPlanViewModel.CommonResponseCallbackJsonObject responseCallBack, String  purchaseId) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.MGPLANS_CANCEL_RIDER).buildUpon();
            uriBuilder.appendQueryParameter("purchaseId", purchaseId);

            NortavanVolley.getInstance().makingStringRequest(responseCallBack, CommonResponse.class, Request.Method.GET, uriBuilder.build().toString());
        }
    }

    /**
     * Submits the DAO insert to MobycyDatabase.databaseWriteExecutor instead of calling the DAO
     * directly; the method returns without waiting for the write and does no network check.
     */
    public void insert(SearchedLocation searchedLocation) {
        MobycyDatabase.databaseWriteExecutor.execute(()->{
            searchedLocationDao.insert(searchedLocation);
        });
    }

    /**
     * Unlike the other calls, this one uses makingJsonArrayRequest with the array type
     * DeliveryZones[].class and its own callback type.
     */
    public void getDeliveryZones(DedicatedRiderPlanViewModel.DeliveryZonesResponseCallbackJsonObject responseCallBack) {

        if (NortavanUtils.getInstance().isNetworkAvailable(application)) {
            NortavanVolley.getInstance().showProgress(application);
            Uri.Builder uriBuilder = Uri.parse(Constants.GET_MGPLAN_DELIVERY_ZONES).buildUpon();
            // lat and long are each sent as a single space, which Uri.Builder encodes as %20,
            // giving lat=%20&long=%20 in the query.
            uriBuilder.appendQueryParameter("lat", " ");
            uriBuilder.appendQueryParameter("long", " ");

            NortavanVolley.getInstance().makingJsonArrayRequest(responseCallBack, DeliveryZones[].class, Request.Method.GET, uriBuilder.build().toString());
        }
    }
}
