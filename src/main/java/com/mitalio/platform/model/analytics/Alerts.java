/*
 * Holds one set of device alert states as Strings, with a getter and setter for each field.
 * StatsMapper reads these values through the getters and copies them into its Zelio alert
 * register.
 */
package com.mitalio.platform.model.analytics;

public class Alerts {
    private String powerCut;
    private String mainsOn;
    private String mcbTripped;

    private String lowBattery;
    private String overload;
    private String shortCircuit;
    private String wrongOutput;
    private String overHeating;

    /**
     * Leaves every field null until a setter runs; StatsMapper passes these values on without
     * defaulting them.
     */
    public Alerts() {

    }

    /**
     * The eight arguments are positional and all Strings, so swapping two of them still compiles
     * and silently stores a value under the wrong alert.
     */
    public Alerts(String powerCut,String mainsOn,String mcbTripped,String lowBattery,String overload,String shortCircuit,String wrongOutput,String overHeating) {
        this.powerCut = powerCut;
        this.mainsOn = mainsOn;
        this.mcbTripped = mcbTripped;
        this.lowBattery = lowBattery;
        this.overload = overload;
        this.shortCircuit = shortCircuit;
        this.wrongOutput = wrongOutput;
        this.overHeating = overHeating;
    }

    public String getPowerCut() {
        return powerCut;
    }

    public void setPowerCut(String powerCut) {
        this.powerCut = powerCut;
    }

    public String getMainsOn() {
        return mainsOn;
    }

    public void setMainsOn(String mainsOn) {
        this.mainsOn = mainsOn;
    }

    public String getMcbTripped() {
        return mcbTripped;
    }

    public void setMcbTripped(String mcbTripped) {
        this.mcbTripped = mcbTripped;
    }

    public String getLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(String lowBattery) {
        this.lowBattery = lowBattery;
    }

    public String getOverload() {
        return overload;
    }

    public void setOverload(String overload) {
        this.overload = overload;
    }

    public String getShortCircuit() {
        return shortCircuit;
    }

    public void setShortCircuit(String shortCircuit) {
        this.shortCircuit = shortCircuit;
    }

    public String getWrongOutput() {
        return wrongOutput;
    }

    public void setWrongOutput(String wrongOutput) {
        this.wrongOutput = wrongOutput;
    }

    public String getOverHeating() {
        return overHeating;
    }

    public void setOverHeating(String overHeating) {
        this.overHeating = overHeating;
    }
}
