// Stand-in for io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider (Smart
// Location Library). Google Play services are not available here, so fixes come from Android's
// LocationManager: one requestSingleUpdate for a one-shot fix, otherwise updates from every enabled
// provider (every 2.5 s / 150 m, the library's default parameters), delivered on the main thread. Without
// a location permission nothing is delivered. With the settings check on and every provider off, the
// location settings screen is opened when the "always show" flag is set.
package io.nlopez.smartlocation.location.providers;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.location.LocationProvider;

import java.util.List;

public class LocationGooglePlayServicesProvider implements LocationProvider {
    private static final String TAG = "SmartLocation";
    private static final long INTERVAL_MS = 2500;
    private static final float DISTANCE_M = 150;

    private Context context;
    private LocationManager locationManager;
    private boolean logging;
    private boolean checkLocationSettings;
    private boolean alwaysShow;
    private OnLocationUpdatedListener listener;
    private boolean singleUpdate;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            OnLocationUpdatedListener current = listener;
            if (singleUpdate) stop();
            if (current != null) current.onLocationUpdated(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void setCheckLocationSettings(boolean checkLocationSettings) {
        this.checkLocationSettings = checkLocationSettings;
    }

    public void setLocationSettingsAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    @Override
    public void init(Context context, boolean logging) {
        this.context = context;
        this.logging = logging;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void start(OnLocationUpdatedListener listener, boolean singleUpdate) {
        stop();
        this.listener = listener;
        this.singleUpdate = singleUpdate;
        if (locationManager == null) return;
        List<String> providers = locationManager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            log("no location provider is enabled");
            // In the library, the settings check goes through Google Play services and can show
            // its own resolution dialog. Here the check needs the always-show flag as well, and it
            // only opens the plain system settings screen, with no result reported back.
            if (checkLocationSettings && alwaysShow) {
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (!(context instanceof android.app.Activity)) settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settings);
            }
            return;
        }
        try {
            if (singleUpdate) {
                String best = providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : providers.get(0);
                locationManager.requestSingleUpdate(best, locationListener, Looper.getMainLooper());
            } else {
                for (String provider : providers) {
                    locationManager.requestLocationUpdates(provider, INTERVAL_MS, DISTANCE_M, locationListener, Looper.getMainLooper());
                }
            }
            log("location updates started from " + providers);
        } catch (SecurityException e) {
            log("no location permission: " + e.getMessage());
        }
    }

    @Override
    public void stop() {
        listener = null;
        if (locationManager != null) locationManager.removeUpdates(locationListener);
    }

    /**
     * Unlike the library, which asks the fused provider of Google Play services, this stub returns
     * the newest last-known fix by time from every LocationManager provider, the passive one
     * included. It returns null when there is no fix or no manager.
     */
    @Override
    public Location getLastLocation() {
        if (locationManager == null) return null;
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                log("no last location from " + provider + ": " + e.getMessage());
            }
        }
        return best;
    }

    private void log(String message) {
        if (logging) Log.d(TAG, message);
    }
}
