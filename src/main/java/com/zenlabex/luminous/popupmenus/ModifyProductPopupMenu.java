/*
 * Shows a popup of edit and de-associate actions for one product. The chosen action goes to a
 * ModifyProductPopupMenuClicklistener, together with the product and its list position captured at
 * construction. Unlike the filter and sorting menus, the inner PopupMenu is built on the caller's
 * context without a theme wrapper. No getter exposes the inner menu, so show is the only way to
 * display it.
 */
package com.zenlabex.luminous.popupmenus;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.popupmenus.listeners.ModifyProductPopupMenuClicklistener;

public class ModifyProductPopupMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private PopupMenu mPopupMenu;
    private ModifyProductPopupMenuClicklistener mListener;
    /**
     * The product and position are stored unchanged and handed back with each click, so the
     * listener can act on that row without looking it up again.
     */
    private Product mSelectedProduct;
    private int mSelectedProductPosition;

    public ModifyProductPopupMenu(Context context, Product selectedProduct, int selectedProductPosition, View anchor, ModifyProductPopupMenuClicklistener listener) {
        super(context, anchor);
        this.mListener = listener;
        this.mSelectedProduct = selectedProduct;
        this.mSelectedProductPosition = selectedProductPosition;

        mPopupMenu = new PopupMenu(context, anchor);
        mPopupMenu.inflate(R.menu.si_modify_product_popup_menu);
        mPopupMenu.setOnMenuItemClickListener(this);
        mPopupMenu.setOnDismissListener(this);
    }

    public void show() {
        mPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // menuEditProduct sends code 0 and menuDeAssociateProduct sends code 1, each with the
        // stored product and position. Other ids return false.
        switch (item.getItemId()) {
            case R.id.menuDeAssociateProduct:
                mListener.onMenuItemClick(1, mSelectedProduct, mSelectedProductPosition);
                return true;
            case R.id.menuEditProduct:
                mListener.onMenuItemClick(0, mSelectedProduct, mSelectedProductPosition);
                return true;
        }
        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Forwards each dismissal of the inner menu to the listener.
        mListener.onModifyMenuDismiss();
    }
}
