// Stand-in for com.calterex.csrmesh2.GroupModelApi (vendor BLE mesh library): Group model requests, sent
// through the running MeshService. Each returns the mesh request id, or 0 when no MeshService runs.
package com.calterex.csrmesh2;

import android.os.Bundle;

public final class GroupModelApi {
    private GroupModelApi() {
    }

    public static int getNumberOfModelGroupIds(int deviceId, int modelNo) {
        Bundle args = new Bundle();
        args.putInt("Model", modelNo);
        return MeshService.request("GROUP_GET_NUMBER_OF_MODEL_GROUPIDS", deviceId, args, true);
    }

    public static int setModelGroupId(int deviceId, int modelNo, int groupIndex, int instance, int groupId) {
        Bundle args = new Bundle();
        args.putInt("Model", modelNo);
        args.putInt("GroupIndex", groupIndex);
        args.putInt("Instance", instance);
        args.putInt("GroupId", groupId);
        return MeshService.request("GROUP_SET_MODEL_GROUPID", deviceId, args, true);
    }

    public static int getModelGroupId(int deviceId, int modelNo, int groupIndex) {
        Bundle args = new Bundle();
        args.putInt("Model", modelNo);
        args.putInt("GroupIndex", groupIndex);
        return MeshService.request("GROUP_GET_MODEL_GROUPID", deviceId, args, true);
    }
}
