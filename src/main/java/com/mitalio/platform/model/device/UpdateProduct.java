/*
 * Request body for a product update, serialized by Gson with the system name, load-exceed
 * percentage, bill image, active flag and address under the keys from @SerializedName or the field
 * names. Values come through the constructors; nameOfSystem, loadExceeds, billImage and address
 * also have setters.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.model.user.Address;

public class UpdateProduct {

    @SerializedName("name_of_system")
    private String nameOfSystem;

    @SerializedName("load_exceed_percentage")
    private String loadExceeds;

    private Address address;

    @SerializedName("bill_image")
    private String billImage;

    /**
     * Written only by the constructors; no accessor reads or changes it.
     */
    private boolean active;


    public UpdateProduct(String nameOfSystem, String loadExceeds, String billImage, boolean active, Address address) {
        this.nameOfSystem = nameOfSystem;
        this.billImage = billImage;
        this.active = active;
        this.loadExceeds = loadExceeds;
        this.address = address;
    }

    /**
     * Takes no address argument, for updates that leave the address out.
     */
    public UpdateProduct(String nameOfSystem, String loadExceeds, String billImage, boolean active) {
        this.nameOfSystem = nameOfSystem;
        this.billImage = billImage;
        this.active = active;
        this.loadExceeds = loadExceeds;
        this.address = address;
    }

    public String getLoadExceeds() {
        return loadExceeds;
    }

    public void setLoadExceeds(String loadExceeds) {
        this.loadExceeds = loadExceeds;
    }

    public String getNameOfSystem() {
        return nameOfSystem;
    }

    public void setNameOfSystem(String nameOfSystem) {
        this.nameOfSystem = nameOfSystem;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
