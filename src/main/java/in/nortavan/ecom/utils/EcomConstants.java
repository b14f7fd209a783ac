/*
 * Holds the server endpoint addresses for the shop features and the string tags that label network
 * requests. Each address is built once, when the class loads, by appending a path to
 * Constants.BASE_URL. Tags and addresses pair up by name, and each tag is a number written as a
 * string.
 */
package in.nortavan.ecom.utils;

import in.nortavan.mobycy.utils.Constants;

public class EcomConstants {

    /**
     * Every path starts with /api/ecom except FETCH_PAYMENT_OPTIONS, the only one under
     * /api/secure.
     */
    public static class NetworkRequestUrls {
        /**
         * The two product list endpoints share the /products path, and only this one includes
         * /secure.
         */
        public static final String FETCH_PRODUCT_LIST_SECURE = Constants.BASE_URL + "/api/ecom/secure/products";
        public static final String FETCH_PRODUCT_LIST = Constants.BASE_URL + "/api/ecom/products";
        public static final String FETCH_CART_PRODUCTS = Constants.BASE_URL + "/api/ecom/secure/cart/details";
        public static final String FETCH_DELIVERY_DETAIL_LIST = Constants.BASE_URL + "/api/ecom/secure/deliverydetail";
        public static final String FETCH_ORDERS = Constants.BASE_URL + "/api/ecom/secure/user/orders";
        public static final String FETCH_ORDER_DETAIL = Constants.BASE_URL + "/api/ecom/secure/user/order/details";
        public static final String ADD_TO_CART = Constants.BASE_URL + "/api/ecom/secure/cart/addToCart";
        public static final String UPDATE_CART = Constants.BASE_URL + "/api/ecom/secure/cart/updateCart";
        public static final String UPDATE_FAVORITE_STATUS = Constants.BASE_URL + "/api/ecom/secure/updateFav";
        public static final String GET_FAVORITE_STATUS = Constants.BASE_URL + "/api/ecom/secure/user/fav";
        public static final String REMOVE_FROM_CART = Constants.BASE_URL + "/api/ecom/secure/cart/delete";
        public static final String ADD_DELIVERY_DETAIL = Constants.BASE_URL + "/api/ecom/secure/user/delivery/add";
        public static final String UPDATE_DELIVERY_DETAIL = Constants.BASE_URL + "/api/ecom/secure/user/delivery/update";
        public static final String DELETE_DELIVERY_DETAIL = Constants.BASE_URL + "/api/ecom/secure/user/delivery/delete";
        public static final String SYNC_CART_DETAILS = Constants.BASE_URL + "/api/ecom/secure/cart/sync";
        public static final String CHECK_PINCODE_AVAILABILITY = Constants.BASE_URL + "/api/ecom/checkPinCode";
        public static final String FETCH_DEAL_PRODUCTS = Constants.BASE_URL + "/api/ecom/deals";
        public static final String FETCH_PAYMENT_OPTIONS = Constants.BASE_URL + "/api/secure/get/other/payment/modes";
        public static final String PROCESS_PAYMENT = Constants.BASE_URL + "/api/ecom/secure/payment";
        public static final String VERIFY_CART = Constants.BASE_URL + "/api/ecom/secure/user/cart/checkout";
        public static final String GET_BANNERS = Constants.BASE_URL + "/api/ecom/banners";
    }

    /**
     * Tags run from "0" to "17" with no gaps or repeats. GET_FAVORITE_STATUS,
     * CHECK_PINCODE_AVAILABILITY, VERIFY_CART and GET_BANNERS have no tag of the same name, and
     * FETCH_FAVORITES has no address of that name. The values overlap CartRepo's operation codes
     * but form a separate set.
     */
    public static class NetworkRequestTags {

        public static final String FETCH_PRODUCT_LIST_SECURE = "0";
        public static final String FETCH_PRODUCT_LIST = "1";
        public static final String FETCH_CART_PRODUCTS = "2";
        public static final String FETCH_DELIVERY_DETAIL_LIST = "3";
        public static final String ADD_TO_CART = "4";
        public static final String UPDATE_CART = "5";
        public static final String UPDATE_FAVORITE_STATUS = "6";
        public static final String REMOVE_FROM_CART = "7";
        public static final String ADD_DELIVERY_DETAIL = "8";
        public static final String UPDATE_DELIVERY_DETAIL = "9";
        public static final String DELETE_DELIVERY_DETAIL = "10";
        public static final String FETCH_FAVORITES = "11";
        public static final String FETCH_DEAL_PRODUCTS = "12";
        public static final String FETCH_ORDER_DETAIL = "13";
        public static final String FETCH_ORDERS = "14";
        public static final String FETCH_PAYMENT_OPTIONS = "15";
        public static final String PROCESS_PAYMENT = "16";
        public static final String SYNC_CART_DETAILS = "17";
    }


}
