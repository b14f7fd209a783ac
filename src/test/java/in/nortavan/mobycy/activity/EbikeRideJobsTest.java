/*
 * Drives four scooter-ride flows end to end from the ride screen: a pause sent as a Bluetooth lock
 * packet, a plan upgrade paid from the wallet, a battery swap at a station, and a swap refused
 * when the station holds no charged battery. Every test starts with startedRide, which reuses the
 * ride-start test's setup and scan flow to reach OnHoldEbikeRideActivity. The assertions then read
 * the shared backend store through ride(), scooter() and station(). The Bluetooth singleton's
 * in-range and written tables and the static device on StartRideActivity outlive a test, so stop
 * clears them after the reused teardown.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.jimi.teandk.TeaEncryptionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.Store;
import in.nortavan.mobycy.service.BluetoothUpdateService;
import in.nortavan.mobycy.utils.TypeConvert;

/**
 * Jobs 9 (the e-bike screen, which rides of cycle type 2 and up get), 10 and 11 of the map: a
 * scooter ride started from the app's start is paused over Bluetooth, its plan upgraded, its
 * battery swapped at a station.
 */
@RunWith(RobolectricTestRunner.class)
public class EbikeRideJobsTest {
    private static final String MAC = "AA:BB:CC:00:01:05";
    /**
     * Held as a field rather than extended: its start and stop bring the app and backend up and
     * down, and its helpers drive scanning, dialogs and location.
     */
    private final RideStartJobsTest start = new RideStartJobsTest();
    private AppRun run;

    @Before
    public void start() throws Exception {
        // run is read only after start.start(), because that call creates it.
        start.start();
        run = start.run;
    }

    @After
    public void stop() {
        start.stop();
        // BleManager is a singleton, so without these clears the MAC added to inRange and the
        // packets logged in written would carry into the next test; myBleDevice is static and is
        // reset for the same reason.
        BleManager.getInstance().inRange.clear();
        BleManager.getInstance().written.clear();
        StartRideActivity.myBleDevice = null;
    }

    private Store.Ride ride() {
        // The ride under test is taken to be the store's first ride.
        return run.backend.store.rides.get(0);
    }

    private Store.Vehicle scooter() {
        // Finds the scooter by its QR code on each call and returns null when it is absent, so a
        // caller would fail when it dereferences the result.
        for (Store.Vehicle v : run.backend.store.vehicles) if (v.qrCode.equals("MS1055")) return v;
        return null;
    }

    /** A pay-per-ride scooter ride started from the home screen's scan, on the ride screen the app opens. */
    private OnHoldEbikeRideActivity startedRide() throws Exception {
        // Set before the ride so the swap tests can tell a fresh battery ("100") from the old one
        // ("30").
        scooter().batteryLevel = "30";
        start.setLocation(RideStartJobsTest.fix(28.4711, 77.0411));
        StartRideActivity screen = start.scanToStartScreen("MS1055");
        run.idle(1500);
        screen.findViewById(R.id.confirmButton).performClick();
        run.idle(1000);
        RideStartJobsTest.clickDialog(); // the scooter's key
        // run.next waits up to 4 s for the next screen; clicking its add_fab_green raises a second
        // dialog, which must be confirmed before the ride screen opens.
        run.next(4000).findViewById(R.id.add_fab_green).performClick();
        RideStartJobsTest.clickDialog();
        // The location service must run and receive a fix before the ride screen appears; run.next
        // waits up to 5 s for that screen and casts it to the e-bike screen.
        start.runLocationService();
        start.setLocation(RideStartJobsTest.fix(28.4711, 77.0411));
        return (OnHoldEbikeRideActivity) run.next(5000);
    }

