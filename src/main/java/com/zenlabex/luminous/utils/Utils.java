package com.zenlabex.luminous.utils;

public class Utils {

    private static String TAG = Utils.class.getSimpleName();

    /**
     * Lowercases the prefix ("sn" in any case, otherwise the first character) and uppercases the
     * rest. For example, "SN0a1" becomes "sn0A1" and "4sn0a" becomes "4SN0A". Empty input throws.
     */
    public static String barcodeString(String value) {

        String leftString, rightString;
        if (value.toLowerCase().startsWith("sn")) {
            // first two small alphabet and rest capital alphabet for SN000
            leftString = value.substring(0, 2).toLowerCase();
            rightString = value.substring(2).toUpperCase();
        } else {
            // first alphabet small and rest capital alphabet for [number]SN00
            leftString = value.substring(0, 1).toLowerCase();
            rightString = value.substring(1).toUpperCase();
        }
        return leftString + rightString;
    }
}
