package com.mitalio.platform.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather at one place and time (OpenWeatherMap current weather, also one forecast item).
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CurrentWeather {

    @SerializedName("weather")
    private List<Weather> weather;

    /**
     * Never null: an absent list gives an empty one.
     */
    public List<Weather> getWeather() {
        if (weather == null) {
            weather = new ArrayList<>();
        }
        return weather;
    }
}
