// Stand-in for the map navigator library (not served), whose directions come from a web server that
// can't be had here: one route's distance and duration as text.
package com.tyczj.mapnavigator;

public class Route {

    private final String distance, duration;

    Route(String distance, String duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }
}
