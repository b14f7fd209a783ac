package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.image.NortavanImage;
import in.nortavan.utils.NortavanUtils;

/** The KYC jobs (primary, personal, corporate, liveness selfie) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {
    private AppRun run;
    private Store.User user;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        user = run.backend.store.users.get(0);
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
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        String path = NortavanUtils.getInstance().getFromSharedPreference(screen, NortavanImage.IMAGE_PATH);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        run.idle(2500);
    }

    private Activity startToPrimaryKyc() throws Exception {
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity screen = run.next(8000);
        assertTrue(screen instanceof PrimaryKYCActivity);
        run.idle(1000);
        return screen;
    }

    @Test
    public void primaryKycWithPhotoReachesTheServerAndTheLeadScreen() throws Exception {
        Activity kyc = startToPrimaryKyc();
        takePhoto(kyc, R.id.profile_pic);
        assertEquals(1, run.backend.store.files.size());
        kyc.findViewById(R.id.radioButton2).performClick();
        ((EditText) kyc.findViewById(R.id.nameET)).setText("Asha Rao");
        ((EditText) kyc.findViewById(R.id.emailET)).setText("asha@example.com");
        kyc.findViewById(R.id.nextButton).performClick();
        assertTrue(run.next(5000) instanceof LeadingActivity);
        assertEquals("Asha Rao", user.name);
        assertEquals("asha@example.com", user.email);
        assertEquals(Integer.valueOf(2), user.gender);
        assertEquals(Long.valueOf(1), user.profilePicId);
        assertEquals("ROLE_USER", user.authority);
    }
}
