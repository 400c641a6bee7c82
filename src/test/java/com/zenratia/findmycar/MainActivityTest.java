/*
 * Drives MainActivity with a faked device position. location sets what the system location service
 * reports and is also used by MapDisplayTest. saveAs types a name and presses a save button.
 * listShown builds a list screen to read back what was stored, so each check goes through the same
 * path a user would see.
 */
package com.zenratia.findmycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Gives the phone a last known GPS position, or turns both providers off when null. */
    static void location(double[] latLon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        // The network provider is always off, so GPSTracker can only read the GPS fix set below.
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With null, both providers are off, so canGetLocation is false and saving opens the
        // settings dialog.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, latLon != null);
        if (latLon != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latLon[0]);
            fix.setLongitude(latLon[1]);
            fix.setTime(System.currentTimeMillis());
            // Makes this the last known GPS fix that GPSTracker reads.
            shadow.simulateLocation(fix);
        }
    }

    static ListAdapter listShown(Class<? extends android.app.Activity> screen) {
        // Builds a new screen on every call, so the adapter reflects the table at that moment.
        return ((ListView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.noteList)).getAdapter();
    }

    private MainActivity saveAs(String name, int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.place_name)).setText(name);
        // performClick runs the save synchronously, so the row is stored by the time this returns.
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void saveButtonsStoreARowThatTheMatchingListShows() {
        location(new double[]{41.0082, 28.9784});
        saveAs("Garage", R.id.save_car);
        CarLocation car = (CarLocation) listShown(MyCarLocation.class).getItem(0);
        // The coordinates come back as exactly the text String.valueOf produced when saving.
        assertEquals("Garage 41.0082 28.9784", car.tag + " " + car.tag_name + " " + car.lock);
        // A car save writes only to the car table.
        assertEquals(0, listShown(MyOtherLocationActivity.class).getCount());

        // A second fix and an other-place save; afterwards the car list still holds only its one
        // row.
        location(new double[]{-33.5, 151.25});
        saveAs("Beach", R.id.save_other);
        OtherLocation other = (OtherLocation) listShown(MyOtherLocationActivity.class).getItem(0);
        assertEquals("Beach -33.5 151.25", other.tag + " " + other.tag_name + " " + other.lock);
        assertEquals(1, listShown(MyCarLocation.class).getCount());
    }

    @Test
    public void withNoProviderSavingAsksForTheSettingsAndStoresNothing() {
        location(null);
        MainActivity activity = saveAs("Garage", R.id.save_car);
        // Both save buttons are pressed with no provider; each one opens a dialog and neither
        // stores a row.
        activity.findViewById(R.id.save_other).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Settings on the latest dialog starts the location settings screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, listShown(MyCarLocation.class).getCount());
        assertEquals(0, listShown(MyOtherLocationActivity.class).getCount());
    }

    @Test
    public void openButtonsStartTheirListScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click queues one started intent; getNextStartedActivity takes them off in order.
        activity.findViewById(R.id.open_car).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCarLocation.class.getName(), started.getComponent().getClassName());
        activity.findViewById(R.id.open_other).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOtherLocationActivity.class.getName(), started.getComponent().getClassName());
    }
}
