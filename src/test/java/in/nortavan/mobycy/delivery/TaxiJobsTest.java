/*
 * Books a bike taxi from the rental map and follows it through fare estimate, request, rider
 * search, acceptance and cancel. pick answers the place picker that HomeActivity starts for result
 * with a hand-built reply, and fare reads the estimate back from its text view. requestRide
 * combines these and confirms, so it leaves one SEARCHING task on the backend. The picker itself
 * is tested apart, with location refused.
 */
package in.nortavan.mobycy.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.DeliveryRoutes;
import in.nortavan.mobycy.activity.DestinationActivity;
import in.nortavan.mobycy.activity.DriverDetailsActivity;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.SearchingForRiderActivity;

/** Bike taxi from the rental map: fare estimate, request, rider search, cancel. */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobsTest {
    /**
     * Created fresh and signed in by setUp for each test.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.signedIn();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Answers the place picker HomeActivity opened for the source or destination button. */
    private void pick(Activity home, int button, double lat, double lng, String address) throws Exception {
        // The click starts DestinationActivity for result. The reply copies the request's location
        // type, defaulting to -1 if absent, so HomeActivity can tell the source answer from the
        // destination answer.
        home.findViewById(button).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // The same start is also queued on the application; taking it here keeps it from being
        // seen later as the next screen.
        shadowOf(run.app).getNextStartedActivity();
        assertEquals(DestinationActivity.class.getName(), picker.getComponent().getClassName());
        Intent result = new Intent().putExtra(DestinationActivity.BUNDLE_KEY_LOCATION_TYPE,
                picker.getIntExtra(DestinationActivity.BUNDLE_KEY_LOCATION_TYPE, -1))
                .putExtra("lat", lat).putExtra("lng", lng).putExtra("address", address);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, result);
        run.idle(1500);
    }

    private double fare(Activity home) {
        // Removes every character except digits and dots before parsing, so "Fare: 45.50" reads as
        // 45.50.
        return Double.parseDouble(((TextView) home.findViewById(R.id.textViewFare)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** Books a ride between two places from the rental map; the map screen stays in front. */
    private ActivityController<HomeActivity> requestRide() throws Exception {
        // Built through a controller, not run.open, so a caller can move the map screen's
        // lifecycle, as the cancel test does with pause.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        home.findViewById(R.id.bikeTaxiCL).performClick();
        pick(home, R.id.buttonSource, 28.4595, 77.0266, "Cyber Hub");
        pick(home, R.id.buttonDestination, 28.4900, 77.0800, "Sector 29");
        // A positive fare shows both places were taken in before the ride is confirmed.
        assertTrue(fare(home) > 0);
        home.findViewById(R.id.buttonConfirm).performClick();
        run.idle(1500);
        // Confirming leaves exactly this first task in the SEARCHING state on the backend.
        assertEquals(DeliveryRoutes.SEARCHING, DeliveryRoutes.of(run.backend).tasks.get(0).taskStatus);
        return controller;
    }

    @Test
    public void thePlacePickerTakesASearchedPlaceWithoutALocationFix() throws Exception {
        // Opened to choose a destination, the type HomeActivity would send.
        Activity picker = run.open(new Intent(run.app, DestinationActivity.class)
                .putExtra(DestinationActivity.BUNDLE_KEY_LOCATION_TYPE, DestinationActivity.TYPE_LOCATION_DESTINATION));
        Intent search;
        do { // the location permission is asked for too, and stays refused
            search = shadowOf(picker).getNextStartedActivityForResult().intent;
        } while (!Autocomplete.ACTION_AUTOCOMPLETE.equals(search.getAction()));
        shadowOf(picker).receiveResult(search, Activity.RESULT_OK,
                Autocomplete.resultIntent(Place.builder().setId("sector-29").setName("Sector 29").setLatLng(new LatLng(28.49, 77.08)).build()));
        run.idle(1500);
        picker.findViewById(R.id.select_location).performClick();
        // Selecting returns the searched place's latitude in the result intent.
        assertEquals(28.49, shadowOf(picker).getResultIntent().getDoubleExtra("lat", 0), 1e-9);

        // a search cancelled before the map is ready leaves the picker open
        Activity early = Robolectric.buildActivity(DestinationActivity.class).create().get();
        run.screens.add(early);
        // The cancelled result carries no data at all.
        shadowOf(early).receiveResult(shadowOf(early).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(early.isFinishing());
    }

    @Test
    public void requestReachesSearchAndIsCancelled() throws Exception {
        // Pausing the map screen before waiting lets the search screen that the request starts
        // take the front.
        requestRide().pause();
        Activity searching = run.next(5000);
        assertTrue(searching instanceof SearchingForRiderActivity);
        searching.findViewById(R.id.buttonCancel).performClick();
        run.idle(1500);
        assertEquals(DeliveryRoutes.CANCELLED, DeliveryRoutes.of(run.backend).tasks.get(0).taskStatus);
        // The reply's state comes back to the search screen, which ends the search.
        Intent back = shadowOf(run.app).getNextStartedActivity();
        while (back != null && back.getComponent() == null) back = shadowOf(run.app).getNextStartedActivity(); // permission prompts
        assertNotNull(back);
        assertEquals(SearchingForRiderActivity.class.getName(), back.getComponent().getClassName());
        // SINGLE_TOP delivers the intent to the search screen already on top, through onNewIntent,
        // instead of opening another one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void acceptedRideShowsTheDriverAndWhereHeIs() throws Exception {
        requestRide();
        shadowOf(run.app).clearNextStartedActivities(); // the rider search, which this test leaves aside
        DeliveryRoutes routes = DeliveryRoutes.of(run.backend);
        DeliveryRoutes.Task task = routes.tasks.get(0);
        // The device can play the ride-update sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + run.app.getPackageName() + "/" + R.raw.noti), new ShadowMediaPlayer.MediaInfo());
        routes.accept(task.rideId); // its push reaches the device
        Activity driver = run.next(3000);
        assertTrue(driver instanceof DriverDetailsActivity);
        // The driver's name must appear among the screen's texts.
        assertTrue(AppRun.texts(driver.getWindow().getDecorView()).contains("Arjun"));

        // Moves the driver so the screen has a new position to show.
        routes.heroAt(task, 28.4650, 77.0300);
        run.idle(500);
        // A one-element array lets the callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) driver).getSupportFragmentManager().findFragmentById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // Lets the map callback run, so map[0] is set before it is read.
        run.idle(200);
        boolean shown = false;
        for (Marker marker : map[0].getMarkers())
            shown |= marker.getPosition().latitude == 28.4650 && marker.getPosition().longitude == 77.0300;
        assertTrue(shown);

        driver.findViewById(R.id.buttonCancel).performClick();
        run.idle(1500);
        // The task object is the backend's own, so its status shows the cancel without fetching it
        // again.
        assertEquals(DeliveryRoutes.CANCELLED, task.taskStatus);
    }

    @Test
    public void fareGrowsWithDistance() throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class));
        home.findViewById(R.id.bikeTaxiCL).performClick();
        pick(home, R.id.buttonSource, 28.4595, 77.0266, "Cyber Hub");
        pick(home, R.id.buttonDestination, 28.4700, 77.0400, "Sector 24");
        double near = fare(home);
        pick(home, R.id.buttonDestination, 28.5200, 77.1000, "Mehrauli");
        assertTrue(fare(home) > near);
    }
}
