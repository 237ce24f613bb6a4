/*
 * Declares the typed view references for the inverter detail form and the static ways to create
 * them. Each inflate overload ends in inflateInternal with the fragment_add_inverter_detail
 * layout, and each bind overload wraps an already inflated view. Overloads without a component
 * pass DataBindingUtil's default component. The fields are assigned once by the constructor, which
 * the subclass calls with views taken from its mapped bindings array.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Abstract so callers work with this type while a concrete subclass supplies the views and the
 * rebind logic.
 */
public abstract class FragmentAddInverterDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView barCode;

    @NonNull
    public final android.support.design.widget.TextInputLayout barCodeLayout;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView brand;

    @NonNull
    public final android.support.design.widget.TextInputLayout brandLayout;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView capacity;

    @NonNull
    public final android.support.design.widget.TextInputLayout capacityLayout;

    @NonNull
    public final Spinner capacityUnitSpinner;

    /**
     * A nested binding for an included header layout rather than a plain view, so it carries its
     * own pending bindings.
     */
    @NonNull
    public final com.mitalio.platform.databinding.AddProductItemHeaderBinding header;

    /**
     * Nested binding for an included date layout; the subclass watches it for changes.
     */
    @NonNull
    public final com.mitalio.platform.databinding.DateLayoutBinding inverterPurchaseDate;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView model;

    @NonNull
    public final android.support.design.widget.TextInputLayout modelLayout;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView serialNumber;

    @NonNull
    public final android.support.design.widget.TextInputLayout serialNumberLayout;

    /**
     * Paired with verifyInverterProgress below, so the button and its progress bar can be reached
     * together.
     */
    @NonNull
    public final com.mitalio.platform.view.TypeFaceButton verifyInverter;

    @NonNull
    public final ProgressBar verifyInverterProgress;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed
     * straight to ViewDataBinding.
     */
    protected FragmentAddInverterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.mitalio.platform.view.TypeFaceEditView barCode, android.support.design.widget.TextInputLayout barCodeLayout,
        com.mitalio.platform.view.TypeFaceEditView brand, android.support.design.widget.TextInputLayout brandLayout,
        com.mitalio.platform.view.TypeFaceEditView capacity,
        android.support.design.widget.TextInputLayout capacityLayout, Spinner capacityUnitSpinner,
        com.mitalio.platform.databinding.AddProductItemHeaderBinding header,
        com.mitalio.platform.databinding.DateLayoutBinding inverterPurchaseDate,
        com.mitalio.platform.view.TypeFaceEditView model, android.support.design.widget.TextInputLayout modelLayout,
        com.mitalio.platform.view.TypeFaceEditView serialNumber,
        android.support.design.widget.TextInputLayout serialNumberLayout,
        com.mitalio.platform.view.TypeFaceButton verifyInverter, ProgressBar verifyInverterProgress) {
        // Must run before the field assignments, because Java requires the superclass constructor
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.barCode = barCode;
        this.barCodeLayout = barCodeLayout;
        this.brand = brand;
        this.brandLayout = brandLayout;
        this.capacity = capacity;
        this.capacityLayout = capacityLayout;
        this.capacityUnitSpinner = capacityUnitSpinner;
        this.header = header;
        this.inverterPurchaseDate = inverterPurchaseDate;
        this.model = model;
        this.modelLayout = modelLayout;
        this.serialNumber = serialNumber;
        this.serialNumberLayout = serialNumberLayout;
        this.verifyInverter = verifyInverter;
        this.verifyInverterProgress = verifyInverterProgress;
    }

    @NonNull
    public static FragmentAddInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; use this overload rather than the deprecated ones
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resolves to a subclass of this binding.
        return (FragmentAddInverterDetailBinding) inflateInternal(inflater, R.layout.fragment_add_inverter_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddInverterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddInverterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root is detached and
        // the caller must add it to a view tree.
        return (FragmentAddInverterDetailBinding) inflateInternal(inflater, R.layout.fragment_add_inverter_detail, null,
                false, bindingComponent);
    }

    @NonNull
    public static FragmentAddInverterDetailBinding bind(@NonNull View view) {
        // For a view that is already inflated from this layout, such as one created by a fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddInverterDetailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id is passed so the lookup can pick the binding class registered for this
        // layout.
        return (FragmentAddInverterDetailBinding) bind(bindingComponent, view,
                R.layout.fragment_add_inverter_detail);
    }
}
