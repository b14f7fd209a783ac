/*
 * Robolectric tests of the lead screen, profile editing, password change, logout and the name and
 * email onboarding steps. Each test starts signed in and looks up the rider's record in
 * run.backend.store by mobile number. Tests change fields on that record to set up the case, drive
 * the screens through clicks, typing and dialogs, and then assert both on the screens and on what
 * the backend wrote back into the record.
 */
package in.nortavan.mobycy.activity;

import static in.nortavan.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

/** Lead screen, profile, password change and logout against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private AppRun run;
    /**
     * The backend's own record for the signed-in rider. Tests set its fields directly and read
     * back what the screens saved.
     */
    private Store.User rider;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        rider = run.backend.store.userByMobile("9876543210");
    }

    @After
    public void stop() {
        run.stop();
    }



    @Test
    public void leadScreenShowsTheServersTextsAndApplyGoesOnToSecondaryKyc() throws Exception {
        // Both lead tests that go on give the rider a photo id first, while the incomplete-profile
        // test clears the email and ends at primary KYC instead.
        rider.profilePicId = 1L;
        Activity lead = run.open(new Intent(run.app, LeadingActivity.class));
        assertTrue(run.shows(lead, "Hi Rider, ride with us or deliver with us."));
        lead.findViewById(R.id.cardApply).performClick();
        assertEquals(SecondaryKYCActivity.class, run.next(3000).getClass());
        run.idle(1000);
        // The lead type reaches the backend after the screen change, so it is checked after a
        // second of idling.
        assertEquals("B2C", rider.leadType);
    }

    @Test
    public void deliveryLeadOpensTheDeliveryAppsStorePage() throws Exception {
        rider.profilePicId = 1L;
        Activity lead = run.open(new Intent(run.app, LeadingActivity.class));
        lead.findViewById(R.id.cardDownload).performClick();
        // The delivery card starts an ACTION_VIEW intent for a store page, and that lead is
        // recorded as B2B rather than B2C.
        Intent store = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zyppdelivery", store.getDataString());
        run.idle(1000);
        assertEquals("B2B", rider.leadType);
    }

    @Test
    public void leadWithAnIncompleteProfileIsSentToPrimaryKyc() throws Exception {
        rider.email = null;
        Activity lead = run.open(new Intent(run.app, LeadingActivity.class));
        lead.findViewById(R.id.cardApply).performClick();
        run.idle(1000);
        java.util.Set<Class<?>> opened = new java.util.HashSet<>();
        // Drains every started activity, waiting up to 500 ms for each, into a set, since other
        // screens may start in any order; the first null ends the loop.
        for (Activity next; (next = run.next(500)) != null; ) {
            opened.add(next.getClass());
        }
        assertTrue(opened.contains(PrimaryKYCActivity.class));
        assertTrue(lead.isFinishing());
        // With an incomplete profile the lead screen closes without saving any lead type.
        assertNull(rider.leadType);
    }

    @Test
    public void profileShowsTheServersProfileAndSavesANewNameAndPhoto() throws Exception {
        rider.name = "Asha";
        Activity profile = run.open(new Intent(run.app, ProfileActivity.class));
        assertTrue(run.shows(profile, "Hi Asha!"));

        profile.findViewById(R.id.nameTV).performClick();
        // The name field and the Aadhaar field share the same edit dialog, with detailET and
        // successButton.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.detailET)).setText("Asha Rao");
        edit.findViewById(R.id.successButton).performClick();
        assertTrue(run.shows(profile, "Hi Asha Rao!"));
        assertEquals("Asha Rao", rider.name);

        profile.findViewById(R.id.aadharCardET).performClick();
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.detailET)).setText("123412341234");
        edit.findViewById(R.id.successButton).performClick();
        run.idle(1000);
        assertEquals("123412341234", rider.aadharNo);

        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.profileIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capturfeButton).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The capture stores its target path under IMAGE_PATH. The test writes a 40 by 40 JPEG
        // there and then returns RESULT_OK, as the camera would, to make the screen upload it.
        String photo = NortavanUtils.getInstance().getFromSharedPreference(run.app, NortavanImage.IMAGE_PATH);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // Polls for up to 50 passes of 100 ms until the upload sets the rider's photo id.
        for (int i = 0; i < 50 && rider.profilePicId == null; i++) {
            run.idle(100);
        }
        // Expects the new photo id to equal the number of files the store now holds.
        assertEquals(Long.valueOf(run.backend.store.files.size()), rider.profilePicId);
    }

    @Test
    public void changePasswordNeedsTheOldPassword() throws Exception {
        Activity change = run.open(new Intent(run.app, ChangePasswordActivity.class));
        type(change, R.id.oldPasswordET, "wrong99");
        type(change, R.id.passwordET, "newride1");
        change.findViewById(R.id.nextButton).performClick();
        assertTrue(run.shows(change, "The old password is wrong."));
        // A wrong old password leaves the stored password as it was.
        assertEquals("ride1234", rider.password);

        type(change, R.id.oldPasswordET, "ride1234");
        change.findViewById(R.id.nextButton).performClick();
        // Waits up to about 3 seconds for the screen to close after a successful change.
        for (int i = 0; i < 30 && !change.isFinishing(); i++) {
            run.idle(100);
        }
        assertTrue(change.isFinishing());
        assertEquals("newride1", rider.password);
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsTheIntro() throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class));
        ((NortavanDrawer) home).menuDrawer.getMenuView().findViewById(R.id.logoutLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        assertEquals(LoginActivity.class, run.next(5000).getClass());
        assertNull(rider.token);
        // The token is cleared both on the backend record and in the app's shared preferences.
        assertNull(NortavanUtils.getInstance().getFromSharedPreference(run.app, "ACCESS_TOKEN"));
        // With no token stored, a fresh start from the splash screen leads to HowToActivity within
        // 6 seconds.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertEquals(HowToActivity.class, run.next(6000).getClass());
    }

    @Test
    public void nameAndEmailStepsSaveTheProfileAndContinueHome() throws Exception {
        rider.name = null;
        rider.email = null;
        // Saves an empty LoginData under LOGIN_DATA before the name step opens.
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.LOGIN_DATA, new LoginData());
        Activity name = run.open(new Intent(run.app, EnterNameActivity.class));
        type(name, R.id.nameET, "Ravi");
        name.findViewById(R.id.nextButton).performClick();
        Activity email = run.next(3000);
        assertEquals(EnterEmailActivity.class, email.getClass());
        // The email step has its own name field, so the name is typed again there.
        type(email, R.id.nameET, "Ravi");
        type(email, R.id.emailET, "ravi@example.com");
        email.findViewById(R.id.nextButton).performClick();
        Activity success = run.next(5000);
        assertEquals(RegisteredSuccessActivity.class, success.getClass());
        assertEquals("ravi@example.com", rider.email);
        assertEquals("Ravi", rider.name);
        success.findViewById(R.id.continueButton).performClick();
        assertEquals(HomeActivity.class, run.next(5000).getClass());
    }
}
