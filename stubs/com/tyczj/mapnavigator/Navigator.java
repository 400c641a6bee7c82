// Stand-in for the map navigator library (not served), whose directions come from a web server that
// can't be had here: the route is the straight line from start to end, at a steady speed for the mode.
package com.tyczj.mapnavigator;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class Navigator {

    /** Metres a second: 0 driving, 1 walking. */
    private static final double[] SPEEDS = {50 / 3.6, 5 / 3.6};

    public interface OnPathSetListener {
        void onPathSetListener(Directions directions);
    }

    private final LatLng start, end;
    private int mode;
    private OnPathSetListener listener;

    public Navigator(GoogleMap map, LatLng start, LatLng end, Context context) {
        this.start = start;
        this.end = end;
    }

    /** Answers on the main looper, after the caller has set the mode and the listener. */
    public void findDirections(boolean alternatives, boolean showPath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                float[] metres = new float[1];
                Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, metres);
                long minutes = Math.round(metres[0] / SPEEDS[mode] / 60);
                ArrayList<Route> routes = new ArrayList<>();
                routes.add(new Route(String.format(Locale.US, "%.1f km", metres[0] / 1000),
                        minutes >= 60 ? (minutes / 60) + " hours " + (minutes % 60) + " mins" : minutes + " mins"));
                if (listener != null) {
                    listener.onPathSetListener(new Directions(routes));
                }
            }
        });
    }

    public void setMode(int mode, long arrivalTime, int avoid) {
        this.mode = mode;
    }

    /** The stand-in draws no path line. */
    public void setPathLineWidth(float width) {
    }

    public void setOnPathSetListener(OnPathSetListener listener) {
        this.listener = listener;
    }
}
