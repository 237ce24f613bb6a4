/*
 * Orders products by isGridOn. Ascending puts grid-off products before grid-on ones, because
 * Boolean.compare ranks false below true. Descending negates the result to put grid-on products
 * first.
 */
package com.zenlabex.luminous.popupmenus.comparators;

import com.mitalio.platform.model.device.Product;

import java.util.Comparator;

public class ProductGridOffComparator implements Comparator<Product> {

    private boolean mIsAssending;

    public ProductGridOffComparator(boolean isAssending) {
        this.mIsAssending = isAssending;
    }

    @Override
    public int compare(Product o1, Product o2) {
        int result = Boolean.compare(o1.isGridOn(), o2.isGridOn());
        return mIsAssending ? result : -result;
    }
}
