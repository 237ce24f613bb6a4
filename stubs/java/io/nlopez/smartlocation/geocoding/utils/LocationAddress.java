// Stand-in for io.nlopez.smartlocation.geocoding.utils.LocationAddress (Smart Location Library): one
// result of a direct geocoding, wrapping the android.location.Address.
package io.nlopez.smartlocation.geocoding.utils;

import android.location.Address;
import android.location.Location;

public class LocationAddress {
    private final Address address;
    private final Location location;

    public LocationAddress(Address address) {
        this.address = address;
        this.location = new Location(LocationAddress.class.getCanonicalName());
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
    }

    public Address getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }
}
