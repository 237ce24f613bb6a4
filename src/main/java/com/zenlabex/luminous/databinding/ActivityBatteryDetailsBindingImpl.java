/*
 * Concrete binding for activity_battery_details. A static table maps each view id to a slot in the
 * array that mapBindings fills by walking the inflated tree, and the constructor casts each slot
 * into the matching field of the parent. The layout binds no variables and no expressions, so the
 * dirty flag set in invalidateAll is the only state, and executeBindings just clears it.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public class ActivityBatteryDetailsBindingImpl extends ActivityBatteryDetailsBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, which has no entry here; the ids fill slots 1 to 20,
        // which is why mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.tvBatteryBrand, 4);
        sViewsWithIds.put(R.id.spBrandSpinner, 5);
        sViewsWithIds.put(R.id.etBatteryMakeBrand, 6);
        sViewsWithIds.put(R.id.tvBatteryModelNo, 7);
        sViewsWithIds.put(R.id.etBatteryModelNo, 8);
        sViewsWithIds.put(R.id.tvBatteryType, 9);
        sViewsWithIds.put(R.id.spBatteryType, 10);
        sViewsWithIds.put(R.id.etBatteryType, 11);
        sViewsWithIds.put(R.id.tvBatteryCapacity, 12);
        sViewsWithIds.put(R.id.spBatteryCapacity, 13);
        sViewsWithIds.put(R.id.etBatteryCapacity, 14);
        sViewsWithIds.put(R.id.tvBatteryVoltage, 15);
        sViewsWithIds.put(R.id.spBatteryVoltage, 16);
        sViewsWithIds.put(R.id.etBatteryVoltage, 17);
        sViewsWithIds.put(R.id.comment_text, 18);
        sViewsWithIds.put(R.id.etBatteryComment, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    /**
     * Root CoordinatorLayout, held here only so its tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityBatteryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views by slot and the private constructor reads them, so slot
        // numbers in the table and in the casts must agree; for example R.id.save is put at 3 and
        // bindings[3] is cast to ImageView for save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the arguments follow the parent's parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TypeFaceTextView) bindings[18]
            , (TypeFaceEditView) bindings[14]
            , (TypeFaceEditView) bindings[19]
            , (TypeFaceEditView) bindings[6]
            , (TypeFaceEditView) bindings[8]
            , (TypeFaceEditView) bindings[11]
            , (TypeFaceEditView) bindings[17]
            , (FrameLayout) bindings[20]
            , (ImageView) bindings[3]
            , (AppCompatSpinner) bindings[13]
            , (AppCompatSpinner) bindings[10]
            , (AppCompatSpinner) bindings[16]
            , (AppCompatSpinner) bindings[5]
            , (Toolbar) bindings[2]
            , (TypeFaceTextView) bindings[4]
            , (TypeFaceTextView) bindings[12]
            , (TypeFaceTextView) bindings[7]
            , (TypeFaceTextView) bindings[9]
            , (TypeFaceTextView) bindings[15]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag read during the tree walk, then setRootTag stores this binding on
        // the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1, so hasPendingBindings reports
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method reads or writes mDirtyFlags inside synchronized(this), so a flag set here
        // cannot be lost against the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole of the work.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
