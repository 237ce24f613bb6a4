/*
 * Groups two totals, capacity and power generation, read from the JSON keys total_capacity and
 * total_power_generation. Either getter returns null when its key was absent, so callers must
 * check before reading nested values.
 */
package com.mitalio.platform.model.systemintegrator;

import com.google.gson.annotations.SerializedName;

public class SiStats {

    @SerializedName("total_capacity")
    private TotalCapacity totalCapacity;

    @SerializedName("total_power_generation")
    private TotalPowerGeneration totalPowerGeneration;

    public TotalPowerGeneration getTotalPowerGeneration() {
        return totalPowerGeneration;
    }

    public void setTotalPowerGeneration(TotalPowerGeneration totalPowerGeneration) {
        this.totalPowerGeneration = totalPowerGeneration;
    }

    public TotalCapacity getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(TotalCapacity totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

}
