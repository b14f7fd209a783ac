// Stand-in for FastBle's BleManager (plain stand-in: no BLE device is reachable here). A scan runs for the
// rule's timeout and finishes with no device; connect, notify and write fail after their timeouts.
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

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRule = new BleScanRuleConfig();
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    public static BleManager getInstance() { return INSTANCE; }

    public void init(Application app) { }

    public BleManager enableLog(boolean enable) { return this; }

    public BleManager setReConnectCount(int count, long intervalMs) { return this; }

    public BleManager setConnectOverTime(long ms) { connectOverTime = ms; return this; }

    public BleManager setOperateTimeout(int ms) { operateTimeout = ms; return this; }

    public void initScanRule(BleScanRuleConfig config) { scanRule = config; }

    public void scan(BleScanCallback callback) {
        callback.onScanStarted(true);
        handler.postDelayed(() -> callback.onScanFinished(new ArrayList<>()), scanRule.getScanTimeOut());
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        handler.postDelayed(() -> callback.onConnectFail(device, new BleException("connect timeout: " + device.getMac())), connectOverTime);
        return null;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        handler.postDelayed(() -> callback.onNotifyFailure(new BleException("not connected: " + device.getMac())), operateTimeout);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        handler.postDelayed(() -> callback.onWriteFailure(new BleException("not connected: " + device.getMac())), operateTimeout);
    }
}
