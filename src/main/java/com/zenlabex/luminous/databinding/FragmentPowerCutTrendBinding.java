/*
 * Declares the views of the power-cut trend layout, a bar chart, date pickers and two trend
 * toggles, plus a PowerCutTrendFragment handler slot, and gives static ways to inflate or bind
 * that layout. A subclass passes the views into the protected constructor in a fixed order and
 * implements setHandler. Inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass R.layout.fragment_power_cut_trend to
 * ViewDataBinding.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class FragmentPowerCutTrendBinding extends ViewDataBinding {
    /**
     * Chart view from the MPAndroidChart library; this class only holds the reference.
     */
    @NonNull
    public final BarChart barGraph;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TypeFaceTextView endDate;
    @NonNull
    public final TypeFaceTextView startDate;
    @NonNull
    public final TypeFaceTextView todayTrends;
    @NonNull
    public final TypeFaceTextView tvYAxis;
    @NonNull
    public final TypeFaceTextView weeklyTrends;
    @Bindable
    protected com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment mHandler;

    /**
     * Arguments must follow this order, since each one is assigned to the field of the same name.
     */
    protected FragmentPowerCutTrendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barGraph, LinearLayout dateLayout, TypeFaceTextView endDate, TypeFaceTextView startDate,
        TypeFaceTextView todayTrends, TypeFaceTextView tvYAxis, TypeFaceTextView weeklyTrends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barGraph = barGraph;
        this.dateLayout = dateLayout;
        this.endDate = endDate;
        this.startDate = startDate;
        this.todayTrends = todayTrends;
        this.tvYAxis = tvYAxis;
        this.weeklyTrends = weeklyTrends;
    }
    /**
     * Implementations store the handler and schedule a rebind; null is allowed.
     */
    public abstract void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment Handler);
    @Nullable
    public com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentPowerCutTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root, so root must then be
        // non-null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPowerCutTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding together through inflateInternal.
        return ViewDataBinding.<FragmentPowerCutTrendBinding>inflateInternal(inflater, R.layout.fragment_power_cut_trend, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPowerCutTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view tree is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPowerCutTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPowerCutTrendBinding>inflateInternal(inflater, R.layout.fragment_power_cut_trend, null, false, component);
    }
    public static FragmentPowerCutTrendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPowerCutTrendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from R.layout.fragment_power_cut_trend.
        return (FragmentPowerCutTrendBinding)bind(component, view, R.layout.fragment_power_cut_trend);
    }
}
