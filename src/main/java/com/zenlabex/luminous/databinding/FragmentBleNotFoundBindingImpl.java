/*
 * Concrete binding for the Bluetooth not-found layout that wires its cancel and search-again
 * buttons to the fragment handler. The constructor maps seven views into an array and passes six
 * to the parent. It then clears the marker tags, builds one click listener per button with source
 * ids 1 and 2, and ends with invalidateAll. executeBindings takes and clears the dirty bits under
 * the lock and attaches the listeners when bit 0x2 is set. At click time _internalCallbackOnClick
 * reads mHandler and calls it only if it is not null.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class FragmentBleNotFoundBindingImpl extends FragmentBleNotFoundBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are found by view id; slots 0 to 2, the root and both buttons, have no
        // entry and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.txtHeyThanks, 4);
        sViewsWithIds.put(R.id.txtWeAreSearching, 5);
        sViewsWithIds.put(R.id.linearActions, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mCallback20 carries source id 1 and goes on the cancel button; mCallback21 carries source id
     * 2 and goes on the search-again button; both live as long as the binding.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;

    /**
     * Every bit is set at first; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentBleNotFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBleNotFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            );
        // Clearing these tags removes the markers used to locate the buttons while mapping.
        this.btnCancle.setTag(null);
        this.btnSearchAgain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback21 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must follow the callback creation, because executeBindings attaches those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 from setHandler still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the handler; a value that is not a BLENotFoundFragment fails the cast with
        // ClassCastException, and other ids return false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets 0x1 only; because executeBindings checks just 0x2, swapping the handler leaves
            // the listeners in place and takes effect through the click-time read.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told of the change before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear uses the same lock as setHandler and invalidateAll, so bits set
            // concurrently are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment handler = mHandler;
        // Example: the constructor leaves 0x2, so the first pass attaches both listeners; a later
        // setHandler leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancle.setOnClickListener(mCallback20);
            this.btnSearchAgain.setOnClickListener(mCallback21);
        }
    }

    // Source 1 is the cancel button, source 2 the search-again button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes either click do nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.zenlabex.luminous.fragment.bluetoothdevice.BLENotFoundFragment handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSearchAgainClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
