// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** The marker's icon, for a test to see which colour it has. */
    public BitmapDescriptor getIcon() {
        // Maps' own Marker has no icon getter.
        return options.getIcon();
    }
}
