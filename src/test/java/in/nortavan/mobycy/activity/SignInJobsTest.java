/*
 * Drives the sign-up, sign-in, code-resend and password-reset screens end to end under
 * Robolectric, each test on a fresh AppRun made in start and stopped in stop. Tests type into
 * screens and click, then call run.next to wait for the screen the app opens. They check the
 * backend's store (users, texts sent) and the ACCESS_TOKEN saved in shared preferences. Texted
 * codes are read back from the store with lastSms, and are either typed in or delivered to the app
 * as an SMS broadcast built by receiveSms and septets.
 */
package in.nortavan.mobycy.activity;

import static in.nortavan.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.utils.NortavanUtils;

/** Sign-up and sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * A number the backend has no user for, so entering it is expected to lead to the code screen
     * rather than the password screen.
     */
    private static final String NEW_MOBILE = "9123456789";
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
     * Latest text the backend sent to the number; the code tests take its first six characters as
     * the code.
     */
    private String lastSms(String mobile) {
        List<String> sent = run.backend.store.smsSent.get(mobile);
        return sent.get(sent.size() - 1);
    }

    /**
     * Null when nothing is saved, which the wrong-password test relies on.
     */
    private String token() {
        return NortavanUtils.getInstance().getFromSharedPreference(run.app, "ACCESS_TOKEN");
    }

    /** The phone receives the text from the SMS sender (SmsListener reads senders named like it). */
    private void receiveSms(String text) throws Exception {
        // Builds one received-SMS PDU: a header with the sender address, a fixed block of bytes,
        // the text's character count, then the packed text.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String sender = "CYCLIO";
        // The length byte is derived from the sender: for the six letters of CYCLIO, (6*7+3)/4 =
        // 11.
        pdu.write(new byte[]{0x00, 0x04, (byte) ((sender.length() * 7 + 3) / 4), (byte) 0xD0});
        pdu.write(septets(sender));
        pdu.write(new byte[]{0x00, 0x00, 0x62, 0x21, 0x51, 0x22, 0x00, 0x00, 0x00, (byte) text.length()});
        pdu.write(septets(text));
        // The Object[] is cast to Serializable so putExtra takes its Serializable overload; arrays
        // are serializable, and the extra carries a single PDU.
        run.app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", (Serializable) new Object[]{pdu.toByteArray()}));
        // Lets the receiver, and the screens it sets off, run before the test goes on.
        run.idle(1500);
    }

    /** GSM 7-bit packing (the plain letters, digits and punctuation used here keep their codes). */
    private static byte[] septets(String text) {
        // One byte per eight bits of septets, rounded up: six characters need (42+7)/8 = 6 bytes.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Each character's low bits go into the byte holding its bit offset i*7, shifted by
            // the offset within that byte; the byte cast drops bits past the top.
            out[bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
            // From offset 2 on within a byte the seven bits overflow into the next byte; e.g. i =
            // 1 sits at bit 7, so only its lowest bit fits in byte 0 and the rest, shifted right
            // by 1, lands in byte 1. Offsets 0 and 1 fit whole.
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
            }
        }
        return out;
    }

    private Activity enterNumber(Activity screen, String mobile) throws Exception {
        // Waits up to five seconds for the screen that the Next tap opens and returns it.
        type(screen, R.id.mobileET, mobile);
        screen.findViewById(R.id.nextButton).performClick();
        return run.next(5000);
    }

    @Test
    public void newNumberSignsUpWithTheTextedCodeAndReachesKyc() throws Exception {
        // Saved before the screen opens, so the sign-up is expected to carry this referrer through
        // to the stored user.
        NortavanUtils.getInstance().saveToSharedPreference(run.app, "referrerId", "3");
        Activity login = run.open(new Intent(run.app, LoginActivity.class));
        Activity otp = enterNumber(login, NEW_MOBILE);
        assertEquals(NumberValidationActivity.class, otp.getClass());
        // Instead of being typed, the code arrives as an SMS, and the screen is expected to move
        // on to setting a password without further input.
        receiveSms(lastSms(NEW_MOBILE));
        Activity setPassword = run.next(5000);
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        type(setPassword, R.id.passwordET, "secret99");
        setPassword.findViewById(R.id.updateButton).performClick();
        assertEquals(PrimaryKYCActivity.class, run.next(5000).getClass());
        Store.User user = run.backend.store.userByMobile(NEW_MOBILE);
        assertEquals("secret99", user.password);
        // The token the app saved must be the one the backend issued to the new user.
        assertEquals(user.token, token());
        assertEquals("3", user.referrerId);
    }

    @Test
    public void knownNumberSignsInWithItsPassword() throws Exception {
        // 9876543210 is a number the backend already knows, with password ride1234 and token
        // token-3.
        Activity password = enterNumber(run.open(new Intent(run.app, LoginActivity.class)), "9876543210");
        assertEquals(EnterPasswordActivity.class, password.getClass());
        type(password, R.id.passwordET, "ride1234");
        password.findViewById(R.id.nextButton).performClick();
        assertEquals(LeadingActivity.class, run.next(5000).getClass());
        assertEquals("token-3", token());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        // Opened directly with the mobile in the DATA extra, as the number screen would pass it.
        Activity password = run.open(new Intent(run.app, EnterPasswordActivity.class).putExtra("DATA", "9876543210"));
        type(password, R.id.passwordET, "ride9999");
        password.findViewById(R.id.nextButton).performClick();
        // No screen opens within three seconds; the refusal shows the server's message as a toast
        // and saves no token.
        assertNull(run.next(3000));
        assertEquals("Wrong mobile number or password.", ShadowToast.getTextOfLatestToast());
        assertNull(token());
    }

    @Test
    public void staleOrWrongCodeIsRefusedAndTheNewCodeSignsIn() throws Exception {
        Activity otp = enterNumber(run.open(new Intent(run.app, EnterMobileNumberActivity.class)), NEW_MOBILE);
        // The first code, taken before the resend replaces it.
        String stale = lastSms(NEW_MOBILE).substring(0, 6);
        run.idle(1000);
        // Moves the main looper's clock 61 seconds on, past the countdown (which the countdown
        // test expects to read 0 by then), so tapping resend sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.resendOtpTV).performClick();
        run.idle(1000);
        String fresh = lastSms(NEW_MOBILE).substring(0, 6);
        // a new code equal to the old one (1 in a million) leaves no stale code: a wrong one then
        String wrong = !stale.equals(fresh) ? stale : "000000".equals(fresh) ? "111111" : "000000";
        // Typing the six digits is expected to submit them without a button tap; a refused code
        // keeps the screen open.
        type(otp, R.id.editTextOtp, wrong);
        assertTrue(run.shows(otp, "The OTP is wrong or has expired."));
        assertNull(run.next(500));
        type(otp, R.id.editTextOtp, fresh);
        assertEquals(SetPasswordActivity.class, run.next(5000).getClass());
    }

    @Test
    public void theCodesCountdownRunsOnWhileTheScreenIsLeft() throws Exception {
        Activity otp = enterNumber(run.open(new Intent(run.app, LoginActivity.class)), NEW_MOBILE);
        // Lets the countdown start before the screen is paused.
        run.idle(1500);
        // the user switches to the messages app and back
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(otp);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(otp);
        // The countdown is expected to have kept running through the pause and resume, reaching 0
        // after 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("0", ((TextView) otp.findViewById(R.id.textViewTimer)).getText().toString());
    }

    @Test
    public void emptyMobileIsCaughtByTheScreen() throws Exception {
        Activity screen = run.open(new Intent(run.app, EnterMobileNumberActivity.class));
        screen.findViewById(R.id.nextButton).performClick();
        // The screen shows its own enter_mobile message, and no code is texted.
        assertTrue(run.shows(screen, screen.getString(R.string.enter_mobile)));
        assertTrue(run.backend.store.smsSent.isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        Activity password = run.open(new Intent(run.app, EnterPasswordActivity.class).putExtra("DATA", "9876543210"));
        // The forgot-password link opens the number screen, where the same number gets a texted
        // code that is typed in by hand.
        password.findViewById(R.id.forgotPasswordTVUpdated).performClick();
        Activity number = run.next(3000);
        Activity otp = enterNumber(number, "9876543210");
        assertEquals(NumberValidationActivity.class, otp.getClass());
        type(otp, R.id.editTextOtp, lastSms("9876543210").substring(0, 6));
        Activity setPassword = run.next(5000);
        assertEquals(SetPasswordActivity.class, setPassword.getClass());
        type(setPassword, R.id.passwordET, "newpass1");
        setPassword.findViewById(R.id.updateButton).performClick();
        // After a reset the app returns to the login screen instead of KYC, and the store holds
        // the new password.
        assertEquals(LoginActivity.class, run.next(5000).getClass());
        assertEquals("newpass1", run.backend.store.userByMobile("9876543210").password);
    }

    @Test
    public void startReachesSignInFromTheRentalScreensMenu() throws Exception {
        // With no token saved, the splash is expected to show the intro, whose Skip leads to the
        // home screen with the drawer.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity intro = run.next(6000);
        intro.findViewById(R.id.skipButton).performClick();
        Activity home = run.next(3000);
        ((NortavanDrawer) home).menuDrawer.getMenuView().findViewById(R.id.profileLL).performClick();
        // The profile entry asks first in a dialog; confirming it opens login.
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        assertEquals(LoginActivity.class, run.next(3000).getClass());
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity login = run.open(new Intent(run.app, LoginActivity.class));
        TextView policy = login.findViewById(R.id.policy_tv);
        Spanned text = (Spanned) policy.getText();
        // Clicks the first clickable span over characters 102 to 106 of the policy text, then the
        // one over 111 to 125; each is expected to open its page.
        text.getSpans(102, 106, ClickableSpan.class)[0].onClick(policy);
        assertEquals(TermsActivity.class, run.next(2000).getClass());
        text.getSpans(111, 125, ClickableSpan.class)[0].onClick(policy);
        assertEquals(PrivacyPolicyActivity.class, run.next(2000).getClass());
    }

    @Test
    public void registeredNumberOnSignUpIsOfferedSignIn() throws Exception {
        enterNumber(run.open(new Intent(run.app, EnterMobileNumberActivity.class)), "9876543210");
        // The registered number gets a dialog instead of a code; accepting it opens the password
        // screen, and no text is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        assertEquals(EnterPasswordActivity.class, run.next(2000).getClass());
        assertTrue(run.backend.store.smsSent.isEmpty());
    }
}
