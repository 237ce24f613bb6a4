/*
 * Connects the add-solar-product form, a scroll view with 30 mapped view slots, to a handler
 * fragment, and sends clicks on the address field to that handler's location search. The
 * constructor collects the views into an array and passes them to the base binding. It then
 * registers the included date layout as a child, creates the click callback and marks everything
 * for a first bind. Setters and child notifications set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings then takes and clears those bits, attaches the
 * listener on a full refresh and binds the date layout. Clicks return through
 * _internalCallbackOnClick.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddProductSolarBindingImpl extends FragmentAddProductSolarBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * Records that the view in slot 2 includes the date layout, whose binding lands in slot 3; the
     * size 30 must equal the slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(2,
                new String[]{"date_layout"},
                new int[]{3},
                new int[]{R.layout.date_layout});
        // Maps view resource ids to their slots so mapBindings can place views that carry no
        // binding expression; slots 4 through 29 are filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_of_system_layout, 4);
        sViewsWithIds.put(R.id.name_of_system, 5);
        sViewsWithIds.put(R.id.barCodeLayout, 6);
        sViewsWithIds.put(R.id.barCode, 7);
        sViewsWithIds.put(R.id.serialLayout, 8);
        sViewsWithIds.put(R.id.serial_number, 9);
        sViewsWithIds.put(R.id.verify_inverter, 10);
        sViewsWithIds.put(R.id.verify_inverter_progress, 11);
        sViewsWithIds.put(R.id.inverter_capacity_layout, 12);
        sViewsWithIds.put(R.id.inverter_capacity, 13);
        sViewsWithIds.put(R.id.inverter_capacity_unit_spinner, 14);
        sViewsWithIds.put(R.id.et_address_layout, 15);
        sViewsWithIds.put(R.id.installed_id_layout, 16);
        sViewsWithIds.put(R.id.installed_id, 17);
        sViewsWithIds.put(R.id.modelNumberLayout, 18);
        sViewsWithIds.put(R.id.modelNumberSpinner, 19);
        sViewsWithIds.put(R.id.quantity_view, 20);
        sViewsWithIds.put(R.id.sp_battery_brand, 21);
        sViewsWithIds.put(R.id.et_specify_battery, 22);
        sViewsWithIds.put(R.id.battery_model_layout, 23);
        sViewsWithIds.put(R.id.battery_model, 24);
        sViewsWithIds.put(R.id.batteryType, 25);
        sViewsWithIds.put(R.id.spinnerBatteryType, 26);
        sViewsWithIds.put(R.id.battery_capacity_layout, 27);
        sViewsWithIds.put(R.id.battery_capacity, 28);
        sViewsWithIds.put(R.id.battery_capacity_unit_spinner, 29);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    /**
     * Builds the 30-element views array from the inflated root, then delegates to the private
     * constructor.
     */
    public FragmentAddProductSolarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentAddProductSolarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, of which field 0 is the included date
        // layout. Each cast takes a view from its mapped slot, so the argument order must match
        // the base constructor's parameters exactly.
        super(bindingComponent, root, 1
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[1]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[7]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[28]
                , (android.support.design.widget.TextInputLayout) bindings[27]
                , (android.widget.Spinner) bindings[29]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[24]
                , (android.support.design.widget.TextInputLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (com.mitalio.platform.databinding.DateLayoutBinding) bindings[3]
                , (android.support.design.widget.TextInputLayout) bindings[15]
                , (android.widget.EditText) bindings[22]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[17]
                , (android.support.design.widget.TextInputLayout) bindings[16]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[12]
                , (android.widget.Spinner) bindings[14]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.Spinner) bindings[19]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (com.mitalio.platform.view.QuantityView) bindings[20]
                , (android.support.design.widget.TextInputLayout) bindings[8]
                , (com.mitalio.platform.view.TypeFaceEditView) bindings[9]
                , (android.widget.Spinner) bindings[21]
                , (android.widget.Spinner) bindings[26]
                , (com.mitalio.platform.view.TypeFaceButton) bindings[10]
                , (android.widget.ProgressBar) bindings[11]
        );
        // Clearing the tag removes the marker that mapBindings used to locate this bound view, so
        // the view's tag is free for other use.
        this.address.setTag(null);
        // Makes the date layout a child binding, so its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.dateLayout);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback30 is created, because the first executeBindings pass attaches
        // it when flag 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 is the full-refresh bit, which is the only bit
            // executeBindings acts on, and the date layout is invalidated on its own just after.
            mDirtyFlags = 0x4L;
        }
        dateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from a date layout change or 0x2 from
            // setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included date layout still has unbound changes of its own.
        if (dateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the handler variable; any other id is not consumed, and the false return tells
        // the caller so.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment Handler) {
        // The click callback reads mHandler each time it fires, so a new handler takes effect
        // without reattaching the listener, and a null handler makes clicks do nothing.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers that property 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the date layout follows this binding's
        // lifecycle.
        dateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the date layout, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDateLayout((com.mitalio.platform.databinding.DateLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDateLayout(com.mitalio.platform.databinding.DateLayoutBinding DateLayout, int fieldId) {
        // Only field id 0 from the child sets flag 0x1 and returns true to ask for a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so bits set while binding runs are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment handler = mHandler;
        // The listener is attached only on a full refresh, as set by the constructor or
        // invalidateAll. A setHandler call alone (0x2) leaves it as it is, which works because the
        // callback looks up mHandler at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.address.setOnClickListener(mCallback30);
        }
        // Binds the date layout's pending changes after this layout's own.
        executeBindingsOn(dateLayout);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // mHandler is read once, so the null check and the call use the same reference. sourceId
        // is not checked because the only callback here has id 1.
        com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment handler = mHandler;
        // localize variables for thread safety

        // handler != null
        boolean handlerJavaLangObjectNull_1 = false;


        // With no handler set, a click on the address field is ignored.
        handlerJavaLangObjectNull_1 = (handler) != (null);
        if (handlerJavaLangObjectNull_1) {


            handler.onSearchLocationClick();
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateLayout
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
