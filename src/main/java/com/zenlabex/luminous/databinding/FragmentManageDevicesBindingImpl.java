/*
 * Connects the device-list layout to a ManageDevicesFragment handler. The constructor maps the
 * root's tree into five slots, keeps the root FrameLayout in its own field, creates one click
 * listener and marks a full rebind. executeBindings attaches that listener to the add-product
 * button, and clicks are then forwarded to the handler's onAddProductClick when a handler is set.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.ManageDevicesFragment;
import com.zenlabex.luminous.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets mCallback44 report the add-product click back to
 * _internalCallbackOnClick.
 */
public class FragmentManageDevicesBindingImpl extends FragmentManageDevicesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 (the root and the add-product button) are not listed here; they are the
        // views whose tags the constructor clears, and the highest index 4 gives the slot count of
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_rv, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    /**
     * The single listener is reused on every binding pass; the dirty flags below start with all
     * bits set until invalidateAll runs.
     */
    private final View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentManageDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root's tree, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentManageDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, has no field in the parent class, so it is kept separately
        // in mboundView0.
        super(bindingComponent, root, 0
                , (TypeFaceButton) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (FrameLayout) bindings[4]
        );
        // Clears the tags used to find these untagged-by-id views once their references are
        // stored; setRootTag then records this binding on the root.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Replaces the initial all-bits flags with 0x2 and requests the first binding pass, which
        // attaches the listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable local fields, so every change notification is ignored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x1 from setHandler, even though that bit alone
            // changes nothing in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "handler" variable
        if (3 == variableId) {
            // Id 3 is the "handler" variable; a value of another type fails this cast with a
            // ClassCastException.
            setHandler((ManageDevicesFragment) variable);
        }
        else {
            // Any other id is reported as unknown to this layout, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ManageDevicesFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only 0x1 is set, which executeBindings never tests; a new handler still applies
            // because the click reads mHandler when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step so that a bit set by another
            // thread during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageDevicesFragment Handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind; the listener stays attached between passes.
            this.addProductBtn.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // handler != null
            boolean HandlerJavaLangObjectNull = false;
            // handler
            ManageDevicesFragment Handler = mHandler;

            HandlerJavaLangObjectNull = (Handler) != (null);
            if (HandlerJavaLangObjectNull) {
                Handler.onAddProductClick(callbackArg_0);
            }
    }
}
