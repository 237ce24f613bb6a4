package com.mitalio.platform.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * One weather condition (OpenWeatherMap "weather" item).
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Weather {

    private static final String ICON_URL = "https://openweathermap.org/img/wn/%s@2x.png";

    @SerializedName("id")
    private Integer id;

    @SerializedName("main")
    private String main;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    public String getDescription() {
        return description;
    }

    /**
     * URL of the condition icon: an icon code such as "10d" is turned into the provider's image
     * URL, a full URL is given back as it is.
     */
    public String getIcon() {
        if (icon == null || icon.startsWith("http")) {
            return icon;
        }
        return String.format(ICON_URL, icon);
    }
}
