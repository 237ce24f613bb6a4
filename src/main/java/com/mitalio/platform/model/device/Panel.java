/*
 * Gson model of a solar panel installation: brand, type, capacity, purchase and warranty
 * timestamps, series and parallel panel counts, a list of PanelDetailsItem entries, a comment and
 * images. The constructor sets only the basic fields; counts, details, comment and images come
 * from setters or deserialization. The getters for images and capacity supply defaults, while
 * panelDetails is returned as stored and can be null.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;
import com.mitalio.platform.model.solarpanel.PanelDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class Panel {

    @SerializedName("date_of_purchase")
    private long dateOfPurchase;

    @SerializedName("date_of_warranty")
    private long dateOfWarranty;

    private String brand;

    private String type;

    private Value capacity;

    /**
     * The two counts are independent ints; nothing here multiplies them or checks them against the
     * size of panelDetails.
     */
    @SerializedName("noOfPanelsInSeries")
    private int noOfPanelsInSeries;

    @SerializedName("noOfPanelsInParallel")
    private int noOfPanelsInParallel;

    @SerializedName("panelDetails")
    private List<PanelDetailsItem> panelDetails;

    @SerializedName("panelComment")
    private String panelComment;

    private ArrayList<String> images;

    /**
     * The series and parallel counts start at 0, and panelDetails, comment and images start at
     * null until set.
     */
    public Panel(String brand, String type, Value capacity, long dateOfWarranty, long dateOfPurchase) {
        this.brand = brand;
        this.type = type;
        this.capacity = capacity;
        this.dateOfWarranty = dateOfWarranty;
        this.dateOfPurchase = dateOfPurchase;
    }

    /**
     * A missing list produces a fresh empty ArrayList that is not stored, so changes to it are
     * dropped.
     */
    public ArrayList<String> getImages() {
        if (images == null) {
            return new ArrayList<>();
        }
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * With no capacity set, a new Value of "0" in "KW" is returned, where Battery uses "Ah" for
     * the same case.
     */
    public Value getCapacity() {
        if (capacity != null) {
            return capacity;
        } else {
            return new Value("0", "KW");
        }
    }

    public void setCapacity(Value capacity) {
        this.capacity = capacity;
    }

    public long getDateOfWarranty() {
        return dateOfWarranty;
    }

    public void setDateOfWarranty(long dateOfWarranty) {
        this.dateOfWarranty = dateOfWarranty;
    }

    public long getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(long dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public void setNoOfPanelsInSeries(int noOfPanelsInSeries) {
        this.noOfPanelsInSeries = noOfPanelsInSeries;
    }

    public int getNoOfPanelsInSeries() {
        return noOfPanelsInSeries;
    }

    public void setNoOfPanelsInParallel(int noOfPanelsInParallel) {
        this.noOfPanelsInParallel = noOfPanelsInParallel;
    }

    public int getNoOfPanelsInParallel() {
        return noOfPanelsInParallel;
    }

    public void setPanelComment(String panelComment) {
        this.panelComment = panelComment;
    }

    public String getPanelComment() {
        return panelComment;
    }

    public void setPanelDetails(List<PanelDetailsItem> panelDetails) {
        this.panelDetails = panelDetails;
    }

    public List<PanelDetailsItem> getPanelDetails() {
        return panelDetails;
    }
}
