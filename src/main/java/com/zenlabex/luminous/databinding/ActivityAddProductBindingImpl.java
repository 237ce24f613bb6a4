/*
 * Concrete binding for the add-product layout. The constructor looks up the views once, clears
 * their lookup tags, creates one click callback and marks a full rebind. mDirtyFlags uses 0x1 for
 * a handler change and 0x2 for a full rebind; executeBindings consumes the bits and, on a full
 * rebind, attaches the callback to addProductBtn. A tap then reaches _internalCallbackOnClick,
 * which hands the tapped view to the handler's onContinueClick.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.generated.callback.OnClickListener;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (the root RelativeLayout, the inner LinearLayout and addProductBtn) are not
        // listed, so mapBindings finds them by their binding tags; slots 3 to 5 come from these
        // ids.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.product_add_step, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ActivityAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one for each view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout is kept so that its lookup tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must follow the callback's creation, because the first executeBindings attaches
        // mCallback53 to the button.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the handler variable
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.activity.AddProductActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.activity.AddProductActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks only the handler bit. The listener is not reattached, because the click path
            // reads mHandler when the tap happens.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.activity.AddProductActivity handler = mHandler;
        // A full rebind (0x2, or 0x3 together with a handler change) attaches the shared callback;
        // 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback53);
        }
    }

    /**
     * Reads mHandler once, so a concurrent setHandler cannot swap it between the null check and
     * the call. With no handler the tap is ignored; otherwise onContinueClick receives the tapped
     * view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.activity.AddProductActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onContinueClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
