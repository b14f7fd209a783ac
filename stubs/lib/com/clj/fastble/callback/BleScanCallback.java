// Stand-in for FastBle's BleScanCallback (plain stand-in).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice device);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /**
     * Never called here; FastBle calls it for each advertisement.
     */
    public void onLeScan(BleDevice device) { }
}
