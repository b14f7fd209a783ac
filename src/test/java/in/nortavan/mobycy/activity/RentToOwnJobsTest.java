/*
 * Drives the app's rent-to-own and wallet screens under Robolectric against a backend object whose
 * store the tests both read and change directly, then checks what the screens show and what the
 * store recorded. Each test gets a fresh signed-in run from setUp, and tearDown stops it so no
 * state carries into the next test. Helpers lay screens out at a fixed size so lists and pagers
 * bind their rows, and walk from the home rental screen through the intro to the plans. They also
 * save a shop address and turn the payment WebView's last URL and headers into a real HTTP
 * request, so the backend's answer can be read.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.RentToOwnRoutes;
import in.nortavan.backend.ShopStore;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.dto.VehiclePricingR2OWN;

/** Rent to own (order, history, cancel) and the Zypp wallet, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RentToOwnJobsTest {
    /**
     * Recreated in every setUp, so nothing a test changes in the backend store outlives that test.
     */
    private AppRun run;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.signedIn();
        // The signed-in user; tests set its walletBalance directly and expect the screens and
        // routes to see the new value.
        user = run.backend.store.userByToken("token-3");
    }

    @After
    public void tearDown() {
        // answerPaid is static, so a test that sets it would otherwise leave payments answered as
        // paid for every later test.
        PayUCheckoutPro.answerPaid = false;
        run.stop();
    }

    private static void layOut(Activity activity) {
        // Measures and lays out the whole decor view at exactly 1080 by 4000, tall enough that the
        // lists these tests read create view holders for the positions they look up.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The rent-to-own plans, from the rental screen's control through the intro. */
    private Activity plans() throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(500);
        // Drops activities already queued as started while home opened, so the next started
        // activity is the one the click launches.
        shadowOf(run.app).clearNextStartedActivities();
        home.findViewById(R.id.rentToOwnCL).performClick();
        assertTrue(run.next(3000) instanceof RentToOwnIntroActivity);
        run.current.findViewById(R.id.buttonRequest).performClick();
        Activity plans = run.next(3000);
        run.idle(1500);
        layOut(plans); // the pager's first layout shows its first plan
        layOut(plans);
        return plans;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A delivery address the user saved in the shop. */
    private void savedAddress() {
        ShopStore.Address saved = new ShopStore.Address();
        saved.addrId = 41;
        // userId 3 ties the address to the signed-in user, so the address list offers it.
        saved.userId = 3;
        saved.detail = new LinkedHashMap<>(Map.of("addrId", 41, "name", "Rider", "addr", "H 12", "area", "DLF Phase 3",
                "city", "Gurugram", "state", "Haryana", "pincode", "122002", "mobile", "9876543210"));
        run.backend.store.shop.addresses.add(saved);
    }

    /** Delivers to the saved address, from the address list, and opens the payment page the app opens. */
    private HttpURLConnection payAt(Activity addresses) throws Exception {
        assertTrue(addresses instanceof DisplayAddressActivity);
        run.idle(1500);
        layOut(addresses);
        RecyclerView list = addresses.findViewById(R.id.recyclerViewAddress);
        // The saved address is expected at adapter position 1 of the list, and its Deliver Here
        // button places the order.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonDeliverHere).performClick();
        WebView page = run.next(3000).findViewById(R.id.webview);
        // The request is built from the URL the WebView last loaded, with the WebView's extra
        // headers copied on, so the backend sees what the page would send; nothing is sent until
        // the response code or a stream is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> header : shadowOf(page).getLastAdditionalHttpHeaders().entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        return connection;
    }

    @Test
    public void anOrderLeftUnpaidHoldsNoPlanAndAHeldPlanShowsInHistoryAndIsCancelled() throws Exception {
        // Copies the store's existing plans before clearing them, so they can be restored once the
        // unpaid order has been checked.
        List<Map<String, Object>> held = new ArrayList<>(run.backend.store.rideStore.rentToOwn);
        run.backend.store.rideStore.rentToOwn.clear(); // a rider with no plan yet
        savedAddress();
        Activity plans = plans();
        assertEquals("E-bike Rent to Own", text(plans, R.id.textViewTitle));
        assertEquals("\u20B95450", text(plans, R.id.textViewTotalPrice)); // EDI 150 + 5000 down + 300 wallet minimum
        plans.findViewById(R.id.textViewTerms).performClick();
        // The terms control starts an activity whose url extra carries the terms text, so the
        // check reads the intent, not a rendered page.
        assertTrue(shadowOf(run.app).getNextStartedActivity().getStringExtra("url").contains("12 months of daily installments"));
        run.idle(200); // taps closer together count as one
        ((CheckBox) plans.findViewById(R.id.checkbox)).setChecked(true);
        plans.findViewById(R.id.buttonPayment).performClick();

        // the payment page: the order is placed, the (stand-in) provider leaves it unpaid, so it holds no plan
        assertEquals(200, payAt(run.next(3000)).getResponseCode());
        Map<String, Object> order = run.backend.store.rideStore.rentToOwn.get(0);
        assertEquals(1, order.get("planId"));
        // The backend holds the address id as a long, so the int 41 saved above comes back as 41L.
        assertEquals(41L, order.get("addrId"));
        // An order that is not paid does not count as a held plan.
        assertNull(RentToOwnRoutes.of(run.backend).planOf(user));

        // with the rider's plan held, the plans show it, its history too, and it is cancelled
        run.backend.store.rideStore.rentToOwn.addAll(held);
        Activity again = run.open(new Intent(run.app, RentToOwnActivity.class));
        run.idle(1500);
        layOut(again);
        layOut(again);
        // With a plan held, the payment button's label changes to a cancel action, and tapping it
        // cancels instead of paying.
        assertEquals("CANCEL SUBSCRIPTION", text(again, R.id.buttonPayment));
        again.findViewById(R.id.labelHistory).performClick();
        Activity history = run.next(3000);
        assertTrue(run.shows(history, "E-bike Rent to Own"));
        assertTrue(run.shows(history, "\u20B9 45000.0"));

        again.findViewById(R.id.buttonPayment).performClick();
        assertTrue(run.shows(again, "Your rent-to-own plan E-bike Rent to Own has been cancelled."));
        // Once cancelled, planOf finds no plan for the user again.
        assertNull(RentToOwnRoutes.of(run.backend).planOf(user));
    }

    @Test
    public void aRentToOwnRiderShortOfBalancePaysFromTheDcoDialogIntoTheWalletAndRefundsOnce() throws Exception {
        // With the camera permission already granted, the scan control starts the scanner
        // directly, so its intent is the next started activity.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA);
        user.walletBalance = 100; // with the first installment, under the minimum balance of the rider's plan
        Activity home = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", "Rental"));
        run.idle(500);
        home.findViewById(R.id.scanCL).performClick();
        Intent scan = shadowOf(run.app).getNextStartedActivity();
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("DATA", "ME1066")); // the rider's plan vehicle
        run.idle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.successButton).performClick(); // "Pay now"
        Activity wallet = run.next(3000);
        assertTrue(wallet instanceof ZyppWalletActivity);
        // The total is the two parts checked below: 100 in rental balance plus 1200 toward
        // installments gives 1300.
        assertTrue(run.shows(wallet, "\u20B9 1300.00"));
        assertEquals("\u20B9 100.0", text(wallet, R.id.rentalAmountTV));
        assertEquals("\u20B9 1200.0", text(wallet, R.id.myzyppEmiTV));
        layOut(wallet);
        RecyclerView list = wallet.findViewById(R.id.transactionReceyclerView);
        // Three transactions are listed, with the EDI debit at position 0.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("- \u20B9150", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.amount)).getText().toString()); // the EDI debit
        // Tapping a row opens a dialog with that transaction's details.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowCL).performClick();
        run.idle(500);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("7003"));

        // The refund pays out the whole rental balance of 100 and leaves the wallet at 0.
        wallet.findViewById(R.id.refundButton).performClick();
        run.idle(1500);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Your refund of \u20B9100.00 reaches your bank account in 5-7 working days."));
        assertEquals(0, user.walletBalance, 0);
        // With nothing left, a second refund is refused with a message instead of a new request.
        wallet.findViewById(R.id.refundButton).performClick();
        assertTrue(run.shows(wallet, "There is no balance to refund."));
    }

    @Test
    public void aSecondPlanIsRefusedWhileOneIsHeld() throws Exception {
        savedAddress();
        // Plan 2 is ordered from the address list opened directly, while the user still holds the
        // plan the store starts with.
        VehiclePricingR2OWN scooter = new VehiclePricingR2OWN();
        scooter.setPlanId(2);
        HttpURLConnection page = payAt(run.open(new Intent(run.app, DisplayAddressActivity.class).putExtra("rent_to_own_detail", scooter)));
        // The backend refuses with 409 and puts its reason in the error stream, not the input
        // stream.
        assertEquals(409, page.getResponseCode());
        assertTrue(new String(page.getErrorStream().readAllBytes()).contains("You already have a rent-to-own plan."));
        // The refused order leaves the held plan 1 untouched.
        assertEquals(1, RentToOwnRoutes.of(run.backend).planOf(user).get("planId"));
    }

    @Test
    public void aTopUpFromTheWalletNeedsAnAmountAndOncePaidIsListed() throws Exception {
        // Makes the checkout report the top-up as paid, so the wallet is credited.
        PayUCheckoutPro.answerPaid = true;
        Activity options = run.open(new Intent(run.app, PaymentOptionActivity.class));
        run.idle(500);
        options.findViewById(R.id.zyppcoinLL).performClick();
        ZyppWalletActivity wallet = (ZyppWalletActivity) run.next(3000);
        run.idle(1000);
        wallet.findViewById(R.id.addfundsButton).performClick();
        run.idle(500);
        // The add-funds sheet is a DialogFragment found by its tag, and its buttons live in its
        // own view.
        View sheet = ((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheetDialog")).requireView();
        sheet.findViewById(R.id.addfundbutton).performClick();
        // Tapping add with the amount field empty only shows a toast.
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        // Waits past the tap window before the second tap, so it is not merged with the first.
        run.idle(200);

        ((EditText) sheet.findViewById(R.id.amountEDT)).setText("250");
        sheet.findViewById(R.id.addfundbutton).performClick();
        // The 250 top-up on the user's starting 500 gives the 750 shown and stored.
        assertTrue(run.shows(wallet, "\u20B9 750.0"));
        assertEquals(750, user.walletBalance, 0);
        // A paid top-up adds one row to the transaction list.
        assertEquals(4, ((RecyclerView) wallet.findViewById(R.id.transactionReceyclerView)).getAdapter().getItemCount());
    }
}
