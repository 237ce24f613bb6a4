/*
 * Declares Retrofit calls against the admin service: re-mapping a device to an inverter, uploading
 * a device statistics file, and fetching a device by id. Paths have no leading slash, so Retrofit
 * appends them to the base URL's own path.
 */
package com.mitalio.platform.network.api;

import com.mitalio.platform.model.mapping.InverterMapping;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LuminousAdminApi {
    //DeviceLogs
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @PUT("api/v1.0/auth/home/update-device-mapping/{device_id}/{inverter_id}")
    Call<InverterMapping> updateInverterDetails(@Path("device_id") String device_id, @Path("inverter_id") String inverter_id);
    /**
     * The file part carries its own part name, the map's entries become query parameters, and the
     * RequestBody passed as deviceID goes out as the part named userId.
     */
    @Multipart
    @POST("api/v1.0/auth/home/upload-device-statistics")
    Call<String> uploadDeviceSatistics(
            @Header("Authorization") String clientId,@Header("X-USERID") String userId,
            @Part MultipartBody.Part filePart,
            @QueryMap HashMap<String, String> productId,
            @Part("userId") RequestBody deviceID);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/v1.0/auth/home/device/{deviceId}")
    Call<ResponseBody> getDeviceByDeviceId( @Path("deviceId") String deviceId,
            @Header("Authorization") String authToken,@Header("X-USERID") String userId);
}
