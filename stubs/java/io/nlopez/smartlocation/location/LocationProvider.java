// Stand-in for io.nlopez.smartlocation.location.LocationProvider (Smart Location Library): what
// SmartLocation.LocationControl drives.
package io.nlopez.smartlocation.location;

import android.content.Context;
import android.location.Location;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

public interface LocationProvider {
    void init(Context context, boolean logging);

    /**
     * Unlike the library's start, which also takes LocationParams, this one takes none, so each
     * provider alone fixes the interval, distance and accuracy it asks for.
     */
    void start(OnLocationUpdatedListener listener, boolean singleUpdate);

    void stop();

    Location getLastLocation();
}
