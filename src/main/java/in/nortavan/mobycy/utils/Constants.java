/*
 * Holds the app's shared settings as public static fields of one class: endpoint URLs, numeric
 * server and status codes, request and screen identifiers, string keys, and a few mutable global
 * flags. The URL fields have no initializers of their own. When the class loads, the static block
 * calls initConstants, which joins BASE_URL, or in two cases BASE_RIDE_URL, with a fixed path for
 * each field. A caller that changes either base has to call initConstants again, because the
 * derived fields keep their old strings until then. Final primitive and String fields set from
 * literals are compile-time constants, while the non-final fields can be reassigned at run time by
 * any class.
 */
package in.nortavan.mobycy.utils;

/**
 * There is no instance state and every member is static, so other code reads these values as
 * Constants.NAME without creating an object.
 */
public class Constants {
    /**
     * Base for almost every endpoint URL built in initConstants. It is not final and can be
     * replaced at run time. Assigning it alone changes nothing else, though: the derived URL
     * fields pick up a new value only when initConstants runs again.
     */
    public static String BASE_URL = "https://dash.rides.example/app";
    /**
     * Second base, which initConstants uses only for END_RIDE_FROM_APP_URL and
     * REQUEST_END_RIDE_URL; every other endpoint is built from BASE_URL. Changing it also needs a
     * fresh initConstants call before those two fields reflect the change.
     */
    public static String BASE_RIDE_URL = "https://www.rides.example/app";

    /**
     * Declared apart from the other URL fields but filled the same way, inside initConstants, next
     * to ADD_WALLET_BALANCE_URL.
     */
    public static String ADD_WALLET_BALANCE_URL_V1;
    /**
     * Each URL field from here down to GET_PAYMENT_STATUS has no initializer and stays null until
     * initConstants assigns it. The static block makes that happen as soon as the class is
     * initialized.
     */
    public static String LOGIN_URL;
    public static String LOGOUT_URL;
    public static String FEEDBACK_URL;
    public static String HELP_DURING_RIDE;
    public static String UPLOAD_FILE_URL;
    public static String UPLOAD_FILE_SECURE_URL;
    public static String CHECK_MOBILE_NO_URL;
    public static String FB_VALIDATE_URL;
    public static String GOOGLE_VALIDATE_URL;
    public static String GET_OTP_URL;
    public static String VERIFY_OTP_URL;
    public static String CHANGE_PASSWORD_URL;
    public static String SET_PASSWORD_URL;
    public static String FORGOT_PASSWORD_URL;
    public static String GET_NEAREST_CYCLE_URL;
    public static String GET_NEAREST_STORES_URL;
    public static String GET_NEAREST_SWAPPING_STATION_URL;
    public static String GET_LEADER_BOARD_URL;
    public static String GET_MILE_STONE_URL;
    public static String GET_VERSION_CHECK_URL;
    public static String GET_UPDATE_STATUS;
    public static String GET_NEAREST_PARKING_URL;
    public static String GET_NEAREST_DESTSOURCE_PARKING_URL;
    public static String FILE_URL;
    public static String START_RIDE_URL;
    public static String END_RIDE_URL;
    public static String CHECK_PAYMENT_STATUS_RENTAL;
    public static String PAYPAL_ID;
    public static String GET_ZYPP_WALLET;
    public static String GET_ZYPP_WALLET_PAYMENT_STATUS;
    public static String REFUND_REQUEST;
    public static String CHECK_KYC_STATUS;
    public static String UPDATE_KYC;
    public static String UPDATE_KYC_V2;
    public static String UPDATE_KYC_V2_NEW;
    public static String RENTAL_MERCHANTS;
    public static String RENTEL_LEAD_MESSAGE;
    public static String RENTEL_LEADING_DATA;
    public static String POST_CONTACT_LIST_API;
    public static String SOCIAL_SHARE;
    public static String GET_BLE_COMMANDS;
    public static String GET_CYCLE_OBJECT;
    public static String GET_CYCLE_OBJECT_V3;
    public static String GET_BATTERY_OBJECT;
    public static String END_RIDE_FROM_APP_URL;
    public static String GET_MY_RIDE_DETAIL_URL;
    public static String GET_MY_RIDE_DETAIL_URL_V1;
    public static String GET_RIDE_DETAIL_URL;
    public static String RIDE_REVIEW_URL;
    public static String POST_DEVICE_INFO;
    public static String TRACK_RIDE_URL;
    public static String RIDE_RATING;
    public static String REQUEST_MOBYCY;
    public static String SEND_WALLET_LINKING_OTP;
    public static String VERIFY_WALLET_LINKING_OTP;
    public static String ADD_WALLET_BALANCE_URL;
    public static String PAYMENT_PENDING_URL;
    public static String SUCCESS_URL;
    public static String FAILURE_URL;
    public static String SUCCESS_UPI_URL;
    public static String FAILURE_UPI_URL;
    public static String SUCCESS_PAYTM_URL;
    public static String SUCCESS_PAYTM_URL2;
    public static String FAILURE_PAYTM_URL2;
    public static String GET_WALLET_BALANCE_URL;
    public static String GET_MOBYCY_WALLET_BALANCE_URL;
    public static String GET_RATE_CARD_URL;
    public static String GET_ALL_PACKAGES_URL;
    public static String GET_ALL_VEHICLE_PACKAGES_URL;
    public static String GET_RUNTIME_PACKAGES_URL;
    public static String GET_UPGRADE_PACKAGES_URL;
    public static String GET_RUNTIME_ASSETS_URL;
    public static String CHECK_ASSETS_AVAILABILITY_URL;
    public static String PURCHASE_ASSETS_URL;
    public static String GET_MOBYCOINS_PACKAGES_URL;
    public static String GET_VOUCHER_URL;
    public static String GET_RIDE_HISTORY_URL;
    public static String PURCHASE_SUBSCRIPTION_URL;
    public static String PAY_U_GET_HASH_URL;
    public static String PAY_U_GET_INFO_URL;
    public static String PAY_U_POST_SUCCESS_URL;
    public static String PAY_U_POST_FAILURE_URL;
    public static String PURCHASE_UPGRADE_SUBSCRIPTION_URL;
    public static String PURCHASE_SUBSCRIPTION_URL_PARAM;
    public static String PURCHASE_UPGRADE_SUBSCRIPTION_URL_PARAM;
    public static String PURCHASE_MOBYCOINS_URL;
    public static String REDEEM_VOUCHER_URL;
    public static String UPDATE_PROFILE_URL;
    public static String UPDATE_PROFILE_URL_V2;
    public static String GET_PROFILE_URL;
    public static String UN_SUBSCRIBE_URL;
    public static String APPLY_COUPON_V2_URL;
    public static String APPLY_COUPON_V3_URL;
    public static String GET_COUPONS_URL;
    public static String GET_SETUP_URL;
    public static String REQUEST_END_RIDE_URL;
    public static String GET_AVAILABLE_PAYMENT_MODES;
    public static String AUTHENTICATE_UPI_ID;
    public static String DELINK_PAYMENT_MODES;
    public static String PRE_AUTH_CARDS;
    public static String SWITCH_PAYMENT_MODE;
    public static String AUTH_UPI;
    public static String AUTH_PAYPAL;
    public static String AUTH_AMAZONPAY;
    public static String ASSET_SUBMIT_PHOTO_URL;
    public static String GET_CARBON_INFO;
    public static String GET_ASSET_HISTORY_URL;
    public static String APP_OPEN_URL;
    public static String BATTERY_CHECKING_URL;
    public static String GET_COMPANIES_URL;
    public static String PURCHASE_SWAP_BATTERY;
    public static String CHECK_REDIRECTION;
    public static String GET_INVEST_AND_EARN_PRODUCTS;
    public static String PROCESS_PAYMENT_INVEST_AND_EARN;
    public static String GET_BANK_DETAILS;
    public static String ADD_BANK_DETAILS;
    public static String UPDATE_BANK_DETAILS;
    public static String UPDATE_DIGITAL_SIGN;
    public static String GET_BOOKING_SUMMARY;
    public static String GET_DELIVERY_SUMMARY;
    public static String VALIDATE_PICKUP_LOCATION;
    public static String REQUEST_RIDE_TAXI;
    public static String GET_SECURITY_DEPOSIT_AMOUNT;
    public static String RELEASE_DEPOSIT;
    public static String CANCEL_REFUND_REQUEST;
    public static String CANCEL_SECURITY_DEPOSIT_REQUEST;
    public static String SECURITY_DEPOSIT_INITIATE_PAYMENT;
    public static String SECURITY_DEPOSIT_URL;
    public static String GET_DEPOSIT_META_URL;
    public static String USER_DEPOSIT_URL;
    public static String DEPOSIT_REFUND_URL;
    public static String CHECK_REFUND_REQUESTED_URL;
    public static String GET_SUBSCRIPTION_PACKAGES_URL;
    public static String GET_PAYMENTS_HISTORY_URL;
    public static String DELIVERY_INITIATE_PAYMENT;
    public static String CANCEL_TAXI_REQUEST;
    public static String CANCEL_PICK_DROP_TASK;
    public static String GENERATE_INVOICE_URL;
    public static String FETCH_HOME_CATEGORIES;
    public static String GET_HOME_DELIVERY_PALNS;
    public static String PROCESS_PAYMENT_HOME_DELIVERY;
    public static String CONFIRM_DELIVERY_URL;
    public static String REQUEST_HYPERLOCAL_LISTING;
    public static String MERCHANT_CALL_ANALYTIC;
    public static String REQUEST_HERO_REGISTRATION;
    public static String CHECK_PLAN_EXPIRY;
    public static String RENEW_SUBSCRIPTION_URL;
    public static String GET_DELIVERY_TASKS;
    public static String GET_RENT_TO_OWN_LIST;
    public static String RENT_TO_OWN_HISTORY;
    public static String PROCESS_RENT_TO_OWN_PURCHASE;
    public static String RENT_TO_OWN_CANCEL;
    public static String GET_HELP_VIDEOS;
    public static String PURCHASE_MYZYPPEMI_PLAN;
    public static String IN_CONTACT_STOCK;
    public static String MG_PRODUCT_PURCHASE_PLAN;
    public static String GET_MG_PRODUCT_PLAN_PAYMENTDETAILS;
    public static String GET_MG_PRODUCT_RIDER_PLAN;
    public static String GET_USED_PLAN;
    public static String GET_ACTIVE_PLAN;
    public static String GET_MGPLAN_DETAILS;
    public static String MGPLAN_CLEARDUE;
    public static String MGPLANS_CANCEL_RIDER;
    public static String MGPLAN_TOTALDUE;
    public static String GET_MGPLAN_CAPPING;
    public static String GET_MGPLAN_DELIVERY_ZONES;
    public static String MGPLAN_CREATE_ORDER;
    public static String MGPLANS_RELEASE_RIDER;
    public static String GET_MYPLANHISTORY;
    public static String PURCHASE_MG_PLAN;
    public static String MGPLAN_CLEAR_DUE;
    public static String MGPLAN_CLEAR_TOTAL_DUE;
    public static String MGPLAN_ON_CANCEL_PACKAGE;
    public static String GET_PAYMENT_STATUS;


