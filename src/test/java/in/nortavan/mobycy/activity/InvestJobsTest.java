/*
 * Drives the invest-and-earn flow through the app's activities under Robolectric, against a
 * signed-in AppRun whose backend is read through InvestRoutes. Screens are opened from recorded
 * intents, and results are handed between them by hand with receiveResult, because Robolectric
 * records started activities without running them. Helpers lay out the window and search its view
 * tree for text, so the checks wait on what a user would read. The main test goes from the hub
 * tile through the product pager, signature pad, bank form, payment selection and payment page to
 * a push message, checking what the backend recorded at each step; the second test checks the bank
 * form's refusals and its saved details.
 */
package in.nortavan.mobycy.activity;

import static in.nortavan.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.InvestRoutes;
import in.nortavan.backend.PaymentRoutes;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.InvestEarnModule.InvestEarnActivity;
import in.nortavan.mobycy.activity.SelectPaymentModeModule.InvestEarnPaymentSelectionActivity;
import in.nortavan.mobycy.service.MyFirebaseMessagingService;

/** Invest and earn: product, signature, bank details, payment page and confirmation against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvestJobsTest {
    /**
     * Built fresh in start and stopped in stop, so each test gets its own AppRun; its backend
     * store is what the assertions read.
     */
    private AppRun run;
    /**
     * The invest routes over the same backend, exposing the recorded signatures and orders and the
     * answerPaid switch the payment step sets.
     */
    private InvestRoutes server;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        server = InvestRoutes.of(run.backend);
        // Registered before the splash starts, so media store inserts, opens and queries made
        // while signing land on the provider below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Cold start from the launcher intent; the assertion only requires that some next screen
        // appears within 8000 ms, not which one.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertNotNull(run.next(8000));
    }

    /** The device's media store: a saved image is a file in the app's cache, found again by its _data path. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Reports the provider as ready; it keeps no state of its own, only files in the app
            // cache.
            return true;
        }

        /**
         * One file per URI id, named after the last path segment, so insert, openFile and query
         * agree; an id of 5 maps to cache/media-5.jpg.
         */
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are ignored and nothing is written here; the id is the cache directory's
            // entry count plus one, so with 2 entries the returned URI ends in /3.
            return ContentUris.withAppendedId(uri, getContext().getCacheDir().list().length + 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Uses the caller's mode string, so a write mode creates the mapped JPEG; reading an
            // id that was never written throws FileNotFoundException.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever the projection, selection or sort, the answer is one row with only the
            // _data column, holding the mapped file's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update below change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Forces a measure and layout pass at the display's exact size, so views added since the last
     * pass, such as pager pages or recycler rows, are attached and sized before the tree is
     * searched.
     */
    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels, height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /** Whether the laid-out screen comes to hold the text within a few seconds (a snackbar's too). */
    private boolean shows(Activity screen, String text) throws InterruptedException {
        // Up to 80 tries with a 50 ms idle between them, about four seconds; each try lays out
        // again first so that views added meanwhile are in the searched tree.
        for (int i = 0; i < 80; i++) {
            layout(screen);
            if (texts(screen.getWindow().getDecorView()).contains(text)) {
                return true;
            }
            run.idle(50);
        }
        return false;
    }

    private static String texts(View view) {
        // Depth first: each TextView adds its text and a newline, then the children's texts follow
        // in order, giving one string that contains() can search.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static View byText(View view, String text) {
        // Matches the whole text exactly and returns the first hit in depth-first order; the loop
        // stops once a child finds one, and null means no TextView has that text.
        View found = view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = byText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The screen's latest start for a result of the given activity (permission requests aside). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen, Class<?> type) {
        ShadowActivity.IntentForResult request;
        do {
            // Each call consumes one recorded start for a result; records without a component,
            // such as permission requests, or for another class are dropped and cannot be read
            // later. Null means none matched.
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && (request.intent.getComponent() == null || !request.intent.getComponent().getClassName().equals(type.getName())));
        return request;
    }


    /** Signs on the pad with one stroke and saves, handing the result back to the signature screen. */
    private void sign(Activity capture) throws Exception {
        // Tapping Sign is expected to start the signature pad for a result, which is only
        // recorded, so the pad is opened from that record below.
        byText(capture.getWindow().getDecorView(), "Sign").performClick();
        ShadowActivity.IntentForResult pad = startedForResult(capture, YourSignActivity.class);
        Activity sign = run.open(pad.intent);
        layout(sign);
        // The drawing view is llCanvas's first child; the layout pass above gives it a size before
        // touches are dispatched.
        View paint = ((ViewGroup) sign.findViewById(R.id.llCanvas)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // One stroke from (20,20) through (120,80) to (200,60); all three events share the same
        // down time so they form a single gesture.
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 60, 0));
        sign.findViewById(R.id.btnSave).performClick();
        // Saving must finish the pad, otherwise its result code and data below would not be set.
        assertTrue(sign.isFinishing());
        // Counted after the pad finishes but before capture gets the result, so the check at the
        // end needs exactly one new stored file from handing the result back.
        int files = run.backend.store.files.size();
        // Delivers the pad's result code and data to the capture screen, matched to the request by
        // the pad's intent.
        shadowOf(capture).receiveResult(pad.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // The saved signature shows with the terms to accept.
        for (int i = 0; i < 50 && capture.findViewById(R.id.checkBox).getVisibility() != View.VISIBLE; i++) {
            run.idle(100);
        }
        assertEquals(files + 1, run.backend.store.files.size());
    }

    @Test
    public void investmentOrderReachesConfirmation() throws Exception {
        // The hub's invest-and-earn tile.
        Activity hub = run.open(new Intent(run.app, HomeScreenActivity.class));
        // Lets the hub settle before the recorded starts are cleared, so the next started activity
        // read below comes from the tile click.
        run.idle(1000);
        shadowOf(run.app).clearNextStartedActivities();
        hub.findViewById(R.id.investandearn).performClick();
        Intent started = shadowOf(run.app).getNextStartedActivity();
        assertEquals(InvestEarnActivity.class.getName(), started.getComponent().getClassName());
        Activity invest = run.open(started);
        ViewPager pager = invest.findViewById(R.id.viewPager);
        // Polls for up to three seconds until the pager has an adapter; with none, setCurrentItem
        // below would have no page to show.
        for (int i = 0; i < 30 && pager.getAdapter() == null; i++) {
            run.idle(100);
        }
        // The second product's page is swiped to; two of it.
        for (int i = 0; i < 40 && !texts(invest.getWindow().getDecorView()).contains("E-bike lease"); i++) {
            // The page's views exist only after the pager lays them out, so layout and
            // setCurrentItem(1) repeat until the product name appears or 40 tries pass.
            layout(invest);
            pager.setCurrentItem(1, false);
            run.idle(50);
        }
        assertTrue(shows(invest, "E-bike lease"));
        ((SeekBar) invest.findViewById(R.id.seekBar)).setProgress(1);
        // Payment is pressed with the seek bar at progress 1, which the order later records as a
        // quantity of 2.
        invest.findViewById(R.id.buttonPayment).performClick();
        Activity capture = run.next(3000);
        assertTrue(capture instanceof CaptureSignatureActivity);

        sign(capture);
        // The signature recorded under key 3L must equal the store's file count, so the file
        // uploaded last, in sign, is the one linked to the signature.
        assertEquals(Long.valueOf(run.backend.store.files.size()), server.signatures.get(3L));
        capture.findViewById(R.id.checkBox).performClick();
        byText(capture.getWindow().getDecorView(), "Submit").performClick();
        // Accepting the terms and submitting must start the bank details screen for a result on
        // the capture screen.
        ShadowActivity.IntentForResult bankRequest = startedForResult(capture, BankDetailActivity.class);
        Activity bank = run.open(bankRequest.intent);
        run.idle(500);
        // Valid details: the re-entered account number matches, and the IFSC code is eleven
        // characters.
        type(bank, R.id.editTextAccountName, "Rider");
        type(bank, R.id.editTextAccountNumber, "123456789012");
        type(bank, R.id.editTextReenterAccNumber, "123456789012");
        type(bank, R.id.editTextBankName, "State Bank");
        type(bank, R.id.editTextIFSC, "SBIN0001234");
        bank.findViewById(R.id.radio_savings).performClick();
        bank.findViewById(R.id.buttonProceed).performClick();
        // Waits up to three seconds for the bank screen to finish after Proceed, since only then
        // are its result code and data set.
        for (int i = 0; i < 30 && !bank.isFinishing(); i++) {
            run.idle(100);
        }
        // Handing the bank screen's result back to capture is what must lead on to the payment
        // selection screen read next.
        shadowOf(capture).receiveResult(bankRequest.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        Activity payment = run.next(3000);
        assertTrue(payment instanceof InvestEarnPaymentSelectionActivity);
        // Two units come to 70000.00 on this screen, the same total the order must carry as
        // finalAmount below.
        assertTrue(shows(payment, "₹70000.00"));

        // Paytm: the payment page of the order; the provider stand-in answers paid only when the test says so.
        server.answerPaid = true;
        // Polls for up to three seconds until the payment options list has rows.
        RecyclerView options = payment.findViewById(R.id.recyclerView);
        for (int i = 0; i < 30 && options.getAdapter().getItemCount() == 0; i++) {
            run.idle(100);
        }
        // The rows need a layout pass before their labels can be found in the tree.
        layout(payment);
        View paytm = byText(options, "Paytm");
        // Climbs from the matching label to the row directly under the recycler view, because
        // buttonPayNow is looked up inside that row rather than inside the label.
        while (paytm.getParent() != options) {
            paytm = (View) paytm.getParent();
        }
        paytm.findViewById(R.id.buttonPayNow).performClick();
        Activity page = run.next(3000);
        assertTrue(page instanceof UpiChromeCustomWithCallback);
        // Robolectric's WebView loads nothing: fetch its page as the browser would, with its header.
        WebView web = page.findViewById(R.id.webview);
        // Fetches the URL the WebView was last told to load, sending the Authorization header it
        // was given; a 200 means the backend served the order's payment page.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        connection.setRequestProperty("Authorization", shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(200, connection.getResponseCode());
        // The first order holds the second plan, quantity 2 from progress 1, and finalAmount as
        // the Double 70000.0; status is paid because answerPaid was set before the page was
        // fetched.
        Map<String, Object> order = server.orders.get(0);
        assertEquals(2L, order.get("planId"));
        assertEquals(2, order.get("qty"));
        assertEquals(70000.0, order.get("finalAmount"));
        assertEquals("paid", order.get("status"));

        // The paid order's push (type 19, status 13001) reaches the still-open product screen, which confirms.
        Bundle push = new Bundle();
        push.putString("type", "19");
        push.putString("statusCode", "13001");
        push.putString("amount", "70000.0");
        // The service is built by Robolectric and onMessageReceived is called directly; the
        // message's data are the bundle's string entries, with no messaging connection involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        Activity confirmed = run.next(3000);
        assertTrue(confirmed instanceof OrderConfirmedActivity);
        assertTrue(shows(confirmed, "70000"));
    }

    @Test
    public void bankDetailsAreCheckedByScreenAndServer() throws Exception {
        // Opened directly, with no caller waiting for its result.
        Activity bank = run.open(new Intent(run.app, BankDetailActivity.class));
        run.idle(500);
        type(bank, R.id.editTextAccountName, "Rider");
        type(bank, R.id.editTextAccountNumber, "123456789012");
        // The re-entered number differs from the first in the last digit, and the IFSC code is
        // only eight characters long.
        type(bank, R.id.editTextReenterAccNumber, "123456789013");
        type(bank, R.id.editTextBankName, "State Bank");
        type(bank, R.id.editTextIFSC, "SBIN1234");
        bank.findViewById(R.id.radio_current).performClick();
        bank.findViewById(R.id.buttonProceed).performClick();
        // The mismatch is the first refusal shown; the IFSC code is not reached until the numbers
        // agree.
        assertTrue(shows(bank, "Account Numbers do not match"));
        type(bank, R.id.editTextReenterAccNumber, "123456789012");
        bank.findViewById(R.id.buttonProceed).performClick();
        // With the numbers matching, the short IFSC code is refused with this message.
        assertTrue(shows(bank, "Please enter a valid account number and IFSC code."));
        // The refusals stored no bank details for account 3, and the form is still open.
        assertTrue(PaymentRoutes.of(run.backend).account(3).bankDetails.isEmpty());
        assertTrue(!bank.isFinishing());

        // Saved details come back into the form next time.
        type(bank, R.id.editTextIFSC, "SBIN0001234");
        // Only the IFSC code is changed; the loop below waits up to three seconds for the screen
        // to finish after the details are accepted.
        bank.findViewById(R.id.buttonProceed).performClick();
        for (int i = 0; i < 30 && !bank.isFinishing(); i++) {
            run.idle(100);
        }
        // A second bank screen opened after the first has saved must show the saved IFSC code once
        // its load has had 800 ms.
        Activity again = run.open(new Intent(run.app, BankDetailActivity.class));
        run.idle(800);
        assertEquals("SBIN0001234", ((EditText) again.findViewById(R.id.editTextIFSC)).getText().toString());
    }
}
