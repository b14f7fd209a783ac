/*
 * Drives a home-delivery booking through the real screens under Robolectric. It starts at the home
 * tile and passes the intro, plan choice, date and time pickers and address list to the payment
 * page, then checks what the backend recorded. Each test gets a fresh signed-in AppRun and stops
 * it afterwards. run.next waits for the next screen to start and run.idle lets queued work run, so
 * the steps only pass in this order. The plan list has no rows until layOut sizes the window,
 * which is why it is called twice before a card is clicked.
 */
package in.nortavan.mobycy.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.DeliveryRoutes;
import in.nortavan.ecom.model.DeliveryDetail;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.activity.DisplayAddressActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.HomeDeliveryActivity;
import in.nortavan.mobycy.activity.HomeDeliveryIntroActivity;
import in.nortavan.mobycy.activity.HomeDeliveryPaymentModeActivity;
import in.nortavan.mobycy.dto.HomeDeliveryOrder;

/** A scooter delivered home: plan, date and time, address, then the payment step. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeliveryJobsTest {
    /**
     * Harness for one test, holding the app, its backend and the opened screens; setUp replaces it
     * for every test.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Sign-in comes before any screen is opened, so every screen below starts as a signed-in
        // user.
        run.signedIn();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so no run is left going for the next
        // test.
        run.stop();
    }

    /**
     * Robolectric does not lay out views on its own, so a RecyclerView has no size and binds no
     * rows. Measuring the decor view at exactly 1080 by 1920 and laying it out at that size gives
     * the views real bounds.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void orderWithAnAddressReachesThePaymentStep() throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class));
        // Drops the intents queued while home opened, so the queue holds only what the tile click
        // starts.
        shadowOf(run.app).clearNextStartedActivities();
        home.findViewById(R.id.homeDeliveryCL).performClick();
        assertTrue(run.next(3000) instanceof HomeDeliveryIntroActivity);
        run.current.findViewById(R.id.buttonRequest).performClick();
        Activity plans = run.next(3000);
        assertTrue(plans instanceof HomeDeliveryActivity);
        run.idle(1500);
        layOut(plans); // the pager's first layout hands its fleet's plans to the list
        RecyclerView planList = plans.findViewById(R.id.recyclerView);
        // A second pass lets the list bind rows for the plans the first pass handed it; without it
        // findViewHolderForAdapterPosition(0) can return null.
        layOut(plans);
        planList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick(); // Weekly: 799 - 100
        run.idle(200);
        plans.findViewById(R.id.textViewDeliveryDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(200); // taps closer together count as one
        plans.findViewById(R.id.textViewDeliveryTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.idle(200);
        // The address list opens as the next screen, and the test drives it directly instead of
        // tapping rows.
        plans.findViewById(R.id.buttonSelectAddress).performClick();

        // The saved addresses are the shop's; the one chosen is handed on with the order.
        DisplayAddressActivity addresses = (DisplayAddressActivity) run.next(3000);
        // The address is given id 77 so the assertion below can show that this id, and no other,
        // travels with the order.
        addresses.onDeliverHereClick(new DeliveryDetail(77, "Rider", "DLF Phase 3", "Gurugram", "Haryana", "122002", "", "9876543210", "H 12", 1, 28.49, 77.09));
        HomeDeliveryPaymentModeActivity payment = (HomeDeliveryPaymentModeActivity) run.next(3000);
        // The order reaches the payment screen as a Serializable extra under "order_detail", so it
        // is read back from that screen's intent.
        HomeDeliveryOrder order = (HomeDeliveryOrder) payment.getIntent().getSerializableExtra("order_detail");
        assertEquals(77, order.getAddrId());
        assertEquals(501, order.getPackageId());
        // The amount is a double, hence the 0.001 tolerance.
        assertEquals(748, order.getFinalAmount(), 0.001);

        // The payment page: the backend records the order it priced, unpaid.
        payment.onPayNowClick(new PaymentOptions(101, "payu", "Cards, UPI, net banking", 0, 1, ""), null);
        Activity page = run.next(3000);
        WebView webView = page.findViewById(R.id.webview);
        // Robolectric's WebView loads nothing, so the test replays the last loaded URL with its
        // extra headers over a real connection. That replay is what makes the backend record the
        // order.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> header : shadowOf(webView).getLastAdditionalHttpHeaders().entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        assertEquals(200, connection.getResponseCode());
        // The first recorded order is the only one this test places.
        DeliveryRoutes.HomeDeliveryOrder placed = DeliveryRoutes.of(run.backend).homeDeliveryOrders.get(0);
        assertEquals(748, placed.finalAmount, 0.001);
        assertEquals("PAYMENT_PENDING", placed.status);
    }
}
