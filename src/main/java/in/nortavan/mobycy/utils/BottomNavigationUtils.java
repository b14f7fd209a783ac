/*
 * Static helpers that open the app's main sections, each starting an Activity from the given
 * context. Most of them then cast that context to Activity to apply a slide transition.
 * openZyppMart and openBuyAndEarn first log a Firebase event through NortavanAnalytic.
 * openRentToOwn picks its target screen from a shared-preference flag.
 */
package in.nortavan.mobycy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.nortavan.R;
import in.nortavan.ecom.ui.SplashActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.activity.RentToOwnActivity;
import in.nortavan.mobycy.activity.RentToOwnIntroActivity;
import in.nortavan.utils.NortavanUtils;

public class BottomNavigationUtils {
    public static void setCheckedItemInBottomNavigationView(int itemId, BottomNavigationView bottom_navigation) {
        // Menu.findItem returns null for an id not in the menu, so an unknown itemId throws
        // NullPointerException here.
        bottom_navigation.getMenu().findItem(itemId).setChecked(true);
    }

    public static void openRental(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // HomeActivity receives the string "Rental" under the "onClick" extra.
        intent.putExtra("onClick", "Rental");
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void openZyppMart(Context context) {
        // The event name comes from a string resource, and logEvent turns the value 36 into the
        // BUTTON_ID parameter "36".
        NortavanAnalytic.getInstance(context).logEvent(context.getString(R.string.ecom_enter), Constants.BUTTON_ID, 36);
        context.startActivity(new Intent(context, SplashActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void openBuyAndEarn(Context context) {
        NortavanAnalytic.getInstance(context).logEvent(context.getString(R.string.share),Constants.BUTTON_ID,13);
        context.startActivity(new Intent(context, InvestEarnActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    public static void openRentToOwn(Context context) {
        Intent intent = null;
        // The intro opens while RENT_TO_OWN_INTRO_SHOWN is absent, and any stored value sends the
        // user to RentToOwnActivity. This method only reads the flag and never sets it.
        boolean fromIntro = NortavanUtils.getInstance().getFromSharedPreference(context, "RENT_TO_OWN_INTRO_SHOWN") == null;
        if(fromIntro) {
            intent = new Intent(context, RentToOwnIntroActivity.class);
        }  else {
            intent = new Intent(context, RentToOwnActivity.class);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    /**
     * There is no transition override or Activity cast here, so any context works and the default
     * animation applies.
     */
    public static void openDeliveryScreen(Context context) {
        context.startActivity(new Intent(context, HomeScreenActivity.class));
    }
}
