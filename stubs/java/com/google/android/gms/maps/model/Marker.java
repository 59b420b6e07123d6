// Stand-in for Google Play services Maps (not runnable under Robolectric): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    final LatLng position;
    final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }
}
