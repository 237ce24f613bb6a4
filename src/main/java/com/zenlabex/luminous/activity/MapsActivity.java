/*
 * Lets the user choose a location on a map and reports the choice back through a broadcast event.
 * createIntent packs a label and coordinates as extras; onCreate reads them, loads the map
 * asynchronously and sets up a place-autocomplete fragment. Once the map is ready, every camera
 * move redraws a single marker at the camera target and shows its info window. Drawing that window
 * reverse-geocodes the marker position in parseAddress, which fills the shared mLocation, mAddress
 * and marker view. Picking an autocomplete place moves the camera and geocodes the same way, and
 * the select button broadcasts mLocation and mAddress, then closes the screen.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.LocationUtils;
import com.mitalio.platform.utils.NetworkUtils;
import com.mitalio.platform.view.BezierCurveDrawable;
import com.zenlabex.luminous.LuminousApplication;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.adapter.SearchLocationAdapter;
import com.zenlabex.luminous.databinding.ActivityMapsBinding;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import com.mitalio.platform.livedata.EventCenter;

/**
 * Only the map, place-selection and text-change callbacks carry behaviour; the Google API client
 * callbacks, onError, afterTextChanged and onItemClick have empty bodies.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, TextWatcher, AdapterView.OnItemClickListener, PlaceSelectionListener {

    /**
     * Stays null until onMapReady runs, so code that animates the camera assumes the map has
     * already loaded.
     */
    private GoogleMap mMap;
    /**
     * Label broadcast on selection: it starts as the intent extra and is overwritten by place
     * selection, direct geocoding or the first line of a reverse-geocoded address.
     */
    private String mLocation;
    private static final String TAG = MapsActivity.class.getSimpleName();
    /**
     * Replaced on every camera change because the map is cleared first; it is null until the first
     * camera change.
     */
    private Marker mMarker;
    /**
     * One options object is reused for every redraw, so only its position changes and the title
     * keeps the initial label.
     */
    private MarkerOptions mMarkerOptions;
    private final float DEFAULT_ZOOM_FACTOR = 12f;
    /**
     * Missing extras default to 0, which puts the first marker at latitude 0, longitude 0.
     */
    private double mLatitude, mLongitude;
    private ArrayList<HashMap<String, String>> mPlacesList;
    private ActivityMapsBinding mBinding;
    private static final String LOCATION = "location";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private EditText etSearch;
    /**
     * Single view returned as the marker's info window; parseAddress and onPlaceSelected write the
     * address text into it.
     */
    private View mMarkerView;
    private SearchLocationAdapter mSearchLocationAdapter;
    /**
     * Holds the structured address; null until a reverse geocode fully succeeds.
     */
    private Address mAddress;
    /**
     * Throttle time stamp for suggestion lookups. For example, if it is set at time t, a text
     * change at t+300 ms is skipped, while one at t+600 ms runs and moves the stamp to t+600.
     */
    private long lastMilliSec;
    /**
     * Read only in onTextChanged; while it is true, typing clears the suggestions instead of
     * searching.
     */
    private boolean isCurrentLocationSet = false;
    private AutocompleteSupportFragment placeAutocompleteFragment;

    /**
     * Uses the same extra keys that init reads back.
     */
    public static Intent createIntent(Context context, String location, double latitude, double longitude) {
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra(LOCATION, location);
        intent.putExtra(LATITUDE, latitude);
        intent.putExtra(LONGITUDE, longitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_maps);
        // Starting the throttle here means no lookup runs within 500 ms of the screen opening.
        lastMilliSec = Calendar.getInstance().getTimeInMillis();
        init();
        setupAutoCompleteFragment();
    }

    private void init() {
        mPlacesList = new ArrayList<>();
        mLocation = getIntent().getStringExtra(LOCATION);
        mLatitude = getIntent().getDoubleExtra(LATITUDE, 0);
        mLongitude = getIntent().getDoubleExtra(LONGITUDE, 0);
        setToolBarBack();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, so mMap cannot be used anywhere in onCreate.
        mapFragment.getMapAsync(this);
        // Inflated without a parent because the map renders it as the info window rather than as
        // part of the layout.
        mMarkerView = getLayoutInflater().inflate(R.layout.layout_location_marker, null);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mBinding.placeRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mBinding.placeRecyclerView.addItemDecoration(dividerItemDecoration);
        mMarkerView.setBackgroundDrawable(new BezierCurveDrawable(this, R.color.colorAccent));
        TextView mAddressView = mMarkerView.findViewById(R.id.address);
        // Shows the initial label until a reverse geocode replaces it.
        mAddressView.setText(getIntent().getStringExtra(LOCATION));
        findViewById(R.id.select_address).setOnClickListener(view -> {
            onSelectAddress();
        });
    }

    private void setupAutoCompleteFragment() {
        // Places must be initialized before the autocomplete fragment is used, and the check stops
        // it being initialized twice in one process.
        if (!Places.isInitialized()) {
            Places.initialize(BaseApplication.getInstance().getApplicationContext(), "YOUR_PLACES_API_KEY");
        }

        // Initialize the AutocompleteSupportFragment.
        placeAutocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        // Specify the types of place data to return.
        placeAutocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG));
        placeAutocompleteFragment.setOnPlaceSelectedListener(this);
        // Hides the fragment's own search button and keeps its input box for a custom hint.
        findViewById(R.id.places_autocomplete_search_button).setVisibility(View.GONE);
        etSearch = findViewById(R.id.places_autocomplete_search_input);
        etSearch.setHint(getString(R.string.search_location));
    }

    public void setToolBarBack() {
        // A failure while setting up the toolbar is logged, and the screen opens without
        // navigation.
        try {
            mBinding.toolbar.setNavigationIcon(R.drawable.back);
            mBinding.toolbar.setTitle(getString(R.string.location));
            mBinding.toolbar.setNavigationOnClickListener(view -> finish());
        } catch (Exception e) {
            Log.e(TAG, "Error on set toolbar " + e.getMessage());
        }
    }


    /**
     * Manipulates the map once available.
     * Places a marker at the initial location, moves the camera there and keeps the
     * marker at the camera target whenever the camera moves.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng = new LatLng(mLatitude, mLongitude);

        // The title is fixed to the label that is current when the map loads.
        mMarkerOptions = new MarkerOptions().position(latLng).title(mLocation);
        mMap.addMarker(mMarkerOptions);

        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
        // Centres the map first, then zooms in with an animation to level 12.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM_FACTOR));
        try {
            mMap.setMyLocationEnabled(true);
        } catch (SecurityException securityException) {
            Log.e(TAG, "Security exception on enable current location funation");
        }
        // Each camera move clears all markers, adds one at the new target and shows its info
        // window. Showing the window calls getInfoWindow, so every move ends in a reverse geocode.
        mMap.setOnCameraChangeListener((CameraPosition cameraPosition) -> {
            mMap.clear();
            mMarker = mMap.addMarker(mMarkerOptions.position(cameraPosition.target));
            mMarker.showInfoWindow();
        });
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Needs at least three characters. For example, "ab" clears the list, while "abc" can
            // start a lookup.
            if (!TextUtils.isEmpty(s) && !isCurrentLocationSet && (s.length()) > 2) {
                // A keystroke skipped by the network check or the 500 ms throttle is not retried
                // later.
                if (NetworkUtils.isNetworkAvailable(MapsActivity.this) && lastMilliSec + 500 <= Calendar.getInstance().getTimeInMillis()) {
                    lastMilliSec = Calendar.getInstance().getTimeInMillis();
                    mMarker.hideInfoWindow();
                    // The network fetch and parsing run on the disk executor, and the list and
                    // RecyclerView are updated only on the main thread.
                    LuminousApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                        String data = LocationUtils.placeTask(s.toString());
                        final List<HashMap<String, String>> list = LocationUtils.parserTask(data);
                        LuminousApplication.getInstance().getAppExecutors().mainThread().execute(() -> {
                            mPlacesList.clear();
                            mPlacesList.addAll(list);
                            // A new adapter is built from each result list instead of updating the
                            // old one.
                            mSearchLocationAdapter = new SearchLocationAdapter(this, list, this);
                            mBinding.placeRecyclerView.setAdapter(mSearchLocationAdapter);
                            mBinding.placeRecyclerView.setVisibility(View.VISIBLE);
                        });
                    });
                }
            } else {
                clearAdapter();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Empties both the backing list and the adapter's own data.
     */
    private void clearAdapter() {
        mPlacesList.clear();
        mSearchLocationAdapter.clear();
    }

    /**
     * Forward-geocodes free text and moves the camera to the first match. The camera listener then
     * moves the marker and triggers a reverse geocode.
     */
    private void getLocationUsingAddress(String address) {
        SmartLocation.with(this).geocoding().direct(address, (actualAddress, results) -> {
            // With no matches, neither the camera nor mLocation changes.
            if (results.size() == 0)
                return;
            LocationAddress locationAddress = results.get(0);
            android.location.Address address1 = locationAddress.getAddress();
            mLocation = actualAddress;
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address1.getLatitude(), address1.getLongitude()), DEFAULT_ZOOM_FACTOR));
            mBinding.selectAddress.setVisibility(View.VISIBLE);
        });
    }

    private void parseAddress(Location location) {
        // The select button appears before the geocode finishes, so tapping it early sends
        // whatever mLocation and mAddress hold at that moment.
        mBinding.selectAddress.setVisibility(View.VISIBLE);
        SmartLocation.with(this).geocoding().reverse(location, (locations, list) -> {
            // Cleared first, so an address that this place can't give is not taken from another.
            this.mAddress = null;
            try {
                if (list.size() > 0) {
                    android.location.Address address = list.get(0);
                    StringBuilder mAddress = new StringBuilder();
                    List<String> addressList = new ArrayList<>();
                    // The upper bound is inclusive, so every address line is collected.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        addressList.add(address.getAddressLine(i));
                    }
                    // For example, "A,B,C,D,E" becomes "A, B". A line with three parts or fewer
                    // yields an empty street string.
                    if (address.getMaxAddressLineIndex() == 0) {
                        // Single line: drop the last three comma-separated parts
                        String[] mAddressLine = addressList.get(0).split(",");
                        for (int i = 0; i < mAddressLine.length - 3; i++) {
                            if (i == 0) {
                                mAddress.append(mAddressLine[i]);
                            } else {
                                mAddress.append(", ");
                                mAddress.append(mAddressLine[i]);
                            }
                        }
                    } else {
                        // With more than one line, the street string is the first two lines
                        // joined.
                        mAddress.append(addressList.get(0)).append(", ").append(addressList.get(1));
                    }
                    TextView mAddressText = mMarkerView.findViewById(R.id.address);
                    // The marker and mLocation get the whole first line, not the trimmed street
                    // string.
                    mAddressText.setText(addressList.get(0));
                    mLocation = addressList.get(0);
                    // A missing or non-numeric postal code makes parseInt throw. The catch then
                    // logs it, and mAddress stays null.
                    this.mAddress = new Address(mAddress.toString(), address.getLocality(), address.getAdminArea(), Integer.parseInt(address.getPostalCode()), location.getLatitude(), location.getLongitude());
                }
            } catch (Exception e) {
                Log.e(TAG, "Error on get current location onAddressResolved" + e);
            }
        });
    }

    /**
     * Renders the marker view in place of the default info window.
     */
    private class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            // The geocode finishes after this returns, so the new address text shows up on a later
            // redraw of the window.
            showMarker(marker);
            return mMarkerView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Hiding and showing the window again makes the map render it afresh.
            if (marker != null && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                marker.showInfoWindow();
            }
            return null;
        }


        private void showMarker(Marker marker) {
            // Only the coordinates are used; the provider name just labels the Location object.
            Location location = new Location(MapsActivity.class.getCanonicalName());
            location.setLatitude(marker.getPosition().latitude);
            location.setLongitude(marker.getPosition().longitude);
            parseAddress(location);
        }
    }

    @Override
    public void onError(Status status) {

    }

    /**
     * Broadcasts the current choice and closes the screen. If an exception occurs, it is logged
     * and the screen stays open.
     */
    private void onSelectAddress() {
        try {
            Log.d(TAG, "OnSelect Address click ");
            // mAddress is set only by a successful reverse geocode of the marker's place. Otherwise
            // null is broadcast with mLocation.
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.UPDATE_LOCATION, mLocation, mAddress);
            finish();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //not used
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPlaceSelected(Place place) {
        // A null place is ignored and changes nothing.
        if(place != null){
            mLocation = place.getAddress().toString();
            TextView mAddressText = mMarkerView.findViewById(R.id.address);
            mAddressText.setText(mLocation);
            // The camera move will also trigger a reverse geocode through the camera listener, in
            // addition to the direct parseAddress call below.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude), DEFAULT_ZOOM_FACTOR));
            mBinding.selectAddress.setVisibility(View.VISIBLE);
            Location location = new Location(MapsActivity.class.getCanonicalName());
            location.setLatitude(place.getLatLng().latitude);
            location.setLongitude(place.getLatLng().longitude);
            parseAddress(location);
        }
    }
}
