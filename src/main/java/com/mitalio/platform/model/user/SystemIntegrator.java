/*
 * A User subtype that keeps its own sapCode and installerId fields alongside the ones in User. The
 * constructor passes both values to the User constructor and also stores them here, and the
 * overriding accessors read and write only these copies, so setSapCode or setInstallerId here
 * leaves User's fields at their constructor values.
 */
package com.mitalio.platform.model.user;

import com.google.gson.annotations.SerializedName;

public class SystemIntegrator extends User {

    @SerializedName("sap_code")
    private String sapCode;

    @SerializedName("installer_id")
    private String installerId;

    public SystemIntegrator(Byte userType, String phone, String name, String salutation, String email,
                            String password, int age, String occupation, String address, int pincode,
                            String sapCode, String installerId,boolean isCheckedTermsCondition) {
        super(userType, phone, name, salutation, email, password, age, occupation, address, pincode, sapCode, installerId,isCheckedTermsCondition);
        this.sapCode = sapCode;
        this.installerId = installerId;
    }

    @Override
    public String getSapCode() {
        return sapCode;
    }

    @Override
    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String getInstallerId() {
        return installerId;
    }

    @Override
    public void setInstallerId(String installerId) {
        this.installerId = installerId;
    }
}
