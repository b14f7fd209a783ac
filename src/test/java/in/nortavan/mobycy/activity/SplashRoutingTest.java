/*
 * Checks which screen the splash opens, depending on what shared preferences and the backend's
 * store hold. Each test gets a fresh AppRun. signIn seeds a user and saves a matching ACCESS_TOKEN
 * and LOGIN_DATA, and nextScreen opens the splash and waits up to eight seconds for the screen it
 * starts.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.nortavan.AppRun;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

/** Where the launcher sends the user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Adds user 7 with token token-7 to the store and saves the same token plus a LoginData with
     * the given email, name and picture id, so the splash sees a signed-in rider whose profile is
     * complete or not by those fields.
     */
    private void signIn(String email, String name, Long pictureId) {
        Store.User user = new Store.User();
        user.id = 7;
        user.token = "token-7";
        run.backend.store.users.add(user);
        LoginData loginData = new LoginData();
        loginData.setEmail(email);
        loginData.setName(name);
        loginData.setProfilePicId(pictureId);
        NortavanUtils.getInstance().saveToSharedPreference(run.app, "ACCESS_TOKEN", user.token);
        NortavanUtils.getInstance().saveObjectToSharedPreference(run.app, Constants.LOGIN_DATA, loginData);
    }

    private Class<?> nextScreen() throws Exception {
        run.open(new Intent(run.app, SplashActivity.class));
        return run.next(8000).getClass();
    }

    @Test
    public void withoutTokenTheIntroOpens() throws Exception {
        assertEquals(HowToActivity.class, nextScreen());
    }

    @Test
    public void completeProfileWithoutRideOpensTheLeadScreen() throws Exception {
        signIn("rider@example.com", "Rider", 41L);
        assertEquals(LeadingActivity.class, nextScreen());
    }

    @Test
    public void profileWithoutPictureOpensPrimaryKyc() throws Exception {
        // A null picture id is the only difference from the lead-screen case, yet it sends the
        // rider to KYC.
        signIn("rider@example.com", "Rider", null);
        assertEquals(PrimaryKYCActivity.class, nextScreen());
    }

    @Test
    public void olderAppVersionShowsTheUpdateDialog() throws Exception {
        // One above the app's version, e.g. 13 when CURRENT_VERSION is 12, so the splash is
        // expected to show its update dialog instead of moving on.
        run.backend.store.latestAndroidVersion = Integer.parseInt(Constants.CURRENT_VERSION) + 1;
        run.open(new Intent(run.app, SplashActivity.class));
        // Only idles for three seconds, since a dialog rather than a new screen is expected.
        run.idle(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
