// Stand-in for Play services' LocationRequest (plain stand-in; play-services-location needs the Play services app).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    private long interval = 3600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    /**
     * Ignored here; the library uses it to cap how often updates arrive.
     */
    public LocationRequest setFastestInterval(long millis) { return this; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public long getInterval() { return interval; }

    public int getPriority() { return priority; }
}
