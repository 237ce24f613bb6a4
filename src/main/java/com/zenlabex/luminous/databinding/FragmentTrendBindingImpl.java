/*
 * Concrete binding for the trend layout that wires its two tabs to the handler fragment. The
 * constructor builds two click listeners once, with source ids 1 and 2. executeBindings attaches
 * them on a full rebind. Each click reaches _internalCallbackOnClick, which looks up the current
 * handler and calls the matching tab method. setHandler sets bit 0x1, notifies property 3 and
 * schedules a rebind, while invalidateAll uses bit 0x2.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.TrendFragment;
import com.zenlabex.luminous.generated.callback.OnClickListener;

public class FragmentTrendBindingImpl extends FragmentTrendBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only two views are listed here; the tabs in slots 1 and 2 are found by mapBindings through
    // their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtPowerCut, 3);
    sViewsWithIds.put(R.id.linearGenPowerTab, 4);
  }

  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final View.OnClickListener mCallback70;
  private final View.OnClickListener mCallback71;

  public FragmentTrendBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTrendBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (TypeFaceTextView) bindings[1]
        , (TypeFaceTextView) bindings[2]
        , (TypeFaceTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags used to find the two tabs, now that they are mapped.
    this.tabGeneration.setTag(null);
    this.tabPowercut.setTag(null);
    setRootTag(root);
    // Source id 1 routes to the generation tab case of _internalCallbackOnClick, and id 2 to the
    // power cut case.
    mCallback70 = new OnClickListener(this, 1);
    mCallback71 = new OnClickListener(this, 2);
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
      setHandler((TrendFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(TrendFragment handler) {
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the same handler id that setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    TrendFragment handler = mHandler;
    // Listeners are set only when bit 0x2 is present, so a handler change alone (bit 0x1) does not
    // reattach them. They need no reattaching, because each click reads mHandler afresh.
    if ((dirtyFlags & 0x2L) != 0) {
      tabGeneration.setOnClickListener(mCallback70);
      tabPowercut.setOnClickListener(mCallback71);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    boolean handlerJavaLangObjectNull = false;
    switch(sourceId) {
      case 1: {
        TrendFragment handler = mHandler;
        // With no handler set, the click is ignored rather than failing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onClickGenerationTrendTab(callbackArg_0);
        }
        break;
      }
      case 2: {
        TrendFragment handler = mHandler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onClickPowercutTrendTab(callbackArg_0);
        }
        break;
      }
    }
  }
}
