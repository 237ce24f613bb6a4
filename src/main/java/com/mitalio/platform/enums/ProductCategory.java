package com.mitalio.platform.enums;

/**
 * Product categories the app treats specially; getValue is the product_category text the
 * server uses.
 */
public enum ProductCategory {
    ZELIO("ZELIO");

    private final String value;

    ProductCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
