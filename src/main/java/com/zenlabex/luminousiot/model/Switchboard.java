/*
 * Mutable data holder for one switchboard: identity values (ids, hash, uid, split UUID halves, a
 * key in byte and string form), location links kept both as objects and as uid strings, a group
 * array, and two 32-bit model masks. Most members are plain accessors. The masks back
 * isModelSupported and getModelsSupported, which read model ids 0–63 against modelLow and 64–127
 * against modelHigh. setNumGroups and resetGroupsArray size the groups array from numGroups, and
 * getUuid builds a UUID only once both halves are set.
 */
package com.zenlabex.luminousiot.model;

import android.bluetooth.BluetoothClass;

import com.zenlabex.luminousiot.persistencemodel.Floor;
import com.zenlabex.luminousiot.persistencemodel.Place;
import com.zenlabex.luminousiot.persistencemodel.Room;
import com.zenlabex.luminousiot.persistencemodel.ZelioData;
import com.zenlabex.luminousiot.util.DeviceConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Switchboard {
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_UNKNOWN = 0;
    /**
     * These fields and authCode start at DeviceConstants.INVALID_VALUE as an "unset" marker;
     * getUuid compares against it to decide whether a UUID exists.
     */
    protected int databaseId = DeviceConstants.INVALID_VALUE;
    protected long uuidHigh = DeviceConstants.INVALID_VALUE;
    protected long uuidLow = DeviceConstants.INVALID_VALUE;
    int id;
    int deviceHash;
    int isAssociated;
    int isFavourite;
    int deviceId;
    int authCode = DeviceConstants.INVALID_VALUE;
    int modelHigh;
    int modelLow;
    int placeId;
    int refId;
    String roomUid;
    String placeUid;
    String floorUid;
    private Room room;
    private Place place;
    private Floor floor;
    private ZelioData zelioData;
    private String uid;
    String hardwareUid;
    List<BluetoothClass.Device> devices;
    int model;
    /**
     * This boolean is independent of the int isAssociated; setting one never changes the other.
     */
    private boolean associated;
    private byte[] dmKey;
    private String strDmKey;
    String name;
    /**
     * Model ids below this value map to bits of modelLow; higher ids map to modelHigh after
     * subtracting it.
     */
    private final int NUM_BITS_MODEL_SUPPORTED = 64;
    private final int MODEL_SUPPORT_HIGHEST_BIT_POSITION = NUM_BITS_MODEL_SUPPORTED - 1;
    /**
     * Starts as an empty array, while numGroups starts at INVALID_VALUE, so the two are not tied
     * together until setNumGroups runs.
     */
    protected int[] groups = new int[0];
    protected int appearance = DeviceConstants.INVALID_VALUE;
    protected int numGroups = DeviceConstants.INVALID_VALUE;


    public ZelioData getZelioData() {
        return zelioData;
    }

    public void setZelioData(ZelioData zelioData) {
        this.zelioData = zelioData;
    }

    public void setDevices(List<BluetoothClass.Device> devices) {
        this.devices = devices;
    }

    public List<BluetoothClass.Device> getDevices() {
        return devices;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }

    public String getPlaceUid() {
        return placeUid;
    }

    public void setPlaceUid(String placeUid) {
        this.placeUid = placeUid;
    }

    public String getFloorUid() {
        return floorUid;
    }

    public void setFloorUid(String floorUid) {
        this.floorUid = floorUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(int deviceHash) {
        this.deviceHash = deviceHash;
    }

    public int getIsAssociated() {
        return isAssociated;
    }

    public void setIsAssociated(int isAssociated) {
        this.isAssociated = isAssociated;
    }

    public int isFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int id) {
        this.deviceId = id;
    }

    /**
     * Returns TYPE_UNKNOWN in this class; a subclass can override it to report another type.
     */
    public int getType() {
        return TYPE_UNKNOWN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getModelHigh() {
        return modelHigh;
    }

    public void setModelHigh(int modelHigh) {
        this.modelHigh = modelHigh;
    }

    public int getModelLow() {
        return modelLow;
    }

    public void setModelLow(int modelLow) {
        this.modelLow = modelLow;
    }

    public int getAuthCode() {
        return authCode;
    }

    public void setAuthCode(int i) {
        authCode = i;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public int getNumGroups() {
        return numGroups;
    }

    /**
     * This replaces groups with a fresh zero-filled array and discards any earlier members, so
     * call setGroups after setNumGroups, not before.
     */
    public void setNumGroups(int numGroups) {
        this.numGroups = numGroups;
        resetGroupsArray();
    }

    public void resetGroupsArray() {
        int arraySize = numGroups;
        // A negative count leaves the current array untouched; zero gives an empty array.
        if (arraySize >= 0)
            groups = new int[arraySize];
    }

    public void setDmKey(byte[] dmKey) {
        this.dmKey = dmKey;
    }

    public byte[] getDmKey() {
        return dmKey;
    }

    public void setAssociated(boolean associated) {
        this.associated = associated;
    }

    public boolean isAssociated() {
        return associated;
    }

    /**
     * Each id from 0 to 127 is probed on its own, and a new list is built on every call. Example:
     * modelLow = 5 (bits 0 and 2) and modelHigh = 1 (bit 0) give [0, 2, 64].
     */
    public ArrayList<Integer> getModelsSupported() {
        ArrayList<Integer> itemsModelSupported = new ArrayList<>();

        for (int modelBit = 0; modelBit < (NUM_BITS_MODEL_SUPPORTED * 2); modelBit++) {
            if (isModelSupported(modelBit)) {
                itemsModelSupported.add(modelBit);
            }
        }
        return itemsModelSupported;
    }

    /**
     * This method is to determine if the given Model is supported or not.
     *
     * @param modelIds The models that have to be checked
     * @return boolean true if it is supported false otherwise
     */
    public boolean isModelSupported(int... modelIds) {
        // An empty request counts as supported.
        if (modelIds.length == 0) {
            return true;
        }
        long temp1 = 0;
        long temp2 = 0;
        // One mask per half is built from all requested ids, so each half needs only a single AND
        // test.
        for (int modelId : modelIds) {
            if (modelId < NUM_BITS_MODEL_SUPPORTED) {
                temp1 |= ((long) 1) << modelId;
            } else {
                // Example: id 70 sets bit 6 of temp2, because 70 − 64 = 6.
                temp2 |= ((long) 1) << (modelId - NUM_BITS_MODEL_SUPPORTED);
            }
        }

        // Masking with 0xFFFFFFFFL widens the int as unsigned, so a negative modelLow does not
        // sign-extend into the upper 32 bits. The result is true only when every requested bit is
        // set. Example: ids {3, 70} give temp1 = 8 and temp2 = 64, so they are supported only if
        // bit 3 of modelLow and bit 6 of modelHigh are both set.
        boolean res1 = (temp1 & (modelLow & 0xFFFFFFFFL)) == temp1;
        boolean res2 = (temp2 & (modelHigh & 0xFFFFFFFFL)) == temp2;

        return res1 && res2;
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public int getDatabaseId() {
        return databaseId;
    }

    public UUID getUuid() {
        // Both halves must have been set away from the sentinel; if either is still unset, null is
        // returned.
        if (uuidLow != DeviceConstants.INVALID_VALUE && uuidHigh != DeviceConstants.INVALID_VALUE) {
            return new UUID(uuidHigh, uuidLow);
        }

        return null;
    }

    public int[] getGroups() {
        // Returns the internal array itself, so a caller that changes its elements changes this
        // object's groups.
        return groups;
    }

    public void setGroups(int[] groupInput) {
        // A null input is ignored and the current array is kept. Any other array is stored by
        // reference and is not resized to numGroups.
        if (groupInput == null) {
            return;
        }
        groups = groupInput;
    }

    public byte[] getGroupsByteArray() {
        return null;
    }

    public void setUuidHigh(long uuidHigh) {
        this.uuidHigh = uuidHigh;
    }

    public void setUuidLow(long uuidLow) {
        this.uuidLow = uuidLow;
    }

    public long getUuidHigh() {
        return uuidHigh;
    }

    public long getUuidLow() {
        return uuidLow;
    }

    public String getStrDmKey() {
        return strDmKey;
    }

    public void setStrDmKey(String strDmKey) {
        this.strDmKey = strDmKey;
    }


    public void setHardwareUid(String hardwareUid) {
        this.hardwareUid = hardwareUid;
    }

    public String getHardwareUid() {
        return hardwareUid;
    }
}
