/*
 * Shows a themed popup of product filter choices and reports the choice to a
 * FilterPopupMenuClicklistener as an integer code. The constructor builds an inner PopupMenu with
 * the ProductFilterPopupMenu style, inflates the filter menu into it, and registers this object
 * for both item clicks and dismissal. show and getPopupMenu act on that inner menu, not on the
 * superclass instance created by super().
 */
package com.zenlabex.luminous.popupmenus;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.popupmenus.listeners.FilterPopupMenuClicklistener;

public class FilterPopupMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private PopupMenu mPopupMenu;
    private FilterPopupMenuClicklistener mListener;

    public FilterPopupMenu(Context context, View anchor, FilterPopupMenuClicklistener listener) {
        super(context, anchor);
        this.mListener = listener;
        /*Create a context wrapper with our style*/
        Context wrapper = new ContextThemeWrapper(context, R.style.ProductFilterPopupMenu);
        mPopupMenu = new PopupMenu(wrapper, anchor);
        mPopupMenu.inflate(R.menu.si_filter_popup_menu);
        mPopupMenu.setOnMenuItemClickListener(this);
        mPopupMenu.setOnDismissListener(this);

    }

    public void show() {
        mPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each item id maps to a fixed code: menuFilterAllProduct 0, menuFilterPcu 1, menuFilteGti
        // 2, menuFilterSolarverter 3, menuFilterHybrid 4, menuFilterRegaliaSolar 5,
        // menuFilterLiIonSolarverter 6. Any other id returns false, so the click is not treated as
        // handled.
        switch (item.getItemId()) {
            case R.id.menuFilteGti:
                mListener.onFilterMenuItemClick(2);
                return true;
            case R.id.menuFilterAllProduct:
                mListener.onFilterMenuItemClick(0);
                return true;
            case R.id.menuFilterHybrid:
                mListener.onFilterMenuItemClick(4);
                return true;
            case R.id.menuFilterLiIonSolarverter:
                mListener.onFilterMenuItemClick(6);
                return true;
            case R.id.menuFilterPcu:
                mListener.onFilterMenuItemClick(1);
                return true;
            case R.id.menuFilterRegaliaSolar:
                mListener.onFilterMenuItemClick(5);
                return true;
            case R.id.menuFilterSolarverter:
                mListener.onFilterMenuItemClick(3);
                return true;
        }
        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Forwards each dismissal of the inner menu to the listener.
        mListener.onFilterMenuDismiss();
    }

    public PopupMenu getPopupMenu() {
        return mPopupMenu;
    }
}
