/*
 * Shows a map with a route from the device's position to a saved place whose coordinates come as
 * strings from PPNHelper, and displays that route's distance and duration. onCreate reads the GPS
 * position and the saved coordinates before initilizeMap, which uses both for the markers, the
 * camera and the Navigator. Each map-type or travel-mode press builds a new Navigator with the
 * same two endpoints and reattaches the path listener that fills the two text views. The travel
 * mode is shared with other screens through PPNHelper.travelMode, and the navigation button passes
 * both endpoints to an external maps handler.
 */
package com.zenratia.findmycar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tyczj.mapnavigator.Directions;
import com.tyczj.mapnavigator.Legs;
import com.tyczj.mapnavigator.Navigator;
import com.tyczj.mapnavigator.Route;

import java.util.ArrayList;

public class MyMapDisplayActivity extends Activity{

	ImageView naviBtn,mgps,travel_Mode,arrival_Time,avoide_heighway_tolls;
	ImageView map_Type;
	long arrivalTime;
	int avoid;
	/**
	 * Press counter for the travel-mode button: the first press selects driving, the second
	 * selects walking and resets it to 0.
	 */
	int count=0;
	/**
	 * Press counter for the map-type button, cycling from 1 to 5 and reset to 0 on the fifth
	 * press.
	 */
	int count1=0;
	private GoogleMap googleMap;
	Navigator nav;
	double curlatitude,curlongitude,latitude,longitude;
	GPSTracker gps;
	GoogleMap map;
	AlertDialog levelDialog,arrivalDialog,avoidDialog,travelDialog;
	AdRequest banner_adRequest;
	AdView admob_banner_view;
	Animation push_animation;

	// 1 = walking, 0 = driving
	public static int travelMode = 1;	
	MapView mapView;
	LatLng currentLatLng, setLatLng;
	TextView totalDistanceTxt,totalDurationTxt;
	ArrayList<Legs> legs = new ArrayList<>();

