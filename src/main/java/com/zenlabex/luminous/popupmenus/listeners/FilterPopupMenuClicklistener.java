/*
 * Callback contract for a filter popup menu: item clicks by id, and dismissal.
 */
package com.zenlabex.luminous.popupmenus.listeners;

public interface FilterPopupMenuClicklistener {

    public void onFilterMenuItemClick(int itemId);

    public void onFilterMenuDismiss();
}
