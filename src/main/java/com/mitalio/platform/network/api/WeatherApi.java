/*
 * Declares two Retrofit GET calls for weather data, current conditions by latitude and longitude
 * and a forecast by city limited by a count, with units and an app id as query parameters.
 */
package com.mitalio.platform.network.api;

import com.mitalio.platform.model.weather.CurrentWeather;
import com.mitalio.platform.model.weather.WeatherForecast;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi
{
    @GET("weather")
    Call<CurrentWeather> getCurrentWeatherLatLong
            (@Query("lat") String lat, @Query("lon") String lon,
             @Query("units") String units, @Query("appid") String appId);

    @GET("forecast")
    Call<WeatherForecast> getDailyForecast
            (@Query("q") String city, @Query("cnt") String count,
             @Query("units") String units, @Query("appid") String appId);
}
