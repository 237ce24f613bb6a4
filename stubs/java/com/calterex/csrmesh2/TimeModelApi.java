// Stand-in for com.calterex.csrmesh2.TimeModelApi (vendor BLE mesh library): Time model requests, sent
// through the running MeshService. Each returns the mesh request id, or 0 when no MeshService runs.
package com.calterex.csrmesh2;

import android.os.Bundle;

public final class TimeModelApi {
    private TimeModelApi() {
    }

    public static int setState(int deviceId, int interval) {
        Bundle args = new Bundle();
        args.putInt("TimeInterval", interval);
        return MeshService.request("TIME_SET_STATE", deviceId, args, true);
    }

    public static int getState(int deviceId) {
        return MeshService.request("TIME_GET_STATE", deviceId, new Bundle(), true);
    }

    /** Broadcasts the wall-clock time (ms since the epoch) and the zone offset in quarter hours to all devices. */
    public static int broadcastTime(long utcTimeMs, byte zoneOffsetQuarterHours, boolean masterClock) {
        Bundle args = new Bundle();
        args.putLong("Time", utcTimeMs);
        args.putByte("ZoneOffset", zoneOffsetQuarterHours);
        args.putBoolean("MasterClock", masterClock);
        return MeshService.request("TIME_BROADCAST", 0, args, false);
    }
}
