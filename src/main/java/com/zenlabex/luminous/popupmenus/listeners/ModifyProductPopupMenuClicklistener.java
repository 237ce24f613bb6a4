/*
 * Callback contract for a product popup menu: item click with product and position, and dismissal.
 */
package com.zenlabex.luminous.popupmenus.listeners;

import com.mitalio.platform.model.device.Product;

public interface ModifyProductPopupMenuClicklistener {

    void onMenuItemClick(int itemId, Product product, int position);

    void onModifyMenuDismiss();

}
