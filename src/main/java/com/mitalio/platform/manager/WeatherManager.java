/*
 * Process-wide singleton holding the latest current and forecast weather objects. Setters store
 * the given objects as they are, getters return them, and clear() nulls both while keeping the
 * instance.
 */
package com.mitalio.platform.manager;

import com.mitalio.platform.model.weather.CurrentWeather;

public class WeatherManager {
    private static WeatherManager mInstance;
    private CurrentWeather mCurrentWeather;
    private CurrentWeather mForecastWeather;

    private WeatherManager() {
    }

    public static synchronized WeatherManager getInstance() {
        if (mInstance == null) {
            mInstance = new WeatherManager();
        }
        return mInstance;
    }

    public CurrentWeather getCurrentWeather() {
        return mCurrentWeather;
    }

    public void setCurrentWeather(CurrentWeather mCurrentWeather) {
        this.mCurrentWeather = mCurrentWeather;
    }

    public CurrentWeather getForecastWeather() {
        return mForecastWeather;
    }

    public void setForecastWeather(CurrentWeather mForecastWeather) {
        this.mForecastWeather = mForecastWeather;
    }

    /**
     * Leaves mInstance set, so callers keep using the same manager after clearing.
     */
    public void clear(){
        mCurrentWeather = null;
        mForecastWeather = null;
    }
}
