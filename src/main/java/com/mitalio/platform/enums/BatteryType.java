package com.mitalio.platform.enums;

/**
 * Battery types offered for solar products. The declaration order is the order of the spinners
 * that index values() by position, so it must not change. toString gives the display label.
 */
public enum BatteryType {
    SOLAR("Solar"), FLAT_PLATE("Flat Plate"), TUBULAR("Tubular"), SMF("SMF"), LITHIUM("Lithium");

    private final String label;

    BatteryType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
