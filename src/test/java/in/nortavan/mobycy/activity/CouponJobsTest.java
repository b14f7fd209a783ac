/*
 * Checks coupons on a ride plan: couponScreen walks from the ride plans screen through the e-bike
 * long ride's plan dialog to the coupon screen, keeping the plan activity, the dialog and the
 * intent that started the coupon screen. One test applies a listed coupon, hands the coupon
 * screen's result back to the plan screen by hand, checks the discount text and buys the plan from
 * the wallet; the other types codes that the backend refuses. start signs in and sets a fixed
 * ANDROID_ID in Settings.Secure before any screen opens.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.mobycy.activity.RidePlansModule.RidePlanActivity;
import in.nortavan.mobycy.adapter.RidePlanAdapter;

/** Job 23: a coupon applied to a plan, its rules checked and its discount computed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private AppRun run;
    /**
     * The plan screen, kept so the coupon screen's result can be delivered to it.
     */
    private Activity plans;
    /**
     * The plan's dialog, whose texts show the discount after the result comes back.
     */
    private Dialog planDialog;
    /**
     * The intent that started the coupon screen, needed to match the result to its request.
     */
    private Intent request;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        android.provider.Settings.Secure.putString(run.app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
    }

    @After
    public void stop() {
        run.stop();
    }

    /** From the ride plans' e-bike long ride, its "Apply Coupon" row, to the coupon screen. */
    private Activity couponScreen() throws Exception {
        plans = run.open(new Intent(run.app, RidePlanActivity.class));
        run.idle(1500);
        ViewPager pager = plans.findViewById(R.id.viewPager);
        // Page 1 of the pager holds the e-bike plans.
        pager.setCurrentItem(1); // swiped to the e-bike page
        run.idle(300);
        RideStartJobsTest.layout(plans);
        // The adapter's page fragment holds the long-ride list that the next line searches.
        View page = ((RidePlanAdapter) pager.getAdapter()).getItem(1).getView();
        RideStartJobsTest.row(plans, (RecyclerView) page.findViewById(R.id.recyclerViewLongRide), "E-bike Long Ride").findViewById(R.id.cardView).performClick();
        planDialog = ShadowDialog.getLatestDialog();
        planDialog.findViewById(R.id.coupon_ll).performClick();
        // Peeked, not taken, so run.next can still collect the coupon screen while the intent is
        // kept for receiveResult.
        request = shadowOf(run.app).peekNextStartedActivity();
        Activity coupons = run.next(3000);
        run.idle(1000);
        return coupons;
    }

    private void apply(Activity coupons, String code) {
        // Types the code into the coupon field and taps apply, so each call tries one code on the
        // same coupon screen.
        AppRun.type(coupons, R.id.couponCodeET, code);
        coupons.findViewById(R.id.applyButton).performClick();
    }

    @Test
    public void aCouponAppliedReturnsItsDiscountToThePlanScreen() throws Exception {
        Activity coupons = couponScreen();
        RideStartJobsTest.row(coupons, R.id.recycler_view, "EBIKE20").performClick();
        run.idle(1500);
        // Choosing a valid coupon finishes the coupon screen with its result.
        assertTrue(coupons.isFinishing());
        // Robolectric does not pass results between activities on its own, so the coupon screen's
        // result code and intent are handed to the plan screen here.
        shadowOf(plans).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // A 20% coupon on a 199.00 plan gives 39.80 off and 159.20 to pay.
        assertTrue(AppRun.texts(planDialog.getWindow().getDecorView()).contains("You save ₹ 39.80 and pay ₹ 159.20."));
        planDialog.findViewById(R.id.buttonPurchase).performClick();
        run.idle(1500);
        // The wallet is read on the backend for the user of token-3; 340.80 plus the 159.20 paid
        // is 500.00, so only the discounted price was taken.
        assertEquals(340.8, run.backend.store.userByToken("token-3").walletBalance, 0.001);
    }

    @Test
    public void anExpiredOrTooSmallOrEmptyCouponIsRefused() throws Exception {
        Activity coupons = couponScreen();
        // An empty code is refused on the screen with a prompt for a code.
        apply(coupons, "");
        assertTrue(run.shows(coupons, "Please enter a coupon code"));
        apply(coupons, "newyear");
        assertTrue(run.shows(coupons, "This coupon has expired."));
        apply(coupons, "BIGRIDE");
        // The e-bike plan costs less than the ₹ 500 this coupon needs, so it is refused.
        assertTrue(run.shows(coupons, "This coupon needs a minimum amount of ₹ 500."));
        // Refused codes keep the coupon screen open, so one screen serves every try.
        assertFalse(coupons.isFinishing());
    }
}