    /** The system runs the service the app started. */
    private <T extends Service> T runService(Class<T> type) {
        Intent intent;
        // Skips started services of other classes. The wanted service must already have been
        // started, because the loop has no other exit, and a drained queue yields a null intent.
        do {
            intent = shadowOf(run.app).getNextStartedService();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // Builds the service with the app's own intent, then runs onCreate and onStartCommand with
        // flags 0 and start id 1, as the system would.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void thePauseLocksTheScooterOverBluetoothAndHoldsTheRide() throws Exception {
        // Marking the MAC as in range before the ride lets the Bluetooth service find the scooter
        // during its scan.
        BleManager.getInstance().inRange.add(MAC);
        OnHoldEbikeRideActivity screen = startedRide();
        runService(BluetoothUpdateService.class);
        // Fourteen one-second steps of the main looper give the service's delayed steps time to
        // finish before the pause is pressed.
        for (int s = 0; s < 14; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // scan, connect, address check
        }
        screen.findViewById(R.id.bl_pause).performClick();
        RideStartJobsTest.clickDialog();
        run.idle(500);
        List<byte[]> written = BleManager.getInstance().written.get(MAC);
        // The expected packet is the plain hex frame encrypted by TeaEncryptionUtil and turned
        // back into bytes; only the last packet written to the MAC is compared with it.
        byte[] lock = TypeConvert.hexStringToBytes(TeaEncryptionUtil.encrypting(TypeConvert.hexStringToBytes("23240100050100ccbbaa0d0a")));
        assertArrayEquals(lock, written.get(written.size() - 1));
        // The hold is recorded only after the location service runs again and reports a new fix,
        // slightly moved from the start point.
        start.runLocationService();
        start.setLocation(RideStartJobsTest.fix(28.4712, 77.0412));
        run.idle(1500);
        assertTrue(ride().onHold);
    }

    @Test
    public void anUpgradeExtendsTheRidesPlanForThePriceDifference() throws Exception {
        OnHoldEbikeRideActivity screen = startedRide();
        screen.findViewById(R.id.labelExtendPlan).performClick();
        // Peeked, not taken, so run.next can still open the plans screen and the same intent can
        // later carry the result back.
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        Activity plans = run.next(3000);
        run.idle(1500);
        RideStartJobsTest.row(plans, R.id.subs_recycler_view, "Scooter Day Pass").findViewById(R.id.subscription_ll).performClick();
        plans.findViewById(R.id.confirmButton).performClick();
        RideStartJobsTest.clickDialog();
        run.idle(1500);
        // Finds the payment sheet by its fragment tag. Its views live in the dialog's window, so
        // the checkbox is searched for from the pay button's root view.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) plans).getSupportFragmentManager().findFragmentByTag("SCOOTERDETAILSBOTTOMSHEET");
        View view = sheet.getDialog().findViewById(R.id.payButton).getRootView();
        ((CheckBox) view.findViewById(R.id.checkBox)).setChecked(true);
        view.findViewById(R.id.payButton).performClick();
        run.idle(2000);
        // Plan 5 costs 199, so the wallet falls from 500 to 301, and the plan's end lies more than
        // 23 hours ahead.
        assertEquals(5, ride().planId);
        assertTrue(ride().planEndTime > System.currentTimeMillis() + 23 * 3600_000L);
        assertEquals(500 - 199, run.backend.store.userByToken("token-3").walletBalance, 0.001);
        assertTrue(plans.isFinishing());
        // Robolectric does not pass results between activities, so the plans screen's result code
        // is handed to the ride screen by hand; the ride screen then shows the time left.
        shadowOf(screen).receiveResult(request, shadowOf(plans).getResultCode(), null);
        assertTrue(AppRun.texts(screen.getWindow().getDecorView()).contains("Time left"));
    }

    /** At the Sector 29 swap point, a battery scanned from the ride screen's swap. */
    private Activity scanBatteryAtStation() throws Exception {
        OnHoldEbikeRideActivity screen = startedRide();
        // A fix at the station's coordinates, so the swap screen names that station as the nearby
        // swap point.
        start.setLocation(RideStartJobsTest.fix(28.4631, 77.0301));
        screen.findViewById(R.id.imageViewSwapBattery).performClick();
        Activity swap = run.next(3000);
        assertTrue(run.shows(swap, "Swap Point 29"));
        swap.findViewById(R.id.buttonScan).performClick();
        Intent request = shadowOf(run.app).peekNextStartedActivity();
        ReadQRCodeActivity reader = (ReadQRCodeActivity) run.next(3000);
        ((CheckBox) reader.findViewById(R.id.conditionCheck)).setChecked(true);
        ((CheckBox) reader.findViewById(R.id.penaltyCheck)).setChecked(true);
        // Both conditions are ticked first. The code is then fed straight to the reader's callback
        // instead of coming from a camera, and the reader's result is passed back to the swap
        // screen by hand.
        reader.onQRCodeRead("BAT2901", null);
        shadowOf(swap).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        return swap;
    }

    private Map<String, Object> station() {
        // The store's first station, a map whose fields are read and written by key.
        return run.backend.store.places.stations.get(0);
    }

    @Test
    public void aSwapPutsAChargedBatteryIntoTheVehicleAndChargesTheWallet() throws Exception {
        Activity swap = scanBatteryAtStation();
        run.idle(1000);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) swap).getSupportFragmentManager().findFragmentByTag("SWAP_BATTERY");
        sheet.getDialog().findViewById(R.id.buttonPay).performClick();
        run.idle(1500);
        // After paying, the scooter shows a full battery, the station's count reads 5, and 30 has
        // been charged, taking the wallet from 500 to 470.
        assertEquals("100", scooter().batteryLevel);
        assertEquals(5, station().get("batteryCount"));
        assertEquals(470, run.backend.store.userByToken("token-3").walletBalance, 0.001);
    }

    @Test
    public void aStationWithoutAChargedBatteryRefusesTheSwap() throws Exception {
        // Emptied before the scan, so the swap screen refuses the battery, opens no payment sheet,
        // and the scooter keeps its 30.
        station().put("batteryCount", 0);
        Activity swap = scanBatteryAtStation();
        assertTrue(run.shows(swap, "This station has no charged battery. Please try another station."));
        assertEquals(null, ((FragmentActivity) swap).getSupportFragmentManager().findFragmentByTag("SWAP_BATTERY"));
        assertEquals("30", scooter().batteryLevel);
    }
}
