package com.mitalio.platform.enums;

/**
 * Grid connection types in the order of the connection-type toggle; name() is what the product
 * stores.
 */
public enum ConnectionType {
    SINGLE_PHASE, THREE_PHASE
}
