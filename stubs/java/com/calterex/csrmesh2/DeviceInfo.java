// Stand-in for com.calterex.csrmesh2.DeviceInfo (the vendor's CSRmesh-based BLE mesh library): the device
// information a Config model GET_INFO asks for. The ordinal is the information type carried on the mesh
// and in the "Info" int of the reply bundle, so the order is that of the protocol.
package com.calterex.csrmesh2;

public enum DeviceInfo {
    UUID_LOW, UUID_HIGH, MODEL_LOW, MODEL_HIGH, VID_PID_VERSION, APPEARANCE, LAST_ETAG
}
