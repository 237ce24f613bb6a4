/*
 * Names five file tags, each paired with a lowercase string that is set in the private
 * constructor.
 */
package com.mitalio.platform.enums;

public enum FileTags {
    BILL("bill"), INVERTER("inverter"), PANELS("panels"), BATTERY("battery"), NONE("none");

    private String value;

    FileTags(String value) {
        this.value = value;
    }
}
