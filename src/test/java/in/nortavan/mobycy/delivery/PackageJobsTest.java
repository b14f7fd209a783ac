/*
 * Books a package delivery from the home hub and follows it to tracking. setUp grants location
 * permissions, opens the hub and taps send, so every test starts on the pick-up fragment. Each
 * step is a fragment found by its tag from HomeScreenUtils, so a test checks the next one exists
 * before using it. orderScreen chains pick-up search and confirm, drop search and confirm, and a
 * package type. The tests then pay from the wallet, fall short and get sent to top up, get refused
 * outside the zones, or find a saved place in the history.
 */
package in.nortavan.mobycy.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import in.nortavan.AppRun;
import in.nortavan.commons.db.MobycyDatabase;
import in.nortavan.R;
import in.nortavan.backend.DeliveryRoutes;
import in.nortavan.mobycy.activity.AddBalanceActivity;
import in.nortavan.mobycy.activity.DeliveryDetailsActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenActivity;
import in.nortavan.mobycy.activity.HomeScreenModule.HomeScreenUtils;

/** Send a package from the home hub: pick-up, drop, order paid from the wallet, then tracking. */
@RunWith(RobolectricTestRunner.class)
public class PackageJobsTest {
    private AppRun run;
    /**
     * The hub activity; its fragment manager holds every step of the flow.
     */
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.signedIn();
        // Granted before the hub opens, so its location checks find both permissions already
        // given.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home = (FragmentActivity) run.open(new Intent(run.app, HomeScreenActivity.class));
        run.idle(1000);
        home.findViewById(R.id.sendpackagebutton).performClick();
        run.next(3000); // Dexter's permission screen answers that both are granted
        run.idle(500);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Returns null when no fragment with that tag is attached, which the zone test relies on.
     */
    private Fragment fragment(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Searches a place through the screen's place search and answers it with the given place. */
    private void searchPlace(Fragment screen, String id, String name, double lat, double lng) throws Exception {
        screen.requireView().findViewById(R.id.destination_name).performClick();
        // The click starts the place search for result from the hub activity; checking the action
        // proves it is the Places autocomplete.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, search.getAction());
        // The built Place comes back as the hub's result, as if the user had picked it.
        shadowOf(home).receiveResult(search, Activity.RESULT_OK,
                Autocomplete.resultIntent(Place.builder().setId(id).setName(name).setLatLng(new LatLng(lat, lng)).build()));
        // Gives the fragment time to take in the place before its confirm button is pressed.
        run.idle(1500);
    }

    /** Pick-up and drop picked through the place search; the order screen with a package type chosen. */
    private Fragment orderScreen() throws Exception {
        Fragment pickUp = fragment(HomeScreenUtils.PickUpLocationSelectFrag);
        assertNotNull(pickUp);
        searchPlace(pickUp, "p1", "Cyber Hub", 28.4595, 77.0266);
        pickUp.requireView().findViewById(R.id.confirmAddressButton).performClick();
        run.idle(1500);

        Fragment drop = fragment(HomeScreenUtils.DropAtLocationSelectFrag);
        assertNotNull(drop);
        searchPlace(drop, "p2", "Sector 29", 28.4700, 77.0650);
        drop.requireView().findViewById(R.id.confirmAddressButton).performClick();
        run.idle(1500);

        Fragment proceed = fragment(HomeScreenUtils.ProceedWithOrderFrag);
        assertNotNull(proceed);
        ((Spinner) proceed.requireView().findViewById(R.id.deliveryPackageSpinner)).setSelection(4);
        run.idle(500);
        // Clears earlier starts, so run.next returns what pay now opens.
        shadowOf(run.app).clearNextStartedActivities();
        return proceed;
    }

    @Test
    public void orderFromPickUpToConfirmationIsTracked() throws Exception {
        orderScreen().requireView().findViewById(R.id.payNowButton).performClick();
        Activity details = run.next(5000);
        assertTrue(details instanceof DeliveryDetailsActivity);

        // The first task is the one just ordered.
        DeliveryRoutes.Task task = DeliveryRoutes.of(run.backend).tasks.get(0);
        assertEquals(DeliveryRoutes.SEARCHING, task.taskStatus);
        assertEquals("Documents", task.descType);
        // The balance drops from 500 by exactly the task's amount. For example, an amount of 120
        // leaves 380.
        assertEquals(500 - task.amount, run.backend.store.users.get(0).walletBalance, 0.001);
        run.idle(1000);
        // Only the end of the fare text is compared, with the amount rounded to a whole number, so
        // any label before it is ignored.
        assertTrue(((TextView) details.findViewById(R.id.textViewFare)).getText().toString().endsWith(String.valueOf(Math.round(task.amount))));

        // The tracking list shows the new task.
        run.idle(1000); // the order screens close (a back press per screen)
        home.findViewById(R.id.trackpackagebutton).performClick();
        run.idle(1500);
        // The tracking list must hold exactly the one task this test created.
        RecyclerView list = fragment(HomeScreenUtils.AllTaskFragment).requireView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void walletShortOfTheFareAsksForATopUp() throws Exception {
        // A balance of 10 is set before ordering so the wallet cannot cover the fare.
        run.backend.store.users.get(0).walletBalance = 10;
        orderScreen().requireView().findViewById(R.id.payNowButton).performClick();
        assertTrue(run.next(5000) instanceof AddBalanceActivity);
        // When the wallet falls short, the task stays ESTIMATED and the balance stays at 10, so
        // nothing was charged.
        assertEquals(DeliveryRoutes.ESTIMATED, DeliveryRoutes.of(run.backend).tasks.get(0).taskStatus);
        assertEquals(10, run.backend.store.users.get(0).walletBalance, 0.001);
    }

    @Test
    public void pickUpOutsideEveryZoneIsRefused() throws Exception {
        Fragment pickUp = fragment(HomeScreenUtils.PickUpLocationSelectFrag);
        // A pick-up point far from the other tests' places; confirming it must not add the drop
        // fragment.
        searchPlace(pickUp, "p3", "Connaught Place", 28.6315, 77.2167);
        pickUp.requireView().findViewById(R.id.confirmAddressButton).performClick();
        run.idle(1500);
        assertNull(fragment(HomeScreenUtils.DropAtLocationSelectFrag));
    }

    @Test
    public void searchedPlaceIsRememberedInTheHistory() throws Exception {
        // the app's Room database outlives earlier tests in this JVM: start from an empty history
        Thread clear = new Thread(() -> MobycyDatabase.getDatabase(run.app).clearAllTables());
        // Room does not allow clearAllTables on the main thread, so a worker thread clears the
        // tables, and join waits for it before the search.
        clear.start();
        clear.join();
        Fragment pickUp = fragment(HomeScreenUtils.PickUpLocationSelectFrag);
        searchPlace(pickUp, "p4", "Galleria Market", 28.4670, 77.0820);
        ((CheckBox) pickUp.requireView().findViewById(R.id.saveaddresscheckbox)).setChecked(true);
        pickUp.requireView().findViewById(R.id.confirmAddressButton).performClick();
        run.idle(2000);

        // The drop step's saved-address button shows the history in a dialog fragment tagged
        // "mydialog".
        fragment(HomeScreenUtils.DropAtLocationSelectFrag).requireView().findViewById(R.id.savedaddressbutton).performClick();
        run.idle(2000);
        RecyclerView history = fragment("mydialog").requireView().findViewById(R.id.suggestionsRecyclerView);
        // Exactly one entry, since the tables were cleared before this place was saved.
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
