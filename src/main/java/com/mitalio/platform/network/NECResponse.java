package com.mitalio.platform.network;

import okhttp3.Headers;

/**
 * One server reply as handed to DataRepository: the HTTP code, the decoded body (null on error
 * codes and on 204) and the response headers (the session token comes in "Authorization").
 */
public class NECResponse<T> {
    private final int responseCode;
    private final T response;
    private final Headers headers;

    public NECResponse(int responseCode, T response, Headers headers) {
        this.responseCode = responseCode;
        this.response = response;
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public T getResponse() {
        return response;
    }

    public Headers getHeaders() {
        return headers;
    }
}
