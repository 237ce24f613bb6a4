/*
 * Defines the abstract binding for R.layout.fragment_regalia_devices_list. It exposes a
 * RecyclerView, a progress FrameLayout, two TypeFaceTextView labels and a
 * RegaliaDeviceListFragment handler, whose setter a subclass must supply. The view references are
 * fixed at construction from views the subclass has located. Each static inflate or bind overload
 * without a component forwards to the deprecated overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads ask ViewDataBinding to inflate or bind
 * the layout and return the result cast to this type.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.wifidevice.RegaliaDeviceListFragment;

public abstract class FragmentRegaliaDevicesListBinding extends ViewDataBinding {

    /**
     * Uses the support-library RecyclerView type, so adapters and layout managers attached to it
     * must come from the same library.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView productRv;
    /**
     * The binding only holds these views; showing progress or updating the two labels is left to
     * whoever owns the binding.
     */
    @NonNull
    public final android.widget.FrameLayout progress;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtDeviceCount;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtWeAreSearching;

    @Bindable
    protected RegaliaDeviceListFragment mHandler;

    /**
     * The four views are assigned in parameter order, so a subclass must pass them in exactly this
     * order.
     */
    protected FragmentRegaliaDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.RecyclerView productRv, android.widget.FrameLayout progress,
        com.mitalio.platform.view.TypeFaceTextView txtDeviceCount, com.mitalio.platform.view.TypeFaceTextView txtWeAreSearching) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productRv = productRv;
        this.progress = progress;
        this.txtDeviceCount = txtDeviceCount;
        this.txtWeAreSearching = txtWeAreSearching;
    }

    public abstract void setHandler(@Nullable RegaliaDeviceListFragment handler);

    @Nullable
    public RegaliaDeviceListFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentRegaliaDevicesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component first, so this matches calling the deprecated overload
        // with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDevicesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the list layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentRegaliaDevicesListBinding>inflateInternal(inflater, R.layout.fragment_regalia_devices_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegaliaDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDevicesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the returned hierarchy is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentRegaliaDevicesListBinding>inflateInternal(inflater, R.layout.fragment_regalia_devices_list, null, false, component);
    }

    @NonNull
    public static FragmentRegaliaDevicesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegaliaDevicesListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view, which must come from
        // R.layout.fragment_regalia_devices_list for the cast to succeed.
        return (FragmentRegaliaDevicesListBinding)bind(component, view, R.layout.fragment_regalia_devices_list);
    }
}
