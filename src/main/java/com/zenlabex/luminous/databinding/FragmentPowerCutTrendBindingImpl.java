/*
 * Binds the power-cut trend layout to a PowerCutTrendFragment handler and sends clicks on four
 * text views to it. The constructor maps the view tree into an 8-slot array, keeps the ScrollView
 * root privately, creates four click listeners with ids 1 to 4 and marks the listeners dirty.
 * executeBindings attaches each listener to its view once the listener bit is set.
 * _internalCallbackOnClick checks mHandler once per click and then picks the handler method by id.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentPowerCutTrendBindingImpl extends FragmentPowerCutTrendBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that this layout has no included layouts to bind separately.
        sIncludes = null;
        // Only the three views with no click action are mapped by id here, to slots 5 to 7; slots
        // 0 to 4 are the root and the four clickable views, found by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_layout, 5);
        sViewsWithIds.put(R.id.tv_y_axis, 6);
        sViewsWithIds.put(R.id.bar_graph, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback55;

    public FragmentPowerCutTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, 0 through 7, matching the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPowerCutTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.endDate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.startDate.setTag(null);
        this.todayTrends.setTag(null);
        this.weeklyTrends.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the cases in _internalCallbackOnClick; the field names do not follow
        // the id order.
        mCallback56 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        // Must follow creation of all four listeners, since the bind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with only the
                // listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the handler bit or the listener bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable; other ids return false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment Handler) {
        // The handler is stored before the dirty bit is set, so the bind that follows reads it.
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
        // Snapshot and clear under one lock, so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment Handler = mHandler;
        // Only the listener bit triggers this. Tracing a tap on weeklyTrends: mCallback57 carries
        // id 4, which reaches case 4 and onClickMonthlyGeneration.
        if ((dirtyFlags & 0x2L) != 0) {
            this.endDate.setOnClickListener(mCallback55);
            this.startDate.setOnClickListener(mCallback54);
            this.todayTrends.setOnClickListener(mCallback56);
            this.weeklyTrends.setOnClickListener(mCallback57);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);

        // Ids 1 and 2 call the date methods with no arguments; ids 3 and 4 pass the clicked View.
        // Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.onStartDateClick();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onEndDateClick();
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickDayGeneration(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.onClickMonthlyGeneration(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: handler changed, bit 1: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
