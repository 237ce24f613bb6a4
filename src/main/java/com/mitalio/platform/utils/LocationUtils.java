/*
 * Queries the Google Places Autocomplete web service for a text query and turns the JSON reply
 * into a list of place maps. Callers run placeTask to download the raw JSON, then hand that string
 * to parserTask, which delegates to PlaceJsonParser. Both swallow errors, so failures show up as
 * an empty string or a null list rather than exceptions.
 */
package com.mitalio.platform.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LocationUtils {

    public static String placeTask(String query) {

        String key = "";
        String input = "";
        String types = "types=geocode";
        String sensor = "sensor=false";

        try {
            // URL-encodes the query as UTF-8 so spaces and symbols survive the query string; if
            // encoding failed, input would stay empty and the request would carry no input
            // parameter.
            input = "input=" + URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        key = "key=" + "YOUR_GOOGLE_PLACES_API_KEY";

        String output = "json";

        String parameters = input + "&" + types + "&" + sensor + "&" + key;
        String url = "https://maps.googleapis.com/maps/api/place/autocomplete/" + output + "?" + parameters;
        String data = "";

        try {
            // Blocking download on the calling thread; on Android's main thread it throws
            // NetworkOnMainThreadException inside downloadUrl, which logs it and returns an empty
            // string.
            data = downloadUrl(url);
        } catch (Exception e1) {
            Log.d("Background Task", e1.toString());
        }
        return data;
    }

    public static List<HashMap<String, String>> parserTask(String jsonData) {
        PlaceJsonParser parser = new PlaceJsonParser();

        List<HashMap<String, String>> places = null;

        try {

            // An empty or malformed reply, such as the empty string from a failed download, throws
            // here and makes the method return null.
            JSONObject jObject = new JSONObject(jsonData);

            places = parser.parse(jObject);

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }

        return places;
    }

    private static String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {

            URL url = new URL(strUrl);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            // Lines are joined without separators, which JSON tolerates; the reader decodes with
            // the default charset.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception download url", e + "");
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }
}
