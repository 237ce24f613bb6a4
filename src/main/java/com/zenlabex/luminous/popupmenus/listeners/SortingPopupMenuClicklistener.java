/*
 * Callback contract for a sorting popup menu: item clicks by id, and dismissal.
 */
package com.zenlabex.luminous.popupmenus.listeners;

public interface SortingPopupMenuClicklistener {

    public void onSortingMenuItemClick(int itemId);

    public void onSortingMenuDismiss();
}
