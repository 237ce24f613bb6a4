package com.zenlabex.luminous.callback.systemintegrator;

import android.content.Context;

import com.mitalio.platform.model.device.Product;

/**
 * this callback is for acting on
 *  snapshot of products registered with SI
 */
public interface TotalProductItemClickCallback {
     void onOptionMenuEditProductClicked(Context context, Product product);

     /**
      * The adapter's filter passes the filtered size, or 0 when the list is null.
      */
     void setProductCount(int size);

     void showEmptyDataView(boolean isVisible);

     void onSiTotalProcuctClick(Context context, Product product);
     /**
      * position is the row index in the adapter's filtered list.
      */
     void onOptionMenuDeAssociateProductClicked(Context context, Product product, int position);

}
