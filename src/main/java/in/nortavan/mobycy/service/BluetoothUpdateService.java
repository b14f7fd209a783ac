/*
 * Foreground service that finds the ride's BLE lock by MAC address, connects to it and reports the
 * link to the rest of the app. onStartCommand posts the ongoing notification, reads the serialized
 * ride details from the intent and, when a BLE MAC is present, configures BleManager and starts
 * the chain: startScan repeats until a scanned device matches the MAC, connectMyBluetoothDevice
 * connects, notifyOnlyBLE enables notifications and writeOnly sends an encrypted
 * address-validation command. Connection is announced by posting the device on EventBus, success
 * by a BLUETOOTH_FOUND_FALLBACK broadcast and loss by BLUETOOTH_LOST_FALLBACK. Most failures loop
 * back into reconnecting, while the volatile destroyed flag set in onDestroy stops new scans and
 * connects.
 */
package in.nortavan.mobycy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.jimi.teandk.TeaEncryptionUtil;

import in.nortavan.R;
import in.nortavan.mobycy.activity.OnHoldEbikeRideActivity;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.utils.TypeConvert;
import in.nortavan.mobycy.utils.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BluetoothUpdateService extends Service {


    public BluetoothUpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: binding is not supported.
        return null;
    }

    public static final String CHANNEL_ID = "BluetoothUpdateChannel";

    private RideDetail rideDetail;
    /**
     * The matched lock, set from scan results and disconnected in onDestroy.
     */
    public BleDevice myBleDevice;
    private Cycle cycle;
    /**
     * Volatile so the value written in onDestroy is seen by whichever thread runs the scan and
     * connect callbacks.
     */
    private volatile boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Set before cancelling so callbacks triggered by the cancel or disconnect do not start
        // another scan or connect.
        destroyed = true;
        try {
            BleManager.getInstance().cancelScan();
            if (myBleDevice != null) {
                BleManager.getInstance().disconnect(myBleDevice);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Create and show foreground notification
        createNotificationChannel();
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Bluetooth Service Running")
                .setContentText("Connecting with Bluetooth")
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // Foreground state is entered before the intent is checked, so even an invalid start shows
        // the notification briefly before stopBluetoothService removes it.
        startForeground(9654, notification);
        if (intent != null && intent.getExtras() != null) {
            // The ride arrives as a Serializable extra; a missing ride, missing ride data or empty
            // MAC stops the service instead.
            rideDetail = (RideDetail) intent.getExtras().getSerializable("ridedetails");
            if (rideDetail != null && rideDetail.getData() != null && rideDetail.getData().getRide() != null && rideDetail.getData().getRide().getBleMac() != null && !rideDetail.getData().getRide().getBleMac().isEmpty()) {
                BleManager.getInstance().init(getApplication());
                // One reconnect retry after 5 s, a 20 s connect timeout and a 5 s per-operation
                // timeout.
                BleManager.getInstance()
                        .enableLog(true)
                        .setReConnectCount(1, 5000)
                        .setConnectOverTime(20000)
                        .setOperateTimeout(5000);
                setScanRule();
                startScan();
            } else {
                stopBluetoothService();
            }
        } else {
            stopBluetoothService();
        }
        // START_STICKY lets the system restart the service after it is killed; such a restart can
        // bring a null intent, which takes the stop branch above.
        return START_STICKY;
    }

    private void stopBluetoothService() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        stopSelf();
    }

    private void startScan() {
        if (destroyed) return;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {


            }


            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

                // Each pass ends at the 10 s timeout from setScanRule; unless a device matches the
                // ride's MAC case-insensitively, another scan starts at once, so scanning
                // continues until a match or destruction.
                if (scanResultList.size() > 0) {
                    Boolean found = false;
                    for (int i = 0; i < scanResultList.size(); i++) {
                        if (scanResultList.get(i).getMac().equalsIgnoreCase(rideDetail.getData().getRide().getBleMac())) {
                            found = true;
                            myBleDevice = scanResultList.get(i);
                            connectMyBluetoothDevice(myBleDevice);
                        }
                    }
                    if (!found) {
                        try {
                            startScan();
                        } catch (Exception e) {

                        }
                    }
                } else {
                    try {
                        startScan();
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onScanning(BleDevice result) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);


            }

        });
    }


    private void connectMyBluetoothDevice(BleDevice bleDevice) {

        if (destroyed) return;
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                try {

                    // Retries only while Bluetooth is on; with the adapter off, the service stops
                    // itself instead of looping.
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        connectMyBluetoothDevice(bleDevice);
                    } else {
                        if (Utils.isMyServiceRunning(BluetoothUpdateService.class, getApplicationContext()))
                            stopBluetoothService();
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                try {

                     // Subscribers learn of the connection before the notify and write handshake
                     // begins.
                     EventBus.getDefault().post(bleDevice);
                    notifyOnlyBLE(bleDevice, gatt);
                } catch (Exception e) {

                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                try {

                    // Reconnects at once; the loss broadcast below is still sent so listeners can
                    // react meanwhile.
                    connectMyBluetoothDevice(bleDevice);
                } catch (Exception e) {

                }
                Intent dataIntent = new Intent("BLUETOOTH_LOST_FALLBACK");
                getApplication().sendBroadcast(dataIntent);
            }
        });
    }

    private void notifyOnlyBLE(BleDevice device, BluetoothGatt gatt) {
        // Notifications must be enabled first; the command is written only after that succeeds,
        // and a failure restarts the connect.
        BleManager.getInstance().notify(
                device,
                OnHoldEbikeRideActivity.UUID_DEVICE,
                OnHoldEbikeRideActivity.UUID_NOTIFY,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                        writeOnly(device, gatt);

                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        connectMyBluetoothDevice(device);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                    }
                });
    }

    private void writeOnly(BleDevice device, BluetoothGatt gatt) {
        // One-element array so the anonymous write callback can change a flag that the delayed
        // runnable reads.
        final boolean[] writeFailed = {false};
        String chkAuth = makeAddressValidationCommand(device);
        // The hex command becomes bytes, TeaEncryptionUtil encrypts them into a hex string, and
        // that string is parsed back to bytes for the write.
        byte[] data = hexStringToByteArray(TeaEncryptionUtil.encrypting(TypeConvert.hexStringToBytes(chkAuth)));


        BleManager.getInstance().write(
                device,
                OnHoldEbikeRideActivity.UUID_DEVICE,
                OnHoldEbikeRideActivity.UUID_WRITE,
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        writeFailed[0] = false; // Mark write as successful
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        writeFailed[0] = true; // Mark write as failed
                        connectMyBluetoothDevice(device);
                    }
                });
        // After 3 s the found broadcast goes out unless a failure was recorded; since the flag
        // starts false, it is also sent when no write callback arrived in that time.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!writeFailed[0]) {
                    Intent dataIntent = new Intent("BLUETOOTH_FOUND_FALLBACK");
                    dataIntent.putExtra("BLE_OBJECT", device);
                    getApplication().sendBroadcast(dataIntent);
                }

            }
        }, 3000);
    }

    /**
     * Expects an even-length string of hex digits; each pair becomes one byte, e.g. "0d0a" yields
     * {0x0d, 0x0a}.
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    private String makeAddressValidationCommand(BleDevice device) {
        // The MAC's byte groups are reversed, e.g. AA:BB:CC:DD:EE:FF becomes FFEEDDCCBBAA.
        List<String> macGroup = Arrays.asList(device.getMac().split(":").clone());
        Collections.reverse(macGroup);
        StringBuffer macStringBuffer = new StringBuffer();
        for (String s : macGroup) macStringBuffer.append(s);

        // Continuing that example, the command is 23240600ffeeddccbbaa0d0a before encryption.
        return "23" + "24" + "0600" + macStringBuffer.toString().toLowerCase() + "0d0a";
    }

    /**
     * Both filter strings are empty, so serviceUuids and names stay null and the MAC is empty;
     * matching is done in onScanFinished, and the 10 s timeout ends each pass.
     */
    private void setScanRule() {
        String[] uuids;
        String str_uuid = "";
        if (TextUtils.isEmpty(str_uuid)) {
            uuids = null;
        } else {
            uuids = str_uuid.split(",");
        }
        UUID[] serviceUuids = null;
        if (uuids != null && uuids.length > 0) {
            serviceUuids = new UUID[uuids.length];
            for (int i = 0; i < uuids.length; i++) {
                String name = uuids[i];
                String[] components = name.split("-");
                // A string without five dash-separated parts leaves a null slot rather than
                // reaching UUID.fromString.
                if (components.length != 5) {
                    serviceUuids[i] = null;
                } else {
                    serviceUuids[i] = UUID.fromString(uuids[i]);
                }
            }
        }
        String[] names;
        String str_name = "";
        if (TextUtils.isEmpty(str_name)) {
            names = null;
        } else {
            names = str_name.split(",");
        }
        String mac = "";
        boolean isAutoConnect = false;
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)      // Only scan devices with specific service, optional
                .setDeviceName(true, names)   // Only scan devices with specific device names, optional
                .setDeviceMac(mac)                  // Only scan devices with the specific Mac address, optional
                .setAutoConnect(isAutoConnect)      // Whether to auto connect after scanned
                .setScanTimeOut(10000)              // Scanning timeout period in milliseconds
                .build();

        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; re-registering this ID on every start keeps any
        // settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Location Updates",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }



}
