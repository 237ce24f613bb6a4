/*
 * Concrete binding for the total Si products layout, and the one binding here that nests another.
 * The constructor maps nine slots and passes the found views and the included search layout
 * binding to the parent. It then registers that child with setContainedBinding as observed field
 * 0. From then on, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the child, so the pair rebinds together. onFieldChange sets bit 0x1 when the child
 * reports a change.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.systemintegrator.TotalSiProductsFragment;

public class FragmentTotalSiProductsBindingImpl extends FragmentTotalSiProductsBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots in all; setIncludes says the root in slot 0 contains the search layout, whose
    // binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"system_integrator_search_layout"},
            new int[] {1},
            new int[] {R.layout.system_integrator_search_layout});
    sViewsWithIds = new SparseIntArray();
    // Plain views take slots 2 to 8, after the include.
    sViewsWithIds.put(R.id.product_status_layout, 2);
    sViewsWithIds.put(R.id.txtTotalProductCount, 3);
    sViewsWithIds.put(R.id.img_online, 4);
    sViewsWithIds.put(R.id.img_fault, 5);
    sViewsWithIds.put(R.id.liOptionHeader, 6);
    sViewsWithIds.put(R.id.rvSiTotalProducts, 7);
    sViewsWithIds.put(R.id.empty_view, 8);
  }

  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;

  public FragmentTotalSiProductsBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTotalSiProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: the included search layout, watched as field 0.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[7]
        , (SystemIntegratorSearchLayoutBinding) bindings[1]
        , (TypeFaceTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.searchLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the child too, so a full rebind also refreshes the search layout's views.
    searchLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the child alone is enough to report pending work here.
    if (searchLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the "handler" variable
    if (3 == variableId) {
      setHandler((TotalSiProductsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(TotalSiProductsFragment handler) {
    // Stores the handler without setting a dirty bit; executeBindings reads nothing from it.
    this.mHandler = handler;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchLayout((SystemIntegratorSearchLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchLayout(SystemIntegratorSearchLayoutBinding SearchLayout, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      // Bit 0x1 records that the search layout changed; returning true tells the framework to
      // schedule a rebind.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's bindings as part of this pass, so the search layout is refreshed whenever
    // this binding executes.
    executeBindingsOn(searchLayout);
  }
}
