/*
 * Declares the binding for the power cut layout: four views taken from that layout and a bindable
 * PowerCutActivity handler. Each static inflate and bind method goes through ViewDataBinding with
 * R.layout.activity_power_cut. The overloads without a component pass DataBindingUtil's default
 * component. Subclasses supply the constructor arguments and the setHandler body.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.PowerCutActivity;

public abstract class ActivityPowerCutBinding extends ViewDataBinding {
    public final AppBarLayout appbarLayout;
    public final BarChart barGraph;
    public final TypeFaceTextView todayTrends;
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setHandler and returned by getHandler.
     */
    @Bindable
    protected PowerCutActivity mHandler;

    /**
     * The views arrive by position, so subclasses must pass them in this parameter order.
     */
    protected ActivityPowerCutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, BarChart barGraph, TypeFaceTextView todayTrends, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.barGraph = barGraph;
        this.todayTrends = todayTrends;
        this.toolbar = toolbar;
    }

    public static ActivityPowerCutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPowerCutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPowerCutBinding>inflateInternal(inflater, R.layout.activity_power_cut, root, attachToRoot, component);
    }

    public static ActivityPowerCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPowerCutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so no container supplies layout parameters.
        return ViewDataBinding.<ActivityPowerCutBinding>inflateInternal(inflater, R.layout.activity_power_cut, null, false, component);
    }

    public static ActivityPowerCutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPowerCutBinding bind(View view, Object component) {
        // The view must be the root of an activity_power_cut layout, and the result is cast to
        // this type.
        return (ActivityPowerCutBinding)bind(component, view, R.layout.activity_power_cut);
    }

    public abstract void setHandler(PowerCutActivity handler);

    public PowerCutActivity getHandler() {
        return mHandler;
    }
}
