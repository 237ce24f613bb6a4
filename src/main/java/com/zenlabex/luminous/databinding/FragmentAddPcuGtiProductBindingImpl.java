/*
 * Concrete binding for fragment_add_pcu_gti_product. The public constructor has mapBindings walk
 * the inflated tree into a 24-slot array, using sViewsWithIds for views found by id and sIncludes
 * for the nested date_layout; the private constructor then hands the slots to the base class. A
 * long of dirty flags records pending work: 0x4 means full invalidation, 0x2 a new handler and 0x1
 * a change inside dateLayout. executeBindings takes and clears the flags under a lock, attaches
 * the click listener to address when 0x4 is set and always rebinds dateLayout. A click on address
 * reaches _internalCallbackOnClick, which calls the current handler's onSearchLocationClick.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddPcuGtiProductBindingImpl extends FragmentAddPcuGtiProductBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 matches the slot count passed to mapBindings. setIncludes records that the
        // LinearLayout in slot 1 holds one date_layout include, whose binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"date_layout"},
            new int[] {3},
            new int[] {com.zenlabex.luminous.R.layout.date_layout});
        // Slots 4 through 23 are views looked up by id. Slots 0, 1 and 2 (the root ScrollView, the
        // inner LinearLayout and address) have no entry here and are located through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlabex.luminous.R.id.type_of_system, 4);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.installed_power_layout, 5);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.installed_power, 6);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.install_power_unit_spinner, 7);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.name_of_system_layout, 8);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.name_of_system, 9);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.installed_id_layout, 10);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.installed_id, 11);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.num_parallel_string, 12);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.num_pannel_per_mppt, 13);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.type_of_installation, 14);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.building_type, 15);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.electricity_tariff_layout, 16);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.electricity_tariff, 17);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.electricity_tariff_unit_spinner, 18);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.sanaction_load_layout, 19);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.sanaction_load, 20);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.sanaction_load_unit_spinner, 21);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.connection_type_toggle, 22);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.et_address_layout, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listener
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag
    private long mDirtyFlags = -1L;
    public FragmentAddPcuGtiProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAddPcuGtiProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-child count: dateLayout is tracked as local field 0 in
        // onFieldChange. The slot order must match the base constructor's parameter order; for
        // example, slot 15 feeds buildingType and slot 22 feeds connectionTypeToggle.
        super(bindingComponent, root, 1
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[2]
            , (com.mitalio.platform.view.toggleswitch.ToggleSwitch) bindings[15]
            , (com.mitalio.platform.view.toggleswitch.ToggleSwitch) bindings[22]
            , (com.mitalio.platform.databinding.DateLayoutBinding) bindings[3]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[17]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.widget.Spinner) bindings[18]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.widget.Spinner) bindings[7]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[8]
            , (com.mitalio.platform.view.QuantityView) bindings[13]
            , (com.mitalio.platform.view.QuantityView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            );
        // Clears the tag that was used to locate this view during mapping, leaving the view's tag
        // free for other use.
        this.address.setTag(null);
        // Registers dateLayout as a child, so changes in it are reported back through
        // onFieldChange.
        setContainedBinding(this.dateLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback62 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Comes last so that mCallback62 already exists when the first executeBindings attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because a full rebind covers bits 0x1 and 0x2 as well.
                // For example, 0x2 becomes 0x4, which executeBindings then treats as a full pass.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        dateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or if the included dateLayout
            // has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3, so a caller setting variables generically can
        // tell that the variable was not taken.
        boolean variableSet = true;
        // 3: handler variable id
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 does not match the 0x4 test in executeBindings, so the listener is not
            // reattached; that is not needed, because the click callback reads mHandler at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 3, the handler, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that the included layout observes with the same lifecycle.
        dateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed child, dateLayout; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDateLayout((com.mitalio.platform.databinding.DateLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateLayout(com.mitalio.platform.databinding.DateLayoutBinding DateLayout, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind; any other field id returns false,
        // and nothing is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so bits set by another thread while
        // binding runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment handler = mHandler;
        // Only a full invalidation attaches the listener. After the constructor the flags are 0x4,
        // so 0x4 & 0x4 is non-zero and the listener is attached; a later setHandler alone leaves
        // 0x2, and 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {

            this.address.setOnClickListener(mCallback62);
        }
        // Runs on every pass regardless of the flags, so dateLayout processes whatever it has
        // pending.
        executeBindingsOn(dateLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment handler = mHandler;



        // sourceId is not checked because only one callback, id 1, feeds this method. When no
        // handler is set, the click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onSearchLocationClick();
        }
    }
}
