// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API): a marker on a GoogleMap.
// Showing its info window asks the map's InfoWindowAdapter for the view to draw.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private boolean infoWindowShown;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        map.onInfoWindowShown(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        map.onInfoWindowHidden(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
