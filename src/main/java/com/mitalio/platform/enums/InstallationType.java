package com.mitalio.platform.enums;

/**
 * Where the panels are installed. name() is stored on the product, toString is shown.
 */
public enum InstallationType {
    ROOF_TOP("Roof Top");

    private final String label;

    InstallationType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
