// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// takes the switches that the app sets; the stand-in draws no controls, so it keeps none.
package com.google.android.gms.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
