/*
 * Implements the power cut binding: it captures the app bar, toolbar, text view and bar chart by
 * id and holds a handler reference. No data reaches any view, because executeBindings only clears
 * the dirty bits. The only state it tracks is whether a pass is pending.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import com.zenlabex.luminous.R;

public class ActivityPowerCutBindingImpl extends ActivityPowerCutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four named views are found by id in slots 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.today_trends, 3);
        sViewsWithIds.put(R.id.bar_graph, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityPowerCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPowerCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; with nothing bound, it only keeps
                // hasPendingBindings true until the next pass.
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
        // Id 3 is the handler variable; other ids return false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.activity.PowerCutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.zenlabex.luminous.activity.PowerCutActivity Handler) {
        // Only stores the reference; no dirty bit, property notification or rebind follows, since
        // executeBindings reads nothing.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so clearing the bits is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
