// Stand-in for Google Play services Maps (not runnable under Robolectric): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    final LatLng position;
    final BitmapDescriptor icon;
    private final java.util.Collection<Marker> owner;

    public Marker(MarkerOptions options, java.util.Collection<Marker> owner) {
        this.position = options.position;
        this.icon = options.icon;
        this.owner = owner;
    }

    /** Takes the marker off its map. */
    public void remove() {
        owner.remove(this);
    }
}
