/*
 * Sets and reads a device's time state through TimeModelApi, and broadcasts the phone's current
 * time with its time-zone offset. setState and getState map the returned id to ZelioSdkManager's
 * next id without checking it first, so a zero id is mapped too.
 */
package com.zenlabex.luminousiot.bluetooth;

import android.util.Log;

import com.calterex.csrmesh2.TimeModelApi;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeModel {

    public int setState(int deviceHash, int state) {
        int requestId = TimeModelApi.setState(deviceHash, state);
        ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        return requestId;
    }

    public int getState(int deviceHash) {
        int requestId = TimeModelApi.getState(deviceHash);
        ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        return requestId;
    }

    public static void broadcastTime() {
        // Time zone offset in quarter hours (900000 ms = 15 minutes)
        byte zoneOffsetQuarterHours = (byte)
                (TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 900000);
        Log.d("TimeModel.java", "broadcastTime called");
        // getOffset at the current instant includes daylight saving. For example, UTC+5:30 gives
        // 19800000 / 900000 = 22, and because integer division truncates toward zero, UTC-3:30
        // gives -14.
        TimeModelApi.broadcastTime(Calendar.getInstance().getTimeInMillis(), zoneOffsetQuarterHours, true);
    }
}
