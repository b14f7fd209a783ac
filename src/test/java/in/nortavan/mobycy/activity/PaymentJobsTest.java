/*
 * Robolectric tests that drive the app's payment screens and check both what the screens show and
 * what PaymentRoutes on run.backend records for account 3. Each test starts signed in through
 * AppRun, opens screens by intent or by clicking, and takes each newly started screen with
 * run.next. Replies, animations and timers run at their own pace, so the tests wait with await,
 * frames or fixed idles before asserting. Payment results are set by the test: payments.paid marks
 * a recorded payment paid, PayUCheckoutPro.answerPaid picks the checkout's answer, and push feeds
 * a data message to the messaging service. The static answerPaid flag is cleared before and after
 * each test so that one test's setting cannot reach the next.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.PaymentRoutes;
import in.nortavan.backend.Store;

/** Payment methods, wallet top-up, security deposit, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Harness that owns the app and its backend for one test; stop() tears it down after every
     * test.
     */
    private AppRun run;
    private PaymentRoutes payments;
    /**
     * The signed-in user's record in the backend store, read after top-ups to check walletBalance.
     */
    private Store.User user;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        // as the app's manifest provider does at start on a device (Robolectric starts no providers)
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        payments = PaymentRoutes.of(run.backend);
        user = run.backend.store.userByToken("token-3");
        // Each test starts with the checkout answering unpaid, and only
        // aTopUpRaisesTheBalanceOnlyWhenPaid switches it to paid.
        PayUCheckoutPro.answerPaid = false;
    }

    @After
    public void stop() {
        // Cleared again after the test, because the static field lives on in the same JVM even
        // when a test fails midway.
        PayUCheckoutPro.answerPaid = false;
        run.stop();
    }

    /** Lays the screen out (frames are paused) so that lists hold their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs of 1080 by 4000 pixels give a tall fixed window, so each RecyclerView
        // attaches enough rows for row() to find them among its children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** Draws the screen's frames for a while (frames are paused), so that the drawer slides. */
    private void frames(Activity activity, long ms) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 4000, android.graphics.Bitmap.Config.ARGB_8888));
        // Wall-clock loop: each pass idles the app for 50 ms, then lays out and draws the whole
        // window onto an offscreen bitmap so that running animations step forward; the home test
        // uses 2500 ms for the drawer to open.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            run.idle(50);
            layout(activity);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The row of the payment mode shown under the given name in one of the screen's lists. */
    private View row(Activity screen, int listId, String name) {
        layout(screen);
        RecyclerView list = screen.findViewById(listId);
        // Only attached child views are searched, not adapter items, so a row laid out outside the
        // 4000-pixel window is not found. The first child whose texts contain the name wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test, and the message carries the screen's description to show
        // what was there instead.
        throw new AssertionError(name + " not in " + AppRun.describe(screen));
    }

    /** Lets the app run until the condition holds (replies arrive at their own pace), then a little longer. */
    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 100 ms for up to 10 seconds. A timeout does not fail the test by itself;
        // callers assert the condition again afterwards.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run.idle(100);
        }
        // Idles 300 ms more even once the condition holds, so that work triggered by the same
        // reply can finish.
        run.idle(300);
    }

    /** How many modes one of the payment screen's lists holds. */
    private static int count(Activity screen, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as empty, so await can poll before the screen has
        // bound its lists.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Waits for the payment options screen's list and deposit. */
    private Activity loaded(Activity screen) throws InterruptedException {
        // Loaded means both the available-modes list has items and the deposit text starts with
        // the rupee sign, which shows both replies were applied.
        await(() -> count(screen, R.id.available_payment_mode_lv) > 0
                && ((TextView) screen.findViewById(R.id.textViewDepositAmount)).getText().toString().startsWith("₹"));
        return screen;
    }

    private Activity paymentOptions() throws Exception {
        return loaded(run.open(new Intent(run.app, PaymentOptionActivity.class)));
    }

    @Test
    public void aWalletLinkedByOtpBecomesTheDefaultMode() throws Exception {
        // from the home screen's menu, "Payments"
        Activity home = run.open(new Intent(run.app, in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity.class));
        // Lays out the home screen first so that the menu button has a size and accepts the click.
        layout(home);
        home.findViewById(R.id.menuButton).performClick();
        // The drawer has to slide open before its Payments item can take the click.
        frames(home, 2500);
        home.findViewById(R.id.paymentsLL).performClick();
        frames(home, 1000);
        Activity screen = run.next(3000);
        assertTrue(screen instanceof PaymentOptionActivity);
        loaded(screen);
        // Flipping the switch on an available wallet's row starts linking, which opens the OTP
        // screen.
        row(screen, R.id.available_payment_mode_lv, "Paytm Wallet").findViewById(R.id.linked_status_switch).performClick();
        Activity otpScreen = run.next(3000);
        assertTrue(otpScreen instanceof NumberValidationActivity);
        // The OTP for account 3 exists only once the backend has handled the link request, so the
        // test waits for it before typing it in.
        await(() -> payments.account(3).otp != null);
        ((EditText) otpScreen.findViewById(R.id.editTextOtp)).setText(payments.account(3).otp);
        otpScreen.findViewById(R.id.buttonVerify).performClick();
        await(otpScreen::isFinishing);
        assertTrue(otpScreen.isFinishing());
        assertTrue(payments.account(3).modes.get("paytmWallet").linkedStatus);

        // The OTP screen's result code is handed to the options screen by hand with receiveResult,
        // and the options screen then reloads its lists.
        shadowOf(screen).receiveResult(new Intent(run.app, NumberValidationActivity.class), shadowOf(otpScreen).getResultCode(), null);
        await(() -> count(screen, R.id.linked_payment_mode_lv) > 0);
        // Clicking a row in the linked list makes that mode the default, which fills the default
        // list.
        row(screen, R.id.linked_payment_mode_lv, "Paytm Wallet").performClick();
        await(() -> count(screen, R.id.default_payment_mode_lv) > 0);
        assertTrue(payments.account(3).modes.get("paytmWallet").defaultStatus);
        assertEquals("Linked", ((TextView) row(screen, R.id.default_payment_mode_lv, "Paytm Wallet")
                .findViewById(R.id.linked_status_tv)).getText().toString());

        // delinked, it is neither linked nor the default, and is offered again
        row(screen, R.id.default_payment_mode_lv, "Paytm Wallet").findViewById(R.id.linked_status_switch).performClick();
        // After delinking, the wallet leaves the default list, which empties it.
        await(() -> count(screen, R.id.default_payment_mode_lv) == 0);
        assertFalse(payments.account(3).modes.get("paytmWallet").linkedStatus);
        assertFalse(payments.account(3).modes.get("paytmWallet").defaultStatus);
        // row() throws if the name is absent, so this line alone asserts that the wallet is
        // offered again.
        row(screen, R.id.available_payment_mode_lv, "Paytm Wallet");
    }

    @Test
    public void aWrongLinkingOtpIsRefused() throws Exception {
        Activity screen = paymentOptions();
        row(screen, R.id.available_payment_mode_lv, "Mobikwik Wallet").findViewById(R.id.linked_status_switch).performClick();
        Activity otpScreen = run.next(3000);
        await(() -> payments.account(3).otp != null);
        String otp = payments.account(3).otp;
        ((EditText) otpScreen.findViewById(R.id.editTextOtp)).setText(otp.equals("000000") ? "111111" : "000000");
        otpScreen.findViewById(R.id.buttonVerify).performClick();
        // A fixed wait, since a refused OTP leaves nothing to wait for; the OTP screen must still
        // be open afterwards.
        run.idle(1500);
        assertFalse(otpScreen.isFinishing());
        assertFalse(payments.account(3).modes.get("mobikwikWallet").linkedStatus);
    }

    /**
     * Opens the options screen, flips the UPI switch, types the address and submits it. It returns
     * the UPI screen and leaves taking the next screen to the caller.
     */
    private Activity upiScreen(String vpa) throws Exception {
        Activity screen = paymentOptions();
        row(screen, R.id.available_payment_mode_lv, "UPI").findViewById(R.id.linked_status_switch).performClick();
        Activity upi = run.next(3000);
        assertTrue(upi instanceof UpiAuthenticationActivity);
        ((EditText) upi.findViewById(R.id.editText)).setText(vpa);
        upi.findViewById(R.id.button).performClick();
        return upi;
    }

    @Test
    public void aUpiAddressIsLinkedOnceItsMandateIsPaid() throws Exception {
        Activity upi = upiScreen("rider@okbank");
        Activity mandate = run.next(3000);
        assertTrue(mandate instanceof UpiChromeCustomWithCallback);
        assertTrue(upi.isFinishing());
        // The UPI mode is kept under the key "upi2" and stays unlinked until its mandate payment
        // is marked paid.
        PaymentRoutes.Mode mode = payments.account(3).modes.get("upi2");
        assertFalse(mode.linkedStatus);
        // The mandate is the first payment recorded in this test. Marking it paid links the mode
        // and stores the address in cardToken.
        payments.paid(payments.payments.get(0).id); // the provider's answer: paid
        assertTrue(mode.linkedStatus);
        assertEquals("rider@okbank", mode.cardToken);
        // the UPI app's approval arrives as push type 17; the mandate screen closes with its result
        push("17", "12018");
        assertTrue(mandate.isFinishing());
        // The mandate screen closes with RESULT_OK once the approval push arrives.
        assertEquals(Activity.RESULT_OK, shadowOf(mandate).getResultCode());
    }

    /** The next screen of this type (what the hub opens at its start, on its own timers, may come first). */
    private Activity nextOf(Class<? extends Activity> type) throws Exception {
        // Skips screens the hub starts on its own timers. A null from run.next ends the loop, and
        // the assertion below then fails.
        Activity next = run.next(3000);
        while (next != null && !type.isInstance(next)) {
            next = run.next(3000);
        }
        assertTrue(type.isInstance(next));
        return next;
    }

    @Test
    public void withNoWalletAttachedTheRiderAttachesUpi() throws Exception {
        // the server's code 20006 (no wallet attached) reaching a screen of the app
        Activity home = run.open(new Intent(run.app, in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity.class));
        // Passing the no-wallet code to notifyRideDetail is expected to open
        // PaymentSelectionActivity, which nextOf waits for.
        in.nortavan.mobycy.utils.Utils.notifyRideDetail(home, in.nortavan.mobycy.utils.Constants.NO_WALLET_ATTACHED_CODE, true);
        Activity selection = nextOf(PaymentSelectionActivity.class);
        await(() -> count(selection, R.id.payment_selection_rv) > 0);
        row(selection, R.id.payment_selection_rv, "UPI").performClick();
        Activity upi = nextOf(UpiAuthenticationActivity.class);
        ((EditText) upi.findViewById(R.id.editText)).setText("rider@okbank");
        upi.findViewById(R.id.button).performClick();
        Activity mandate = run.next(3000);
        // The mandate payment is marked paid and the approval push sent, as in the direct UPI
        // test, before the result is forwarded.
        payments.paid(payments.payments.get(0).id); // the provider's answer: paid
        push("17", "12018");
        // the mandate screen's result goes back to the selection (forwarded past the UPI screen)
        shadowOf(selection).receiveResult(new Intent(run.app, UpiAuthenticationActivity.class), shadowOf(mandate).getResultCode(), null);
        await(selection::isFinishing);
        // Linking UPI from the selection screen also makes it the default mode.
        assertTrue(payments.account(3).modes.get("upi2").defaultStatus);
        assertTrue(selection.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
    }

    @Test
    public void anInvalidUpiAddressIsRefused() throws Exception {
        Activity upi = upiScreen("rider.okbank");
        run.idle(1500);
        // The address has no '@' separator; no activity is started, the screen stays open and the
        // mode stays unlinked.
        assertNull(shadowOf(run.app).getNextStartedActivity());
        assertFalse(upi.isFinishing());
        assertFalse(payments.account(3).modes.get("upi2").linkedStatus);
    }

    /** Adds the amount on the top-up screen through the PayU checkout. */
    private Activity topUp(Activity screen, String amount) throws Exception {
        run.idle(500);
        // The count before the click indexes the payment this call creates. For example, on the
        // second top-up before is 1, so the wait watches payments.get(1) until its status leaves
        // "pending".
        int before = payments.payments.size();
        ((EditText) screen.findViewById(R.id.addCreditET)).setText(amount);
        screen.findViewById(R.id.addMoneyButton).performClick();
        await(() -> payments.payments.size() > before && !payments.payments.get(before).status.equals("pending"));
        return screen;
    }

    @Test
    public void aTopUpRaisesTheBalanceOnlyWhenPaid() throws Exception {
        // from the profile's "add money"
        Activity profile = run.open(new Intent(run.app, ProfileActivity.class));
        run.idle(500);
        profile.findViewById(R.id.addCreditTV).performClick();
        // The first top-up runs with the checkout answering unpaid, so the balance stays at the
        // stored 500.
        Activity unpaid = topUp(run.next(3000), "150");
        assertTrue(unpaid instanceof AddBalanceActivity);
        assertEquals(500, user.walletBalance, 0);
        // the checkout's unpaid answer was posted to the failure URL
        assertEquals("failed", payments.payments.get(0).status);
        assertFalse(unpaid.isFinishing());

        PayUCheckoutPro.answerPaid = true;
        // The second top-up opens the screen directly with ADD_CREDIT; the paid answer raises the
        // balance from 500 to 650.
        Activity paid = topUp(run.open(new Intent(run.app, AddBalanceActivity.class).putExtra("ADD_CREDIT", true)), "150");
        assertEquals(650, user.walletBalance, 0);
        assertEquals("paid", payments.payments.get(1).status);
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
    }

    @Test
    public void aDepositRefundIsRequestedThenCancelled() throws Exception {
        // A 300 deposit is paid first, so the options screen shows it formatted as "₹300.00".
        payDeposit();
        Activity screen = paymentOptions();
        assertEquals("₹300.00", ((TextView) screen.findViewById(R.id.textViewDepositAmount)).getText().toString());
        screen.findViewById(R.id.buttonRelease).performClick();
        await(() -> screen.findViewById(R.id.buttonCancel).getVisibility() == View.VISIBLE);
        PaymentRoutes.Deposit deposit = payments.account(3).deposit;
        // refundStatus is 1 after the request and 2 after the cancel; the deposit's balance stays
        // at 300 throughout.
        assertEquals(1, deposit.refundStatus);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonCancel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonRelease).getVisibility());

        screen.findViewById(R.id.buttonCancel).performClick();
        await(() -> screen.findViewById(R.id.buttonRelease).getVisibility() == View.VISIBLE);
        assertEquals(2, deposit.refundStatus);
        assertEquals(300, deposit.currentBalance, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonRelease).getVisibility());
    }

    @Test
    public void aRefundCannotBeRequestedTwice() throws Exception {
        payDeposit();
        Activity screen = paymentOptions();
        screen.findViewById(R.id.buttonRelease).performClick();
        await(() -> screen.findViewById(R.id.buttonCancel).getVisibility() == View.VISIBLE);
        // The refund's order id is kept so the test can check that a second click creates no new
        // order.
        Long order = payments.account(3).deposit.orderId;
        screen.findViewById(R.id.buttonRelease).performClick();
        run.idle(1500);
        assertEquals(order, payments.account(3).deposit.orderId);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonCancel).getVisibility());
        // the older deposit screen (drawer) sees the request and offers no second one
        Activity older = run.open(new Intent(run.app, DepositActivity.class));
        // Waits until the older screen has removed the refund button's click listener, which is
        // how it shows that a request is already open.
        await(() -> !older.findViewById(R.id.refundButton).hasOnClickListeners());
        assertEquals("Refund Requested", ((TextView) older.findViewById(R.id.refundButton)).getText().toString());
        assertFalse(older.findViewById(R.id.refundButton).hasOnClickListeners());
    }

    @Test
    public void theOlderDepositScreenRequestsARefund() throws Exception {
        payDeposit();
        Activity screen = run.open(new Intent(run.app, DepositActivity.class));
        await(() -> ((TextView) screen.findViewById(R.id.totalAmountTV)).getText().length() > 0);
        assertEquals("300.00", ((TextView) screen.findViewById(R.id.totalAmountTV)).getText().toString());
        screen.findViewById(R.id.refundButton).performClick();
        // The refund first asks for confirmation in a dialog, whose success button sends the
        // request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        await(() -> ((TextView) screen.findViewById(R.id.refundButton)).getText().toString().equals("Refund Requested"));
        assertEquals(1, payments.account(3).deposit.refundStatus);
        assertEquals("Refund Requested", ((TextView) screen.findViewById(R.id.refundButton)).getText().toString());
    }

    /** The deposit step's payment page (as StartRideActivity opens it), answered paid by the provider (the test's call). */
    private void payDeposit() throws Exception {
        // Builds the deposit order by hand with a final amount of 300 and passes it in the
        // "order_detail" extra.
        in.nortavan.mobycy.dto.InvestEarnOrder order = new in.nortavan.mobycy.dto.InvestEarnOrder();
        order.setFinalAmount(300.0);
        Activity select = run.open(new Intent(run.app, SecurityDepositPaymentSelectionActivity.class).putExtra("order_detail", order));
        ((SecurityDepositPaymentSelectionActivity) select).onPayNowClick(
                new in.nortavan.ecom.model.PaymentOptions(101L, "Card", "Card", 0, 1, ""), null);
        Activity page = run.next(2000);
        assertTrue(page instanceof UpiChromeCustomWithCallback);
        // the web view's page request, made here as Robolectric's web view loads nothing
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The test requests the page URL itself with the signed-in bearer token. The backend
        // records the payment on this request, and the 200 shows it was accepted.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setRequestProperty("Authorization", "Bearer token-3");
        assertEquals(200, connection.getResponseCode());
        // The recorded amount is the string form of the order's 300.0.
        assertEquals("300.0", payments.payments.get(0).amount);
        payments.paid(payments.payments.get(0).id);
        // Push type 19 with status 2000 closes the payment page with RESULT_OK.
        push("19", "2000");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    /** A push of the given type and status, as Firebase hands it to the app's messaging service. */
    private void push(String type, String statusCode) throws InterruptedException {
        // Each call sets up a fresh service instance and hands it a data-only message. The idle
        // afterwards lets the broadcasts and screen updates it causes run.
        org.robolectric.Robolectric.setupService(in.nortavan.mobycy.service.MyFirebaseMessagingService.class).onMessageReceived(
                new com.google.firebase.messaging.RemoteMessage.Builder("server").addData("type", type).addData("statusCode", statusCode).build());
        run.idle(300);
    }
}
