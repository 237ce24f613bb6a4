/*
 * Fills the abstract binding's view fields by scanning the inflated tree once, and tracks a
 * pending rebind with a single dirty-flag word. The layout has no variables or observed fields, so
 * the cycle of invalidateAll, requestRebind and executeBindings only sets and clears flag 0 and
 * never touches a view.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public class DialogVerifySiOtpBindingImpl extends DialogVerifySiOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the root
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deAssociateHint, 1);
        sViewsWithIds.put(R.id.edtOtp, 2);
        sViewsWithIds.put(R.id.txtResendOTP, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.txtCancle, 5);
        sViewsWithIds.put(R.id.txtOk, 6);
    }

    public DialogVerifySiOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above. mapBindings fills the array before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVerifySiOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field-name order, not slot order: line1 comes from slot 4 and
        // txtResendOTP from slot 3. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            );
        // The root's layout tag is cleared once it is mapped, then setRootTag stores this binding
        // on the root view.
        this.deAssociateDialog.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by flag 0
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this object's lock, because invalidation and
        // execution may come from different threads.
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
        // Accepts any id, ignores the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
