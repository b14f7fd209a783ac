// Stand-in for FastBle's BleManager (plain stand-in: the BLE radio and the vehicles around it are a device).
// The vehicles in range are the MACs in inRange, which a test or run fills. A scan (unless cancelled) finishes after the rule's
// timeout with them; connect succeeds for a device in range, notify and write for a connected one still in
// range; the bytes written are kept per MAC in written (oldest first) for a test to read.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private BleScanRuleConfig scanRule = new BleScanRuleConfig();
    private long connectOverTime = 10000;
    private int cancels;
    private final Set<String> connected = new HashSet<>();
    /** The MACs of the devices within reach of the radio. */
    public final List<String> inRange = new ArrayList<>();
    /** The bytes written to each device (by MAC), oldest first. */
    public final Map<String, List<byte[]>> written = new HashMap<>();

    public static BleManager getInstance() { return INSTANCE; }

    public void init(Application app) { }

    public BleManager enableLog(boolean enable) { return this; }

    public BleManager setReConnectCount(int count, long intervalMs) { return this; }

    public BleManager setConnectOverTime(long ms) { connectOverTime = ms; return this; }

    public BleManager setOperateTimeout(int ms) { return this; }

    public void initScanRule(BleScanRuleConfig config) { scanRule = config; }

    private static void later(Runnable action, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(action, ms);
    }

    public void scan(BleScanCallback callback) {
        int cancelled = cancels;
        callback.onScanStarted(true);
        later(() -> {
            if (cancelled != cancels) return;
            List<BleDevice> found = new ArrayList<>();
            for (String mac : inRange) {
                found.add(new BleDevice(mac));
                callback.onScanning(found.get(found.size() - 1));
            }
            callback.onScanFinished(found);
        }, scanRule.getScanTimeOut());
    }

    /** The scans still running report nothing. */
    public void cancelScan() { cancels++; }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (inRange.contains(device.getMac())) {
            connected.add(device.getMac());
            later(() -> callback.onConnectSuccess(device, null, 0), 0);
        } else {
            later(() -> callback.onConnectFail(device, new BleException("connect timeout: " + device.getMac())), connectOverTime);
        }
        return null;
    }

    public void disconnect(BleDevice device) { connected.remove(device.getMac()); }

    private boolean connected(BleDevice device) {
        return connected.contains(device.getMac()) && inRange.contains(device.getMac());
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        if (connected(device)) {
            later(callback::onNotifySuccess, 0);
        } else {
            later(() -> callback.onNotifyFailure(new BleException("not connected: " + device.getMac())), 0);
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        if (connected(device)) {
            written.computeIfAbsent(device.getMac(), mac -> new ArrayList<>()).add(data.clone());
            later(() -> callback.onWriteSuccess(1, 1, data), 0);
        } else {
            later(() -> callback.onWriteFailure(new BleException("not connected: " + device.getMac())), 0);
        }
    }
}
