/*
 * Concrete binding for the wifi devices list layout. It finds six views by id, hands them to the
 * parent binding and keeps only dirty-flag bookkeeping. The constructor maps seven slots, tags the
 * root and calls invalidateAll. executeBindings then just resets the flags, since no view property
 * here is bound to the handler.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.wifidevice.WifiDeviceListFragment;

public class FragmentWifiDevicesListBindingImpl extends FragmentWifiDevicesListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root frame, so the six ids fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.liWifiIcon, 1);
    sViewsWithIds.put(R.id.txtDeviceName, 2);
    sViewsWithIds.put(R.id.txttoYourWifi, 3);
    sViewsWithIds.put(R.id.product_rv, 4);
    sViewsWithIds.put(R.id.btnNext, 5);
    sViewsWithIds.put(R.id.progress, 6);
  }

  /**
   * Starts with all bits set, so pending work is reported from the start; invalidateAll then
   * narrows the word to 0x2.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout mboundView0;

  public FragmentWifiDevicesListBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWifiDevicesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (TypeFaceButton) bindings[5]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (FrameLayout) bindings[6]
        , (TypeFaceTextView) bindings[2]
        , (TypeFaceTextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the "handler" variable
    if (3 == variableId) {
      setHandler((WifiDeviceListFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(WifiDeviceListFragment handler) {
    // Only stores the handler; nothing is rebound, because executeBindings ignores it.
    this.mHandler = handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
