package com.mitalio.platform.database.entitiy;

import com.mitalio.platform.model.user.NotificationSettings;

public class NotificationSettingsEntity {
    private int id;
    private int vibrate;
    private int overload;
    private int lowBattery;
    private int shortCircuit;
    private int mcbTrip;
    private int powerCut;
    private int solarGenerationStart;

    public NotificationSettingsEntity() {
    }

    public NotificationSettingsEntity(NotificationSettings notificationSettings) {

        // Every entity built from settings carries id 1, so any two of them share the same id.
        id = 1;
        // Example: isVibrate() true gives vibrate 1 and false gives 0; the six lines below follow
        // the same rule.
        vibrate = notificationSettings.isVibrate() ? 1 : 0;
        overload = notificationSettings.isOverload() ? 1 : 0;
        lowBattery = notificationSettings.isLowBattery() ? 1 : 0;
        shortCircuit = notificationSettings.isShortCircuit() ? 1 : 0;
        mcbTrip = notificationSettings.isMcbTrip() ? 1 : 0;
        powerCut = notificationSettings.isPowerCut() ? 1 : 0;
        solarGenerationStart = notificationSettings.isSolarGenerationStart() ? 1 : 0;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVibrate() {
        return vibrate;
    }

    /**
     * Setters accept any int without a check, so values other than 0 and 1 can be stored this way.
     */
    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public int getOverload() {
        return overload;
    }

    public void setOverload(int overload) {
        this.overload = overload;
    }

    public int getLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(int lowBattery) {
        this.lowBattery = lowBattery;
    }

    public int getShortCircuit() {
        return shortCircuit;
    }

    public void setShortCircuit(int shortCircuit) {
        this.shortCircuit = shortCircuit;
    }

    public int getMcbTrip() {
        return mcbTrip;
    }

    public void setMcbTrip(int mcbTrip) {
        this.mcbTrip = mcbTrip;
    }

    public int getPowerCut() {
        return powerCut;
    }

    public void setPowerCut(int powerCut) {
        this.powerCut = powerCut;
    }

    /**
     * Returns the stored int as is; nothing maps it back to a boolean here.
     */
    public int getSolarGenerationStart() {
        return solarGenerationStart;
    }

    public void setSolarGenerationStart(int solarGenerationStart) {
        this.solarGenerationStart = solarGenerationStart;
    }
}
