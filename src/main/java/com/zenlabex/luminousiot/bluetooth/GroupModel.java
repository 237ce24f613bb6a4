/*
 * Issues group-model queries and updates through GroupModelApi, one request per method. Each
 * method registers a nonzero request id against ZelioSdkManager's next internal id before
 * returning it, so that responses can later be matched. A zero id is returned unmapped.
 */
package com.zenlabex.luminousiot.bluetooth;

import com.calterex.csrmesh2.GroupModelApi;

public class GroupModel {

    public int getNumberOfModelGroupIds(int deviceHash, int modelId) {
        int requestId = GroupModelApi.getNumberOfModelGroupIds(deviceHash, modelId);
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }

    public int setModelGroupId(int deviceHash, int value1, int vendorId, int modelId, int groupId) {
        // value1 goes through unchanged as the second argument, ahead of vendorId, modelId and
        // groupId.
        int requestId = GroupModelApi.setModelGroupId(deviceHash, value1, vendorId, modelId, groupId);
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }

    public int getModelGroupId(int deviceHash, int modelId, int listRank) {
        int requestId = GroupModelApi.getModelGroupId(deviceHash, modelId, listRank);
        if (requestId != 0) {
            ZelioSdkManager.getInstance().setRequestIdMapping(requestId, ZelioSdkManager.getInstance().getNextRequestId());
        }
        return requestId;
    }
}
