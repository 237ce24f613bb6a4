/*
 * Declares the typed view references for the panel detail form and the static ways to create them.
 * Every inflate overload goes through inflateInternal with fragment_add_panel_detail, and the bind
 * overloads attach to a view already inflated from that layout. The non-deprecated overloads pass
 * DataBindingUtil's default component. A concrete subclass supplies the views to the constructor,
 * which stores each one in a final field.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Abstract, so that callers depend on this type while a subclass maps the views and manages
 * rebinds.
 */
public abstract class FragmentAddPanelDetailBinding extends ViewDataBinding {

    @NonNull
    public final Spinner capacityUnitSpinner;

    /**
     * Nested binding for the included header layout; it has its own pending state.
     */
    @NonNull
    public final com.mitalio.platform.databinding.AddProductItemHeaderBinding header;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView panelBrand;

    @NonNull
    public final android.support.design.widget.TextInputLayout panelBrandLayout;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView panelCapacity;

    @NonNull
    public final android.support.design.widget.TextInputLayout panelCapacityLayout;

    /**
     * Nested binding for the included purchase-date layout, watched as an observable child by the
     * subclass.
     */
    @NonNull
    public final com.mitalio.platform.databinding.DateLayoutBinding panelPurchaseDate;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceEditView panelType;

    @NonNull
    public final android.support.design.widget.TextInputLayout panelTypeLayout;

    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView panelWarrentyKey;

    @NonNull
    public final Spinner spinnerWarranty;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
     * passes 2, one for each included binding.
     */
    protected FragmentAddPanelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Spinner capacityUnitSpinner, com.mitalio.platform.databinding.AddProductItemHeaderBinding header,
        com.mitalio.platform.view.TypeFaceEditView panelBrand,
        android.support.design.widget.TextInputLayout panelBrandLayout,
        com.mitalio.platform.view.TypeFaceEditView panelCapacity,
        android.support.design.widget.TextInputLayout panelCapacityLayout,
        com.mitalio.platform.databinding.DateLayoutBinding panelPurchaseDate,
        com.mitalio.platform.view.TypeFaceEditView panelType,
        android.support.design.widget.TextInputLayout panelTypeLayout,
        com.mitalio.platform.view.TypeFaceTextView panelWarrentyKey, Spinner spinnerWarranty) {
        // Java requires the superclass constructor to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.capacityUnitSpinner = capacityUnitSpinner;
        this.header = header;
        this.panelBrand = panelBrand;
        this.panelBrandLayout = panelBrandLayout;
        this.panelCapacity = panelCapacity;
        this.panelCapacityLayout = panelCapacityLayout;
        this.panelPurchaseDate = panelPurchaseDate;
        this.panelType = panelType;
        this.panelTypeLayout = panelTypeLayout;
        this.panelWarrentyKey = panelWarrentyKey;
        this.spinnerWarranty = spinnerWarranty;
    }

    @NonNull
    public static FragmentAddPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component; attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout mapping to a subclass of this binding.
        return (FragmentAddPanelDetailBinding) inflateInternal(inflater, R.layout.fragment_add_panel_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddPanelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddPanelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false for attachToRoot yields a detached root for the caller to
        // place.
        return (FragmentAddPanelDetailBinding) inflateInternal(inflater, R.layout.fragment_add_panel_detail, null,
                false, bindingComponent);
    }

    public static FragmentAddPanelDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_add_panel_detail, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddPanelDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the lookup pick the binding class registered for this layout.
        return (FragmentAddPanelDetailBinding) bind(bindingComponent, view, R.layout.fragment_add_panel_detail);
    }
}
