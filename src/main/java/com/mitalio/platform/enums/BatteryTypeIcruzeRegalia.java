package com.mitalio.platform.enums;

/**
 * Battery types of iCruze / Regalia inverters; the charging-profile codes "0" to "4" map to them
 * in declaration order, which the spinners also rely on. getValue and toString give the display
 * label.
 */
public enum BatteryTypeIcruzeRegalia {
    LOCAL("Local"), TUBULAR("Tubular"), FLAT_PLATE("Flat Plate"), SMF("SMF"), LITHIUM("Lithium");

    private final String value;

    BatteryTypeIcruzeRegalia(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
