// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// keeps the switches that the app sets.
package com.google.android.gms.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled, compassEnabled, zoomControlsEnabled, rotateGesturesEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
