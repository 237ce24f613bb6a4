// Stand-in for io.nlopez.smartlocation.SmartLocation (Smart Location Library). As in the library, the
// location provider and the geocoding state are kept per Context, so a later SmartLocation.with(sameContext)
// reaches (and can stop) what an earlier one started. Geocoding hands on to android.location.Geocoder off
// the main thread and reports on the main thread; stop() drops results that have not arrived yet.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;
import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartLocation {
    private static final Map<Context, LocationProvider> PROVIDERS = new WeakHashMap<>();
    private static final Map<Context, GeocodingControl> GEOCODERS = new WeakHashMap<>();

    private final Context context;
    private final boolean logging;

    private SmartLocation(Context context, boolean logging) {
        this.context = context;
        this.logging = logging;
    }

    public static SmartLocation with(Context context) {
        return new Builder(context).build();
    }

    public LocationControl location() {
        return location(new LocationGooglePlayServicesProvider());
    }

    public LocationControl location(LocationProvider provider) {
        synchronized (PROVIDERS) {
            LocationProvider existing = PROVIDERS.get(context);
            if (existing == null) {
                provider.init(context, logging);
                PROVIDERS.put(context, provider);
                existing = provider;
            }
            return new LocationControl(existing);
        }
    }

    public GeocodingControl geocoding() {
        synchronized (GEOCODERS) {
            GeocodingControl control = GEOCODERS.get(context);
            if (control == null) {
                control = new GeocodingControl(context, logging);
                GEOCODERS.put(context, control);
            }
            return control;
        }
    }

    public static class Builder {
        private final Context context;
        private boolean logging;

        public Builder(Context context) {
            if (context == null) throw new NullPointerException("context");
            this.context = context;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public SmartLocation build() {
            return new SmartLocation(context, logging);
        }
    }

    public static class LocationControl {
        private final LocationProvider provider;
        private boolean oneFix;

        LocationControl(LocationProvider provider) {
            this.provider = provider;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public LocationControl continuous() {
            oneFix = false;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            provider.start(listener, oneFix);
        }

        public void stop() {
            provider.stop();
        }

        public Location getLastLocation() {
            return provider.getLastLocation();
        }
    }

    public static class GeocodingControl {
        private static final String TAG = "SmartLocation";
        private static final int MAX_RESULTS = 5;
        private final Context context;
        private final boolean logging;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private int generation;

        GeocodingControl(Context context, boolean logging) {
            this.context = context;
            this.logging = logging;
        }

        public void reverse(final Location location, final OnReverseGeocodingListener listener) {
            final int current = currentGeneration();
            executor.execute(() -> {
                List<Address> results = Collections.emptyList();
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
                        if (found != null) results = found;
                    }
                } catch (Exception e) {
                    log("reverse geocoding failed: " + e.getMessage());
                }
                final List<Address> delivered = results;
                mainHandler.post(() -> {
                    if (current == currentGeneration()) listener.onAddressResolved(location, delivered);
                });
            });
        }

        public void direct(final String name, final OnGeocodingListener listener) {
            final int current = currentGeneration();
            executor.execute(() -> {
                List<LocationAddress> results = new ArrayList<>();
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> found = new Geocoder(context).getFromLocationName(name, MAX_RESULTS);
                        if (found != null) {
                            for (Address address : found) results.add(new LocationAddress(address));
                        }
                    }
                } catch (Exception e) {
                    log("direct geocoding failed: " + e.getMessage());
                }
                mainHandler.post(() -> {
                    if (current == currentGeneration()) listener.onLocationResolved(name, results);
                });
            });
        }

        public synchronized void stop() {
            generation++;
        }

        private synchronized int currentGeneration() {
            return generation;
        }

        private void log(String message) {
            if (logging) Log.d(TAG, message);
        }
    }
}
