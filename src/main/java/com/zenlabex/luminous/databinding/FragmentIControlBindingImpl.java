/*
 * Implements the fragment_i_control binding. It looks up the layout's views by id, places them in
 * numbered slots of an array, and passes them to the parent constructor in its parameter order. A
 * click callback is attached to the reset button, and each click is forwarded to the handler's
 * onResetClick. State lives in two dirty bits: setHandler sets 0x1 and invalidateAll sets 0x2.
 * executeBindings reads and clears both bits under a lock, and it installs the click listener only
 * when 0x2 is set. Because the callback reads mHandler when the click happens, a new handler takes
 * effect without the listener being set again.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Implements the callback Listener interface so that the OnClickListener created in the
 * constructor can call _internalCallbackOnClick on this object.
 */
public class FragmentIControlBindingImpl extends FragmentIControlBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 25 are filled here. Slots 0 and 1 do not appear in this map. The constructor
        // reads them as the root ScrollView and btnReset, then clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_zelio_on_off, 2);
        sViewsWithIds.put(R.id.ll_switch, 3);
        sViewsWithIds.put(R.id.sw_zelio_on_off, 4);
        sViewsWithIds.put(R.id.tv_mains, 5);
        sViewsWithIds.put(R.id.sw_mains, 6);
        sViewsWithIds.put(R.id.ivHighPowerModeInfo, 7);
        sViewsWithIds.put(R.id.tv_high_power_mode, 8);
        sViewsWithIds.put(R.id.ll_high_power, 9);
        sViewsWithIds.put(R.id.sw_high_power, 10);
        sViewsWithIds.put(R.id.tvHighPowerDesc, 11);
        sViewsWithIds.put(R.id.ivHolidayModeInfo, 12);
        sViewsWithIds.put(R.id.tv_holiday_mode, 13);
        sViewsWithIds.put(R.id.ll_holiday_mode, 14);
        sViewsWithIds.put(R.id.sw_holiday_mode, 15);
        sViewsWithIds.put(R.id.ivOptimizeInfo, 16);
        sViewsWithIds.put(R.id.vL1, 17);
        sViewsWithIds.put(R.id.vL1_1, 18);
        sViewsWithIds.put(R.id.vL2, 19);
        sViewsWithIds.put(R.id.vL2_2, 20);
        sViewsWithIds.put(R.id.vL3, 21);
        sViewsWithIds.put(R.id.vL3_3, 22);
        sViewsWithIds.put(R.id.vL4, 23);
        sViewsWithIds.put(R.id.vL4_4, 24);
        sViewsWithIds.put(R.id.seek_bar_backup, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public FragmentIControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one more than the highest slot (25).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because no observable fields are tracked, which is why
     * onFieldChange always returns false. Each cast follows the parent's parameter order, for
     * example bindings[4] is swZelioOnOff and bindings[6] is swMains.
     */
    private FragmentIControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[25]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[13]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        // Clears the tag on btnReset, which mapBindings used to find it, so the view keeps no
        // binding-related tag.
        this.btnReset.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback41 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback41 and every view field are set, so the first rebind can
        // attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. The next executeBindings therefore sees
                // only the bit that installs the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the handler variable, the same id that setHandler reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not accepted.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.IControlFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.IControlFragment Handler) {
        // The field is written before the flag is set and the rebind is requested, so the rebind
        // sees the new handler.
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
        // Takes a snapshot of the flags and clears them under the lock. A setHandler call made
        // after this point marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.IControlFragment Handler = mHandler;
        // Only bit 0x2 re-attaches the listener. After setHandler alone the flags are 0x1, so the
        // listener stays in place and simply reads the new handler on the next click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnReset.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.zenlabex.luminous.fragment.analytics.IControlFragment Handler = mHandler;


        // Clicks made while no handler is set do nothing.
        handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {




            Handler.onResetClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
