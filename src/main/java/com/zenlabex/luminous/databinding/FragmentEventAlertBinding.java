/*
 * Provides static factories that inflate the fragment_event_alert layout, or bind a view already
 * inflated from it, and return its binding object. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly. No view
 * fields or variables are declared at this level.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

public abstract class FragmentEventAlertBinding extends ViewDataBinding {

    protected FragmentEventAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentEventAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root is the optional parent: it supplies layout params, and the new view is attached to
        // it only when attachToRoot is true.
        return (FragmentEventAlertBinding)ViewDataBinding.<FragmentEventAlertBinding>inflateInternal(inflater, R.layout.fragment_event_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view gets no parent layout params
        // and is not attached anywhere.
        return (FragmentEventAlertBinding)ViewDataBinding.<FragmentEventAlertBinding>inflateInternal(inflater, R.layout.fragment_event_alert, null, false, bindingComponent);
    }
    public static FragmentEventAlertBinding bind(@NonNull View view) {
        // Uses the default component, like the no-component inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEventAlertBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentEventAlertBinding)bind(bindingComponent, view, R.layout.fragment_event_alert);
    }
}