    /**
     * Final int fields like these are compile-time constants, so javac copies their values into
     * the classes that use them. Changing a number here takes effect in those classes only after
     * they are recompiled as well.
     */
    public static final int RUNTIME_ALL_PLAN = 123;
    public static final int UPGRADE_ALL_PLAN = 124;
    /**
     * Numeric response code in the 13xxx block, separate from the 2xxxx ride codes and 4xxxx task
     * codes further down.
     */
    public static final int RESPONSE_CODE_PLAN_EXPIRED_ON_RIDE = 13100;
    /**
     * Ride-mode values are -1 for all modes, then 0, 1, 2, 3 and 5; no mode uses 4. The modes
     * therefore cannot serve as a dense array index, and a new mode needs a number not already
     * taken here.
     */
    public static final int RIDE_MODE_DEFAULT_ALL = -1;
    public static final int RIDE_MODE_RENTAL = 0;
    public static final int RIDE_MODE_TAXI = 1;
    public static final int RIDE_MODE_HYPERLOCAL = 2;
    public static final int RIDE_MODE_DELIVERY = 3;
    public static final int RIDE_MODE_PICKUP_AND_DROP = 5;
    public static final double LOCATION_DIFFERENCE = 10;
    public static final String DISABLEBLE = "DISABLEBLE";
    /**
     * Most String constants below hold their own name as their value and act as keys. What gets
     * compared or saved is the value, not the field name, so renaming a field is harmless. Editing
     * a string, however, separates it from anything already written under the old text.
     */
    public static final String MOBYCY_BALANCE_AMOUNT = "MOBYCY_BALANCE_AMOUNT";
    public static final String LIVE_SELFIE_AUTHORIZATION = "YOUR_LIVE_SELFIE_AUTHORIZATION";
    public static final String UPLOAD_IMAGE_Q = "Upload Image Q";
    /**
     * Combined with DELIMETER and IMAGE_FROMATE_JPG, a name "a" gives "uploads" + "/" + "a" +
     * ".jpg" = "uploads/a.jpg". The extension already carries its leading dot, so no separator is
     * needed before it.
     */
    public static final String DATABASE_PATH_UPLOADS = "uploads";
    public static final String IMAGE_FROMATE_JPG = ".jpg";
    public static String APPLICATION_PACKAGE_NAME = "com.mobycy";
    public static final String DEFAULT_APP_FOLDER = "Zypp";
    public static final String NO_CARD_ATTACHED = "NO_CARD_ATTACHED";
    /**
     * Numeric twin of the NO_CARD_ATTACHED string. The two are separate constants, so code
     * matching a reply has to use the one whose type matches what it compares.
     */
    public static final int NO_CARD_ATTACHED_CODE = 30007;
    public static final String HOME_POPUP = "HOME_POPUP";
    public static final String PAYTM_SUBSCRIPTION_SUCCESS = "PAYTM_SUBSCRIPTION_SUCCESS";
    public static final String PAYTM_SUBSCRIPTION_FAIL = "PAYTM_SUBSCRIPTION_FAIL";
    /**
     * These int codes sit in the 13000s, alongside the redirect codes 13051 and 13053 just below
     * and DCO_CANCEL (13006) further down.
     */
    public static final int PAYTM_PAYMENT_HOME_DELIVERY = 13003;
    public static final int PAYTM_PAYMENT_INVEST_EARN = 13001;
    public static final int PAYTM_SUBSCRIPTION_RENT_TO_OWN = 13004;
    /**
     * Redirect codes 13051 and 13053 differ by two; no constant here uses 13052.
     */
    public static final int REDIRECT_SECURITY_DEPOSIT_CODE = 13051;
    public static final int REDIRECT_SECURITY_DEPOSIT_REFUND_CANCEL_CODE = 13053;
    public static final String LAST_BANNER_SHOWN_TIME = "LAST_BANNER_SHOWN_TIME";
    public static final String PAUSE_RIDE_DETAIL_TEMP_DATA = "PAUSE_RIDE_DETAIL_TEMP_DATA";
    public static final String RESUME_RIDE_DETAIL_TEMP_DATA = "RESUME_RIDE_DETAIL_TEMP_DATA";
    public static final String LOCATION_WARNING = "LOCATION_WARNING";
    public static final String EXTERNAL_WARNING = "EXTERNAL_WARNING";
    public static final String IMEI_WARNING = "IMEI_WARNING";
    public static final String CONTACT_WARNING = "CONTACT_WARNING";
    public static final String MIN_RATE_AMOUNT = "MIN_RATE_AMOUNT";
    /**
     * 50000 lies outside both the 20000 ride-state block and the 40000 task block defined below,
     * so it cannot be mistaken for either.
     */
    public static final int NOTIFICATION_CODE_BIKE_TAXI = 50000;
    public final static int PAYTMPG_RESPONSE = 656;
    public static final String MERCHANT_KEY = "YOUR_PAYU_MERCHANT_KEY";
    public static final String SALT_KEY = "YOUR_PAYU_SALT";
    public static final String ROLE_USER = "ROLE_USER";
    public static final String ROLE_CORP = "ROLE_CORP";
    public static final String ROLE_B2B = "ROLE_B2B";
    /**
     * Role codes are boxed Integer, not int. Values 0, 1 and 2 fall inside the -128 to 127 range
     * that Integer.valueOf caches, so == between autoboxed copies holds for them, but equals or
     * unboxing is the dependable comparison. Being boxed, they are not constant expressions and
     * cannot be switch case labels. ROLE_CORP pairs with ROLE_CORPORATE_CODE, whose name is
     * spelled differently.
     */
    public static final Integer ROLE_USER_CODE = 0;
    public static final Integer ROLE_B2B_CODE = 1;
    public static final Integer ROLE_CORPORATE_CODE = 2;
    public static final String FURL = "http://203.0.113.10/app/pg/payu/failure";
    public static final String SURL = "http://203.0.113.10/app/pg/payu/failure";
    public static final String STARTFOREGROUND_ACTION = "STARTFOREGROUND_ACTION";
    public static final String STOPFOREGROUND_ACTION = "STOPFOREGROUND_ACTION";
    public static final int DEST_ESTIMATION = 0;
    public static final int DEST_MAXPARKING_ERROR = 1;
    public static final int DEST_MAXDESTSOURCE_ERROR = 2;
    public static final String FROM_ADD_BALANCE_ACTIVITY_SUCCESS = "FROM_ADD_BALANCE_ACTIVITY_SUCCESS";
    public static final String PAYTM_PG_SUCCESS = "PAYTM_SUCCESS";
    public static final String PAYTM_PG_FAIL = "PAYTM_FAIL";
    /**
     * Single-character separator used for building path strings; see the uploads example above.
     */
    public static final String DELIMETER = "/";
    public static final String STR_EMPTY = "";
    public static final String STR_COMPRESS_TEMP = "compresstemp";
    /**
     * The trailing underscore lets a suffix be appended directly: "temp_" + 5 gives "temp_5".
     */
    public static final String STR_TEMP_ = "temp_";
    public static final String ENABLE = "enable";
    public static final String DISABLE = "disable";
    public static final String VISIBLE = "visible";
    public static final String GONE = "gone";
    /**
     * Boxed Integer holding 45321, which is outside the range Integer.valueOf caches. Two
     * separately boxed copies of this value can therefore compare unequal with ==, so use equals
     * or compare after unboxing. Where an int is expected, it unboxes automatically.
     */
    public static final Integer LOCATION_SETTINGS_REQUEST = 45321;
    public static final String REFRESH_MAP_PATH = "REFRESH_MAP_PATH";
    public static final String REFRESH_RED_HEADER = "REFRESH_RED_HEADER";
    public static final String BACKGROUND_CHECK_FOR_LAST_STATE = "BACKGROUND_CHECK_FOR_LAST_STATE";
    public static final String BACKGROUND_CHECK_FOR_SYNC = "BACKGROUND_CHECK_FOR_SYNC";
    public static final String BLUETOOTH_FALLBACK = "BLUETOOTH_FALLBACK";
    public static final String BLUETOOTH_CONNECT_TEMP = "BLUETOOTH_CONNECT_TEMP";
    public static final String LOW_NETWORK_REQUEST = "LOW_NETWORK_REQUEST";
    public static final String BLUETOOTH_LOST_FALLBACK = "BLUETOOTH_LOST_FALLBACK";
    public static final String BLUETOOTH_FOUND_FALLBACK = "BLUETOOTH_FOUND_FALLBACK";
    public static final String ENABLE_BLUETOOTH_FALLBACK = "ENABLE_BLUETOOTH_FALLBACK";
    public static final String IS_WALLET_ATTACHED = "IS_WALLET_ATTACHED";
    public static final String IS_KYC_APPROVED = "IS_KYC_APPROVED";
    public static final int PASSWORD_LENGTH = 6;
    public static final String RIDE_ID = "RIDE_ID";
    public static final String SHOW_PAYMENT_SCREEN = "SHOW_PAYMENT_SCREEN";
    public static final String RIDE_STATUS = "RIDE_STATUS";
    /**
     * The $ in these names and values is an ordinary character, both in a Java identifier and in a
     * string. Each value copies its field name character for character, $ included, so any match
     * against it has to use the whole string.
     */
    public static final String RIDE_IN_PROGRESS$RIDE_STARTED = "RIDE_IN_PROGRESS$RIDE_STARTED";
    public static final String RIDE_REQUESTED = "RIDE_REQUESTED";
    public static final String REVIEW_PENDING$RIDE_COMPLETED = "REVIEW_PENDING$RIDE_COMPLETED";
    public static final String RIDE_ON_HOLD$RIDE_PROGRESS = "RIDE_ON_HOLD$RIDE_PROGRESS";
    public static final String UNLOCK$RIDE_REQUEST_FAILED = "UNLOCK$RIDE_REQUEST_FAILED";
    public static final int UNLOCK$RIDE_REQUEST_FAILED_CODE = 20007;
    /**
     * Ride-state codes run from NO_ACTION at 20000 through 20007, plus CYCLE_IN_USE_CODE at 20009;
     * no constant here uses 20008.
     */
    public static final int NO_ACTION_CODE = 20000;
    public static final int REVIEW_PENDING$RIDE_COMPLETED_CODE = 20001;
    public static final int RIDE_IN_PROGRESS$RIDE_STARTED_CODE = 20002;
    public static final int RIDE_REQUESTED_CODE = 20003;
    public static final int PAYMENT_PENDING_CODE = 20004;
    public static final int LOW$NO_WALLET_BALANCE_CODE = 20005;
    public static final int NO_WALLET_ATTACHED_CODE = 20006;
    public static final int CYCLE_IN_USE_CODE = 20009;
    /**
     * 200031 has six digits, so it lies outside the 20000 to 20009 span of the other ride-state
     * codes. A check by numeric range would have to name it separately.
     */
    public static final int RIDE_ON_HOLD$RIDE_PROGRESS_CODE = 200031;
    /**
     * Task codes run 40000, 40001, then 40003 to 40009; no constant here uses 40002. Each
     * TASK_ACCEPTED$ code has a String twin with the same name minus _CODE, declared further down
     * after LOW$NO_WALLET_BALANCE.
     */
    public static final int SEARCHING_FOR_RIDER_CODE = 40000;
    public static final int RIDER_NOT_FOUND_CODE = 40001;
    public static final int TASK_ACCEPTED$RIDER_EN_ROUTE_CODE = 40003;
    public static final int TASK_ACCEPTED$RIDER_REACHED_CODE = 40004;
    public static final int TASK_ACCEPTED$ORDER_PICKED_UP_CODE = 40005;
    public static final int TASK_ACCEPTED$TASK_IN_PROGRESS_CODE = 40006;
    public static final int TASK_ACCEPTED$PAYMENT_PENDING_CODE = 40007;
    public static final int TASK_ACCEPTED$TASK_CANCELLED_CODE = 40008;
    public static final int TASK_ACCEPTED$TASK_COMPLETED_CODE = 40009;
    /**
     * KYC codes are 8001, 8002 and 8005, with matching String constants a few lines below; 8003
     * and 8004 are not used here.
     */
    public static final int PRIMARY_KYC_INCOMPLETE_CODE = 8001;
    public static final int SECONDARY_KYC_INCOMPLETE_CODE = 8002;
    public static final int SECONDARY_KYC_WITHOPTINAL_INCOMPLETE_CODE = 8005;
    public static final int HOME_DELIVERY_ON_RIDE_ERROR = 5037;
    public static final int RESERVED_FOR_TAXI = 12007;
    public static final int RESERVED_FOR_RENTAL = 12008;
    public static final String PRIMARY_KYC_INCOMPLETE = "PRIMARY_KYC_INCOMPLETE";
    public static final String CYCLE_IN_USE = "CYCLE_IN_USE_CODE";
    public static final String SECONDARY_KYC_INCOMPLETE = "SECONDARY_KYC_INCOMPLETE";
    public static final String SECONDARY_KYC_WITHOPTINAL_INCOMPLETE = "SECONDARY_KYC_WITHOPTINAL_INCOMPLETE";
    public static final String NO_ACTION = "NO_ACTION";
    public static final String RIDER_NOT_FOUND = "RIDER_NOT_FOUND";
    /**
     * Sits in the 12000 block next to RESERVED_FOR_TAXI (12007) and RESERVED_FOR_RENTAL (12008);
     * the UPI codes further down also draw from this block.
     */
    public static final int SUBSCRIPTION_NOT_END_BEFORE_EXPIRED = 12005;
    public static final String INTENT_FILTER_RIDER_FOUND = "RIDER_FOUND";
    public static final String INTENT_FILTER_DELIVERY_DETAIL = "UPDATE_DELIVERY_TASK_DETAIL";
    /**
     * Holds the same text as RIDER_NOT_FOUND below, so wherever only the string value is compared,
     * the two cannot be told apart.
     */
    public static final String INTENT_FILTER_RIDER_NOT_FOUND = "RIDER_NOT_FOUND";
    public static final String INTENT_FILTER_LOCATION_UPDATES = "LOCATION_UPDATES";
    public static final String SEARCHING_FOR_RIDER = "SEARCHING_FOR_RIDER";
    public static final String PAYMENT_PENDING = "PAYMENT_PENDING";
    public static final String NOTIFICATION_DATA = "NOTIFICATION_DATA";
    /**
     * Small int identifiers such as this one share values with others in the file, for example 21
     * here and 17 to 20 for the profile codes further down. Each set therefore only stays
     * unambiguous within the context where it is compared.
     */
    public static final int CHANGE_PASSWORD = 21;
    public static final String BLE_OBJECT = "BLE_OBJECT";
    public static final String REDIRECT_UPI = "REDIRECT_UPI";
    public static final String SCHEDULED = "scheduled";
    public static final String NOT_SCHEDULED = "not_scheduled";
    public static final String EVENT_PAUSE = "PAUSE_EVENT";
    public static final String EVENT_RESUME = "RESUME_EVENT";
    public static final String PAUSE = "pause";
    public static final String START = "start";
    public static final String ADD_KYC = "Add Kyc";
    public static final String ADD_CREDIT = "ADD_CREDIT";
    public static final String START_RIDE = "START_RIDE";
    public static final String STOP_RIDE = "STOP_RIDE";
    public static final String EVENT_TRIGGERED_FOR_PAUSE = "EVENT_TRIGGERED_FOR_PAUSE";
    public static final String EVENT_TRIGGERED_FOR_RESUME = "EVENT_TRIGGERED_FOR_RESUME";
    /**
     * The values differ from the field names: the latitude key is stored as "RIDE_LATITUDE" and
     * the longitude key as "RIDE_LONGITUDE". Readers must use these constants, not strings guessed
     * from the names.
     */
    public static final String RIDE_LAST_LOCATION_LATITUDE = "RIDE_LATITUDE";
    public static final String RIDE_LAST_LOCATION_LONGITUDE = "RIDE_LONGITUDE";
    public static final String BALANCE_AMOUNT = "BALANCE_AMOUNT";
    public static final String BANNER_MAP = "BANNER_MAP";
    /**
     * Holds the text "BASE_URL", the same as the field name BASE_URL above, but it is only a
     * string key. Reading or writing under it does not change the BASE_URL field or the URLs built
     * from it.
     */
    public static final String BASE_URL_STORED = "BASE_URL";
    public static final String LAST_RIDE_ACTION = "LAST_RIDE_ACTION";
    public static final String CHECK_FOR_REQUEST_PROGRESS = "CHECK_FOR_REQUEST_PROGRESS";
    public static final String CHECK_FOR_REQUEST_PROGRESS_V2 = "CHECK_FOR_REQUEST_PROGRESS_V2";
    public static final int BATTERY_CHECKER_TIME = 60;
    public static final String PAUSE_LOADER = "PAUSE_LOADER";
    public static final String RENT_TO_OWN_INTRO_SHOWN = "RENT_TO_OWN_INTRO_SHOWN";
    public static final String LAST_KNOWN_RIDE_DETAIL = "LAST_KNOWN_RIDE_DETAIL";
    public static final String LAST_LOCATION = "LAST_LOCATION";
    public static final String MIN_RIDE_AMOUNT = "MIN_RIDE_AMOUNT";
    public static final String END_RIDE_PIC_ID = "END_RIDE_PIC_ID";
    public static final String PLAY_STORE_RATING_GIVEN = "PLAY_STORE_RATING_GIVEN";
    public static final String SCOOTERDETAILSBOTTOMSHEET = "SCOOTERDETAILSBOTTOMSHEET";
    /**
     * These are string keys, not durations: each value is its own name, not a number of seconds or
     * minutes.
     */
    public static final String FIFTEEN_SEC = "FIFTEEN_SEC";
    public static final String THIRTY_SEC = "THIRTY_SEC";
    public static final String FIVE_MIN = "FIVE_MIN";
    public static final int START_RIDE_TIME = 10;
    /**
     * Request codes 1001, 1002, 1003, 1005 and 1006 are spread over this file; the request code
     * blocks in the 10000s further down stay separate from them.
     */
    public static final int REQUEST_ENABLE_BT = 1001;
    public static final int TAKE_PICTURE = 1002;
    public static final int ASSET_INFO_CODE = 1006;
    public static final int STATUS_ASSET_AVAILABLE = 1;
    /**
     * Banner type numbers. RIDE_SUMMARY_AD_BANNER and AD_BANNER are both 10, so a switch cannot
     * list both as separate cases, and a received 10 matches either name.
     */
    public static final int HOME_SCREEN_BANNER = 1;
    public static final int COMMON_BANNER = 2;
    public static final int SHARE_BANNER = 4;
    public static final int RATE_CARD_BANNER = 5;
    public static final int SUBSCRIPTION_BANNER = 6;
    public static final int HOME_SCREEN_EVERY_TIME_BANNER = 7;
    public static final int HOW_TO_BANNER = 8;
    public static final int SUBSCRIPTION = 9;
    public static final int RIDE_SUMMARY_AD_BANNER = 10;
    public static final int AD_BANNER = 10;
    public static final int MOBYCOINS_BANNER = 11;
    public static final int ADDMOBYCOINS_BANNER = 12;
    public static final int LEADERBOARD_BANNER = 13;
    public static final int COUPON_BANNER = 14;
    public static final int FAQ = 14;
    public static final int LOGOUT = 15;
    public static final int PROFILE = 16;
    public static final int HYPERLOCAL_BANNER = 20;
    public static final int ECOM_BANNER = 16;
    public static final int SOCIAL_BANNER = 15;
    public static final int INVITE_FRIENDS_BANNER = 17;
    public static final int PICKUP_N_DROP_BANNER = 18;
    public static final int RENTAL_BANNER = 19;
    public static final int NEW_BANNER = 24;
    public static final int PAYMENT_CARD_BANNER = 9;
    public static final int MAKE_PAYMENT = 24;
    /**
     * The three UUID strings use the standard 8-4-4-4-12 hexadecimal form that
     * java.util.UUID.fromString accepts. They are identical except for the last group.
     */
    public static final String NOTIFY_CHARACTERISTIC_UUID = "0783b03e-8535-b5a0-7140-a304d2495cb8";
    public static final String WRITE_CHARACTERISTIC_UUID = "0783b03e-8535-b5a0-7140-a304d2495cba";
    public static final String SERVICE_UUID = "0783b03e-8535-b5a0-7140-a304d2495cb7";
    /**
     * Boxed Float rather than float, so it is not a compile-time constant; it unboxes to 25.0
     * wherever a float is required.
     */
    public static final Float DISTANCE_POPUP = 25.0f;
    /**
     * Mutable global flag that starts false. Any class can set it, and all readers share this one
     * field, so it shows whatever was written last rather than the state of any particular
     * connection object.
     */
    public static boolean ISBLUETOOTHCONNECTED = false;
    /**
     * Both values are long, as the L suffix makes explicit; FASTEST_UPDATE_INTERVAL (10000) is
     * smaller than UPDATE_INTERVAL (15000).
     */
    public static final long UPDATE_INTERVAL = 15000L;
    public static final long FASTEST_UPDATE_INTERVAL = 10000L;
    /**
     * These full dotted action names are kept verbatim. Matching uses the whole string, so
     * shortening them would stop the match.
     */
    public static final String TWITTER_UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String TWITTER_UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";
    public static final String TWITTER_TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";
    public static final int PAGE_SIZE = 40;
    /**
     * String twins of the LOW$NO_WALLET_BALANCE_CODE and TASK_ACCEPTED$..._CODE ints above. Each
     * value equals its field name, $ included.
     */
    public static final String LOW$NO_WALLET_BALANCE = "LOW$NO_WALLET_BALANCE";
    public static final String TASK_ACCEPTED$RIDER_EN_ROUTE = "TASK_ACCEPTED$RIDER_EN_ROUTE";
    public static final String TASK_ACCEPTED$RIDER_REACHED = "TASK_ACCEPTED$RIDER_REACHED";
    public static final String TASK_ACCEPTED$ORDER_PICKED_UP = "TASK_ACCEPTED$ORDER_PICKED_UP";
    public static final String TASK_ACCEPTED$TASK_IN_PROGRESS = "TASK_ACCEPTED$TASK_IN_PROGRESS";
    public static final String TASK_ACCEPTED$PAYMENT_PENDING = "TASK_ACCEPTED$PAYMENT_PENDING";
    public static final String TASK_ACCEPTED$TASK_CANCELLED = "TASK_ACCEPTED$TASK_CANCELLED";
    public static final String TASK_ACCEPTED$TASK_COMPLETED = "TASK_ACCEPTED$TASK_COMPLETED";
    public static final String POLL_TIME = "POLL_TIME";
    public final static String MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN = "MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN";
    public final static String MGPLAN_PLANUPDATE = "MGPLAN_PLANUPDATE";

