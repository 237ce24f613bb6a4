/*
 * Orders products by inverter capacity, parsed with Double.valueOf on each comparison, smallest
 * first when ascending and largest first otherwise.
 */
package com.zenlabex.luminous.popupmenus.comparators;

import com.mitalio.platform.model.device.Product;

import java.util.Comparator;

public class ProductInstalledCapacityComparator implements Comparator<Product> {

    private boolean mIsAssending;

    public ProductInstalledCapacityComparator(boolean isAssending) {
        this.mIsAssending = isAssending;
    }

    @Override
    public int compare(Product o1, Product o2) {
        if (mIsAssending) {
            // With capacities 5.0 and 3.5 this branch returns 1, so the 3.5 product sorts before
            // the 5.0 one.
            double o1Capacity = Double.valueOf(o1.getInverterCapacityValue());
            double o2Capacity = Double.valueOf(o2.getInverterCapacityValue());
            if (o1Capacity > o2Capacity) {
                return 1;
            } else if (o1Capacity == o2Capacity) {
                return 0;
            } else {
                return -1;
            }
        }
        // When not ascending, order by capacity from largest to smallest.
        return Double.compare(Double.valueOf(o2.getInverterCapacityValue()), Double.valueOf(o1.getInverterCapacityValue()));
    }
}
