// Stand-in for the map navigator library (not served), whose directions come from a web server that
// can't be had here: the routes found.
package com.tyczj.mapnavigator;

import java.util.ArrayList;

public class Directions {

    private final ArrayList<Route> routes;

    Directions(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }
}
