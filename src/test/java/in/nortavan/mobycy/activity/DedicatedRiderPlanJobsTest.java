/*
 * Exercises the dedicated-rider plans from the home screen's tile: buying a plan, creating orders
 * under it, pushes that refresh it, releasing the rider, clearing dues and cancelling. A listener
 * on the shared Volley queue counts requests in flight, and settle idles the app until that count
 * has stayed at zero for several rounds, so each step waits on the network before checks run.
 * buyPlan goes through the app's screens and the web payment; bought and get call the backend
 * directly with token-3 to set up a purchased plan faster. Checks read the screens and the
 * backend's mg routes and the user's wallet.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.MgPlanRoutes;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.DedicatedRiderPlanActivity;
import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment.ActiveAndUsedPlanFragment;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.rest.NortavanVolley;

/** Dedicated-rider (MG) plans from the home tile, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DedicatedRiderPlanJobsTest {
    private AppRun run;
    /**
     * The first user in the store, whose wallet the checks read.
     */
    private Store.User user;
    /**
     * The backend's dedicated-rider data: packages, duties, orders and dues.
     */
    private MgPlanRoutes mg;
    /** Requests the app has sent and not yet had answered. */
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * Queued raises the count and finished lowers it, so zero means every request sent so far has
     * been answered.
     */
    private final RequestQueue.RequestEventListener counter = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            inFlight.incrementAndGet();
        } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
            inFlight.decrementAndGet();
        }
    };

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
        user = run.backend.store.users.get(0);
        mg = run.backend.store.mg;
        // The queue belongs to a singleton that outlives the test, so the listener is added here
        // and removed in stop.
        NortavanVolley.getInstance().getRequestQueue().addRequestEventListener(counter);
        // Location permissions are granted up front so the map screens can open without a prompt.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stop() {
        // Removed before stopping so a later test's queue counts only its own requests.
        NortavanVolley.getInstance().getRequestQueue().removeRequestEventListener(counter);
        run.stop();
    }

    /** Lets the app run until all its requests are answered and handled. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Five quiet rounds in a row are needed, and any request in flight resets the count; after
        // 20 seconds it returns without failing.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            run.idle(100);
            quiet = inFlight.get() == 0 ? quiet + 1 : 0;
        }
    }

    /** The home screen's "get dedicated rider" tile opens the plan screens. */
    private FragmentActivity openPlans() throws Exception {
        run.open(new Intent(run.app, HomeScreenActivity.class));
        settle();
        run.current.findViewById(R.id.getdedicatedRiderButton).performClick();
        Activity plans = run.next(8000);
        // The message shows which activity opened in its place if the tile led elsewhere.
        assertTrue(String.valueOf(plans), plans instanceof DedicatedRiderPlanActivity);
        settle();
        return (FragmentActivity) plans;
    }

    private static Fragment shown(FragmentActivity activity) {
        // The plan screens swap fragments in R.id.container, so the current one is the fragment
        // found there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        settle();
    }

    private void pickDate(LocalDate day) throws InterruptedException {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0 and LocalDate months at 1, so March, month 3, is sent
        // as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(300);
    }

    /** Moves the map of the shown screen to a point, as the user drags it. */
    private void moveMapTo(Fragment screen, double lat, double lng) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        // Idles so the map callback has run before map[0] is used.
        run.idle(500);
        // Moving the camera stands in for a drag, so the screen reads the map's centre as the
        // chosen point.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
        run.idle(500);
    }

    /** The payment page the app opened in its web view, loaded as the web view would; returns its result code. */
    private int browse(Activity from) throws Exception {
        // The payment screen is the next activity the app started.
        Activity page = run.next(5000);
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // The page's URL is fetched over HTTP with the web view's extra headers, so the backend
        // serves it as it would the web view.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> header : shadow.getLastAdditionalHttpHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        connection.getResponseCode();
        // HttpURLConnection follows redirects, so getURL is the final address, and the web view
        // client reacts to it as to a finished page load.
        shadow.getWebViewClient().onPageFinished(web, connection.getURL().toString());
        int result = shadowOf(page).getResultCode();
        // The payment screen's result is handed to the calling activity by hand, as Robolectric
        // does not do it.
        shadowOf(from).receiveResult(page.getIntent(), result, null);
        settle();
        return result;
    }

    /** Buys plan 1 for one rider and one day (tomorrow), paid from the wallet. */
    private FragmentActivity buyPlan() throws Exception {
        FragmentActivity plans = openPlans();
        View select = shown(plans).getView();
        // The first plan row picks plan 1.
        row(select, R.id.riderPlanRV).findViewById(R.id.row).performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(select, R.id.startDateLL);
        // Start and end are both tomorrow, one day of plan.
        pickDate(tomorrow);
        click(select, R.id.endDateLL);
        pickDate(tomorrow);
        click(select, R.id.timeLL);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((SeekBar) select.findViewById(R.id.seekBar)).setProgress(1);
        click(select, R.id.addOrChangeAdressButton);
        Fragment reporting = shown(plans);
        // The reporting point is set by moving the map before confirming the address.
        moveMapTo(reporting, 28.47, 77.03);
        click(reporting.getView(), R.id.confirmAddressButton);
        ((CheckBox) select.findViewById(R.id.termsandconditioncheckBox)).setChecked(true);
        click(select, R.id.proceedButtonLL);
        // The payment sheet is a fragment found by its tag, not in the container.
        Fragment sheet = plans.getSupportFragmentManager().findFragmentByTag("frag_PAYMENTBOTTOMSHEET");
        click(sheet.getView(), R.id.buttonProceedPay);
        // RESULT_OK means the payment page reported a successful purchase.
        assertEquals(Activity.RESULT_OK, browse(plans));
        return plans;
    }

    @Test
    public void aPlanBoughtShowsAsActive() throws Exception {
        FragmentActivity plans = buyPlan();
        // 146 is left in the wallet after buying one rider for one day.
        assertEquals(146, user.walletBalance, 0.001);
        // The purchase makes exactly one package on the backend.
        assertEquals(1, mg.packages.size());
        assertTrue(shown(plans) instanceof ActiveAndUsedPlanFragment);
        assertTrue(AppRun.texts(shown(plans).getView()).toString(), AppRun.texts(shown(plans).getView()).contains("#5001"));
    }

    /** The state after a plan bought elsewhere: plan 1, one rider, tomorrow, paid from the wallet. */
    private MgPlanRoutes.Plan bought() throws Exception {
        // The date format has no zero padding, unlike ISO dates, matching what the backend
        // expects.
        String day = LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy"));
        // 200 means the purchase went through; couponId -1 sends no coupon.
        assertEquals(200, get("/api/secure/mg/purchasemgplan?planId=1&noOfRider=1&address=Gate%202&reportingLat=28.47"
                + "&reportingLong=77.03&startDate=" + day + "&endDate=" + day + "&reportingTime=10:00:00&couponId=-1"));
        // The purchase's duty is the first in the list, as no other exists yet.
        return mg.duties.get(0);
    }

    private int get(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(run.backend.baseUrl() + pathAndQuery).openConnection();
        connection.setRequestProperty("Authorization", "Bearer token-3");
        // Redirects are not followed, so a 302 is returned as is rather than the page it points
        // to.
        connection.setInstanceFollowRedirects(false);
        return connection.getResponseCode();
    }

    private View activeRow(FragmentActivity plans) {
        // The first row of the active plans list, found from the activity's window.
        return row(plans.getWindow().getDecorView(), R.id.activePlanRV);
    }

    /** The first row of a list, laid out as the screen would draw it. */
    private static View row(View root, int list) {
        View view = root.findViewById(list);
        // Robolectric does not lay out views on its own, so the list is measured and laid out at
        // 1080 by 1920 to make it create its rows; an empty list gives null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return ((androidx.recyclerview.widget.RecyclerView) view).getChildAt(0);
    }

    private void push(String type, String mgPlan) throws InterruptedException {
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", type);
        data.putString("mgPlan", mgPlan);
        data.putString("msg", "Your rider has reported.");
        // The push goes through the app's messaging service as if it came from Firebase, with the
        // type, plan and message fields the service reads.
        org.robolectric.Robolectric.setupService(in.nortavan.mobycy.service.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        settle();
    }

    private void answerYes() throws InterruptedException {
        // Taps the confirm button of the latest dialog, which the tests use for release and
        // cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick();
        settle();
    }

    @Test
    public void anOrderCreatedUnderThePlanAppearsInItsOrders() throws Exception {
        MgPlanRoutes.Plan duty = bought();
        // A rider is assigned at once, so the plan can take orders.
        mg.assignRider(duty.id, java.time.LocalDateTime.now());
        FragmentActivity plans = openPlans();
        click(activeRow(plans), R.id.createOrderRL);
        Fragment pickup = shown(plans);
        moveMapTo(pickup, 28.46, 77.02);
        ((CheckBox) pickup.getView().findViewById(R.id.saveaddresscheckbox)).setChecked(true);
        click(pickup.getView(), R.id.confirmAddressButton);
        Fragment drop = shown(plans);
        ((android.widget.EditText) drop.getView().findViewById(R.id.houseorbuildingTextInputEditText)).setText("12");
        // 28.60, 77.20 lies outside the area the backend serves.
        moveMapTo(drop, 28.60, 77.20);
        click(drop.getView(), R.id.confirmAddressButton);
        // The refusal is logged under the tag "Error Message", which is where the test finds its
        // text.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Error Message").stream()
                .anyMatch(log -> log.msg.equals("We do not serve this location yet.")));
        assertTrue(mg.orders.isEmpty());
        // After the refusal the drop screen stays shown, so the user can pick another point.
        assertEquals(drop, shown(plans));

        click(drop.getView(), R.id.savedaddressbutton);
        androidx.fragment.app.DialogFragment saved = (androidx.fragment.app.DialogFragment) plans.getSupportFragmentManager().findFragmentByTag("mydialog");
        // The first saved address is the pickup just saved, so pickup and drop are the same point.
        row(saved.getView(), R.id.suggestionsRecyclerView).performClick();
        run.idle(500);
        click(drop.getView(), R.id.confirmAddressButton);
        // One order has been used under the plan.
        assertEquals(1, (int) duty.usedOrder);
        // Pickup and drop being the same point give an estimated distance of 0.
        assertEquals(0, mg.orders.get(duty.id).get(0).estimatedDistance, 0.001);
        assertTrue(shown(plans) instanceof ActiveAndUsedPlanFragment);
        click(activeRow(plans), R.id.twoLL);
        java.util.List<String> texts = AppRun.texts(shown(plans).getView());
        assertTrue(texts.toString(), texts.contains("Order Id : " + mg.orders.get(duty.id).get(0).id));
        // The drop's house number shows as "H.No 12" with two leading spaces.
        assertTrue(texts.toString(), texts.contains("  H.No 12"));
    }

    @Test
    public void pushesRefreshTheActivePlanAndTheRiderIsReleased() throws Exception {
        MgPlanRoutes.Plan duty = bought();
        FragmentActivity plans = openPlans();
        // No rider is assigned yet, so the release button is hidden.
        assertEquals(View.GONE, activeRow(plans).findViewById(R.id.riderButtonRL).getVisibility());
        // The rider is assigned six hours ago, and the push of type 72 refreshes the active plan
        // to show the release button.
        mg.assignRider(duty.id, java.time.LocalDateTime.now().minusHours(6));
        push("72", null);
        assertTrue(AppRun.texts(activeRow(plans)).contains("Release Rider"));
        // An order made outside the app, under the plan's driver, raises the plan's used orders on
        // the backend.
        assertEquals(200, get("/api/secure/mg/delivery/merchant/add/order?srcLat=28.46&srcLng=77.02&destLat=28.48&destLng=77.05"
                + "&srcAddress=A&destAddress=B&driverId=" + duty.driverId + "&shopId=3"));
        // A push of type 77 carries the duty as JSON, and the active row's used count updates from
        // it to 1.
        push("77", in.nortavan.backend.Backend.JSON.writeValueAsString(duty));
        assertEquals("1", ((android.widget.TextView) activeRow(plans).findViewById(R.id.activePlanUsedOrder)).getText().toString());

        click(activeRow(plans), R.id.riderButtonRL);
        answerYes();
        // Releasing sets the duty's status to 5 and adds an extra amount of 100.
        assertEquals(5, (int) duty.status);
        assertEquals(100, duty.extraAmount, 0.001);
        // With the only plan released, the active list shows its no-data view.
        assertEquals(View.VISIBLE, plans.findViewById(R.id.activePlanNoData).getVisibility());
    }

    /** A released rider's duty, the row the plan history opens in the used plans. */
    private View usedPlanShown(FragmentActivity plans) throws Exception {
        click(plans.getWindow().getDecorView(), R.id.planHistoryButton);
        // The plan history opens the used plans, whose first row is the released duty.
        return row(plans.getWindow().getDecorView(), R.id.usedPlanRV);
    }

    private FragmentActivity releasedPlanOpened() throws Exception {
        MgPlanRoutes.Plan duty = bought();
        // The rider is assigned six hours ago so that the release adds the extra of 100.
        mg.assignRider(duty.id, java.time.LocalDateTime.now().minusHours(6));
        // The rider is released by a direct request, so the app opens with a used plan and dues.
        assertEquals(200, get("/api/secure/mg/releaseRider?purchaseId=" + duty.id));
        return openPlans();
    }

    /** Dues of a released rider, in the used plans the plan history opens. */
    private FragmentActivity dueShown() throws Exception {
        FragmentActivity plans = releasedPlanOpened();
        View row = usedPlanShown(plans);
        assertTrue(AppRun.texts(row).contains("Clear Dues : ₹ 100.00"));
        // The red bottom row opens the clear-dues payment sheet.
        click(row, R.id.bottomRedRL);
        return plans;
    }

    @Test
    public void aUsedPlansDetailShowsItsAmountPerRiderAndDayWithTheExtra() throws Exception {
        FragmentActivity plans = releasedPlanOpened();
        click(usedPlanShown(plans), R.id.twoLL);
        // ₹ 454.00 is the plan's 354.00 for one rider and one day plus the 100.00 extra.
        assertEquals("₹ 454.00", ((android.widget.TextView) shown(plans).getView().findViewById(R.id.invoiceTotalAmount)).getText().toString());
    }

    @Test
    public void planHistoryOpensWithAPlanActive() throws Exception {
        bought();
        FragmentActivity plans = openPlans();
        assertTrue(shown(plans) instanceof ActiveAndUsedPlanFragment);
        click(plans.getWindow().getDecorView(), R.id.planHistoryButton);
        assertTrue(shown(plans) instanceof ActiveAndUsedPlanFragment);
        assertEquals(View.VISIBLE, plans.findViewById(R.id.usedPlanLL).getVisibility());
    }

    @Test
    public void duesAccumulateAndAreCleared() throws Exception {
        FragmentActivity plans = dueShown();
        Fragment sheet = plans.getSupportFragmentManager().findFragmentByTag("frag_PAYMENTBOTTOMSHEETCLEARDUE");
        click(sheet.getView(), R.id.buttonProceedPay);
        assertEquals(Activity.RESULT_OK, browse(plans));
        // Clearing 100 of dues takes the wallet from 146 to 46.
        assertEquals(46, user.walletBalance, 0.001);
        assertEquals(0, mg.totalDues(user), 0.001);
        View row = row(plans.getWindow().getDecorView(), R.id.usedPlanRV);
        // With no dues left, the red bottom row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.bottomRedRL).getVisibility());
    }

    @Test
    public void clearingMoreThanIsDueIsRefused() throws Exception {
        FragmentActivity plans = dueShown();
        // The direct request clears the dues first and answers with a redirect, which get does not
        // follow.
        assertEquals(302, get("/api/secure/mg/cleartotalmgplanduev2"));
        Fragment sheet = plans.getSupportFragmentManager().findFragmentByTag("frag_PAYMENTBOTTOMSHEETCLEARDUE");
        click(sheet.getView(), R.id.buttonProceedPay);
        // The dues are already cleared, so the app's payment is refused and its page reports
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, browse(plans));
        // The wallet holds the 46 left by the direct clearing, with no second charge.
        assertEquals(46, user.walletBalance, 0.001);
    }

    @Test
    public void aCancelledPackageLeavesTheActiveList() throws Exception {
        bought();
        FragmentActivity plans = openPlans();
        click(plans.getWindow().getDecorView(), R.id.cancelPlan);
        answerYes();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.activePlanNoData).getVisibility());
        // Cancelling sets the package's status to 4.
        assertEquals(4, (int) mg.packages.get(0).status);
        // After the cancel the wallet holds 400.
        assertEquals(400, user.walletBalance, 0.001);
    }
}


