package com.mitalio.platform.enums;

/**
 * Battery types a Zelio inverter reports (charging profile "0" tubular, "1" flat plate, "2" SMF).
 * getValue gives the display label.
 */
public enum ZelioBatteryType {
    TUBULAR("Tubular"), FLAT_PLATE("Flat Plate"), SMF("SMF");

    private final String value;

    ZelioBatteryType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
