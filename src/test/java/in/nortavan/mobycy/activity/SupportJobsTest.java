/*
 * Runs the help, feedback, vehicle-issue, leaderboard, invite, store-finder, hero-registration and
 * store-listing screens end to end under Robolectric, against an AppRun whose rider is already
 * signed in. Every test begins after start has opened the splash and waited for its next screen.
 * SupportRoutes gives access to what the backend records: tickets, store calls, heroes and
 * listings. Screens are opened directly or through the app's own navigation and followed with
 * run.next. Results are checked through shows and texts, which read every TextView in a laid-out
 * view tree, and through the recorded requests; activities started for a result are answered by
 * hand with receiveResult.
 */
package in.nortavan.mobycy.activity;

import static in.nortavan.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;

import java.util.List;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.backend.SupportRoutes;
import in.nortavan.image.NortavanImage;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.mobycy.dto.Category;
import in.nortavan.mobycy.dto.Merchant;
import in.nortavan.mobycy.dto.SupportOption;

/** Help and feedback, leaderboard, hero registration and store listing against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    private AppRun run;
    /**
     * Holds the requests the support routes received, which the assertions read after each action.
     */
    private SupportRoutes server;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        // Signed in before the splash opens, so the splash routes as it would for a signed-in
        // rider.
        run.signedIn();
        server = SupportRoutes.of(run.backend);
        // The app starts signed in and opens its next screen; the jobs' screens follow as the app opens them.
        run.open(new Intent(run.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertNotNull(run.next(8000));
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * Whether the screen, laid out, comes to hold the text within a few seconds (a snackbar's too: it
     * shows once laid out and the one before it is gone).
     */
    private boolean shows(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        // Polls up to 80 times with 50 ms idles between, about four seconds of idle time, laying
        // the tree out each time so that views which appear only after layout are counted.
        for (int i = 0; i < 80; i++) {
            layout(root);
            if (texts(root).contains(text)) {
                return true;
            }
            run.idle(50);
        }
        return false;
    }

    private static void layout(View root) {
        // Measures and lays out the tree at a fixed 1080 by 1920 pixels, so that recycler rows and
        // other views that exist only after layout are present when their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String texts(View view) {
        // Each TextView contributes its text and a newline, followed depth-first by its children's
        // texts; the newlines let the leaderboard regex match entries line by line.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Opens the rental map the way the home hub does, with its "onClick" extra. */
    private Activity home(String mode) throws Exception {
        Activity home = run.open(new Intent(run.app, HomeActivity.class).putExtra("onClick", mode));
        run.idle(500);
        // Forgets anything started while the map opened, so a later getNextStartedActivity sees
        // only what the test triggers.
        shadowOf(run.app).clearNextStartedActivities();
        return home;
    }


    /** Picks the issue in the support options by the app's own picker and hands its result back. */
    private void pickIssue(Activity support, String issue) throws Exception {
        support.findViewById(R.id.issueET).performClick();
        // The picker is started for a result; the test opens that same intent as a real activity
        // and answers the support screen itself.
        ShadowActivity.IntentForResult pick = shadowOf(support).getNextStartedActivityForResult();
        Activity options = run.open(pick.intent);
        // Finds the position of the group with the issue's name in the picker's static data; a
        // name missing from it runs past the end of the list and throws.
        List<SupportOption> groups = SupportOptionActivity.getData();
        int position = 0;
        while (!groups.get(position).getName().equals(issue)) {
            position++;
        }
        ExpandableListView list = options.findViewById(R.id.expandableListView);
        // Clicks that position with a throwaway view, as if the group row was tapped; the picker
        // is expected to finish with its result.
        list.performItemClick(new View(options), position, position);
        assertTrue(options.isFinishing());
        // Hands the picker's result code and intent back to the support screen as its activity
        // result.
        shadowOf(support).receiveResult(pick.intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    @Test
    public void feedbackTicketIsStored() throws Exception {
        // The help icon on the rental map opens the support screen.
        home("Rental").findViewById(R.id.imageViewHelp).performClick();
        Activity support = run.next(3000);
        assertTrue(support instanceof SupportActivity);
        pickIssue(support, "Maintenance Request");
        type(support, R.id.address, "Sector 29, Gurugram");
        type(support, R.id.commentET, "Brake is loose");
        support.findViewById(R.id.postButton).performClick();
        // Waits up to three seconds, in 100 ms steps, for the ticket request to arrive.
        for (int i = 0; i < 30 && server.tickets.isEmpty(); i++) {
            run.idle(100);
        }
        assertEquals(1, server.tickets.size());
        Map<String, Object> ticket = server.tickets.get(0);
        assertEquals("Maintenance Request", ticket.get("title"));
        // User 3 and 9876543210 are expected to be the signed-in rider's id and number; the
        // description joins phone, address and comment with vertical bars.
        assertEquals(1, ticket.get("ticketNumber"));
        assertEquals(3L, ((Number) ticket.get("userId")).longValue());
        assertTrue(((String) ticket.get("description")).contains("Phone: 9876543210|Address: Sector 29, Gurugram|Brake is loose"));
        // The screen says so and closes.
        run.idle(1600);
        assertTrue(support.isFinishing());
    }

    @Test
    public void feedbackNeedsAnIssueAndAnAddress() throws Exception {
        Activity support = run.open(new Intent(run.app, SupportActivity.class));
        support.findViewById(R.id.postButton).performClick();
        // With no issue picked, and then with no address, the post is refused on the screen and no
        // ticket is stored.
        assertTrue(shows(support, "Please select an issue"));
        pickIssue(support, "Maintenance Request");
        support.findViewById(R.id.postButton).performClick();
        assertTrue(shows(support, "Please Enter the address"));
        assertTrue(server.tickets.isEmpty());
    }

    /** Scans the QR code as the scanner screen answers it. */
    private void scan(Activity screen, String qrCode) {
        // The QR button is expected to start the QR reader, which is answered at once with the
        // code in its DATA extra.
        screen.findViewById(R.id.qr_code_ll).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ReadQRCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", qrCode));
    }

    @Test
    public void vehicleIssueIsStoredWithItsPhoto() throws Exception {
        // Granted before the photo step so the camera intent can be started.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        Activity options = run.open(new Intent(run.app, FeedbackSupportActivity.class));
        options.findViewById(R.id.damaged_vehicle_ll).performClick();
        Activity report = run.next(3000);
        assertTrue(report instanceof FeedbackIssueActivity);
        scan(report, "ZZ999");
        ((CheckBox) ((ViewGroup) report.findViewById(R.id.checkbox_ll)).getChildAt(1)).setChecked(true);
        report.findViewById(R.id.attach_docs_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.capturfeButton).performClick();
        Intent camera = shadowOf(report).getNextStartedActivityForResult().intent;
        // Writes a real 64 by 64 JPEG to the path the app saved under IMAGE_PATH before starting
        // the camera, so the result handler finds an image there; the camera result itself carries
        // no data.
        try (FileOutputStream out = new FileOutputStream(NortavanUtils.getInstance().getFromSharedPreference(report, NortavanImage.IMAGE_PATH))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(shows(report, "Reference image attached"));

        // The server refuses a QR code no vehicle has.
        report.findViewById(R.id.postButton).performClick();
        // The server refuses ZZ999, and nothing is stored.
        assertTrue(shows(report, "No vehicle has this QR code"));
        assertTrue(server.tickets.isEmpty());
        // Rescanning with a known vehicle's code lets the same report go through.
        scan(report, "ME1022");
        report.findViewById(R.id.postButton).performClick();
        for (int i = 0; i < 30 && server.tickets.isEmpty(); i++) {
            run.idle(100);
        }
        Map<String, Object> ticket = server.tickets.get(0);
        assertEquals("Vehicle Issues", ticket.get("title"));
        assertTrue(((String) ticket.get("description")).contains("\"qrcode\":\"ME1022\""));
        assertTrue(((String) ticket.get("description")).contains("Tyre is flat"));
        // The ticket is expected to point at a file id equal to the count of files the store holds
        // after the upload.
        assertEquals(run.backend.store.files.size(), ((Number) ticket.get("fileId")).intValue());
    }

    @Test
    public void helpVideosOfTheAppTypeAreListed() throws Exception {
        Activity videos = run.open(new Intent(run.app, HelpVideosActivity.class));
        assertTrue(shows(videos, "How to start a ride"));
        assertTrue(shows(videos, "How to end a ride"));
        // A video not listed for this app type must not appear.
        assertTrue(!texts(videos.getWindow().getDecorView()).contains("How to swap a battery"));
    }

    @Test
    public void leaderboardShowsServerRanks() throws Exception {
        Store store = run.backend.store;
        // Adds riders 10, 11 and 12 with one ride each; Meera's ride is still active, and her
        // 50000 is the largest distance.
        long id = 10;
        for (Object[] rider : new Object[][]{{"Asha", 9000.0, false}, {"Ravi", 3000.0, false}, {"Meera", 50000.0, true}}) {
            Store.User user = new Store.User();
            user.id = id++;
            user.name = (String) rider[0];
            store.users.add(user);
            Store.Ride ride = new Store.Ride();
            ride.userId = user.id;
            ride.distance = (Double) rider[1];
            ride.active = (Boolean) rider[2];
            store.rides.add(ride);
        }
        // The signed-in rider 3 gets a finished ride of 5000, between Asha's 9000 and Ravi's 3000.
        Store.Ride ride = new Store.Ride();
        ride.userId = 3;
        ride.distance = 5000;
        store.rides.add(ride);
        Activity board = run.open(new Intent(run.app, LeaderBoard.class));
        // The signed-in rider is expected second: 9000 > 5000 > 3000, with the active ride left
        // out.
        assertTrue(shows(board, "Rank: 2nd"));
        String riders = texts(board.findViewById(R.id.top_rider_rv));
        // (?s) lets .* cross newlines, so the regex checks the order of the rank and name lines.
        assertTrue(riders.matches("(?s)Rank: 1\n.*Asha\n.*Rank: 2\n.*Rider\n.*Rank: 3\n.*Ravi\n.*"));
        assertTrue(!riders.contains("Meera"));

        // Milestones add up the finished rides: 17 km together.
        Activity milestones = run.open(new Intent(run.app, MileStone.class));
        assertTrue(shows(milestones, "Together, we have travelled 17.0 kms"));
    }

    @Test
    public void inviteSharesALinkWithTheRidersNumber() throws Exception {
        ((NortavanDrawer) home("Rental")).menuDrawer.getMenuView().findViewById(R.id.freeRidesLL).performClick();
        Activity invite = run.next(3000);
        assertTrue(invite instanceof FreeRidesActivity);
        // Gives the invite screen 300 ms before the tap.
        run.idle(300);
        invite.findViewById(R.id.invite_friends_bt).performClick();
        Intent share = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is itself a URL whose link parameter holds another URL; the rider's
        // number is the mob parameter of that inner one.
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("9876543210", Uri.parse(link.getQueryParameter("link")).getQueryParameter("mob"));
    }

    /**
     * Builds a category with just an id and a name, as the list screen receives them in its
     * extras.
     */
    private static Category category(long id, String name) {
        Category category = new Category();
        category.setCategoryId(id);
        category.setCategoryName(name);
        return category;
    }

    /**
     * Returns a Merchant with only its name, category id and coordinates set.
     */
    private static Merchant store(String name, long categoryId, double lat, double lng) {
        // As the stores reply is read (the app sets no category on a Merchant).
        return in.nortavan.backend.Backend.JSON.convertValue(Map.of("shopName", name, "categoryId", categoryId, "shopLat", lat, "shopLon", lng), Merchant.class);
    }

    @Test
    public void nearbyStoresAreListedByCategory() throws Exception {
        // As the rental map opens the list: its categories and stores around the location.
        Activity list = run.open(new Intent(run.app, HyperlocalListViewActivity.class)
                .putExtra("storeCategoryList", new ArrayList<>(List.of(category(0, "All"), category(1, "Grocery"), category(2, "Pharmacy"))))
                .putExtra("allStoreList", new ArrayList<>(List.of(store("Fresh Mart", 1, 28.46, 77.03), store("Care Pharmacy", 2, 28.47, 77.04),
                        store("Far Grocer", 1, 28.70, 77.30))))
                .putExtra("lat", 28.4595).putExtra("lng", 77.0266));
        // The list starts on all categories and shows only stores near lat 28.4595, lng 77.0266;
        // Far Grocer, about 0.24 degrees north and 0.27 east of that, is left out.
        assertTrue(shows(list, "Fresh Mart"));
        assertTrue(shows(list, "Care Pharmacy"));
        assertTrue(!texts(list.getWindow().getDecorView()).contains("Far Grocer"));
        list.findViewById(R.id.imageViewFilter).performClick();
        // The filter opens a dialog whose category list is laid out by hand so its rows exist as
        // children.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(popup);
        ViewGroup categories = popup.findViewById(R.id.recycler_view_category);
        // Child 2 is expected to be the third category, Pharmacy, so only Care Pharmacy stays
        // listed.
        categories.getChildAt(2).findViewById(R.id.cardViewCategory).performClick();
        layout(list.getWindow().getDecorView());
        assertTrue(shows(list, "Care Pharmacy"));
        assertTrue(!texts(list.getWindow().getDecorView()).contains("Fresh Mart"));

        // With no store in range, a category still lists none.
        Activity far = run.open(new Intent(run.app, HyperlocalListViewActivity.class)
                .putExtra("storeCategoryList", new ArrayList<>(List.of(category(0, "All"), category(1, "Grocery"))))
                .putExtra("allStoreList", new ArrayList<>(List.of(store("Far Grocer", 1, 28.70, 77.30))))
                .putExtra("lat", 28.4595).putExtra("lng", 77.0266));
        // Filtering must not bring the far store back, even though it matches the chosen category.
        far.findViewById(R.id.imageViewFilter).performClick();
        popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(popup);
        ((ViewGroup) popup.findViewById(R.id.recycler_view_category)).getChildAt(1).findViewById(R.id.cardViewCategory).performClick();
        layout(far.getWindow().getDecorView());
        assertTrue(!texts(far.getWindow().getDecorView()).contains("Far Grocer"));
    }

    @Test
    public void storeCallIsLoggedFromTheMapWhoseListShowsTheNearbyStores() throws Exception {
        // Granted up front so no permission prompt interrupts the map or the call.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.4610);
        here.setLongitude(77.0280);
        here.setTime(System.currentTimeMillis());
        // Sets the device's current GPS location near the stores, at 28.4610, 77.0280.
        shadowOf(run.app.getSystemService(LocationManager.class)).simulateLocation(here);
        Activity map = home("Hyperlocal");
        SupportMapFragment fragment = null;
        // Takes the map fragment from the activity's fragments; if several matched, the last would
        // be kept.
        for (Fragment f : ((HomeActivity) map).getSupportFragmentManager().getFragments()) {
            fragment = f instanceof SupportMapFragment ? (SupportMapFragment) f : fragment;
        }
        // A one-element array lets the callback lambda store the map.
        GoogleMap[] googleMap = new GoogleMap[1];
        fragment.getMapAsync(m -> googleMap[0] = m);
        // Waits up to five seconds until the map is ready and carries a marker titled Green
        // Grocer.
        for (int i = 0; i < 50 && (googleMap[0] == null || googleMap[0].getMarkers().stream().noneMatch(m -> "Green Grocer".equals(m.getTitle()))); i++) {
            run.idle(100);
        }
        // A tap on the store's pin, which stands where the rider is, at the map's centre.
        layout(map.getWindow().getDecorView());
        View mapView = fragment.getView();
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart, 10 pixels above the centre of the laid-out map
        // view, form the tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 10, 0));
        // The tapped store's details show its phone number.
        assertTrue(shows(map, "9800000001"));
        shadowOf(run.app).clearNextStartedActivities();
        map.findViewById(R.id.buttonSwipeToCall).performClick();
        for (int i = 0; i < 30 && server.storeCalls.isEmpty(); i++) {
            run.idle(100);
        }
        // Exactly one call to that number is logged, and a tel: intent dials it.
        assertEquals(Map.of("9800000001", 1), server.storeCalls);
        assertEquals("tel:9800000001", shadowOf(run.app).getNextStartedActivity().getDataString());

        map.findViewById(R.id.imageViewListView).performClick();
        Activity list = run.next(3000);
        assertTrue(list instanceof HyperlocalListViewActivity);
        assertTrue(shows(list, "Green Grocer"));
        assertTrue(shows(list, "Care Pharmacy"));
    }

    @Test
    public void heroRegistrationIsRecorded() throws Exception {
        Activity intro = run.open(new Intent(run.app, HeroRegistrationIntroActivity.class));
        intro.findViewById(R.id.buttonRequest).performClick();
        Activity form = run.next(3000);
        type(form, R.id.editTextName, "Asha Rao");
        // Five digits, which the form refuses as an invalid mobile number before anything is
        // recorded.
        type(form, R.id.editTextNumber, "12345");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(2);
        // Lets the spinner's selection reach the form; the assertion below expects position 2 to
        // be Delhi.
        run.idle(200);
        form.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(shows(form, "Invalid Mobile Number"));
        type(form, R.id.editTextNumber, "9812345678");
        form.findViewById(R.id.buttonSubmit).performClick();
        Activity done = run.next(3000);
        assertTrue(done instanceof ListingConfirmationActivity);
        assertTrue(shows(done, "Details submitted successfully."));
        // The hero record holds exactly name, contact number and location.
        assertEquals(List.of(Map.of("name", "Asha Rao", "contactNumber", "9812345678", "location", "Delhi")), server.heroes);

        // The server refuses the same number twice.
        form = run.open(new Intent(run.app, HeroRegistrationActivity.class));
        type(form, R.id.editTextName, "Asha");
        type(form, R.id.editTextNumber, "9812345678");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        run.idle(200);
        // Cleared so the null check below sees only what this submit starts.
        shadowOf(run.app).clearNextStartedActivities();
        form.findViewById(R.id.buttonSubmit).performClick();
        assertTrue(shows(form, "This number is already registered"));
        // The refusal keeps the form open, and the store still holds only the first hero.
        assertNull(shadowOf(run.app).getNextStartedActivity());
        assertEquals(1, server.heroes.size());
    }

    @Test
    public void storeListingIsRecorded() throws Exception {
        // The listing button on the store map opens the listing form.
        home("Hyperlocal").findViewById(R.id.listStoreButton).performClick();
        Activity listing = run.next(3000);
        assertTrue(listing instanceof HyperlocalListingActivity);
        type(listing, R.id.editTextName, "Kiran");
        type(listing, R.id.editTextNumber, "9811122233");
        type(listing, R.id.editTextStoreName, "Kiran Stores");
        type(listing, R.id.editTextCity, "Gurugram");
        listing.findViewById(R.id.buttonSubmit).performClick();
        // With the area still empty, the submit is refused with a message.
        assertTrue(shows(listing, "Area cannot be left empty"));
        type(listing, R.id.editTextArea, "Sector 14");
        type(listing, R.id.editTextProducts, "Groceries");
        // Ticking the listing checkbox is expected to set listStore in the request.
        listing.findViewById(R.id.checkBoxListing).performClick();
        listing.findViewById(R.id.buttonSubmit).performClick();
        Activity done = run.next(3000);
        assertTrue(done instanceof ListingConfirmationActivity);
        assertEquals(1, server.listings.size());
        Map<String, Object> store = server.listings.get(0);
        assertEquals("Kiran Stores", store.get("shopName"));
        // The products entry is stored as categoryName.
        assertEquals("Groceries", store.get("categoryName"));
        assertEquals(true, store.get("listStore"));
        // No location was simulated in this test, and the stored latitude is expected to be -1.0.
        assertEquals(-1.0, ((Number) store.get("shopLat")).doubleValue(), 0);
    }
}
