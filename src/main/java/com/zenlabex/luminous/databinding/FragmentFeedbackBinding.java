/*
 * Holds the fragment_feedback binding's public references: four included rating_layout bindings, a
 * progress FrameLayout, the submit button and the bindable FeedbackFragment handler. The
 * constructor only stores the references it is given; the subclass decides which mapped slot goes
 * to which field. Static inflate and bind factories build the binding, and the shorter overloads
 * pass DataBindingUtil's default component to the deprecated ones. setHandler is abstract, and the
 * subclass implements it by storing the handler, marking a dirty bit and requesting a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.databinding.RatingLayoutBinding;
import com.mitalio.platform.view.TypeFaceButton;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.FeedbackFragment;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final RatingLayoutBinding easeOfInstallation;
    @NonNull
    public final RatingLayoutBinding easeOfProductUse;
    @NonNull
    public final RatingLayoutBinding performanceFeedback;
    @NonNull
    public final FrameLayout progress;
    @NonNull
    public final RatingLayoutBinding solarSaving;
    @NonNull
    public final TypeFaceButton submitFeedback;
    @Bindable
    protected FeedbackFragment mHandler;

    /**
     * _localFieldCount tells the base how many observed local fields to track; the subclass passes
     * 4, one per rating binding.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RatingLayoutBinding easeOfInstallation
        , RatingLayoutBinding easeOfProductUse
        , RatingLayoutBinding performanceFeedback
        , FrameLayout progress
        , RatingLayoutBinding solarSaving
        , TypeFaceButton submitFeedback
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easeOfInstallation = easeOfInstallation;
        this.easeOfProductUse = easeOfProductUse;
        this.performanceFeedback = performanceFeedback;
        this.progress = progress;
        this.solarSaving = solarSaving;
        this.submitFeedback = submitFeedback;
    }
    public abstract void setHandler(@Nullable FeedbackFragment Handler);
    @Nullable
    public FeedbackFragment getHandler() {
        return mHandler;
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root is the optional parent: it supplies layout params, and the new view is attached to
        // it only when attachToRoot is true.
        return (FragmentFeedbackBinding)ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attachment, so the returned root is free-standing.
        return (FragmentFeedbackBinding)ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
    }
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view already inflated from fragment_feedback; the layout id
        // selects the binding class.
        return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
    }
}
