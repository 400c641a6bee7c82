/*
 * Tests MyMapDisplayActivity with the saved place set to 41.0, 29.0 through PPNHelper and the
 * device position faked through MainActivityTest.location. Each test builds the screen and reaches
 * its GoogleMap through the MapFragment. The checks cover the two markers, the distance and time
 * labels, the travel-mode and map-type buttons, the camera move of the my-place button, the
 * navigation intent and the case with no provider.
 */
package com.zenratia.findmycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MapDisplayTest {

    private MyMapDisplayActivity activity;
    private GoogleMap map;

    @Before
    public void savedPlace() {
        PPNHelper.latitude = "41.0";
        PPNHelper.longitude = "29.0";
        PPNHelper.travelMode = 1;
        // Both copies of the travel mode are static, so they are reset to walking before each
        // test; otherwise a test that toggles them would leak into the next.
        MyMapDisplayActivity.travelMode = 1;
    }

    private void open(double[] here) {
        MainActivityTest.location(here);
        activity = Robolectric.buildActivity(MyMapDisplayActivity.class).setup().get();
        // getMap returns the fragment's single map, so this is the map the screen drew on.
        map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Reads the drawable resource the image was made from, to tell the car, walk, map and
        // satellite icons apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Marker marker(String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        // A tight tolerance, so positions must come through unchanged, not rounded.
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    @Test
    public void marksBothPlacesAndShowsTheWalkingRoute() {
        open(new double[]{41.01, 29.01});
        assertAt(41.01, 29.01, marker("Your Place").getPosition());
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, marker("Your Place").getIcon().hue, 0);
        assertAt(41.0, 29.0, marker("Car or Other Place").getPosition());
        assertEquals(BitmapDescriptorFactory.HUE_RED, marker("Car or Other Place").getIcon().hue, 0);

        float[] metres = new float[1];
        Location.distanceBetween(41.01, 29.01, 41.0, 29.0, metres);
        // The label is the distance in km to one decimal in US format; for these points
        // distanceBetween gives about 1393.6 m, which shows as "1.4 km".
        assertEquals(String.format(Locale.US, "%.1f km", metres[0] / 1000), label(R.id.total_distance_txt));
        // Walking assumes 5 km/h, which is 5 / 3.6 ≈ 1.389 m/s; 1393.6 m takes about 1003 s, or
        // 16.7 min, which rounds to "17 mins".
        assertEquals(Math.round(metres[0] / (5 / 3.6) / 60) + " mins", label(R.id.total_duration_txt));
    }

    @Test
    public void travelModeTogglesDrivingAndWalking() {
        open(new double[]{41.01, 29.01});
        String walking = label(R.id.total_duration_txt);

        // The first click switches to driving: the icon becomes the car, PPNHelper.travelMode
        // becomes 0 and the time changes.
        click(R.id.travel_mode);
        assertEquals(R.drawable.car, image(R.id.travel_mode));
        assertEquals(0, PPNHelper.travelMode);
        String driving = label(R.id.total_duration_txt);
        assertNotEquals(walking, driving);

        click(R.id.travel_mode);
        assertEquals(R.drawable.walk, image(R.id.travel_mode));
        assertEquals(1, PPNHelper.travelMode);
        assertEquals(walking, label(R.id.total_duration_txt));
    }

    @Test
    public void mapTypeCyclesAndKeepsTheTravelMode() {
        open(new double[]{41.01, 29.01});
        // Toggles to driving and back to record the driving time, then sets only
        // PPNHelper.travelMode to 0 while the screen's own field stays walking.
        click(R.id.travel_mode);
        String driving = label(R.id.total_duration_txt);
        click(R.id.travel_mode);
        PPNHelper.travelMode = 0;

        // Types expected after each click, starting from normal; after none comes satellite again.
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID,
                GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_NONE, GoogleMap.MAP_TYPE_SATELLITE};
        // The icon expected for each step, paired with the types above; it shows map after both
        // normal and none, so it does not simply alternate.
        int[] images = {R.drawable.satelight, R.drawable.map, R.drawable.satelight, R.drawable.map, R.drawable.map,
                R.drawable.satelight};
        for (int i = 0; i < types.length; i++) {
            ((TextView) activity.findViewById(R.id.total_duration_txt)).setText("");
            click(R.id.map_type);
            assertEquals(types[i], map.getMapType());
            assertEquals(images[i], image(R.id.map_type));
            assertEquals(driving, label(R.id.total_duration_txt));
        }
    }

    @Test
    public void myPlaceButtonTakesTheCameraToTheCurrentPosition() {
        open(new double[]{41.01, 29.01});
        // Moves the camera away first, so the check proves that the button moved it.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        click(R.id.mLocl);
        assertAt(41.01, 29.01, map.getCameraPosition().target);
        assertEquals(16, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void navigationOpensTheRouteFromHereToThePlace() {
        open(new double[]{41.01, 29.01});
        click(R.id.nav);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // saddr is the device position and daddr the saved place as its stored text, so "41.0"
        // stays "41.0".
        assertEquals("http://maps.google.com/maps?saddr=41.01,29.01&daddr=41.0,29.0", intent.getDataString());
    }

    @Test
    public void withNoProviderAsksForTheSettingsAndStartsAtZero() {
        open(null);
        // With no provider the settings dialog shows, and the device marker sits at 0, 0 because
        // GPSTracker's fields keep their default values.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertAt(0, 0, marker("Your Place").getPosition());
        assertAt(41.0, 29.0, marker("Car or Other Place").getPosition());
    }
}
