// Stand-in for FastBle's BleDevice (plain stand-in): a scanned device, known by its MAC; Parcelable for intents.
package com.clj.fastble.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    private final String mac;

    public BleDevice(String mac) { this.mac = mac; }

    public String getMac() { return mac; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(mac); }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override public BleDevice createFromParcel(Parcel in) { return new BleDevice(in.readString()); }

        @Override public BleDevice[] newArray(int size) { return new BleDevice[size]; }
    };
}
