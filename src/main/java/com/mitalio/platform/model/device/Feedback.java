/*
 * Gson model of product feedback in four areas: product performance, solar savings, ease of
 * installation and ease of product use. Each area pairs a text field with an integer rating field.
 * The two are set and read independently, so nothing here keeps a rating consistent with its text
 * or within a range. Absent ratings read as 0.
 */
package com.mitalio.platform.model.device;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("product_performance")
    private String productPerformance;

    /**
     * This rating is keyed "product_performance_start", not "_star" like the other three, and its
     * accessors follow that spelling, so JSON and callers must use it exactly.
     */
    @SerializedName("product_performance_start")
    private int productPerformanceStart;

    @SerializedName("solar_savings")
    private String solarSavings;

    /**
     * Ratings are plain ints with no bounds check; any value Gson reads or a caller sets is kept
     * as it is.
     */
    @SerializedName("solar_savings_star")
    private int solarSavingsStar;

    @SerializedName("ease_of_installation")
    private String easeOfInstallation;

    @SerializedName("ease_of_installation_star")
    private int easeOfInstallationStar;

    @SerializedName("ease_of_product_use")
    private String easeOfProductUse;

    @SerializedName("ease_of_product_use_star")
    private int easeOfProductUseStar;

    public String getProductPerformance() {
        return productPerformance;
    }

    public void setProductPerformance(String productPerformance) {
        this.productPerformance = productPerformance;
    }

    public String getSolarSavings() {
        return solarSavings;
    }

    public void setSolarSavings(String solarSavings) {
        this.solarSavings = solarSavings;
    }

    public String getEaseOfInstallation() {
        return easeOfInstallation;
    }

    public void setEaseOfInstallation(String easeOfInstallation) {
        this.easeOfInstallation = easeOfInstallation;
    }

    public String getEaseOfProductUse() {
        return easeOfProductUse;
    }

    public void setEaseOfProductUse(String easeOfProductUse) {
        this.easeOfProductUse = easeOfProductUse;
    }

    public int getProductPerformanceStart() {
        return productPerformanceStart;
    }

    public void setProductPerformanceStart(int productPerformanceStart) {
        this.productPerformanceStart = productPerformanceStart;
    }

    public int getSolarSavingsStar() {
        return solarSavingsStar;
    }

    public void setSolarSavingsStar(int solarSavingsStar) {
        this.solarSavingsStar = solarSavingsStar;
    }

    public int getEaseOfInstallationStar() {
        return easeOfInstallationStar;
    }

    public void setEaseOfInstallationStar(int easeOfInstallationStar) {
        this.easeOfInstallationStar = easeOfInstallationStar;
    }

    public int getEaseOfProductUseStar() {
        return easeOfProductUseStar;
    }

    public void setEaseOfProductUseStar(int easeOfProductUseStar) {
        this.easeOfProductUseStar = easeOfProductUseStar;
    }
}
