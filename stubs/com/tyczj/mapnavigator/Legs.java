// Stand-in for the map navigator library (not served), whose directions come from a web server that
// can't be had here: a type only; the app keeps an empty list of it.
package com.tyczj.mapnavigator;

public class Legs {
}
