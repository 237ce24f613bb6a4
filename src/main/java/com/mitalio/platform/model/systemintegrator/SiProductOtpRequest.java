/*
 * Pairs a user id with a product id; the field names, underscores included, become the JSON keys
 * under default field naming.
 */
package com.mitalio.platform.model.systemintegrator;

public class SiProductOtpRequest {
    private String user_id;
    private String product_id;

    public SiProductOtpRequest(String user_id, String product_id) {
        this.user_id = user_id;
        this.product_id = product_id;
    }

    public SiProductOtpRequest() {
    }
}
