// Stand-in for Google Play services Location (not runnable under Robolectric): receives fixes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
