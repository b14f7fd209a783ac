/*
 * Holds the tag strings used to add and find fragments in HomeScreenActivity's container.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

public class HomeScreenUtils {


    /**
     * Also used as the back stack entry name that openHomeScreenFragment pops back to. Only this
     * tag is final; the other tags are plain static fields that any code can reassign.
     */
    public static final String HOMESCREENFRAGMENT = "frag_homescreen";


    public static String
            PickUpLocationSelectFrag = "frag_PickUpLocationSelectFrag";
    public static String
            DropAtLocationSelectFrag = "frag_DropAtLocationSelectFrag";
    public static String
            ProceedWithOrderFrag = "frag_ProceedWithOrderFrag";

    public static String
            PickUpNDropLocationSelectFrag = "frag_PickUpNDropLocationSelectFrag";

    public static String
            PackageSummaryFrag = "frag_PackageSummaryFragment";
    public static String ViewAllTaskFragment = "frag_mViewAllTaskFragment";
    public static String AllTaskFragment = "frag_AllTaskFragment";

    public static String WalletFragment = "frag_WalletFragment";
    public static String CarbonCoinFragment = "frag_CarbonCoinFragment";

    public static String SwipeUpFragment = "frag_SwipeUpFragment";


}
