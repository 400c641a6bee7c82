// Stand-in for the Google Maps library, whose map is drawn by Play services (not on this machine):
// a fragment with a plain view that hands out one GoogleMap.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a plain grey view in this stub; the library's fragment shows a map.
        View view = new View(getActivity());
        view.setBackgroundColor(0xFFE0E0E0);
        return view;
    }

    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }
}
