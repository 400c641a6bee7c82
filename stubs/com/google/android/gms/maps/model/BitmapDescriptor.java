// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// a marker icon, here only its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    /**
     * Public here; the library's descriptor exposes no hue.
     */
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
