package com.zenlabex.luminousiot.util;

public final class ApplicationUtils {

    private ApplicationUtils() {
    }

    /**
     * The eight bits of the byte as '0'/'1' characters, most significant bit first, e.g.
     * (byte) 0x77 gives "01110111".
     */
    public static String getByteToString(byte value) {
        StringBuilder bits = new StringBuilder(8);
        for (int bit = 7; bit >= 0; bit--) {
            bits.append(((value >> bit) & 1) == 1 ? '1' : '0');
        }
        return bits.toString();
    }
}
