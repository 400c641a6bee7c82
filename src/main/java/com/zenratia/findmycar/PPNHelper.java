/*
 * Static fields shared by every screen in the process. A list screen sets the place before it
 * starts the map, and the map screen writes the travel mode back here.
 */
package com.zenratia.findmycar;

/**
 * Values handed between screens: the chosen place and the travel mode last chosen on the map.
 */
public class PPNHelper {
	public static String locationName;
	public static String latitude;
	public static String longitude;
	// 1 = walking, 0 = driving, as MyMapDisplayActivity.travelMode
	public static int travelMode = 1;
	public static String admob_interstial_ad_unit = "ca-app-pub-3940256099942544/1033173712";
}
