/*
 * Holds one Barcode in a lazily created shared instance, so one screen can store it with
 * setBarcode and another can read it back later with getBarcode.
 */
package com.zenlabex.luminous.manager;

import com.google.android.gms.vision.barcode.Barcode;

public class BarCodeManager {
    private static BarCodeManager mInstance;


    private Barcode mBarcode;

    public static BarCodeManager getInstance() {
        if (mInstance == null) {
            mInstance = new BarCodeManager();
        }

        return mInstance;
    }

    public Barcode getBarcode() {
        return mBarcode;
    }

    public void setBarcode(Barcode barcode) {
        mBarcode = barcode;
    }
}
