/*
 * Runs the KYC screens under Robolectric against a signed-in AppRun and checks both what the
 * screens show and what the backend store holds afterwards. Camera capture is played by the test:
 * it writes a small JPEG to the path the app stored in shared preferences, delivers RESULT_OK by
 * hand and waits until the store gains a file, so file ids rise by one per photo in the order
 * taken. Primary KYC is reached by a plain cold start, and secondary KYC by marking the profile
 * picture as done both in the store and in the saved login data first. Success tests check the
 * submitted fields and the pending dialog; refusal tests check the message shown and that nothing
 * was stored.
 */
package in.nortavan.mobycy.activity;

import static in.nortavan.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

/** The KYC jobs (primary, personal, corporate, liveness selfie) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {
    /**
     * Built in start and stopped in stop, so each test starts from a fresh backend store.
     */
    private AppRun run;
    /**
     * The store's first user, taken as the signed-in account; tests edit it to set server-side
     * state and read it to check what a submission changed.
     */
    private Store.User user;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        user = run.backend.store.users.get(0);
        // Granted up front, so the camera and location paths go ahead without a permission prompt.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Taps the view, then the photo dialog's camera button, and answers as the camera app with a JPEG. */
    private void takePhoto(Activity screen, int viewId) throws Exception {
        screen.findViewById(viewId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capturfeButton).performClick();
        // The camera start is only recorded, so the test plays the camera app itself, writing the
        // photo and returning the result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The app stored the photo's target path under IMAGE_PATH before starting the camera, and
        // the JPEG must be at that path when the result arrives.
        String path = NortavanUtils.getInstance().getFromSharedPreference(screen, NortavanImage.IMAGE_PATH);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A blank 64 by 64 bitmap compressed at quality 90 is enough for a real JPEG file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Waits up to five seconds for the upload to add a file to the store; the further 300 ms
        // lets the screen handle the upload's answer before the next step.
        int files = run.backend.store.files.size();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        for (int i = 0; i < 50 && run.backend.store.files.size() == files; i++) {
            run.idle(100);
        }
        run.idle(300);
    }

    private Activity startToPrimaryKyc() throws Exception {
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity screen = run.next(8000);
        // With no profile picture in the store yet, the splash must land on primary KYC.
        assertTrue(screen instanceof PrimaryKYCActivity);
        run.idle(1000);
        return screen;
    }

    /** The user's login data says primary KYC is done (photo 1); the app starts and applies from the lead screen. */
    private Activity applyFromLeadScreen() throws Exception {
        // Only the locally saved login data is changed here; startToSecondaryKyc also sets the
        // picture on the server side.
        LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(run.app, Constants.LOGIN_DATA, LoginData.class);
        loginData.setProfilePicId(1L);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.LOGIN_DATA, loginData);
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        // The splash must land on a screen with cardApply, and tapping it must open secondary KYC.
        run.next(8000).findViewById(R.id.cardApply).performClick();
        Activity screen = run.next(5000);
        assertTrue(screen instanceof SecondaryKYCActivity);
        run.idle(1500);
        return screen;
    }

    private Activity startToSecondaryKyc() throws Exception {
        // Picture id 1 on the user and a one-byte file under id 1 make the store agree that the
        // primary step is done, and the next upload then gets id 2.
        user.profilePicId = 1L;
        run.backend.store.files.put(1L, new byte[]{1});
        return applyFromLeadScreen();
    }

    private void pickDate(Activity screen, int viewId) throws InterruptedException {
        screen.findViewById(viewId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based in DatePickerDialog, so this picks 7 March 1990.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(200);
    }


    private static String dialogText() {
        // Reads detailTV in the latest dialog; the success tests compare it with the
        // secondarykyc_dialog_msg string.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.detailTV)).getText().toString();
    }

    /** Secondary KYC with its four documents and its fields filled (the account number typed again, the PAN). */
    private Activity personalKycFilled(String accountAgain, String pan) throws Exception {
        Activity kyc = startToSecondaryKyc();
        // Taken in this order, the four photos get file ids 2, 3, 4 and 5, which the submission
        // must send as front, back, bank and PAN documents.
        for (int slot : new int[]{R.id.aadhar_front_layout, R.id.aadhar_back_layout, R.id.bank_front_layout, R.id.pan_front_layout}) {
            takePhoto(kyc, slot);
        }
        type(kyc, R.id.adharcardnumberEt, "123412341234");
        type(kyc, R.id.banknameEt, "State Bank");
        type(kyc, R.id.banknumberEt, "12345678901");
        type(kyc, R.id.rebanknumberEt, accountAgain);
        type(kyc, R.id.bankIFSCEt, "SBIN0001234");
        type(kyc, R.id.pannameEt, "Rider");
        type(kyc, R.id.pannumberEt, pan);
        pickDate(kyc, R.id.pandobRL);
        return kyc;
    }

    @Test
    public void personalKycWithMerchantAndDocumentsIsPending() throws Exception {
        Activity kyc = personalKycFilled("12345678901", "ABCDE1234F");
        Spinner merchants = kyc.findViewById(R.id.spinner_marchentdocs);
        // Builds the spinner's row view for position 1 and clicks its title; the merchant recorded
        // below must be 2.
        merchants.getAdapter().getView(1, null, merchants).findViewById(R.id.textTitle).performClick();
        kyc.findViewById(R.id.updateKYCButton).performClick();
        run.idle(1500);
        // The submission is stored under key 3L, and status 0 is what this test counts as pending.
        Map<String, Object> submitted = run.backend.store.kyc.get(3L);
        assertEquals(0, submitted.get("status"));
        assertEquals(2, submitted.get("merchantId"));
        assertEquals(Arrays.asList(2, 3, 4, 5), Arrays.asList(submitted.get("documentFront"), submitted.get("documentBack"),
                submitted.get("bankDoc"), submitted.get("panDoc")));
        assertEquals(kyc.getString(R.string.secondarykyc_dialog_msg), dialogText());
    }

    @Test
    public void corporateKycWithCompanyAndIdDocumentIsPending() throws Exception {
        startToSecondaryKyc().findViewById(R.id.imageViewCorporate).performClick();
        Activity kyc = run.next(5000);
        assertTrue(kyc instanceof SecondaryKycCorporateActivity);
        run.idle(1500);
        Spinner companies = kyc.findViewById(R.id.spinnerCompany);
        // Three entries in the company spinner; index 1 is chosen and its code, ACME, must reach
        // the submission.
        assertEquals(3, companies.getCount());
        companies.setSelection(1);
        type(kyc, R.id.editTextEmployeeId, "E-42");
        type(kyc, R.id.adharcardnumberEt, "123412341234");
        pickDate(kyc, R.id.dobRL);
        // No photo was taken before this one, so op_front gets file id 2, the optionalDoc checked
        // below.
        takePhoto(kyc, R.id.op_front);
        run.idle(500);
        kyc.findViewById(R.id.updateKYCButton).performClick();
        run.idle(1500);
        Map<String, Object> submitted = run.backend.store.kyc.get(3L);
        assertEquals(0, submitted.get("status"));
        assertEquals("ROLE_CORP", user.authority);
        assertEquals("ACME", submitted.get("companyCode"));
        // The ID sides were never photographed and go as -1; the type sent is 4.
        assertEquals(Arrays.asList(-1, -1, 4), Arrays.asList(submitted.get("documentFront"), submitted.get("documentBack"), submitted.get("documentType")));
        assertEquals(2, submitted.get("optionalDoc"));
        assertEquals(kyc.getString(R.string.secondarykyc_dialog_msg), dialogText());
        // sent again as it stands, the document keeps its type
        Activity again = run.open(new Intent(run.app, SecondaryKycCorporateActivity.class));
        run.idle(1500);
        again.findViewById(R.id.updateKYCButton).performClick();
        run.idle(1500);
        assertEquals(4, run.backend.store.kyc.get(3L).get("documentType"));
    }

    @Test
    public void refusedLivenessSelfieLeavesTheKycScreenUsable() throws Exception {
        Activity kyc = startToSecondaryKyc();
        kyc.findViewById(R.id.profile_pic_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capturfeButton).performClick();
        ShadowActivity.IntentForResult selfie = shadowOf(kyc).getNextStartedActivityForResult();
        // The capture button on the profile picture starts a different activity for result, with
        // request code 666.
        assertEquals(666, selfie.requestCode);
        Activity liveness = run.open(selfie.intent);
        run.idle(1500);
        // Left to run for 1500 ms, the liveness screen finishes by itself, toasting Not authorized
        // with result code 113 and authorization_result 1.
        assertTrue(liveness.isFinishing());
        assertEquals("Not authorized", ShadowToast.getTextOfLatestToast());
        assertEquals(113, shadowOf(liveness).getResultCode());
        assertEquals(1, shadowOf(liveness).getResultIntent().getIntExtra("authorization_result", 0));
        // Its refusal is handed back to the KYC screen, which must stay open rather than finish.
        shadowOf(kyc).receiveResult(selfie.intent, 113, shadowOf(liveness).getResultIntent());
        assertFalse(kyc.isFinishing());
        // Two files in the store afterwards means the refused selfie stored nothing and the front
        // photo got id 2.
        takePhoto(kyc, R.id.aadhar_front_layout);
        assertEquals(2, run.backend.store.files.size());
    }

    @Test
    public void primaryKycWithPhotoReachesTheServerAndTheLeadScreen() throws Exception {
        // A last known GPS fix stamped now, whose coordinates the primary KYC submission must
        // carry to the user.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4595);
        here.setLongitude(77.0266);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity kyc = startToPrimaryKyc();
        // The first upload gets file id 1; byte 1 of a JPEG is 0xD8, the second byte of its start
        // marker, so the stored bytes are the JPEG that was written.
        takePhoto(kyc, R.id.profile_pic);
        assertEquals(1, run.backend.store.files.size());
        assertEquals((byte) 0xD8, run.backend.store.files.get(1L)[1]);
        // radioButton2 gives gender 2; the name and email are set directly and the referral code
        // is typed.
        kyc.findViewById(R.id.radioButton2).performClick();
        ((EditText) kyc.findViewById(R.id.nameET)).setText("Asha Rao");
        ((EditText) kyc.findViewById(R.id.emailET)).setText("asha@example.com");
        type(kyc, R.id.refereeET, "FRIEND10");
        kyc.findViewById(R.id.nextButton).performClick();
        assertTrue(run.next(5000) instanceof LeadingActivity);
        assertEquals("Asha Rao", user.name);
        assertEquals("asha@example.com", user.email);
        assertEquals(Integer.valueOf(2), user.gender);
        assertEquals("ROLE_USER", user.authority);
        assertEquals(Arrays.asList(28.4595, 77.0266, "FRIEND10"), Arrays.asList(user.latitude, user.longitude, user.referrer));
        assertEquals(Long.valueOf(1), user.profilePicId); // the photo taken is the profile's picture
        // A second cold start, now that the server has the profile and picture, must go straight
        // to the lead screen.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertTrue(run.next(8000) instanceof LeadingActivity); // the next start: primary KYC is done
    }


    @Test
    public void primaryKycRefusesMissingPhotoEmptyNameAndInvalidEmail() throws Exception {
        Activity kyc = startToPrimaryKyc();
        // Next with no photo is refused first, with Select Image.
        kyc.findViewById(R.id.nextButton).performClick();
        assertTrue(run.shows(kyc, "Select Image"));
        takePhoto(kyc, R.id.profile_pic);
        kyc.findViewById(R.id.radioButton1).performClick();
        // A name of one space counts as empty.
        type(kyc, R.id.nameET, " ");
        kyc.findViewById(R.id.nextButton).performClick();
        assertTrue(run.shows(kyc, kyc.getString(R.string.enter_name)));
        type(kyc, R.id.nameET, "Asha Rao");
        // An email with no dot after the @ is refused.
        type(kyc, R.id.emailET, "asha@example");
        kyc.findViewById(R.id.nextButton).performClick();
        assertTrue(run.shows(kyc, kyc.getString(R.string.enter_valid_email)));
        // Null means no next screen was started within a second, so the form never moved on.
        assertEquals(null, run.next(1000));
        // The user keeps the store's starting name and email, and the profile picture stays null
        // even though a photo was uploaded, because the form was never accepted.
        assertEquals(Arrays.asList("Rider", "rider@example.com", null), Arrays.asList(user.name, user.email, user.profilePicId));
    }

    @Test
    public void personalKycRefusesMismatchedAccountInvalidPanAndNoMerchant() throws Exception {
        // Filled with a re-entered account number that differs and a lower-case PAN; the checks
        // run in the order account match, PAN, merchant, and each fix reveals the next message.
        Activity kyc = personalKycFilled("12345678902", "abcde1234f");
        kyc.findViewById(R.id.updateKYCButton).performClick();
        assertEquals("Please provide your same bank account number", ShadowToast.getTextOfLatestToast());
        type(kyc, R.id.rebanknumberEt, "12345678901");
        kyc.findViewById(R.id.updateKYCButton).performClick();
        assertEquals("Please provide valid your pancard number", ShadowToast.getTextOfLatestToast());
        type(kyc, R.id.pannumberEt, "ABCDE1234F");
        kyc.findViewById(R.id.updateKYCButton).performClick();
        assertEquals("Please select merchant name", ShadowToast.getTextOfLatestToast());
        run.idle(500);
        // None of the refused tries stored a submission.
        assertEquals(null, run.backend.store.kyc.get(3L));
    }

    @Test
    public void corporateKycNeedsEmployeeIdAndTheIdDocumentsItsCompanyRequires() throws Exception {
        startToSecondaryKyc().findViewById(R.id.imageViewCorporate).performClick();
        Activity kyc = run.next(5000);
        run.idle(1500);
        ((Spinner) kyc.findViewById(R.id.spinnerCompany)).setSelection(2);
        // Company index 2 is selected and the employee ID is still empty, which is the first
        // refusal.
        kyc.findViewById(R.id.updateKYCButton).performClick();
        assertTrue(run.shows(kyc, "Please enter your Employee ID"));
        type(kyc, R.id.editTextEmployeeId, "E-42");
        type(kyc, R.id.adharcardnumberEt, "123412341234");
        pickDate(kyc, R.id.dobRL);
        takePhoto(kyc, R.id.op_front);
        // Everything is filled except the two ID sides, which company index 2 needs, so the dialog
        // refuses and nothing is stored.
        kyc.findViewById(R.id.updateKYCButton).performClick();
        run.idle(500);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please Upload ID Documents first"));
        assertEquals(null, run.backend.store.kyc.get(3L));
        // with the aadhar sides, which are the ID documents, it goes through
        takePhoto(kyc, R.id.aadhar_front);
        takePhoto(kyc, R.id.aadhar_back);
        kyc.findViewById(R.id.updateKYCButton).performClick();
        run.idle(1500);
        Map<String, Object> submitted = run.backend.store.kyc.get(3L);
        assertEquals("GLBX", submitted.get("companyCode"));
        // op_front took id 2, so the front and back ID photos are 3 and 4, and the type sent is 3.
        assertEquals(Arrays.asList(3, 4, 3), Arrays.asList(submitted.get("documentFront"), submitted.get("documentBack"), submitted.get("documentType")));
    }

    @Test
    public void incompletePrimaryProfileOnTheServerSendsSecondaryKycBackToPrimary() throws Exception {
        // The server's profile loses its email, so it is no longer a complete primary profile.
        user.email = null;
        // as the lead screen's apply opens it (the lead screen itself would refuse this profile first)
        Activity kyc = run.open(new Intent(run.app, SecondaryKYCActivity.class));
        run.idle(1500);
        // Left for 1500 ms, the secondary screen must finish and start primary KYC in its place.
        assertTrue(kyc.isFinishing());
        assertTrue(run.next(3000) instanceof PrimaryKYCActivity);
    }

    @Test
    public void corporateRoleChosenInPrimaryKycLeadsToCorporateKyc() throws Exception {
        Activity kyc = startToPrimaryKyc();
        takePhoto(kyc, R.id.profile_pic);
        // Choosing the corporate image in primary KYC is what must give the user the ROLE_CORP
        // authority before the lead screen's apply.
        kyc.findViewById(R.id.radioButton1).performClick();
        kyc.findViewById(R.id.imageViewCorporate).performClick();
        kyc.findViewById(R.id.nextButton).performClick();
        run.next(5000).findViewById(R.id.cardApply).performClick();
        // By the time apply is tapped, the store already holds the corporate authority, and apply
        // must open corporate KYC.
        assertEquals("ROLE_CORP", user.authority);
        assertTrue(run.next(5000) instanceof SecondaryKycCorporateActivity);
    }
}
