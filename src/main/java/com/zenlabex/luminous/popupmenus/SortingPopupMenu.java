/*
 * Shows a themed popup of sorting choices and reports the choice to a
 * SortingPopupMenuClicklistener as an integer code. The constructor builds a styled inner
 * PopupMenu, inflates the sorting menu, and registers this object for clicks and dismissal. Calls
 * to show and getPopupMenu go to that inner menu rather than to the superclass instance.
 */
package com.zenlabex.luminous.popupmenus;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.popupmenus.listeners.SortingPopupMenuClicklistener;

public class SortingPopupMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private PopupMenu mPopupMenu;
    private SortingPopupMenuClicklistener mListener;

    public SortingPopupMenu(Context context, View anchor, SortingPopupMenuClicklistener listener) {
        super(context, anchor);
        this.mListener = listener;

        /*Create a context wrapper with our style*/
        Context wrapper = new ContextThemeWrapper(context, R.style.ProductFilterPopupMenu);
        mPopupMenu = new PopupMenu(wrapper, anchor);
        mPopupMenu.inflate(R.menu.si_sorting_popup_menu);
        mPopupMenu.setOnMenuItemClickListener(this);
        mPopupMenu.setOnDismissListener(this);
    }

    public void show() {
        mPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Codes follow the menu items: menuInstalledDate 0, menuInstalledCapacity 1, menuGridOn 2,
        // menuGridOff 3. An unknown id returns false.
        switch (item.getItemId()) {

            case R.id.menuInstalledDate:
                mListener.onSortingMenuItemClick(0);
                return true;
            case R.id.menuInstalledCapacity:
                mListener.onSortingMenuItemClick(1);
                return true;
            case R.id.menuGridOn:
                mListener.onSortingMenuItemClick(2);
                return true;
            case R.id.menuGridOff:
                mListener.onSortingMenuItemClick(3);
                return true;
        }
        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        mListener.onSortingMenuDismiss();
    }

    /**
     * Gives callers the inner menu that show displays, not the superclass instance.
     */
    public PopupMenu getPopupMenu() {
        return mPopupMenu;
    }
}
