/*
 * Holds typed references to the views of the device-list layout (an add-product button, an
 * empty-state container, a RecyclerView and a progress overlay) and to the ManageDevicesFragment
 * that receives clicks. The static factories inflate or bind R.layout.fragment_manage_devices,
 * with the overloads that take no component forwarding to their deprecated twins with
 * DataBindingUtil's default component. Because the class is abstract, what the factories return
 * comes from a concrete subclass, which implements setHandler.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.ManageDevicesFragment;

public abstract class FragmentManageDevicesBinding extends ViewDataBinding {
    @NonNull
    public final TypeFaceButton addProductBtn;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final RecyclerView productRv;
    @NonNull
    public final FrameLayout progress;
    /**
     * Observable "handler" property, null until setHandler runs; the subclass ignores clicks while
     * it is null.
     */
    @Bindable
    protected ManageDevicesFragment mHandler;

    /**
     * The subclass passes these four views by position from its slot array, so their order must
     * match the slots it reads.
     */
    protected FragmentManageDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TypeFaceButton addProductBtn, LinearLayout emptyView,
                                           RecyclerView productRv, FrameLayout progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductBtn = addProductBtn;
        this.emptyView = emptyView;
        this.productRv = productRv;
        this.progress = progress;
    }

    public ManageDevicesFragment getHandler() {
        return mHandler;
    }

    /**
     * Left abstract so that the implementation can mark the binding dirty and request a rebind
     * when the handler changes.
     */
    public abstract void setHandler(@Nullable com.zenlabex.luminous.fragment.navigation.ManageDevicesFragment ManageDevicesFragment);

    @NonNull
    public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Ties this binding type to R.layout.fragment_manage_devices; with attachToRoot true the
        // new tree is added to root.
        return ViewDataBinding.<FragmentManageDevicesBinding>inflateInternal(inflater, R.layout.fragment_manage_devices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentManageDevicesBinding>inflateInternal(inflater, R.layout.fragment_manage_devices, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_manage_devices tree instead of creating a new one.
     */
    public static FragmentManageDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentManageDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds because the layout id passed to ViewDataBinding.bind is this
        // binding's own layout.
        return (FragmentManageDevicesBinding) bind(component, view, R.layout.fragment_manage_devices);
    }
}
