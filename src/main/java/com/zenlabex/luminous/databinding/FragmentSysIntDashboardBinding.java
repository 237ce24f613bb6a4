/*
 * Abstract base for the system-integrator dashboard binding. It keeps final references to the
 * dashboard's views, assigned once in the constructor, and a bindable SiDashboardFragment handler
 * that a subclass assigns through setHandler. Each static inflate and bind factory goes through
 * ViewDataBinding with R.layout.fragment_sys_int_dashboard, fills in DataBindingUtil's default
 * component where none is passed, and casts the result to this type.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zenlabex.luminous.R;

public abstract class FragmentSysIntDashboardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout emptyView;
    @NonNull
    public final android.widget.ImageView imgFault;
    @NonNull
    public final android.widget.ImageView imgInstalled;
    @NonNull
    public final android.widget.ImageView imgOnline;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView lastUpdated;
    @NonNull
    public final android.widget.LinearLayout llTotalCalculation;
    @NonNull
    public final com.zenlabex.luminous.circularprogressbar.SimpleCircularProgressbar onlineProgress;
    @NonNull
    public final android.widget.LinearLayout productStatusLayout;
    @NonNull
    public final android.widget.RelativeLayout productionCalculator;
    @NonNull
    public final android.widget.FrameLayout progress;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerSiProduct;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtInstalledCapacity;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtOnlineProductPercentage;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtTotalGeneration;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtTotalInstalledProcuctCount;
    @NonNull
    public final com.mitalio.platform.view.TypeFaceTextView txtTotalOnlineProcuctCount;
    /**
     * Bindable handler; it stays null until a subclass's setHandler assigns it.
     */
    @Bindable
    protected com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment mHandler;

    /**
     * Views arrive already cast by a subclass, so argument order must follow the field order;
     * _localFieldCount is forwarded for observable field tracking.
     */
    protected FragmentSysIntDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout emptyView, android.widget.ImageView imgFault, android.widget.ImageView imgInstalled, android.widget.ImageView imgOnline, com.mitalio.platform.view.TypeFaceTextView lastUpdated, android.widget.LinearLayout llTotalCalculation, com.zenlabex.luminous.circularprogressbar.SimpleCircularProgressbar onlineProgress, android.widget.LinearLayout productStatusLayout, android.widget.RelativeLayout productionCalculator, android.widget.FrameLayout progress, android.support.v7.widget.RecyclerView recyclerSiProduct, com.mitalio.platform.view.TypeFaceTextView txtInstalledCapacity, com.mitalio.platform.view.TypeFaceTextView txtOnlineProductPercentage, com.mitalio.platform.view.TypeFaceTextView txtTotalGeneration, com.mitalio.platform.view.TypeFaceTextView txtTotalInstalledProcuctCount, com.mitalio.platform.view.TypeFaceTextView txtTotalOnlineProcuctCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.imgFault = imgFault;
        this.imgInstalled = imgInstalled;
        this.imgOnline = imgOnline;
        this.lastUpdated = lastUpdated;
        this.llTotalCalculation = llTotalCalculation;
        this.onlineProgress = onlineProgress;
        this.productStatusLayout = productStatusLayout;
        this.productionCalculator = productionCalculator;
        this.progress = progress;
        this.recyclerSiProduct = recyclerSiProduct;
        this.txtInstalledCapacity = txtInstalledCapacity;
        this.txtOnlineProductPercentage = txtOnlineProductPercentage;
        this.txtTotalGeneration = txtTotalGeneration;
        this.txtTotalInstalledProcuctCount = txtTotalInstalledProcuctCount;
        this.txtTotalOnlineProcuctCount = txtTotalOnlineProcuctCount;
    }

    /**
     * Implementations store the handler and request a rebind.
     */
    public abstract void setHandler(@Nullable com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment Handler);

    @Nullable
    public com.zenlabex.luminous.fragment.systemintegrator.SiDashboardFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentSysIntDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout parameters; attachToRoot decides whether the inflated view is added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSysIntDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on fragment_sys_int_dashboard being bound through this class.
        return (FragmentSysIntDashboardBinding)inflateInternal(inflater, R.layout.fragment_sys_int_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSysIntDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSysIntDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to passing a null root and attachToRoot false.
        return (FragmentSysIntDashboardBinding)inflateInternal(inflater, R.layout.fragment_sys_int_dashboard, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentSysIntDashboardBinding bind(@NonNull View view) {
        // Binds a view already inflated from the dashboard layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSysIntDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding class for the view before the cast.
        return (FragmentSysIntDashboardBinding)bind(bindingComponent, view, R.layout.fragment_sys_int_dashboard);
    }
}
