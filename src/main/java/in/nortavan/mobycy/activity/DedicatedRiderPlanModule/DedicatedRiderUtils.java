/*
 * Collects string constants for the dedicated rider plan module, so classes share one spelling of
 * each key or tag. The activity uses SELECTDEDICATEDRIDERFRAG and ACTIVEANDUSEDPLANFRAGMENT both
 * as fragment tags and as back-stack entry names. Each must therefore stay distinct from the other
 * tags used in the container, or findFragmentByTag and popBackStackImmediate would match the wrong
 * fragment.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule;

public class DedicatedRiderUtils {

    public static final String OPENPLANDETAILS = "openplandetails";
    public static final String MGPLAN = "mgplan";
    public static final String REPORTING_TIME = "reportingTime";
    //For Fragment Tags
    public static final String SELECTDEDICATEDRIDERFRAG = "frag_SELECTDEDICATEDRIDERFRAG";
    /**
     * Constants whose values start with "frag_" are fragment tags; the other constants hold key
     * names.
     */
    public static final String ADDREPORTINGFRAG = "frag_ADDREPORTINGFRAG";
    public static final String ACTIVEANDUSEDPLANFRAGMENT = "frag_ActiveAndUsedPlanFragment";
    public static final String USEDPLANDETAILFRAGMENT = "frag_UsedPlanDetailFragment";
    public static final String PICKUP_SCREEN = "frag_pickupscreen";
    public static final String DROPAT_SCREEN = "frag_dropatscreen";
    public static final String PAYMENTBOTTOMSHEET = "frag_PAYMENTBOTTOMSHEET";
    public static final String PAYMENTBOTTOMSHEETCLEARDUE = "frag_PAYMENTBOTTOMSHEETCLEARDUE";


    public static final String REPORTING_START_DATE = "reporting_start_date";
    public static final String REPORTING_END_DATE = "reporting_end_date";

    public static final String REPORTING_LOCATION = "reporting_location";
    public static final String NO_OF_RIDER = "noOfRider";
    public static final String PLAN_AMOUNT = "plan_amount";
    /**
     * Holds "amount", unlike PLAN_AMOUNT's "plan_amount", so the two are separate keys.
     */
    public static final String MGPLANAMOUNT = "amount";
    public static final String AdapterPosition = "AdapterPosition";

    public static final String MGPLANID = "mgplanid";

    public static final String pickUpLocationResult = "pickUpLocationResult";

    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String SELECTED_RIDER_PLAN = "selected_rider_plan";
    public static final String OPENPAYMENTDETAILS = "openPaymentDetails";
    public static final String DISCOUNT = "discount";
    public static final String ZYPP_COIN_BALANCE = "zyppCoinBalance";
    public static final String PAYMENT_MODE = "PaymentMode";
}
