/*
 * Orders products by date of commissioning, read as a double with Double.valueOf so the values
 * compare by size. Ascending puts the earliest first and descending puts the latest first.
 */
package com.zenlabex.luminous.popupmenus.comparators;

import com.mitalio.platform.model.device.Product;

import java.util.Comparator;

public class ProductInstalledDateComparator implements Comparator<Product> {

    private boolean mIsAssending;

    public ProductInstalledDateComparator(boolean isAssending) {
        this.mIsAssending = isAssending;
    }

    @Override
    public int compare(Product o1, Product o2) {
        if(mIsAssending) {
            // With values 1000 and 2000 this branch returns -1, so the product at 1000 sorts
            // first. Equal values return 0 and keep their relative order in a stable sort.
            double o1Installed_Date_utc_time = Double.valueOf(o1.getDateOfCommissioning());
            double o2Installed_Date_utc_time = Double.valueOf(o2.getDateOfCommissioning());
            if (o1Installed_Date_utc_time > o2Installed_Date_utc_time) {
                return 1;
            } else if (o1Installed_Date_utc_time == o2Installed_Date_utc_time) {
                return 0;
            } else {
                return -1;
            }
        }

        // When not ascending, pairs compare in reverse installed date order.
        return Double.compare(Double.valueOf(o2.getDateOfCommissioning()), Double.valueOf(o1.getDateOfCommissioning()));
    }
}
