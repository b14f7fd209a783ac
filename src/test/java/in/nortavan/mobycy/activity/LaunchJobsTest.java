/*
 * Checks what a cold launch through the splash screen does under different backend and local
 * states: an update dialog when the store reports a newer version, a referrer kept from link data,
 * an active ride opening the ride screen, and the intro pager leading to the rental home screen.
 * Each test adjusts the store or shared preferences before launch, then follows the screens the
 * run reports.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

/** Launch and intro against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        // Not signed in here; only the ride test signs in.
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private Activity launch() throws Exception {
        return run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
    }

    private Dialog updateDialog(boolean mandatory) throws Exception {
        // One above the app's CURRENT_VERSION, so the store reports a newer release; mandatory
        // decides whether the dialog offers a close button.
        run.backend.store.latestAndroidVersion = Integer.parseInt(Constants.CURRENT_VERSION) + 1;
        run.backend.store.androidUpdateMandatory = mandatory;
        launch();
        run.idle(2000);
        // After two seconds the latest dialog is taken to be the update dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mandatoryUpdateOffersNoClose() throws Exception {
        Dialog dialog = updateDialog(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonClose).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonUpdate).getVisibility());
    }

    @Test
    public void closingAnOptionalUpdateMovesOnToTheIntro() throws Exception {
        updateDialog(false).findViewById(R.id.buttonClose).performClick();
        // The field is private, so it is read by reflection from the current screen.
        java.lang.reflect.Field playUpdate = SplashActivity.class.getDeclaredField("mAppUpdateManager");
        playUpdate.setAccessible(true);
        assertNotNull(playUpdate.get(run.current)); // the Play in-app update check ran (and fails quietly here)
        assertEquals(HowToActivity.class, run.next(6000).getClass());
    }

    @Test
    public void clickedBranchLinkStoresTheReferrer() throws Exception {
        // Link data marking a clicked link with UserId 3; the launch must keep that id under
        // referrerId.
        run.branchLinkData = "{\"+clicked_branch_link\":true,\"UserId\":\"3\"}";
        launch();
        run.idle(3000);
        assertEquals("3", NortavanUtils.getInstance().getFromSharedPreference(run.app, "referrerId"));
    }

    @Test
    public void activeRideOpensTheRideScreenThroughTheRiderDetail() throws Exception {
        run.signedIn();
        LoginData loginData = NortavanUtils.getInstance().getObjectFromSharedPreference(run.app, Constants.LOGIN_DATA, LoginData.class);
        // A profile picture in the saved login data, so the launch does not stop at primary KYC.
        loginData.setProfilePicId(1L);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.LOGIN_DATA, loginData);
        // An active ride 50 for user 3 in the store, which the launch must find and mark as
        // started.
        Store.Ride ride = new Store.Ride();
        ride.rideId = 50;
        ride.userId = 3;
        ride.active = true;
        run.backend.store.rides.add(ride);
        launch();
        assertEquals(HomeActivity.class, run.next(8000).getClass());
        assertEquals(Constants.RIDE_IN_PROGRESS$RIDE_STARTED,
                NortavanUtils.getInstance().getFromSharedPreference(run.app, Constants.RIDE_STATUS));
        assertEquals(OngoingRideActivity.class, run.next(5000).getClass());
    }

    @Test
    public void introPagesItsImagesAndTheStoredBannersThroughToTheRentalScreen() throws Exception {
        // the set-up the home screen stores (GET_SETUP_URL) with one intro banner
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.BANNER_MAP, new com.google.gson.Gson()
                .fromJson("{'banners':{'howToBanner':[{'fileId':1,'caption':'Plans'}]}}", in.nortavan.mobycy.dto.SetUpResponse.class));
        launch();
        Activity intro = run.next(6000);
        assertEquals(HowToActivity.class, intro.getClass());
        ViewPager pager = intro.findViewById(R.id.viewPager);
        // Four pages in all, with the one stored banner included.
        assertEquals(4, pager.getAdapter().getCount());
        // Next is clicked once per page, so the fourth click, on the last page, leaves the intro.
        for (int page = 0; page < 4; page++) {
            intro.findViewById(R.id.nextButton).performClick();
        }
        Activity next = run.next(3000);
        assertEquals(HomeActivity.class, next.getClass());
        // The home screen is started with the onClick extra Rental, and the intro finishes behind
        // it.
        assertEquals("Rental", next.getIntent().getStringExtra("onClick"));
        assertTrue(intro.isFinishing());
    }
}
