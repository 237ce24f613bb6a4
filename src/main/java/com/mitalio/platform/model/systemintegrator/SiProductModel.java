/*
 * Summarises one product category for a system integrator as installed, online and faulty counts.
 */
package com.mitalio.platform.model.systemintegrator;

public class SiProductModel {
    private String category;
    private int installedCount;
    private int onlineCount;
    private int faultyCount;

    public SiProductModel(String category, int installedCount, int onlineCount, int faultyCount) {
        this.category = category;
        this.installedCount = installedCount;
        this.onlineCount = onlineCount;
        this.faultyCount = faultyCount;
    }

    /**
     * Leaves category null and all counts at 0; the counts have no setters, so only the
     * four-argument constructor can give them values.
     */
    public SiProductModel() {
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getInstalledCount() {
        return installedCount;
    }


    public int getOnlineCount() {
        return onlineCount;
    }

    public int getFaultyCount() {
        return faultyCount;
    }

}
