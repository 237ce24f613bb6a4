/*
 * Binds the fragment_event_alert layout, a LinearLayout holding two included risk_alert_item
 * sub-layouts, with no variables of its own. The constructor maps four slots: the root, the inner
 * LinearLayout and the two included bindings. It registers each included binding as contained,
 * then calls invalidateAll. Each of invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings is forwarded to both child bindings, so the children refresh whenever this
 * binding does.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentEventAlertBindingImpl extends FragmentEventAlertBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots. setIncludes(1, ...) places the includes inside slot 1's layout and
        // puts their bindings in slots 2 and 3, both built from R.layout.risk_alert_item.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"risk_alert_item", "risk_alert_item"},
            new int[] {2, 3},
            new int[] {R.layout.risk_alert_item,
                R.layout.risk_alert_item});
        // No id table is passed; slots 0 to 3 are all filled without one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.zenlabex.luminous.databinding.RiskAlertItemBinding mboundView11;
    @NonNull
    private final com.zenlabex.luminous.databinding.RiskAlertItemBinding mboundView12;

    public FragmentEventAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEventAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zenlabex.luminous.databinding.RiskAlertItemBinding) bindings[2];
        // setContainedBinding links the child to this binding, so it is rebound as part of this
        // one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zenlabex.luminous.databinding.RiskAlertItemBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full rebind here also refreshes both alert items.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either child has pending work, even when its own flags
        // are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are just cleared; there are no views of its own to update, only the children
            // to run.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
