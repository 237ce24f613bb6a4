// Stand-in for com.google.android.libraries.places.api.Places (Places SDK for Android): remembers that the
// SDK was initialised, and with which key, for the rest of the process.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static Context appContext;
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be null or empty");
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    static synchronized String getApiKey() {
        return apiKey;
    }
}
