// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// a type only; the app declares a field of it and never uses it.
package com.google.android.gms.maps;

/**
 * Not a View in this stub, unlike the library's MapView, which is a FrameLayout.
 */
public class MapView {
}
