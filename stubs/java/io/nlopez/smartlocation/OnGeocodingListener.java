// Stand-in for io.nlopez.smartlocation.OnGeocodingListener (Smart Location Library).
package io.nlopez.smartlocation;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.List;

public interface OnGeocodingListener {
    void onLocationResolved(String name, List<LocationAddress> results);
}
