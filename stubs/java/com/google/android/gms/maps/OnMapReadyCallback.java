// Stand-in for Google Play services Maps (not runnable under Robolectric): told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
