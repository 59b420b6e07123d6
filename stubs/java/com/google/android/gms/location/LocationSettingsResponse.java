// Stand-in for Google Play services Location (not runnable under Robolectric): the answer that the settings allow the requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
