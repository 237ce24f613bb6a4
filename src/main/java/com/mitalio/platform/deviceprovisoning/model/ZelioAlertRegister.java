/*
 * Carries eight alert register values as strings, one per field, and each value can be read and
 * replaced through a getter and setter pair. Nothing here parses, range-checks or rejects a value,
 * so null and empty strings are stored as given.
 */
package com.mitalio.platform.deviceprovisoning.model;

// Field names are the device's register addresses and serve as the serialized keys.
public class ZelioAlertRegister {
    private String _2536;
    private String _3011;
    private String _3012;
    private String _3014;
    private String _3015;
    private String _3019;
    private String _3020;
    private String _3021;

    /**
     * The arguments are positional: the first goes to _2536, the second to _3011, and so on in
     * declared field order. Swapping two arguments stores the values under the wrong registers
     * without any error.
     */
    public ZelioAlertRegister(String alertRegisterOne, String alertRegisterTwo, String alertRegisterThree, String alertRegisterFour, String alertRegisterFive, String alertRegisterSix, String alertRegisterSeven, String alertRegisterEight) {
        // The address _3015 also exists in ZelioDataRegister, but the two are separate fields in
        // separate objects and are never linked here.
        this._2536 = alertRegisterOne;
        this._3011 = alertRegisterTwo;
        this._3012 = alertRegisterThree;
        this._3014 = alertRegisterFour;
        this._3015 = alertRegisterFive;
        this._3019 = alertRegisterSix;
        this._3020 = alertRegisterSeven;
        this._3021 = alertRegisterEight;
    }

    public String get_2536() {
        return _2536;
    }

    /**
     * Each setter's parameter name repeats the constructor's ordinal name for that field; for
     * example, set_3011 takes alertRegisterTwo, the second constructor argument.
     */
    public void set_2536(String alertRegisterOne) {
        this._2536 = alertRegisterOne;
    }

    public String get_3011() {
        return _3011;
    }

    public void set_3011(String alertRegisterTwo) {
        this._3011 = alertRegisterTwo;
    }

    public String get_3012() {
        return _3012;
    }

    public void set_3012(String alertRegisterThree) {
        this._3012 = alertRegisterThree;
    }

    public String get_3014() {
        return _3014;
    }

    public void set_3014(String alertRegisterFour) {
        this._3014 = alertRegisterFour;
    }

    public String get_3015() {
        return _3015;
    }

    public void set_3015(String alertRegisterFive) {
        this._3015 = alertRegisterFive;
    }

    public String get_3019() {
        return _3019;
    }

    public void set_3019(String alertRegisterSix) {
        this._3019 = alertRegisterSix;
    }

    public String get_3020() {
        return _3020;
    }

    public void set_3020(String alertRegisterSeven) {
        this._3020 = alertRegisterSeven;
    }

    public String get_3021() {
        return _3021;
    }

    public void set_3021(String alertRegisterEight) {
        this._3021 = alertRegisterEight;
    }
}
