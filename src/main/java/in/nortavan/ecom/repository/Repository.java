/*
 * Wraps each e-commerce server call behind one method that picks a fixed endpoint URL from
 * EcomConstants.NetworkRequestUrls, adds any query parameters with Uri.Builder, and hands the
 * request to the NortavanVolley singleton together with the caller's VolleyResultCallBack and the
 * class the response should be parsed into. Every method first checks connectivity through
 * NortavanUtils using the stored Context; when offline it sends nothing and shows a "No internet
 * connection" toast. Results reach callers only through the callback, since every request method
 * returns void. Tagged requests can be cancelled through cancelRequests.
 */
package in.nortavan.ecom.repository;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavan.ecom.model.Banner;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.CartProductDetail;
import in.nortavan.ecom.model.Deals;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.model.Order;
import in.nortavan.ecom.model.OrderDetail;
import in.nortavan.ecom.model.OrderProduct;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.utils.EcomConstants;
import in.nortavan.ecom.utils.VolleySeverRequest;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the Context, so one instance can serve many calls; nothing here orders or
 * queues requests, and each call starts its own request independently.
 */
public class Repository {

    /**
     * Used both for the connectivity check and as the toast's context, so it must be valid
     * whenever any request method runs.
     */
    private Context appContext;

    /**
     * Stores the given Context as is; it is not converted to the application context here.
     */
    public Repository(Context context) {
        this.appContext = context;
    }

