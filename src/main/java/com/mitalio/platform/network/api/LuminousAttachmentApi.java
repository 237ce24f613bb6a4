/*
 * Declares one Retrofit multipart upload: a self-named file part plus deviceID sent as the part
 * named productId, with the map's entries added as query parameters.
 */
package com.mitalio.platform.network.api;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface LuminousAttachmentApi {
    //Upload file
    @Multipart
    @POST("/api/v1/upload/image")
    Call<String> uploadsFiles(@Part MultipartBody.Part filePart,
                              @QueryMap HashMap<String, String> productId,
                              @Part("productId") RequestBody deviceID);
}
