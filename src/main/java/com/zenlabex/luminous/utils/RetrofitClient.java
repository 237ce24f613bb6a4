/*
 * Holds one Retrofit-built LuminousApi for the process, pointed at the server address from the
 * build settings and decoding replies with Gson.
 */
package com.zenlabex.luminous.utils;

import com.mitalio.platform.BuildConfig;
import com.mitalio.platform.network.api.LuminousApi;
import com.mitalio.platform.utils.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for LuminousApi used directly by screens that handle the reply themselves.
 */
public class RetrofitClient {
    private static RetrofitClient mInstance;
    private final LuminousApi myApi;

    private RetrofitClient() {
        // Built once per process, so changing the base address or converter only takes effect in a
        // new process.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkUtils.baseUrl(BuildConfig.SERVER_IP))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApi = retrofit.create(LuminousApi.class);
    }

    /**
     * The class lock ensures two threads asking at once still get the same instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public LuminousApi getMyApi() {
        return myApi;
    }
}
