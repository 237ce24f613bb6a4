/*
 * Wraps a forecast response: its "list" field holds a sequence of CurrentWeather entries, matched
 * to the JSON key by the field name itself, with a plain getter and setter.
 */
package com.mitalio.platform.model.weather;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WeatherForecast
{
    private ArrayList<CurrentWeather> list;

    public ArrayList<CurrentWeather> getList() {
        return list;
    }

    public void setList(ArrayList<CurrentWeather> list) {
        this.list = list;
    }
}
