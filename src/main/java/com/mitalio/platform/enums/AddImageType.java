/*
 * Enumerates four image categories, each with an int code from 0 to 3, and converts in both
 * directions between a constant and its code.
 */
package com.mitalio.platform.enums;

public enum AddImageType {
    BILL_UPLOAD(0), INVERTER(1), PANEL(2), BATTERY(3);

    private int value;

    AddImageType(int value) {
        this.value = value;
    }

    /**
     * A null type throws NullPointerException at the switch. The default branch catches only
     * BATTERY, because the other three constants are matched above it.
     */
    public static int getValue(AddImageType type) {
        switch (type) {
            case BILL_UPLOAD:
                return BILL_UPLOAD.value;
            case INVERTER:
                return INVERTER.value;
            case PANEL:
                return PANEL.value;
            default:
                return BATTERY.value;
        }
    }

    /**
     * Any code other than 0, 1 or 2, such as 7 or -1, maps to BATTERY, so unknown codes are not
     * rejected.
     */
    public static AddImageType getValue(int value) {
        switch (value) {
            case 0:
                return BILL_UPLOAD;
            case 1:
                return INVERTER;
            case 2:
                return PANEL;
            default:
                return BATTERY;
        }
    }
}
