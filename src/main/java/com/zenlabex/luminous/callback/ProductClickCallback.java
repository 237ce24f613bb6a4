/*
 * Reports a product's selection with its position, or a removal request by serial number.
 */
package com.zenlabex.luminous.callback;

import com.mitalio.platform.model.device.Product;

public interface ProductClickCallback {
    void onSelectClick(int position, Product product);
    void onRemoveProductClick(String serialNo);
}
