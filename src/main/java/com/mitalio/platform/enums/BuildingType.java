package com.mitalio.platform.enums;

/**
 * Building types in the order of the building-type toggle; name() is what the product stores.
 */
public enum BuildingType {
    RESEDENTIAL, COMMERCIAL, INDUSTRIAL
}
