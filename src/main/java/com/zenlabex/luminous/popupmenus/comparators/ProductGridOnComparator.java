/*
 * Orders products by isGridOn in the opposite sense to the grid-off comparator. Ascending swaps
 * the arguments so grid-on products come first, and descending puts grid-off products first.
 */
package com.zenlabex.luminous.popupmenus.comparators;

import com.mitalio.platform.model.device.Product;

import java.util.Comparator;

public class ProductGridOnComparator implements Comparator<Product> {

    private boolean mIsAssending;

    public ProductGridOnComparator(boolean isAssending) {
        this.mIsAssending = isAssending;
    }

    @Override
    public int compare(Product o1, Product o2) {
        if (mIsAssending) {
            return Boolean.compare(o2.isGridOn(), o1.isGridOn());
        }
        return Boolean.compare(o1.isGridOn(), o2.isGridOn());
    }
}
