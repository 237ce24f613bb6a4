/*
 * Wires the two tab views of the system-info layout to a SystemInfoFragment handler. The
 * constructor maps the view tree into four slots, keeps the root LinearLayout, and creates two
 * click callbacks with source ids 1 and 2. executeBindings attaches them to tabDeviceInfo and
 * tabIControl when flag 0x2 is set. Each click returns through _internalCallbackOnClick, which
 * uses the source id to call onDeviceInfoClick or onBatteryHealthClick on the handler current at
 * click time, passing the clicked view.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.SystemInfoFragment;
import com.zenlabex.luminous.generated.callback.OnClickListener;

public class FragmentSystemInfoBindingImpl extends FragmentSystemInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only linearSystemInfo is found by id, at slot 3. The root and both tabs, at slots 0 to
        // 2, are found by their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearSystemInfo, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final View.OnClickListener mCallback23;

    @NonNull
    private final View.OnClickListener mCallback24;

    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSystemInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSystemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TypeFaceTextView) bindings[1], (TypeFaceTextView) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tabDeviceInfo.setTag(null);
        tabIControl.setTag(null);
        setRootTag(root);
        // The second argument is the source id that selects the case in _internalCallbackOnClick:
        // 1 for tabDeviceInfo, 2 for tabIControl.
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, which executeBindings ignores anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setHandler((SystemInfoFragment) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable SystemInfoFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemInfoFragment handler = mHandler;
        // Mask 2 is the same 0x2 full-invalidation flag, and both tabs get their listeners in the
        // same pass.
        if ((dirtyFlags & 2) != 0) {
            tabDeviceInfo.setOnClickListener(mCallback23);
            tabIControl.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids other than 1 and 2 match no case and do nothing. A null handler also turns
        // either click into a no-op.
        switch(sourceId) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                SystemInfoFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onDeviceInfoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                SystemInfoFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBatteryHealthClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
