/*
 * Connects a dashboard layout to a SiDashboardFragment handler so that a tap on one container
 * calls the handler. The constructor maps the view tree into 18 slots, hands the id-bearing views
 * to the superclass, keeps the root FrameLayout and inner LinearLayout, and creates one click
 * callback with source id 1. mDirtyFlags, guarded by the instance lock, records what needs
 * rebinding: setHandler sets 0x1, invalidateAll resets it to 0x2, and executeBindings consumes it,
 * attaching the listener only when 0x2 is set.
 */
package com.zenlabex.luminous.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

/**
 * Implements the callback listener interface so the shared OnClickListener object can hand each
 * click back to this binding along with its source id.
 */
public class FragmentSysIntDashboardBindingImpl extends FragmentSysIntDashboardBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slots 0 and 1 are left out
        // because those two views are found by their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.last_updated, 2);
        sViewsWithIds.put(R.id.production_calculator, 3);
        sViewsWithIds.put(R.id.onlineProgress, 4);
        sViewsWithIds.put(R.id.txtOnlineProductPercentage, 5);
        sViewsWithIds.put(R.id.txtTotalInstalledProcuctCount, 6);
        sViewsWithIds.put(R.id.txtTotalOnlineProcuctCount, 7);
        sViewsWithIds.put(R.id.product_status_layout, 8);
        sViewsWithIds.put(R.id.img_installed, 9);
        sViewsWithIds.put(R.id.img_online, 10);
        sViewsWithIds.put(R.id.img_fault, 11);
        sViewsWithIds.put(R.id.recycler_si_product, 12);
        sViewsWithIds.put(R.id.llTotalCalculation, 13);
        sViewsWithIds.put(R.id.txtInstalledCapacity, 14);
        sViewsWithIds.put(R.id.txtTotalGeneration, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback72;

    public FragmentSysIntDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array length 18 covers slots 0 through 17, where 17 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSysIntDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false unconditionally. Each cast must match the view type at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zenlabex.luminous.circularprogressbar.SimpleCircularProgressbar) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, which
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings acts only on 0x2.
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
        // Id 3 is the only variable accepted. Any other id leaves state untouched and returns
        // false, so the caller knows it was not set.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 and requests a rebind, but executeBindings acts only on 0x2, so a new handler
     * does not reattach the listener. The click callback picks up the change by reading mHandler
     * when it fires.
     */
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
        // Copy and clear under the lock so that flags set while the views are being updated
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment handler = mHandler;
        // Apart from the all-ones starting value, only invalidateAll sets 0x2. The listener is
        // therefore attached after construction or invalidateAll, not on every handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback72);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment handler = mHandler;



        // A click before any handler is set, or after it is set to null, does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onSystemIntegratorStatClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
