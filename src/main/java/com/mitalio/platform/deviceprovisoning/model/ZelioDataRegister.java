/*
 * Carries twelve data register values as strings. Unlike the alert register class, it is read-only
 * after construction: every field has a getter, but none has a setter. A changed reading therefore
 * needs a new instance.
 */
package com.mitalio.platform.deviceprovisoning.model;

// Field names are the device's register addresses and serve as the serialized keys.
public class ZelioDataRegister {
    private String _3001;
    private String _3002;
    private String _3003;
    private String _3004;
    private String _3005;
    private String _3007;
    private String _3008;
    private String _3010;
    private String _3015;
    private String _2999;
    private String _4007;
    private String _3009;

    /**
     * The positional mapping does not follow numeric order: the ninth argument goes to _3015, the
     * tenth to _2999, the eleventh to _4007 and the twelfth to _3009. Callers must pass values in
     * declared field order, not by ascending address.
     */
    public ZelioDataRegister(String dataRegisterOne, String dataRegisterTwo, String dataRegisterThree, String dataRegisterFour, String dataRegisterFive, String dataRegisterSix, String dataRegisterSeven, String dataRegisterEight, String dataRegisterNine, String dataRegisterTen, String dataRegisterEleven, String dataRegisterTwelve) {
        this._3001 = dataRegisterOne;
        this._3002 = dataRegisterTwo;
        this._3003 = dataRegisterThree;
        this._3004 = dataRegisterFour;
        this._3005 = dataRegisterFive;
        this._3007 = dataRegisterSix;
        this._3008 = dataRegisterSeven;
        this._3010 = dataRegisterEight;
        this._3015 = dataRegisterNine;
        this._2999 = dataRegisterTen;
        this._4007 = dataRegisterEleven;
        this._3009 = dataRegisterTwelve;
    }

    /**
     * The getters are ordered by ascending address, unlike the fields and the constructor, so the
     * order here does not show the constructor's argument order.
     */
    public String get_2999() {
        return _2999;
    }

    public String get_3001() {
        return _3001;
    }

    public String get_3002() {
        return _3002;
    }

    public String get_3003() {
        return _3003;
    }

    public String get_3004() {
        return _3004;
    }

    public String get_3005() {
        return _3005;
    }

    public String get_3007() {
        return _3007;
    }

    public String get_3008() {
        return _3008;
    }

    public String get_3009() {
        return _3009;
    }

    public String get_3010() {
        return _3010;
    }

    public String get_3015() {
        return _3015;
    }

    public String get_4007() {
        return _4007;
    }
}
