/*
 * Declares the typed view holder for the total Si products layout. Public final fields, each set
 * once by the constructor, give direct access to the status images, the count text, the product
 * list, the empty view and the included search layout's own binding. A concrete subclass supplies
 * setHandler and maps views to these fields. The static inflate and bind methods are the entry
 * points. Their shorter forms pass the default binding component on to the deprecated overloads,
 * which inflate or bind against fragment_total_si_products.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.systemintegrator.TotalSiProductsFragment;

public abstract class FragmentTotalSiProductsBinding extends ViewDataBinding {
  public final RelativeLayout emptyView;

  public final ImageView imgFault;

  public final ImageView imgOnline;

  public final LinearLayout liOptionHeader;

  public final RelativeLayout productStatusLayout;

  public final RecyclerView rvSiTotalProducts;

  /**
   * A nested binding for the included search layout rather than a plain view, so that layout's own
   * views and state are reached through it.
   */
  public final SystemIntegratorSearchLayoutBinding searchLayout;

  public final TypeFaceTextView txtTotalProductCount;

  /**
   * Written only by a subclass's setHandler; getHandler returns it as last set, or null before any
   * set.
   */
  @Bindable
  protected TotalSiProductsFragment mHandler;

  protected FragmentTotalSiProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyView, ImageView imgFault, ImageView imgOnline,
      LinearLayout liOptionHeader, RelativeLayout productStatusLayout,
      RecyclerView rvSiTotalProducts, SystemIntegratorSearchLayoutBinding searchLayout,
      TypeFaceTextView txtTotalProductCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgFault = imgFault;
    this.imgOnline = imgOnline;
    this.liOptionHeader = liOptionHeader;
    this.productStatusLayout = productStatusLayout;
    this.rvSiTotalProducts = rvSiTotalProducts;
    this.searchLayout = searchLayout;
    this.txtTotalProductCount = txtTotalProductCount;
  }

  public abstract void setHandler(TotalSiProductsFragment handler);

  public TotalSiProductsFragment getHandler() {
    return mHandler;
  }

  public static FragmentTotalSiProductsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalSiProductsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout under root and returns the binding created for it; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<FragmentTotalSiProductsBinding>inflateInternal(inflater, R.layout.fragment_total_si_products, root, attachToRoot, component);
  }

  public static FragmentTotalSiProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalSiProductsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentTotalSiProductsBinding>inflateInternal(inflater, R.layout.fragment_total_si_products, null, false, component);
  }

  public static FragmentTotalSiProductsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTotalSiProductsBinding bind(View view, Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // fragment_total_si_products.
    return (FragmentTotalSiProductsBinding)bind(component, view, R.layout.fragment_total_si_products);
  }
}
