/*
 * Defines the abstract binding for R.layout.fragment_product_category. It exposes its RecyclerView
 * and a ProductCategoryFragment handler, whose setter a subclass must supply. Each static inflate
 * or bind overload without a component forwards to the deprecated overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to ViewDataBinding,
 * which inflates or binds the views and returns the concrete binding cast to this type.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.ProductCategoryFragment;

public abstract class FragmentProductCategoryBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor from a view the subclass has already located in
     * the inflated hierarchy.
     */
    @NonNull
    public final RecyclerView recyclerCategories;

    @Bindable
    protected ProductCategoryFragment mHandler;

    /**
     * The subclass passes in views it has already found, so this constructor only stores them
     * after the base class records the root and local field count.
     */
    protected FragmentProductCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerCategories) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerCategories = recyclerCategories;
    }

    public abstract void setHandler(@Nullable ProductCategoryFragment handler);

    @Nullable
    public ProductCategoryFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers that never set one get the same
        // result as passing null through the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_product_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated detached and gets no parent
        // layout parameters.
        return ViewDataBinding.<FragmentProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_product_category, null, false, component);
    }

    @NonNull
    public static FragmentProductCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductCategoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated from this layout. The cast assumes the view came
        // from R.layout.fragment_product_category.
        return (FragmentProductCategoryBinding)bind(component, view, R.layout.fragment_product_category);
    }
}
