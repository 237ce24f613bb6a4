/*
 * Holds the appearance a mesh device advertises, packed from up to three little-endian bytes into
 * one int. When no usable short name is advertised, the display name falls back to a label chosen
 * by that type code.
 */
package com.zenlabex.luminousiot.devices;

/**
 * The appearance a mesh device advertises: a 24-bit type code (sent least significant byte
 * first) and an optional short name.
 */
public class AppearanceDevice {

    public static final int UNKNOWN_APPEARANCE = 0;
    public static final int GATEWAY_APPEARANCE = 0x000001;
    public static final int CONTROLLER_APPEARANCE = 0x000002;

    private final int appearanceType;
    private final String shortName;

    public AppearanceDevice(byte[] appearance, String shortName) {
        this(toAppearanceType(appearance), shortName);
    }

    public AppearanceDevice(int appearanceType, String shortName) {
        this.appearanceType = appearanceType;
        this.shortName = shortName;
    }

    /**
     * Reads bytes from the highest index down, so the first byte lands lowest. Example: {0x02,
     * 0x00, 0x00} gives 0, then 0, then 2, which is CONTROLLER_APPEARANCE. Bytes past the third
     * are ignored, and null or empty input gives UNKNOWN_APPEARANCE.
     */
    private static int toAppearanceType(byte[] appearance) {
        int type = 0;
        if (appearance != null) {
            for (int i = Math.min(appearance.length, 3) - 1; i >= 0; i--) {
                // Masking with 0xff stops a negative byte such as 0x80 from sign-extending into
                // the higher bits already built.
                type = (type << 8) | (appearance[i] & 0xff);
            }
        }
        return type;
    }

    public int getAppearanceType() {
        return appearanceType;
    }

    /**
     * The advertised name; without one, a name for the appearance type.
     */
    public String getShortName() {
        // A null, empty or whitespace-only name falls through to the type label.
        if (shortName != null && !shortName.trim().isEmpty()) {
            return shortName;
        }
        switch (appearanceType) {
            case GATEWAY_APPEARANCE:
                return "Gateway";
            case CONTROLLER_APPEARANCE:
                return "Controller";
            default:
                return "Device";
        }
    }

    @Override
    public String toString() {
        return getShortName() + " (" + appearanceType + ")";
    }
}