    // FETCH ALL PRODUCT LIST
    public void getAllProducts(VolleyResultCallBack callBack, boolean secure) {

        // The flag only chooses between the secure and plain product-list endpoints; the parsed
        // type is Product[] in both cases.
        String url;

        if(secure) {
            url = EcomConstants.NetworkRequestUrls.FETCH_PRODUCT_LIST_SECURE;
        } else {
            url = EcomConstants.NetworkRequestUrls.FETCH_PRODUCT_LIST;
        }

        // No progress dismissal happens on the offline path of either getAllProducts overload,
        // unlike the methods from getDeals onward; only the toast is shown.
        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingStringRequest(callBack, Product[].class, Request.Method.GET, url);
        } else {
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    // FETCH ALL PRODUCT LIST
    public void getAllProducts(VolleyResultCallBack callBack, boolean secure, boolean favorite) {

        String url;

        // This overload always starts from the secure product-list URL and narrows it with the fav
        // parameter below.
        url = EcomConstants.NetworkRequestUrls.FETCH_PRODUCT_LIST_SECURE;

        // Uri.Builder keeps any query already present in the constant and encodes appended values,
        // so for favorite=true the URL ends with fav=true, joined with "&" if the constant already
        // had a query.
        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("fav", String.valueOf(favorite));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingStringRequest(callBack, Product[].class, Request.Method.GET, url);
        } else {
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    // FETCH DEAL PRODUCTS
    public void getDeals(VolleyResultCallBack callBack) {

        // The response is expected to be a JSON array and is parsed into Deals[].
        String url = EcomConstants.NetworkRequestUrls.FETCH_DEAL_PRODUCTS;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingStringRequest(callBack, Deals[].class, Request.Method.GET, url);
        } else {
            // Close any progress shown by NortavanVolley before the toast, since no request will
            // run to close it.
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Offline handling matches getDeals; online, the list endpoint is read with GET into
     * DeliveryDetail[].
     */
    public void getAllDeliveryDetails(VolleyResultCallBack callBack){

        String url = EcomConstants.NetworkRequestUrls.FETCH_DELIVERY_DETAIL_LIST;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingStringRequest(callBack, DeliveryDetail[].class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //UPDATE FAVORITE STATUS
    public void updateFavoriteStatus(VolleyResultCallBack callBack, long productId, int favStatus){

        String url = EcomConstants.NetworkRequestUrls.UPDATE_FAVORITE_STATUS;

        // Both values go in the query string rather than a body, so for productId 42 and favStatus
        // 1 the POST URL ends with productId=42&status=1.
        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("productId", String.valueOf(productId));
        temp.appendQueryParameter("status", String.valueOf(favStatus));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Sent as a bodyless POST; the callback receives a CommonResponse.
            NortavanVolley.getInstance().makingStringRequest(callBack, CommonResponse.class, Request.Method.POST, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //Get Favorite Status
    public void getFavoriteStatus(VolleyResultCallBack callBack, long productId){

        String url = EcomConstants.NetworkRequestUrls.GET_FAVORITE_STATUS;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("productId", String.valueOf(productId));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Unlike the other query-string calls, this goes through makingJsonRequest with a null
            // body and expects a single Product, so the callback gets one object rather than an
            // array.
            NortavanVolley.getInstance().makingJsonRequest(callBack, Product.class, Request.Method.POST, url, null);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //GET CART DETAILS
    public void getCartDetails(VolleyResultCallBack callBack){

        String url = EcomConstants.NetworkRequestUrls.FETCH_CART_PRODUCTS;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // The whole cart comes back as one CartDetail object, the same type that addToCart,
            // updateCart, removeFromCart and syncCartDetails return.
            NortavanVolley.getInstance().makingStringRequest(callBack, CartDetail.class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //ADD TO CART
    public void addToCart(VolleyResultCallBack callBack, CartProductDetail cartProductDetail){

        String url = EcomConstants.NetworkRequestUrls.ADD_TO_CART;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // The CartProductDetail object itself is passed as the request body; how it is
            // serialised is left to NortavanVolley.
            NortavanVolley.getInstance().makingJsonRequest(callBack, CartDetail.class, Request.Method.POST, url, cartProductDetail);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //UPDATE CART
    public void updateCart(VolleyResultCallBack callBack, long ecomOrdCartId, int quantity, String variant, long prodId, long ecomCartId){

        String url = EcomConstants.NetworkRequestUrls.UPDATE_CART;

        // Parameters are added in this fixed order, so for ecomOrdCartId 5, quantity 2, prodId 9
        // and ecomCartId 3 the query is ecomOrdCartId=5&qty=2&prodId=9&ecomCartId=3, with variant
        // last when given.
        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("ecomOrdCartId", String.valueOf(ecomOrdCartId));
        temp.appendQueryParameter("qty", String.valueOf(quantity));
        temp.appendQueryParameter("prodId", String.valueOf(prodId));
        temp.appendQueryParameter("ecomCartId", String.valueOf(ecomCartId));

        // A null variant omits the parameter entirely instead of sending the text "null"; an empty
        // string is still sent as variant with an empty value.
        if(variant != null) {
            temp.appendQueryParameter("variant", variant);
        }

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Everything travels in the query string, so this POST has no body and the updated
            // cart is parsed as CartDetail.
            NortavanVolley.getInstance().makingStringRequest(callBack, CartDetail.class, Request.Method.POST, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //REMOVE FROM CART
    public void removeFromCart(VolleyResultCallBack callBack, long ecomOrdCartId){

        String url = EcomConstants.NetworkRequestUrls.REMOVE_FROM_CART;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("ecomOrdCartId", String.valueOf(ecomOrdCartId));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Only the cart line id is sent; the server's reply is parsed as the refreshed
            // CartDetail.
            NortavanVolley.getInstance().makingStringRequest(callBack, CartDetail.class, Request.Method.POST, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //Sync Cart Details
    public void syncCartDetails(VolleyResultCallBack callBack, List<CartProductDetail> cartProductDetails) throws JSONException {

        // The TypeToken gives Gson the element type of the list, so each CartProductDetail is
        // written as a JSON object inside one array; an empty list yields "[]" and is still sent.
        String json = new Gson().toJson(cartProductDetails, new TypeToken<ArrayList<CartProductDetail>>(){}.getType());
        // Conversion runs before the connectivity check, so a JSONException from parsing reaches
        // the caller even when the device is offline.
        JSONArray jsonArrays = new JSONArray(json);

        String url = EcomConstants.NetworkRequestUrls.SYNC_CART_DETAILS;

        // The JSONArray becomes the POST body through makingArrayBodyRequest, and the server's
        // merged cart comes back as one CartDetail.
        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingArrayBodyRequest(callBack, CartDetail.class, Request.Method.POST, url, jsonArrays);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //ADD DELIVERY DETAIL
    public void addDeliveryDetail(VolleyResultCallBack callBack, DeliveryDetail deliveryDetail){

        String url = EcomConstants.NetworkRequestUrls.ADD_DELIVERY_DETAIL;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // The DeliveryDetail object is the POST body; the outcome is reported only as a
            // CommonResponse, so the callback receives no address object.
            NortavanVolley.getInstance().makingJsonRequest(callBack, CommonResponse.class, Request.Method.POST, url, deliveryDetail);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //UPDATE DELIVERY DETAIL
    public void updateDeliveryDetail(VolleyResultCallBack callBack, DeliveryDetail newConnectionValues) {

        String url = EcomConstants.NetworkRequestUrls.UPDATE_DELIVERY_DETAIL;

        if (NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Same shape as addDeliveryDetail, differing only in the endpoint; the given
            // DeliveryDetail is sent whole as the body.
            NortavanVolley.getInstance().makingJsonRequest(callBack, CommonResponse.class, Request.Method.POST, url, newConnectionValues);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //DELETE DELIVERY DETAIL
    public void deleteDeliveryDetail(VolleyResultCallBack callBack, long addrId){

        String url = EcomConstants.NetworkRequestUrls.DELETE_DELIVERY_DETAIL;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        // The address is identified only by addrId in the query string, and the POST carries no
        // body.
        temp.appendQueryParameter("addrId", String.valueOf(addrId));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // The result is a CommonResponse, so callers must re-fetch through
            // getAllDeliveryDetails to see the updated list.
            NortavanVolley.getInstance().makingStringRequest(callBack, CommonResponse.class, Request.Method.POST, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //GET PAYMENT OPTIONS
    public void getPaymentOptions(VolleyResultCallBack callBack) {

        String url = EcomConstants.NetworkRequestUrls.FETCH_PAYMENT_OPTIONS;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        // The type parameter is a fixed value of 11 and no caller input changes it.
        temp.appendQueryParameter("type", String.valueOf(11));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // This is the only call routed through makingJsonArrayRequest; the response is parsed
            // into PaymentOptions[].
            NortavanVolley.getInstance().makingJsonArrayRequest(callBack, PaymentOptions[].class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //FETCH ORDERS
    public void fetchOrders(VolleyResultCallBack callBack){

        String url = EcomConstants.NetworkRequestUrls.FETCH_ORDERS;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Returns the order list as Order[]; details for one order come from fetchOrderDetail.
            NortavanVolley.getInstance().makingStringRequest(callBack, Order[].class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //FETCH Order Details
    public void fetchOrderDetail(VolleyResultCallBack callBack, long ecomOrdId){

        String url = EcomConstants.NetworkRequestUrls.FETCH_ORDER_DETAIL;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        temp.appendQueryParameter("ecomOrdId", String.valueOf(ecomOrdId));

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Although the name mentions details, the response is parsed as an OrderProduct[]
            // array, one element per product, not as OrderDetail.
            NortavanVolley.getInstance().makingStringRequest(callBack, OrderProduct[].class, Request.Method.POST, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //VERIFY CART ON CHECKOUT
    public void verifyCartOnCheckout(VolleyResultCallBack callBack, long addressId, CartDetail cartDetail, long paymentOption) throws JSONException {

        String url = EcomConstants.NetworkRequestUrls.VERIFY_CART;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        // The chosen address and payment option travel in the query string while the cart itself
        // goes in the body, so for addressId 7 and paymentOption 2 the URL ends with
        // addrId=7&paymentOption=2.
        temp.appendQueryParameter("addrId", String.valueOf(addressId));
        temp.appendQueryParameter("paymentOption", String.valueOf(paymentOption));

        url = temp.build().toString();

        // Gson serialises the whole CartDetail, which is then parsed into a JSONObject; as in
        // syncCartDetails, this runs before the network check, so a JSONException is thrown to the
        // caller even offline.
        String toConvert = new Gson().toJson(cartDetail);
        JSONObject jsonObject = new JSONObject(toConvert);

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // The server's verification result comes back as an OrderDetail, parsed from the
            // JSONObject body request.
            NortavanVolley.getInstance().makingJsonBodyRequest(callBack, OrderDetail.class, Request.Method.POST, url, jsonObject);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //CHECK PINCODE AVAILABILITY
    public void checkPincodeAvailability(VolleyResultCallBack callBack, String pincode){

        String url = EcomConstants.NetworkRequestUrls.CHECK_PINCODE_AVAILABILITY;

        Uri.Builder temp = Uri.parse(url).buildUpon();
        // The pincode string is added as given and encoded by Uri.Builder; no format or length
        // check happens here.
        temp.appendQueryParameter("pincode", pincode);

        url = temp.build().toString();

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            NortavanVolley.getInstance().makingStringRequest(callBack, CommonResponse.class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    //FETCH Banner
    public void getBanners(VolleyResultCallBack callBack){

        String url = EcomConstants.NetworkRequestUrls.GET_BANNERS;

        if(NortavanUtils.getInstance().isNetworkAvailable(this.appContext)) {
            // Banners are fetched with GET and parsed into Banner[]; offline handling is the same
            // as for the other calls.
            NortavanVolley.getInstance().makingStringRequest(callBack, Banner[].class, Request.Method.GET, url);
        } else {
            NortavanVolley.getInstance().dismissProgress();
            Toast.makeText(this.appContext, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delegates straight to VolleySeverRequest.cancelRequests with the same varargs, so calling
     * with no tags passes an empty array; which requests match a tag is decided there.
     */
    public void cancelRequests(Object... tags) {
        VolleySeverRequest.cancelRequests(tags);
    }

}
