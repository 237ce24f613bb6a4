/*
 * Wraps a single InverterData in a data field, which stays null until it is set.
 */
package com.mitalio.platform.model.mapping;

public class InverterMapping {
    private InverterData data;

    public InverterData getData() {
        return data;
    }

    public void setData(InverterData data) {
        this.data = data;
    }
}
