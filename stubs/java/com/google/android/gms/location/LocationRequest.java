// Stand-in for Google Play services Location (not runnable under Robolectric): how often fixes are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    long interval = 3_600_000L;
    long fastestInterval = 600_000L;
    int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
