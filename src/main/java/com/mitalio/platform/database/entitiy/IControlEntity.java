package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.bluetooth.IControl;

public class IControlEntity {
    /**
     * Neither constructor assigns it, so it stays 0 until setId.
     */
    private int id;
    private String productId;
    private boolean switchStatus;
    private boolean highPowerMode;
    private boolean holidayMode;
    private int inverterVoltReference;

    /**
     * Builds the snapshot from raw values; nothing limits the voltage reference, so any int,
     * negative included, is kept.
     */
    public IControlEntity(String productId,boolean switchStatus, boolean highPowerMode, boolean holidayMode, int inverterVoltReference) {
        this.productId = productId;
        this.switchStatus = switchStatus;
        this.highPowerMode = highPowerMode;
        this.holidayMode = holidayMode;
        this.inverterVoltReference = inverterVoltReference;
    }
    /**
     * Copies the four values once, so later changes to iControl do not reach this entity; a null
     * iControl throws NullPointerException on the first getter call.
     */
    public IControlEntity(String productId,IControl iControl) {
        this.productId = productId;
        this.switchStatus = iControl.isSwitchStatus();
        this.highPowerMode = iControl.isHighPowerMode();
        this.holidayMode = iControl.isHolidayMode();
        this.inverterVoltReference = iControl.getInverterVoltReference();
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

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public boolean isHighPowerMode() {
        return highPowerMode;
    }

    public void setHighPowerMode(boolean highPowerMode) {
        this.highPowerMode = highPowerMode;
    }

    public boolean isHolidayMode() {
        return holidayMode;
    }

    public void setHolidayMode(boolean holidayMode) {
        this.holidayMode = holidayMode;
    }

    public int getInverterVoltReference() {
        return inverterVoltReference;
    }

    public void setInverterVoltReference(int inverterVoltReference) {
        this.inverterVoltReference = inverterVoltReference;
    }
}
