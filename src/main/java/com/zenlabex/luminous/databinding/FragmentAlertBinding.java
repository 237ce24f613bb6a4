/*
 * Declares the alert screen's view references together with two bindable variables, an
 * AlertFragment handler and a Notifications value. It also provides static factories that inflate
 * fragment_alert or bind an existing view. A subclass supplies the views through the protected
 * constructor and implements both setters.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.fragment.analytics.AlertFragment;

public abstract class FragmentAlertBinding extends ViewDataBinding {

    /**
     * Null until setHandler is called. The implementing subclass skips clicks while it is null.
     */
    @Nullable
    @Bindable
    protected AlertFragment mHandler;
    /**
     * Held for the layout's use and read back through getNotification.
     */
    @Nullable
    @Bindable
    protected Notifications mNotification;

    @NonNull
    public final LinearLayout alertContainerFirst;

    @NonNull
    public final LinearLayout alertContainerSecond;

    @NonNull
    public final LinearLayout alertContainerThird;

    @NonNull
    public final TypeFaceTextView alertValueFirst;

    @NonNull
    public final TypeFaceTextView alertValueSecond;

    @NonNull
    public final TypeFaceTextView alertValueThird;

    @NonNull
    public final TypeFaceTextView recommendation;

    @NonNull
    public final TypeFaceTextView tvErrorText;

    /**
     * The views are positional and must be passed in this order: the three containers, then the
     * three value texts, then recommendation and tvErrorText. Swapping two of the same type would
     * compile but bind the wrong views.
     */
    protected FragmentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout alertContainerFirst, LinearLayout alertContainerSecond, LinearLayout alertContainerThird
        , TypeFaceTextView alertValueFirst, TypeFaceTextView alertValueSecond, TypeFaceTextView alertValueThird
        , TypeFaceTextView recommendation, TypeFaceTextView tvErrorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertContainerFirst = alertContainerFirst;
        this.alertContainerSecond = alertContainerSecond;
        this.alertContainerThird = alertContainerThird;
        this.alertValueFirst = alertValueFirst;
        this.alertValueSecond = alertValueSecond;
        this.alertValueThird = alertValueThird;
        this.recommendation = recommendation;
        this.tvErrorText = tvErrorText;
    }

    /**
     * Abstract so the implementation can flag the change and schedule a rebind.
     */
    public abstract void setHandler(@Nullable AlertFragment Handler);

    @Nullable
    public AlertFragment getHandler() {
        return mHandler;
    }

    /**
     * Abstract so the implementation can decide how a new notification is stored.
     */
    public abstract void setNotification(@Nullable Notifications Notification);

    @Nullable
    public Notifications getNotification() {
        return mNotification;
    }

    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated tree is added to
        // root or only takes its layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes fragment_alert resolves to a subclass of FragmentAlertBinding.
        return (FragmentAlertBinding)ViewDataBinding.inflateInternal(inflater, com.zenlabex.luminous.R.layout.fragment_alert, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, leaving the caller to place the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAlertBinding)ViewDataBinding.inflateInternal(inflater, com.zenlabex.luminous.R.layout.fragment_alert, null, false, component);
    }
    public static FragmentAlertBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_alert hierarchy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAlertBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAlertBinding)bind(component, view, com.zenlabex.luminous.R.layout.fragment_alert);
    }
}
