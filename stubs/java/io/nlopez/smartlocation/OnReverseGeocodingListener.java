// Stand-in for io.nlopez.smartlocation.OnReverseGeocodingListener (Smart Location Library).
package io.nlopez.smartlocation;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnReverseGeocodingListener {
    void onAddressResolved(Location original, List<Address> results);
}
