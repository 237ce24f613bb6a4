/*
 * Holds three certificate strings that are set once in the constructor and read through getters.
 * Gson maps each field to the snake_case key in its @SerializedName annotation, so the JSON names
 * differ from the Java names.
 */
package com.mitalio.platform.deviceprovisoning.model;

import com.google.gson.annotations.SerializedName;

public class Certificates {
    /**
     * Gson reads and writes this field under client_certificate, so renaming the Java field does
     * not change the JSON key.
     */
    @SerializedName("client_certificate")
    private final String clientCertificate;
    @SerializedName("private_key_certificate")
    private final String privateKeyCertificate;
    @SerializedName("signer_certificate")
    private final String signerCertificate;

    public Certificates(String clientCertificate, String privateKeyCertificate, String signerCertificate) {
        this.clientCertificate = clientCertificate;
        this.privateKeyCertificate = privateKeyCertificate;
        this.signerCertificate = signerCertificate;
    }

    public String getClientCertificate() {
        return clientCertificate;
    }

    public String getPrivateKeyCertificate() {
        return privateKeyCertificate;
    }

    public String getSignerCertificate() {
        return signerCertificate;
    }
}
