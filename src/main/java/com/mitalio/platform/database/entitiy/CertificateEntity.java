/*
 * Holds three certificate strings (client, private key and signer) tied to one product id. Each is
 * kept as text exactly as passed in and returned unchanged by its getter. The record id is left to
 * the caller through setId.
 */
package com.mitalio.platform.database.entitiy;

public class CertificateEntity {
    /**
     * Not set by the constructor, so it reads 0 until setId is called.
     */
    private int id;
    private String productId;
    private String clientCertificate;
    private String privateKeyCertificate;
    private String signerCertificate;

    /**
     * Takes every field except id and checks no argument, so nulls are stored as given.
     */
    public CertificateEntity(String productId, String clientCertificate, String privateKeyCertificate, String signerCertificate) {
        this.productId = productId;
        this.clientCertificate = clientCertificate;
        this.privateKeyCertificate = privateKeyCertificate;
        this.signerCertificate = signerCertificate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getClientCertificate() {
        return clientCertificate;
    }

    public void setClientCertificate(String clientCertificate) {
        this.clientCertificate = clientCertificate;
    }

    public String getPrivateKeyCertificate() {
        return privateKeyCertificate;
    }

    public void setPrivateKeyCertificate(String privateKeyCertificate) {
        this.privateKeyCertificate = privateKeyCertificate;
    }

    public String getSignerCertificate() {
        return signerCertificate;
    }

    public void setSignerCertificate(String signerCertificate) {
        this.signerCertificate = signerCertificate;
    }
}