    /**
     * UPI codes sit in the 12000s: 12009, 12012, 12014, 12015, 12017, 12018 and 12021 to 12025.
     * UPI_PAYMENT_HOME_DELIVERY instead takes 13003 from the 13000 block.
     */
    public static final int UPI_PAYMENT_DELIVERY = 12024;
    public static final String NO_WALLET_ATTACHED = "NO_WALLET_ATTACHED";
    public static final int REDIRECT_UPI_CODE = 12009;
    public static final int REFRESH_PAYMENT_OPTIONS = 12017;
    /**
     * 27 is another small screen-style identifier, next to the 20s and 30s used by the navigation
     * codes further down.
     */
    public static final int UN_SUBSCRIBE = 27;
    public static final int UPI_PAYMENT_BATTERY_SWAP = 12023;
    public static final int UPI_PAYMENT_MOBYCOINS = 12021;
    public static final int UPI_PAYMENT_MANDATE_APPROVED = 12012;
    public static final int UPI_PAYMENT_PRE_AUTH = 12018;
    public static final int UPI_PAYMENT_PLAN = 12014;
    public static final int UPI_PAYMENT_RIDE_PAY_PENDING = 12015;
    public static final int UPI_PAYMENT_UPGRADE_PLANS = 12022;
    public static final int UPI_PAYMENT_HOME_DELIVERY = 13003;
    public static final int UPI_PAYMENT_SECURITY_DEPOSIT = 12025;
    public static final String UPI_APPROVE_MANDATE_SUCCESS = "UPI_APPROVE_MANDATE_SUCCESS";
    public static final String UPI_APPROVE_MANDATE_FAIL = "UPI_APPROVE_MANDATE_FAIL";
    public static final String TITLE = "title";
    /**
     * Unlike most keys nearby, these are declared without final. Callers read them from the field
     * at run time instead of having the text copied in, and any class can reassign them.
     */
    public static String CHECK_KYC = "CHECK_KYC";
    public static String SUB_DATA = "SUB_DATA";
    public static String ADDITIONAL_DATA = "ADDITIONAL_DATA";
    public static final String LOGIN_REDIRECT = "LOGIN_REDIRECT";
    public static final String LOGIN_REDIRECT_DESTINATION_ZYPP_STORE = "ZYPP_STORE";
    public static final String LOGIN_REDIRECT_DESTINATION_DEFAULT = "DEFAULT";
    public static String LOGIN_TYPE = "LOGIN_TYPE";
    /**
     * Non-final ints are not constant expressions, so TEN and FIFTEEN cannot be case labels and
     * are read from the field at each use.
     */
    public static int TEN = 10;
    public static int FIFTEEN = 15;
    public static final String GAPIKEY = "GAPIKEY";
    public static String FB_LOGIN = "FB_LOGIN";
    public static String FACEBOOK = "facebook";
    public static String GOOGLE = "google";
    public static String GOOGLE_LOGIN = "GOOGLE_LOGIN";
    public static String DEVICE_TYPE = "android";
    public static String LOGIN_DATA = "LOGIN_DATA";
    public static String PAYMENT_MODE = "PAYMENT_MODE";
    public static final String DATA = "DATA";
    /**
     * String.valueOf(476) yields "476". Because the value comes from a method call and the field
     * is not final, it is computed when the class loads and is not inlined into other classes.
     */
    public static String CURRENT_VERSION = String.valueOf(476);
    public static String BUTTON_ID = "BUTTON_ID";
    public static String REFRESH = "REFRESH";
    /**
     * Four analytics action types numbered 0 to 3 with no gaps.
     */
    public static final int HYPERLOCAL_ANALYTICS_VIEW = 0;
    public static final int HYPERLOCAL_ANALYTICS_MENU = 1;
    public static final int HYPERLOCAL_ANALYTICS_OFFER = 2;
    public static final int HYPERLOCAL_ANALYTICS_CALL = 3;
    public static final String CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * DEFAULT_REGULAR_FONT, DEFAULT_LIGHT_FONT and DEFAULT_THIN_FONT all name the same file.
     * Choosing one over another changes nothing visible until one of the strings is edited.
     */
    public static String DEFAULT_REGULAR_FONT = "montserrat_regular.ttf";
    public static String DEFAULT_LIGHT_FONT = "montserrat_regular.ttf";
    public static String DEFAULT_THIN_FONT = "montserrat_regular.ttf";
    public static String DEFAULT_BOLD_FONT = "montserrat_bold.ttf";
    public static String RALE_REGULAR_FONT = "Raleway-Regular.otf";
    public static String RALE_THIN_FONT = "Raleway-Thin.otf";
    public static String RALE_MEDIUM_FONT = "roboto.medium.otf";
    public static String RALE_LIGHT_FONT = "roboto.light.otf";
    public static final String KEY_SHARED_PREF_SHOW_PLAN_RENEWAL_POPUP = "SHOW_PLAN_RENEWAL_POPUP";
    /**
     * GET_LAST_STATE (5002) and RESTART_SERVICE (5001) are final, but NO_RIDE (5033) is not, so
     * only the first two can be used as case labels.
     */
    public static final int GET_LAST_STATE = 5002;
    public static int NO_RIDE = 5033;
    public static final int RESTART_SERVICE = 5001;
    public static final String TCPIPSCHEDULAR = "TCPIPSCHEDULAR";
    public static final int DCO_CANCEL = 13006;
    /**
     * SUCCESS (2000) and FAIL (4000) are final and usable as case labels. The non-final codes
     * beside them, such as ALREADY_REQUESTED and INVALID_LOCATION, are not, and a switch must
     * handle them with if comparisons instead.
     */
    public static final int SUCCESS = 2000;
    public static int ALREADY_REQUESTED = 6049;
    public static int ALREADY_REQUESTED_EBIKE = 6053;
    public static int INVALID_LOCATION = 6048;
    public static int OUT_OF_PARKING_AREA = 6047;
    public static int INVALID_USER = 4002;
    public static int THREE_HUNDRED = 300;
    public static final int FAIL = 4000;
    public static int ACCURACY = 101;
    /**
     * A final boolean set to false is a compile-time constant, so javac may omit code guarded by
     * if (SHOWTOAST). Turning it on takes a rebuild of every class that reads it.
     */
    public static final boolean SHOWTOAST = false;
    public static String FORGOT_PASSWORD = "FORGOT_PASSWORD";
    /**
     * Remote configuration keys are lowercase snake case, unlike the upper-case keys elsewhere.
     * Each must equal its key on the configuration side character for character.
     */
    public static final String REMOTE_CONFIG_KEY_BATTERY_SWAP = "battery_swap_android_enable";
    public static final String REMOTE_CONFIG_KEY_UPGRADE_PLANS = "upgrade_plans_android_enable";
    public static final String REMOTE_CONFIG_KEY_BATTERY_CHECKER = "battery_checker_android_enable";
    public static final String REMOTE_CONFIG_KEY_ECOM_ENABLE = "ecom_android_enable";
    public static final String REMOTE_CONFIG_KEY_HOME_POPUP_INTERVAL_IN_MINS = "home_popup_interval_android_in_minutes";
    public static final String REMOTE_CONFIG_KEY_SHOW_INSURANCE = "ride_insurance_android_show";
    public static final String REMOTE_CONFIG_KEY_LOCATION_ACCURACY_START_RIDE = "location_accuracy_android_start_ride";
    public static final String REMOTE_CONFIG_KEY_BIKE_TAXI_ENABLE = "show_bike_taxi_feature";
    /**
     * Mutable global flag that starts false and is shared by every reader, like
     * ISBLUETOOTHCONNECTED.
     */
    public static boolean MOCK_GPS_CHECK = false;
    public static String SUPPORT_NUMBER = "+915550100000";
    /**
     * Consecutive request codes 742 and 743, kept distinct so both results can arrive through one
     * handler without being confused.
     */
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 742;
    public static final int SELECT_LOCATION_REQUEST_CODE = 743;
    public static final String IMEI = "IMEI";
    /**
     * Profile-field codes 17, 19 and 20, together with CHANGE_PASSWORD (21) above. No profile code
     * here uses 18.
     */
    public static final int CHANGE_NAME = 17;
    public static final int CHANGE_AADHAR_NUMBER = 19;
    public static final int CHANGE_EMAIL = 20;
    /**
     * FEEDBACK_BATTERY, declared further down, completes this set with 0.
     */
    public static final int FEEDBACK_VEHICLE = 1;
    public static final int FEEDBACK_PAYMENT = 2;
    public static final int GET_QR_CODE = 1005;
    public static final int REQUEST_ADD_MONEY = 1003;
    /**
     * Request codes 10004 to 10011 are shared out among the attach, pre-auth and mandate flows.
     * REQUEST_ENTER_VPA further down is also 10011.
     */
    public static final int REQUEST_ATTACH_AMAZONPAY = 10006;
    public static final int REQUEST_APPROVE_MANDATE = 10007;
    public static final int REQUEST_APPROVE_MANDATE_PAY_PENDING = 10008;
    public static final int REQUEST_APPROVE_MANDATE_PURCHASE_SUBSCRIPTION = 10009;
    public static final int REQUEST_APPROVE_MANDATE_SECURITY_DEPOSIT = 10010;
    public static final int REQUEST_APPROVE_MANDATE_DELIVERY = 10011;
    public static final int REQUEST_PRE_AUTH = 10004;
    public static final int REQUEST_ATTACH_PAYMENT_MODE = 10005;
    /**
     * Navigation and action identifiers in this run are small ints picked one by one, not a
     * sequence. Check the whole file for a number before reusing it.
     */
    public static final int FIRST_UNLOCK = 31;
    public static final int REFRESH_CYCLE = 3;
    public static final int REDEEM = 32;
    public static final int ADD_MOBYCOINS = 33;
    public static final int ASSET_SUBSCRIBE = 34;
    public static final int FEEDBACK = 2;
    public static final int PAYMENTS = 7;
    public static final int YOUR_RIDE = 8;
    public static final int SHARE = 13;
    public static final int RIDE_DETAIL = 25;
    public static final int FEEDBACK_OPTION_SCREEN = 331;
    public static final int FEEDBACK_PARKING_OPTION_SCREEN = 332;
    public static final int APPLY_COUPON_SCREEN = 332;
    public static final int UNLOCK = 1;
    public static int INSTAGRAM_CODE = 111;
    public static final int FEEDBACK_BATTERY = 0;
    public static final int SUBSCRIBE = 12;
    public static final int APPLY_COUPON = 23;
    public static final int LEADER = 30;
    public static final int HELP = 28;
    public static final int BLOG = 29;
    public static final int ENTER_ECOM = 36;
    public static final int SUPPORT = 35;
    /**
     * 4004 sits just above FAIL (4000), but the two are unrelated constants and should not be
     * compared as if they shared a range.
     */
    public static final int CLOSE_ACTIVITY = 4004;
    public static final int RECENTER_BYCYCLE = 4;
    public static final int BACK_TO_RIDE = 5;
    public static final int NOTIFICATION_CLICK = 22;
    public static final int RATE_CARD = 10;
    public static final int REQUEST_ENTER_VPA = 10011;
    /**
     * Text-category ints run 0, 1, 2, 3, 5, 6, 7, 8 and 9; 4 is not assigned. They are constants
     * despite their lowerCamelCase names.
     */
    public static final int endRideSelfieFeature = 0;
    public static final int feedBackText = 1;
    public static final int rateCardText = 2;
    public static final int homeScreenText = 3;
    public static final int commonText = 5;
    public static final int subscriptionText = 6;
    public static final int rideTrackText = 7;
    public static final int rideHoldText = 8;
    public static final int paymentOptionText = 9;