	Route route;
	String totalDistance,totalDuration;
	int mapCount=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_display);
		push_animation = AnimationUtils.loadAnimation(MyMapDisplayActivity.this,R.anim.button_push);
		LoadAd();
		gps = new GPSTracker(MyMapDisplayActivity.this);
		// Must run before currentLatLng is built; if no location is available the fields keep
		// their default 0.0, so the route starts at latitude 0, longitude 0.
		CurrentLocation();

		// PPNHelper holds the saved place as strings; a null or non-numeric value makes
		// parseDouble throw here, before the map is set up.
		latitude = Double.parseDouble(PPNHelper.latitude);
		longitude = Double.parseDouble(PPNHelper.longitude);

		currentLatLng = new LatLng(curlatitude, curlongitude);
		setLatLng = new LatLng(latitude, longitude);
		initilizeMap();
	}

	private void initilizeMap() {
		// googleMap starts null, so the whole setup, including every listener, runs once per
		// activity instance.
		if (googleMap == null) {
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(
					R.id.map)).getMap();
			googleMap.setMyLocationEnabled(true);
			// The built-in location button is hidden; the mgps button below recenters on the
			// current position instead.
			googleMap.getUiSettings().setMyLocationButtonEnabled(false);
			googleMap.getUiSettings().setCompassEnabled(false);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			googleMap.getUiSettings().setRotateGesturesEnabled(true);
			map_Type = (ImageView)findViewById(R.id.map_type);
			travel_Mode = (ImageView)findViewById(R.id.travel_mode);
			naviBtn = (ImageView)findViewById(R.id.nav);
			mgps=(ImageView)findViewById(R.id.mLocl);
			totalDistanceTxt=(TextView)findViewById(R.id.total_distance_txt);
			totalDurationTxt=(TextView)findViewById(R.id.total_duration_txt);

			googleMap.clear();
			MarkerOptions options = new MarkerOptions();
			options.position(currentLatLng);
			options.position(setLatLng);
			googleMap.addMarker(options);
			// This is the same setup sequence every button repeats: a new Navigator, its mode, the
			// line width, then SetPathListener.
			nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
			nav.findDirections(true, true);
			nav.setMode(travelMode,arrivalTime,avoid);
			nav.setPathLineWidth((float) 5.00);			
			// The listener belongs to this particular Navigator, so each time nav is replaced it
			// has to be attached again.
			SetPathListener();
			mgps.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.startAnimation(push_animation);
					// Jumps to zoom 5 on the current position, then animates to zoom 16 over 3000
					// ms, which gives a zoom-in effect.
					googleMap.moveCamera(CameraUpdateFactory
							.newLatLngZoom(currentLatLng,5));
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(16),
							3000, null);
				}
			});

			map_Type.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							v.startAnimation(push_animation);
							count1++;
							// Each press advances the map type: 1 satellite, 2 terrain, 3 hybrid,
							// 4 normal, 5 none; case 5 resets count1, so the sixth press is case 1
							// again.
							switch (count1) {
							case 1:
								map_Type.setImageResource(R.drawable.satelight);
								googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
								// Reuses the travel mode last chosen with the travel button,
								// stored in PPNHelper.travelMode, so a map type change keeps the same
								// walking or driving route.
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);	
								SetPathListener();
								break;
							case 2:
								map_Type.setImageResource(R.drawable.map);
								googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);	
								SetPathListener();
								break;
							case 3:
								map_Type.setImageResource(R.drawable.satelight);
								googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);	
								SetPathListener();
								break;
							case 4:
								map_Type.setImageResource(R.drawable.map);
								googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);	
								SetPathListener();
								break;
							case 5:
								map_Type.setImageResource(R.drawable.map);
								googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);
								SetPathListener();
								count1=0;
								break;

							default:
								map_Type.setImageResource(R.drawable.map);
								googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
								travelMode=PPNHelper.travelMode;
								nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);		
								nav.findDirections(true, true);
								nav.setMode(travelMode,arrivalTime,avoid);
								nav.setPathLineWidth((float) 5.00);	
								SetPathListener();
								break;
							}
						}
					});

			travel_Mode.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(push_animation);
					count++;
					// Presses alternate starting from driving, whatever travelMode was on entry:
					// count 1 sets 0 (driving), count 2 sets 1 (walking) and resets count to 0.
					switch (count) {
					case 1:
						travel_Mode.setImageResource(R.drawable.car);
						travelMode=0;
						// Stored in PPNHelper so that later map-type presses, which read it back,
						// keep this mode.
						PPNHelper.travelMode=travelMode;
						nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);
						nav.findDirections(true, true);
						nav.setMode(travelMode,arrivalTime,avoid);
						nav.setPathLineWidth((float) 5.00);
						SetPathListener();
						break;
						
					case 2:
						travel_Mode.setImageResource(R.drawable.walk);
						travelMode=1;
						PPNHelper.travelMode=travelMode;
						nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);
						nav.findDirections(true, true);
						nav.setMode(travelMode,arrivalTime,avoid);
						nav.setPathLineWidth((float) 5.00);
						SetPathListener();
						count=0;
						break;

					default:
						travel_Mode.setImageResource(R.drawable.walk);
						travelMode=1;
						PPNHelper.travelMode=travelMode;
						nav = new Navigator(googleMap,currentLatLng,setLatLng,MyMapDisplayActivity.this);
						nav.findDirections(true, true);
						nav.setMode(travelMode,arrivalTime,avoid);
						nav.setPathLineWidth((float) 5.00);
						SetPathListener();
						break;
					}
				}
			});
			naviBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.startAnimation(push_animation);
					
					// saddr and daddr carry the start and destination as latitude,longitude pairs;
					// ACTION_VIEW leaves the URL to whichever installed app handles it.
					Intent navigation = new Intent(Intent.ACTION_VIEW,				     
								Uri.parse("http://maps.google.com/maps?saddr="+curlatitude+","+curlongitude+"&daddr="+latitude+","+longitude));
					startActivity(navigation);
				}
			});
			// Same zoom-in as the location button, applied once when the screen opens.
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 5));
			googleMap.animateCamera(CameraUpdateFactory.zoomTo(16), 3000, null);
			addMarkers();
		}
	}

	private void SetPathListener() {
		nav.setOnPathSetListener(new Navigator.OnPathSetListener() {
			@Override
			public void onPathSetListener(Directions directions) {
				// Only the first returned route is used; its duration and distance are strings and
				// are shown as they are.
				route = directions.getRoutes().get(0);
				totalDuration = route.getDuration();
				totalDistance = route.getDistance();
				totalDistanceTxt.setText(totalDistance);
				totalDurationTxt.setText(totalDuration);
			}
		});		
	}

	/**
	 * The position is read only here, so every route rebuilt later by the buttons still starts
	 * from the point taken in onCreate.
	 */
	private void CurrentLocation() {	
		if(gps.canGetLocation()){
			curlatitude = gps.getLatitude();
	        curlongitude = gps.getLongitude();
		}
		else{
			// When no location is available the user is pointed to the settings and the
			// coordinates are left unset.
			gps.showSettingsAlert();
		}
	}

	/**
	 * Green marks the current position and red the saved place; the null check leaves the map
	 * alone if it was never obtained.
	 */
	private void addMarkers() {
		if (googleMap != null) {	
			googleMap.addMarker(new MarkerOptions().position(currentLatLng).title("Your Place").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
			googleMap.addMarker(new MarkerOptions().position(setLatLng).title("Car or Other Place").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
		}
	}

	private void LoadAd(){
		// Ad errors are printed and ignored so the map screen still opens without a banner.
		try {
			admob_banner_view =(AdView)findViewById(R.id.banner_ad);
			banner_adRequest=new AdRequest.Builder().build();
			admob_banner_view.loadAd(banner_adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackScreen();
	}
	private void BackScreen(){
		finish();
	}
}
