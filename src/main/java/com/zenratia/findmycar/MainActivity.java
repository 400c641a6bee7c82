/*
 * The main screen, where the user types a name and taps one of two save buttons. Each save reads a
 * fresh GPSTracker position and writes the name with both coordinates as text, through
 * CarLocationDatabase or OtherLocationDataBase. The wrapper is opened and closed around that one
 * insert. Two more buttons start the car list and the other-places list. With no provider enabled,
 * nothing is stored and the settings dialog is shown instead.
 */
package com.zenratia.findmycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The start screen: saves the current position under a name, as the car's or as another place,
 * and opens the two lists.
 */
public class MainActivity extends Activity {

	EditText place_name;
	Button save_car, save_other, open_car, open_other;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		place_name = (EditText) findViewById(R.id.place_name);
		save_car = (Button) findViewById(R.id.save_car);
		save_other = (Button) findViewById(R.id.save_other);
		open_car = (Button) findViewById(R.id.open_car);
		open_other = (Button) findViewById(R.id.open_other);

		save_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SaveLocation(true);
			}
		});
		save_other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SaveLocation(false);
			}
		});
		open_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MyCarLocation.class));
			}
		});
		open_other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MyOtherLocationActivity.class));
			}
		});
	}

	/**
	 * Stores latitude in tag_name and longitude in tag_lock, as the list screens read them.
	 */
	private void SaveLocation(boolean car) {
		// A new tracker on every tap, so the position is the last known fix at that moment.
		GPSTracker gps = new GPSTracker(this);
		if (!gps.canGetLocation()) {
			gps.showSettingsAlert();
			return;
		}
		// An empty name is stored as it is; nothing checks it.
		String name = place_name.getText().toString();
		// String.valueOf gives the shortest decimal form, so 41.0082 is stored as "41.0082" and
		// -33.5 as "-33.5"; MainActivityTest compares these strings exactly.
		String latitude = String.valueOf(gps.getLatitude());
		String longitude = String.valueOf(gps.getLongitude());
		if (car) {
			CarLocationDatabase dba = new CarLocationDatabase(this);
			// The wrapper is opened just before the insert and closed just after it, so each save
			// holds the database for one row only.
			dba.DB_Open();
			dba.Insert(name, latitude, longitude);
			dba.DB_Close();
		} else {
			OtherLocationDataBase dba = new OtherLocationDataBase(this);
			dba.DB_Open();
			// Insert1 writes to the table that the other-places list reads, the same way
			// ListScreensTest seeds it.
			dba.Insert1(name, latitude, longitude);
			dba.DB_Close();
		}
		Toast.makeText(this, "Location saved", Toast.LENGTH_SHORT).show();
	}
}
