// Stand-in for com.google.android.libraries.places.widget.AutocompleteSupportFragment (Places SDK for
// Android) on the support library Fragment. No Places server is reachable here: the fragment is a search
// button and a text field (ids places_autocomplete_search_button / places_autocomplete_search_input, taken
// from the app's resources by name); the typed text is looked up with android.location.Geocoder off the
// main thread, and the first match, holding only the requested fields, goes to the listener on the main
// thread. No match, no Geocoder or Places not initialised goes to onError.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Places widget, which opens its own autocomplete screen of Places API predictions for
 * the user to pick from, a tap on the button or the keyboard's search or enter key runs search()
 * at once, which starts a new thread for each lookup; an empty field or a detached fragment does
 * nothing and reaches neither callback.
 */
public class AutocompleteSupportFragment extends Fragment {
    private static final int ERROR = 13;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private EditText input;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        this.placeFields = new ArrayList<>(fields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton button = new ImageButton(context);
        button.setId(idFor(context, "places_autocomplete_search_button"));
        button.setImageResource(android.R.drawable.ic_menu_search);
        button.setOnClickListener(v -> search());
        input = new EditText(context);
        input.setId(idFor(context, "places_autocomplete_search_input"));
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return root;
    }

    /** Looks up the text in the search field and reports the first match to the listener. */
    public void search() {
        final String query = input != null ? input.getText().toString().trim() : "";
        final Context context = getContext();
        if (context == null || query.isEmpty()) return;
        if (!Places.isInitialized()) {
            deliverError("Places must be initialized first");
            return;
        }
        if (!Geocoder.isPresent()) {
            deliverError("No geocoder available");
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        new Thread(() -> {
            try {
                // Geocoder's first result stands in for the predictions list; an exception from
                // the lookup reaches onError with its message, which may be null.
                List<Address> found = geocoder.getFromLocationName(query, 1);
                if (found == null || found.isEmpty()) {
                    deliverError("No place found for " + query);
                } else {
                    final Place place = toPlace(found.get(0), query);
                    mainHandler.post(() -> {
                        if (listener != null) listener.onPlaceSelected(place);
                    });
                }
            } catch (Exception e) {
                deliverError(e.getMessage());
            }
        }, "autocomplete").start();
    }

    private Place toPlace(Address address, String query) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        String name = address.getFeatureName() != null ? address.getFeatureName() : query;
        return new Place(placeFields.contains(Place.Field.NAME) ? name : null,
                placeFields.contains(Place.Field.ADDRESS) ? (line != null ? line : name) : null,
                placeFields.contains(Place.Field.LAT_LNG) && address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null);
    }

    private void deliverError(final String message) {
        mainHandler.post(() -> {
            if (listener != null) listener.onError(new Status(ERROR, message));
        });
    }

    private static int idFor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
