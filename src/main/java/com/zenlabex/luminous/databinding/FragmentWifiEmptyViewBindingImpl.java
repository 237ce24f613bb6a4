/*
 * Concrete binding for the empty-view layout: it locates the views, wires both buttons to click
 * listeners, and forwards each click to whatever handler is set when the click happens. Its state
 * is a dirty-flag word guarded by the instance lock: setters set bits and request a rebind, and
 * executeBindings clears the word and applies the pending work. Bit 0x1 marks a handler change and
 * bit 0x2 a full invalidation. Only 0x2 attaches the listeners, because the listeners read
 * mHandler at click time and so need no rebinding when the handler changes.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentWifiEmptyViewBindingImpl extends FragmentWifiEmptyViewBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (the root and both buttons)
        // are not listed here, so mapBindings finds them by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.txtHeyThanks, 4);
        sViewsWithIds.put(R.id.txtWeAreSearching, 5);
        sViewsWithIds.put(R.id.linearActions, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentWifiEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slots 0 through 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWifiEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            );
        // The tags that mapBindings matched on are cleared once the views are captured.
        this.btnCancle.setTag(null);
        this.btnSearchAgain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, so a later lookup on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // invalidateAll overwrites the initial -1 flags with 0x2, so the first executeBindings
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit. This does no harm,
                // because 0x2 alone triggers all the binding work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit from setHandler, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts, and it routes to setHandler. Any other
        // id returns false, so the caller knows the value was not applied.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // This bit records the handler change. No bound expression depends on the handler, so
            // executeBindings simply clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // during this pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment handler = mHandler;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancle.setOnClickListener(mCallback46);
            this.btnSearchAgain.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // source 1 is the cancel button, source 2 the search-again button
        switch(sourceId) {
            case 1: {
                com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment handler = mHandler;
                // The handler is read when the click happens. A null handler makes the click do
                // nothing instead of throwing.
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.zenlabex.luminous.fragment.wifidevice.WifiEmptyViewFragment handler = mHandler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSearchAgainClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