    static {
        // Runs once, during class initialization and after the field initializers written above
        // it, because Java runs static initializers in textual order. If this block sat above the
        // BASE_URL declaration, every URL would start with "null".
        initConstants();
    }

    // Rebuilds every endpoint URL from the current BASE_URL and BASE_RIDE_URL.
    public static void initConstants(){

        // Each assignment joins a base with a fixed path, so LOGIN_URL becomes BASE_URL followed
        // by "/api/secure/user/login". The assignments are independent, so their order here does
        // not matter, but each reads the base at the moment it runs.
        LOGIN_URL = BASE_URL + "/api/secure/user/login";
        LOGOUT_URL = BASE_URL + "/api/secure/user/logout";
        FEEDBACK_URL = BASE_URL + "/api/secure/v2/feedback/create";
        HELP_DURING_RIDE = BASE_URL + "/api/secure/create/ticketoncall";
        UPLOAD_FILE_URL = BASE_URL + "/api/media/file/upload";
        UPLOAD_FILE_SECURE_URL = BASE_URL + "/api/media/secure/file/upload";
        // Ends with a slash, so a value appended by plain concatenation becomes the last path
        // segment: "98" gives .../api/check/mobile/98.
        CHECK_MOBILE_NO_URL = BASE_URL + "/api/check/mobile/";
        FB_VALIDATE_URL = BASE_URL + "/api/user/fb/validate/accesstoken";
        GOOGLE_VALIDATE_URL = BASE_URL + "/api/user/google/validate/accesstoken";
        GET_OTP_URL = BASE_URL + "/api/user/generate/otp";
        VERIFY_OTP_URL = BASE_URL + "/api/user/mobile/verify";
        CHANGE_PASSWORD_URL = BASE_URL + "/api/secure/user/password/change";
        SET_PASSWORD_URL = BASE_URL + "/api/secure/user/password/set";
        FORGOT_PASSWORD_URL = BASE_URL + "/api/user/forgot/password";
        GET_NEAREST_CYCLE_URL = BASE_URL + "/api/cycles";
        GET_NEAREST_STORES_URL = BASE_URL + "/api/stores";
        GET_NEAREST_SWAPPING_STATION_URL = BASE_URL + "/api/secure/chargingstations";
        GET_LEADER_BOARD_URL = BASE_URL + "/api/v2/leaderboard";
        GET_MILE_STONE_URL = BASE_URL + "/api/milestone";
        GET_VERSION_CHECK_URL = BASE_URL + "/api/app/version";
        GET_NEAREST_PARKING_URL = BASE_URL + "/api/parkings";
        GET_NEAREST_DESTSOURCE_PARKING_URL = BASE_URL + "/api/parkingsrcdest";
        // Also ends with a slash, so an appended file name or id forms the final segment without
        // another separator.
        FILE_URL = BASE_URL + "/api/media/file/";
        START_RIDE_URL = BASE_URL + "/api/secure/start";
        END_RIDE_URL = BASE_URL + "/api/secure/end/ride";
        CHECK_PAYMENT_STATUS_RENTAL = BASE_URL + "/api/secure/renttoown/PaymentStatus";
        PAYPAL_ID = BASE_URL + "/api/secure/paypal/add/data";
        GET_ZYPP_WALLET = BASE_URL + "/api/secure/renttoown/zyppwalletHistory";
        // Same path as CHECK_PAYMENT_STATUS_RENTAL. They are separate fields, so editing one
        // string leaves the other unchanged.
        GET_ZYPP_WALLET_PAYMENT_STATUS = BASE_URL + "/api/secure/renttoown/PaymentStatus";
        REFUND_REQUEST = BASE_URL + "/api/secure/rental/refundRequest";
        CHECK_KYC_STATUS = BASE_URL + "/api/secure/get/kyc";
        UPDATE_KYC = BASE_URL + "/api/secure/update/kyc";
        UPDATE_KYC_V2 = BASE_URL + "/api/secure/update/kyc/V2";
        UPDATE_KYC_V2_NEW = BASE_URL + "/api/secure/update/rental/new/kyc";
        RENTAL_MERCHANTS = BASE_URL + "/api/secure/get/rental/merchants";
        RENTEL_LEAD_MESSAGE = BASE_URL + "/api/secure/get/static/message";
        RENTEL_LEADING_DATA = BASE_URL + "/api/secure/get/lead";
        // Trailing slash again: a value is expected to be concatenated onto the end.
        POST_CONTACT_LIST_API = BASE_URL + "/api/secure/pilot/contactList/";
        SOCIAL_SHARE = BASE_URL + "/api/secure/social/create";
        GET_BLE_COMMANDS = BASE_URL + "/api/get/";
        GET_CYCLE_OBJECT = BASE_URL + "/api/v2/cycle";
        GET_CYCLE_OBJECT_V3 = BASE_URL + "/api/v3/cycle";
        GET_BATTERY_OBJECT = BASE_URL + "/api/secure/battery";
        // Built on BASE_RIDE_URL instead of BASE_URL, so it follows that base when the two differ.
        END_RIDE_FROM_APP_URL = BASE_RIDE_URL + "/api/end/ride";
        // Ends in an open query parameter. Concatenating "123" gives ...details?imei=123, and
        // because nothing here encodes the value, it must already be URL-safe.
        GET_MY_RIDE_DETAIL_URL = BASE_URL + "/api/secure/get/user/ride/details?imei=";
        GET_MY_RIDE_DETAIL_URL_V1 = BASE_URL + "/api/secure/get/user/ride/detailsV1?imei=";
        GET_RIDE_DETAIL_URL = BASE_URL + "/api/secure/get/ride/";
        RIDE_REVIEW_URL = BASE_URL + "/api/secure/user/add/ride/";
        POST_DEVICE_INFO = BASE_URL + "/api/secure/user/device";
        TRACK_RIDE_URL = BASE_URL + "/api/secure/track/ride";
        RIDE_RATING = BASE_URL + "/api/update/ride/rating";
        REQUEST_MOBYCY = BASE_URL + "/api/request/fleet";
        SEND_WALLET_LINKING_OTP = BASE_URL + "/api/secure/user/pay/wallet/send/otp";
        VERIFY_WALLET_LINKING_OTP = BASE_URL + "/api/secure/user/pay/wallet/validate/otp";
        // Unlike most endpoints, this path and the success and failure paths below it have no /api
        // segment. They start with /paywallet, /pay, /pg or /sdk directly under BASE_URL.
        ADD_WALLET_BALANCE_URL = BASE_URL + "/paywallet/add/money";
        ADD_WALLET_BALANCE_URL_V1 = BASE_URL + "/api/secure/renttoown/zyppwalletAdd";
        PAYMENT_PENDING_URL = BASE_URL + "/api/secure/pay/pending/amount";
        SUCCESS_URL = BASE_URL + "/paywallet/add/money/success";
        FAILURE_URL = BASE_URL + "/paywallet/add/money/failure";
        SUCCESS_UPI_URL = BASE_URL + "/pay/upi/success";
        FAILURE_UPI_URL = BASE_URL + "/pay/upi/failure";
        SUCCESS_PAYTM_URL = BASE_URL + "/pg/resp/paytmPG";
        SUCCESS_PAYTM_URL2 = BASE_URL + "/pg/payment/success";
        FAILURE_PAYTM_URL2 = BASE_URL + "/pg/payment/failure";
        GET_WALLET_BALANCE_URL = BASE_URL + "/api/secure/user/pay/get/wallet/balance";
        GET_MOBYCY_WALLET_BALANCE_URL = BASE_URL + "/api/secure/user/get/mobycy/wallet/balance";
        GET_RATE_CARD_URL = BASE_URL + "/api/v2/get/rate/cards";
        GET_ALL_PACKAGES_URL = BASE_URL + "/api/secure/get/plans";
        GET_ALL_VEHICLE_PACKAGES_URL = BASE_URL + "/api/secure/get/v2/plans";
        GET_RUNTIME_PACKAGES_URL = BASE_URL + "/api/secure/get/runtime/plans";
        GET_UPGRADE_PACKAGES_URL = BASE_URL + "/api/secure/get/runtime/extension/plans";
        GET_RUNTIME_ASSETS_URL = BASE_URL + "/api/secure/get/v2/assets";
        CHECK_ASSETS_AVAILABILITY_URL = BASE_URL + "/api/asset";
        PURCHASE_ASSETS_URL = BASE_URL + "/api/secure/subscribe/assets/";
        GET_MOBYCOINS_PACKAGES_URL = BASE_URL + "/api/secure/get/mobycoins/packages";
        GET_VOUCHER_URL = BASE_URL + "/api/secure/voucher/getAllVouchers";
        GET_RIDE_HISTORY_URL = BASE_URL + "/api/secure/get/user/ride/history";
        // Ends with a slash so that the two-part suffix built from PURCHASE_SUBSCRIPTION_URL_PARAM
        // can be appended.
        PURCHASE_SUBSCRIPTION_URL = BASE_URL + "/api/secure/purchase/";
        PAY_U_GET_HASH_URL = BASE_URL + "/api/secure/payu/getHash";
        PAY_U_GET_INFO_URL = BASE_URL + "/api/secure/renttoown/zyppwalletAddV2";
        PAY_U_POST_SUCCESS_URL = BASE_URL + "/sdk/payu/success";
        PAY_U_POST_FAILURE_URL = BASE_URL + "/sdk/payu/failure";
        PURCHASE_UPGRADE_SUBSCRIPTION_URL = BASE_URL + "/api/secure/purchase/extension/";
        // Contains no base, only a two-slot pattern.
        // String.format(PURCHASE_SUBSCRIPTION_URL_PARAM, "a", "b") gives "a/b/" with a trailing
        // slash, while the upgrade pattern below gives "a/b" without one. Passing fewer than two
        // arguments throws MissingFormatArgumentException.
        PURCHASE_SUBSCRIPTION_URL_PARAM = "%s/%s/";
        PURCHASE_UPGRADE_SUBSCRIPTION_URL_PARAM = "%s/%s";
        PURCHASE_MOBYCOINS_URL = BASE_URL + "/api/secure/purchase/mobycoins/";
        REDEEM_VOUCHER_URL = BASE_URL + "/api/secure/apply/";
        UPDATE_PROFILE_URL = BASE_URL + "/api/secure/user/profile/update";
        UPDATE_PROFILE_URL_V2 = BASE_URL + "/api/secure/v2/user/profile/update";
        GET_PROFILE_URL = BASE_URL + "/api/secure/get/user/profile";
        UN_SUBSCRIBE_URL = BASE_URL + "/api/secure/v2/user/unsubscribe";
        // Two %s slots are filled in order by String.format: with "x" and "y", the V2 path ends in
        // /check/x/coupon/y/. Because the base is joined before formatting, a % in BASE_URL would
        // also be read as a format specifier.
        APPLY_COUPON_V2_URL = BASE_URL + "/api/secure/check/%s/coupon/%s/";
        APPLY_COUPON_V3_URL = BASE_URL + "/api/secure/check/v3/%s/coupon/%s/";
        GET_COUPONS_URL = BASE_URL + "/api/secure/coupons/";
        GET_SETUP_URL = BASE_URL + "/api/setup";
        // The second and last field built on BASE_RIDE_URL.
        REQUEST_END_RIDE_URL = BASE_RIDE_URL + "/api/request/advance/cycle/on/hold";
        GET_AVAILABLE_PAYMENT_MODES = BASE_URL + "/api/secure/get/v4/payment/modes";
        AUTHENTICATE_UPI_ID = BASE_URL + "/api/secure/user/upi/checkVpa";
        DELINK_PAYMENT_MODES = BASE_URL + "/api/secure/delink/payment/mode";
        PRE_AUTH_CARDS = BASE_URL + "/api/secure/pg/pre/auth";
        SWITCH_PAYMENT_MODE = BASE_URL + "/api/secure/switch/payment/mode";
        AUTH_UPI = BASE_URL + "/api/secure/paypal/agreement/setup";
        AUTH_PAYPAL = BASE_URL + "/api/secure/paypal/agreement/setup";
        AUTH_AMAZONPAY = BASE_URL + "/api/secure/amazonpay/setup";
        ASSET_SUBMIT_PHOTO_URL = BASE_URL + "/api/secure/assets/submit";
        GET_CARBON_INFO = BASE_URL + "/api/secure/get/user/carboninfo";
        GET_ASSET_HISTORY_URL = BASE_URL + "/api/secure/get/assets/tracker";
        APP_OPEN_URL = BASE_URL + "/api/secure/appopen";
        // One %s sits inside the path, so this is a format pattern rather than a ready URL:
        // String.format with "7" yields .../api/secure/7/battery/test.
        BATTERY_CHECKING_URL = BASE_URL + "/api/secure/%s/battery/test";
        GET_COMPANIES_URL = BASE_URL + "/api/b2b_corp";
        PURCHASE_SWAP_BATTERY = BASE_URL + "/api/secure/purchase/batteryswap";
        CHECK_REDIRECTION = BASE_URL + "/api/secure/user/checkStartRide";
        GET_INVEST_AND_EARN_PRODUCTS = BASE_URL + "/api/secure/user/get/investearn";
        PROCESS_PAYMENT_INVEST_AND_EARN = BASE_URL + "/api/secure/user/purchase/investearn";
        GET_BANK_DETAILS = BASE_URL + "/api/secure/get/bank/details";
        ADD_BANK_DETAILS = BASE_URL + "/api/secure/add/bank/details";
        UPDATE_BANK_DETAILS = BASE_URL + "/api/secure/update/bank/details";
        UPDATE_DIGITAL_SIGN = BASE_URL + "/api/secure/user/update/digitalSign";
        GET_BOOKING_SUMMARY = BASE_URL + "/api/secure/delivery/taxi/booking/summary";
        GET_DELIVERY_SUMMARY = BASE_URL + "/api/secure/delivery/pickupndrop/booking/summary";
        VALIDATE_PICKUP_LOCATION = BASE_URL + "/api/secure/delivery/validate/pickup";
        REQUEST_RIDE_TAXI = BASE_URL + "/api/secure/delivery/request/taxi";
        GET_SECURITY_DEPOSIT_AMOUNT = BASE_URL + "/api/secure/user/get/securityDeposit";
        RELEASE_DEPOSIT = BASE_URL + "/api/secure/user/get/securityDeposit/refund";
        CANCEL_REFUND_REQUEST = BASE_URL + "/api/secure/user/get/securityDeposit/cancelRefund";
        CANCEL_SECURITY_DEPOSIT_REQUEST = BASE_URL + "/api/secure/user/get/securityDeposit/cancel";
        SECURITY_DEPOSIT_INITIATE_PAYMENT = BASE_URL + "/api/secure/user/securityDeposit";
        SECURITY_DEPOSIT_URL = BASE_URL + "/api/secure/user/deposit/security";
        GET_DEPOSIT_META_URL = BASE_URL + "/api/secure/user/deposit/meta";
        USER_DEPOSIT_URL = BASE_URL + "/api/secure/user/deposit/pay";
        DEPOSIT_REFUND_URL = BASE_URL + "/api/secure/user/deposit/refund";
        CHECK_REFUND_REQUESTED_URL = BASE_URL + "/api/secure/user/deposit/checkRefund";
        GET_SUBSCRIPTION_PACKAGES_URL = BASE_URL + "/api/secure/get/subscription/packages";
        GET_PAYMENTS_HISTORY_URL = BASE_URL + "/api/secure/user/payments/history";
        DELIVERY_INITIATE_PAYMENT = BASE_URL + "/api/secure/user/delivery";
        CANCEL_TAXI_REQUEST = BASE_URL + "/api/secure/delivery/task/cancelled";
        // Same path as CANCEL_TAXI_REQUEST above, held in a separate field, so each can be edited
        // without affecting the other.
        CANCEL_PICK_DROP_TASK = BASE_URL + "/api/secure/delivery/task/cancelled";
        // Trailing slash again, so an id appended here becomes the last segment.
        GENERATE_INVOICE_URL = BASE_URL + "/api/secure/ride/invoice/";
        FETCH_HOME_CATEGORIES = BASE_URL + "/api/home/categories";
        GET_HOME_DELIVERY_PALNS = BASE_URL + "/api/secure/get/homedelivery/plans";
        PROCESS_PAYMENT_HOME_DELIVERY = BASE_URL + "/api/secure/user/purchase/homeDeliveryScooter";
        REQUEST_HYPERLOCAL_LISTING = BASE_URL + "/api/merchant/lead/add";
        MERCHANT_CALL_ANALYTIC = BASE_URL + "/api/merchant/lead/call";
        REQUEST_HERO_REGISTRATION = BASE_URL + "/api/delivery/become/hero";
        // Both plan-expiry and renewal paths end with a slash for an appended id.
        CHECK_PLAN_EXPIRY = BASE_URL + "/api/secure/ride/planexpirycheck/";
        RENEW_SUBSCRIPTION_URL = BASE_URL + "/api/secure/ride/planrenew/";
        CONFIRM_DELIVERY_URL = BASE_URL + "/api/secure/delivery/pickupndrop/pay";
        GET_DELIVERY_TASKS = BASE_URL + "/api/secure/delivery/get/tasks";
        GET_RENT_TO_OWN_LIST = BASE_URL + "/api/secure/user/get/renttoown";
        RENT_TO_OWN_HISTORY = BASE_URL + "/api/secure/user/renttoown/details";
        PROCESS_RENT_TO_OWN_PURCHASE = BASE_URL + "/api/secure/user/purchase/renttoown";
        RENT_TO_OWN_CANCEL = BASE_URL + "/api/secure/user/cancel/renttoown";
        GET_HELP_VIDEOS = BASE_URL + "/api/helpvideos";
        // Same path as ADD_WALLET_BALANCE_URL_V1 above; the two fields are independent copies of
        // the same string.
        PURCHASE_MYZYPPEMI_PLAN = BASE_URL + "/api/secure/renttoown/zyppwalletAdd";
        IN_CONTACT_STOCK = BASE_URL + "/api/secure/contactListExists/check";
        MG_PRODUCT_PURCHASE_PLAN = BASE_URL + "/api/secure/mg/purchasemgplan";
        GET_MG_PRODUCT_PLAN_PAYMENTDETAILS = BASE_URL + "/api/secure/mg/calculatemgplan";
        GET_MG_PRODUCT_RIDER_PLAN = BASE_URL + "/api/secure/mg/mgplans";
        GET_USED_PLAN = BASE_URL + "/api/secure/mg/mgallusedplans";
        GET_ACTIVE_PLAN = BASE_URL + "/api/secure/mg/mgallactiveplans";
        GET_MGPLAN_DETAILS = BASE_URL + "/api/secure/mg/getplanpurchasedetail";
        MGPLAN_CLEARDUE = BASE_URL + "/api/secure/mg/clearmgplandue";
        MGPLANS_CANCEL_RIDER = BASE_URL + "/api/secure/mg/cancelmgplan";
        MGPLAN_TOTALDUE = BASE_URL + "/api/secure/mg/cleartotalmgplandue";
        GET_MGPLAN_CAPPING = BASE_URL + "/api/secure/mg/getmgplancapping";
        // Unlike the MG paths around it, this one has no /secure segment.
        GET_MGPLAN_DELIVERY_ZONES = BASE_URL + "/api/mg/mgdeliveryzones";
        MGPLAN_CREATE_ORDER = BASE_URL + "/api/secure/mg/delivery/merchant/add/order";
        MGPLANS_RELEASE_RIDER = BASE_URL + "/api/secure/mg/releaseRider";
        GET_MYPLANHISTORY = BASE_URL + "/api/secure/mg/mgplanHistory";
        // The purchase and clear-due paths from here on end in v2, while the similarly named
        // MG_PRODUCT_PURCHASE_PLAN, MGPLAN_CLEARDUE and MGPLAN_TOTALDUE above keep the older
        // paths. Near-identical names therefore lead to different endpoints.
        PURCHASE_MG_PLAN = BASE_URL + "/api/secure/mg/purchasemgplanv2";
        MGPLAN_CLEAR_DUE = BASE_URL + "/api/secure/mg/clearmgplanduev2";
        MGPLAN_CLEAR_TOTAL_DUE = BASE_URL + "/api/secure/mg/cleartotalmgplanduev2";
        // Same path as MGPLANS_CANCEL_RIDER above, set through a separate field.
        MGPLAN_ON_CANCEL_PACKAGE = BASE_URL + "/api/secure/mg/cancelmgplan";
        GET_PAYMENT_STATUS = BASE_URL + "/api/secure/mg/checkPaymentStatus";
        // Repeats the GET_VERSION_CHECK_URL path. Both read BASE_URL, so a rerun of initConstants
        // refreshes them together.
        GET_UPDATE_STATUS = BASE_URL + "/api/app/version";

    }
}
