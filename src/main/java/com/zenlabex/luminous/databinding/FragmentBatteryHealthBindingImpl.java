/*
 * Concrete binding for the battery-health layout that finds its views by index, wires the two
 * buttons to shared click listeners and forwards clicks to the fragment handler. The constructor
 * maps the view tree into an array, hands the entries to the parent constructor, builds the
 * listeners, then calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings copies and clears the dirty bits under the lock and attaches the listeners when
 * 0x2 is set. A click goes through a listener into _internalCallbackOnClick with that listener's
 * source id. The handler is read at click time, so a handler set later still takes effect.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class FragmentBatteryHealthBindingImpl extends FragmentBatteryHealthBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2, the root and the two
        // buttons, have no entry here and are found through their layout tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_expand, 3);
        sViewsWithIds.put(R.id.ll_add_battery, 4);
        sViewsWithIds.put(R.id.llBatteryDetails, 5);
        sViewsWithIds.put(R.id.ll_progress, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_battery_type, 8);
        sViewsWithIds.put(R.id.tv_battery_brand, 9);
        sViewsWithIds.put(R.id.tv_battery_capacity, 10);
        sViewsWithIds.put(R.id.ll_result, 11);
        sViewsWithIds.put(R.id.tv_optimisation_result, 12);
        sViewsWithIds.put(R.id.iv_battery_type, 13);
    }
    /**
     * The ScrollView root in slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built once in the constructor and reused on every rebind; mCallback42 carries source id 1
     * and mCallback43 source id 2.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2; bit 0x1 marks a handler change and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentBatteryHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one more than the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[10]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[12]
            );
        // Clearing the tags removes the markers that were used to find these views while mapping.
        this.btnAddBattery.setTag(null);
        this.btnBeginTest.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        mCallback43 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because executeBindings attaches those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so a lone 0x1 from setHandler still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 selects the handler; any other id returns false so the caller knows it was not
        // taken, and a value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new handler does not
            // reattach listeners; the callbacks pick it up by reading mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set during the rest of this pass is
            // kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment handler = mHandler;
        // Example: the constructor leaves 0x2, so the first pass attaches both listeners; a later
        // setHandler leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddBattery.setOnClickListener(mCallback42);
            this.btnBeginTest.setOnClickListener(mCallback43);
        }
    }

    // Source 1 is the add-battery button, source 2 the begin-test button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read into a local on each click, so a null handler makes either click a
        // no-op instead of throwing.
        switch(sourceId) {
            case 1: {
                com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onAddBatteryClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.zenlabex.luminous.fragment.analytics.BatteryHealthFragment handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onBeginTestClick(callbackArg_0);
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
