/*
 * Declares typed references to the Zelio add-product form's views and a bindable
 * AddProductZelioFragment handler. It also offers static factories that either inflate
 * fragment_add_zelio_product or bind a view hierarchy that is already inflated. The concrete
 * subclass supplies the views through the protected constructor and implements setHandler. Callers
 * inflate or bind here, then call setHandler so that clicks on the address field can reach the
 * fragment.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.QuantityView;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment;

public abstract class FragmentAddZelioProductBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected AddProductZelioFragment mHandler;

    /**
     * address is the only view whose clicks the subclass routes to the handler. The remaining
     * fields are plain view references with no bound expressions.
     */
    @NonNull
    public final TypeFaceEditView address;

    @NonNull
    public final TypeFaceEditView barCode;

    @NonNull
    public final TextInputLayout barCodeLayout;

    @NonNull
    public final Spinner batteryCapacitySpinner;

    @NonNull
    public final LinearLayout batteryCapacitySpinnerLayout;

    @NonNull
    public final TypeFaceEditView batteryModel;

    @NonNull
    public final TextInputLayout batteryModelLayout;

    @NonNull
    public final LinearLayout batteryType;

    @NonNull
    public final Spinner capacityUnitSpinner;

    @NonNull
    public final TextInputLayout deviceIdLayout;

    @NonNull
    public final TypeFaceEditView edtDeviceId;

    @NonNull
    public final TypeFaceEditView edtMacId;

    @NonNull
    public final TypeFaceEditView edtUuId;

    @NonNull
    public final TextInputLayout etAddressLayout;

    @NonNull
    public final EditText etSpecifyBattery;

    @NonNull
    public final TextInputLayout macIdLayout;

    @NonNull
    public final LinearLayout modelNumberLayout;

    @NonNull
    public final Spinner modelNumberSpinner;

    @NonNull
    public final TypeFaceEditView nameOfSystem;

    @NonNull
    public final TextInputLayout nameOfSystemLayout;

    @NonNull
    public final QuantityView quantityView;

    @NonNull
    public final Spinner spBatteryBrand;

    @NonNull
    public final Spinner spinnerBatteryType;

    @NonNull
    public final TextInputLayout uuIdLayout;

    /**
     * Parameters are positional and in alphabetical field order. A subclass must pass each view in
     * exactly this order: swapping two views of the same type, such as two Spinners or two
     * TextInputLayouts, still compiles but assigns the wrong views. _localFieldCount tells the
     * superclass how many observable fields the subclass watches.
     */
    protected FragmentAddZelioProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypeFaceEditView address, TypeFaceEditView barCode, TextInputLayout barCodeLayout
        , Spinner batteryCapacitySpinner, LinearLayout batteryCapacitySpinnerLayout, TypeFaceEditView batteryModel
        , TextInputLayout batteryModelLayout, LinearLayout batteryType, Spinner capacityUnitSpinner
        , TextInputLayout deviceIdLayout, TypeFaceEditView edtDeviceId, TypeFaceEditView edtMacId
        , TypeFaceEditView edtUuId, TextInputLayout etAddressLayout, EditText etSpecifyBattery
        , TextInputLayout macIdLayout, LinearLayout modelNumberLayout, Spinner modelNumberSpinner
        , TypeFaceEditView nameOfSystem, TextInputLayout nameOfSystemLayout, QuantityView quantityView
        , Spinner spBatteryBrand, Spinner spinnerBatteryType, TextInputLayout uuIdLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.barCode = barCode;
        this.barCodeLayout = barCodeLayout;
        this.batteryCapacitySpinner = batteryCapacitySpinner;
        this.batteryCapacitySpinnerLayout = batteryCapacitySpinnerLayout;
        this.batteryModel = batteryModel;
        this.batteryModelLayout = batteryModelLayout;
        this.batteryType = batteryType;
        this.capacityUnitSpinner = capacityUnitSpinner;
        this.deviceIdLayout = deviceIdLayout;
        this.edtDeviceId = edtDeviceId;
        this.edtMacId = edtMacId;
        this.edtUuId = edtUuId;
        this.etAddressLayout = etAddressLayout;
        this.etSpecifyBattery = etSpecifyBattery;
        this.macIdLayout = macIdLayout;
        this.modelNumberLayout = modelNumberLayout;
        this.modelNumberSpinner = modelNumberSpinner;
        this.nameOfSystem = nameOfSystem;
        this.nameOfSystemLayout = nameOfSystemLayout;
        this.quantityView = quantityView;
        this.spBatteryBrand = spBatteryBrand;
        this.spinnerBatteryType = spinnerBatteryType;
        this.uuIdLayout = uuIdLayout;
    }

    /**
     * Left abstract so the implementation can record a dirty flag and schedule a rebind as well as
     * storing the value.
     */
    public abstract void setHandler(@Nullable AddProductZelioFragment Handler);

    @Nullable
    public AddProductZelioFragment getHandler() {
        // Returns null until setHandler has been called.
        return mHandler;
    }

    @NonNull
    public static FragmentAddZelioProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddZelioProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout resolving to a subclass of this binding. Both inflate
        // paths with an explicit component end here or in the overload below.
        return (FragmentAddZelioProductBinding)ViewDataBinding.inflateInternal(inflater, com.zenlabex.luminous.R.layout.fragment_add_zelio_product, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddZelioProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddZelioProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAddZelioProductBinding)ViewDataBinding.inflateInternal(inflater, com.zenlabex.luminous.R.layout.fragment_add_zelio_product, null, false, component);
    }
    public static FragmentAddZelioProductBinding bind(@NonNull View view) {
        // Binds an existing hierarchy inflated from fragment_add_zelio_product instead of
        // inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddZelioProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view and layout id, then casts it to this type.
        return (FragmentAddZelioProductBinding)bind(component, view, com.zenlabex.luminous.R.layout.fragment_add_zelio_product);
    }
}
