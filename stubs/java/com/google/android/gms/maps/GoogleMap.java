// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API). There are no map tiles
// here: the map keeps its camera and markers, draws them on a plain view (see SupportMapFragment), asks
// the InfoWindowAdapter for info windows, and reports each camera move to the camera-change listener on
// the main thread, as the real map does once a move has been applied.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private View view;

    GoogleMap(Context context) {
        this.context = context;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindowView = null;
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /**
     * Unlike the real map, which moves the camera over time, this stub jumps to the new camera at
     * once, exactly as moveCamera does.
     */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Called by Marker.showInfoWindow(): the adapter's window, else its contents, is what gets drawn. */
    public void onInfoWindowShown(Marker marker) {
        infoWindowMarker = marker;
        View window = null;
        // With no adapter, or when both adapter methods give null, nothing is drawn here, whereas
        // the real map shows its default window with the marker's title; contents are also drawn
        // without the frame the real map puts around them.
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowView = window;
        invalidate();
    }

    public void onInfoWindowHidden(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindowView = null;
            invalidate();
        }
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    View getInfoWindowView() {
        return infoWindowView;
    }

    void attachView(View view) {
        this.view = view;
    }

    private void applyCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom != null ? update.zoom : camera.zoom);
        final CameraPosition moved = camera;
        invalidate();
        mainHandler.post(() -> {
            if (cameraChangeListener != null) cameraChangeListener.onCameraChange(moved);
        });
    }

    private void invalidate() {
        if (view != null) view.postInvalidate();
    }
}
