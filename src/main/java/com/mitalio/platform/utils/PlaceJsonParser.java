package com.mitalio.platform.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a Places Autocomplete response into one map per entry of its "predictions" array.
 */
public class PlaceJsonParser {

    private static String TAG = "PlaceJsonParser";

    /** Receives a JSONObject and returns a list */
    public List<HashMap<String, String>> parse(JSONObject jObject) {

        JSONArray jPlaces = null;
        try {
            /** Retrieves all the elements in the 'predictions' array */
            jPlaces = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            Log.d(TAG,e.getMessage());
            return new ArrayList<HashMap<String, String>>();
        }
        /** Invoking getPlaces with the array of json object
         * where each json object represent a place
         */
        return getPlaces(jPlaces);
    }

    @SuppressWarnings("unchecked")
    private List<HashMap<String, String>> getPlaces(JSONArray jPlaces) {
        int placesCount = jPlaces.length();
        List<HashMap<String, String>> placesList = new ArrayList();
        HashMap<String, String> place = null;

        /** Taking each place, parses and adds to list object */
        for(int i = 0; i<placesCount;i++){
            try {
                /** Call getPlace with place JSON object to parse the place */
                place = getPlace((JSONObject)jPlaces.get(i));
                placesList.add(place);

            } catch (JSONException e) {
                Log.d(TAG,e.getMessage());
            }
        }
        return placesList;
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> getPlace(JSONObject jPlace){

        String placeDescription = "";
        String id = "";
        String reference = "";
        // The map is filled only after all four fields are read. A prediction missing any of them
        // yields an empty map, which is still added to the list.
        HashMap<String,String> place = new HashMap();

        try {
            placeDescription = jPlace.getString("description");

            id = jPlace.getString("id");

            reference = jPlace.getString("reference");
            String place_id = jPlace.getString("place_id");


            place.put("description", placeDescription);
            // The "id" field is stored under "_id"; the other keys keep their JSON names.
            place.put("_id",id);
            place.put("reference",reference);
            place.put("place_id",place_id);

        } catch (JSONException e) {
            Log.d(TAG,e.getMessage());
        }
        return place;
    }
}
