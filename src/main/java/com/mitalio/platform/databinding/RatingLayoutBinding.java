/*
 * Gives typed access to the rating_layout views: an EditText for free-text feedback, a RatingBar
 * and a title TextView. Each inflate overload builds the layout together with its binding, while
 * bind wraps a root that was already inflated from that layout. The overloads without a component
 * fall back to DataBindingUtil's default component. The concrete subclass fills the three final
 * fields through the protected constructor.
 */
package com.mitalio.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.R;

/**
 * Typed view holder for R.layout.rating_layout. Each field is the view with the matching id in that
 * layout.
 */
public abstract class RatingLayoutBinding extends ViewDataBinding {
  /**
   * Holds the EditText with id feedback; reading its text is left to the caller.
   */
  @NonNull
  public final EditText feedback;

  /**
   * Holds the RatingBar with id rating_bar.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Holds the TextView with id rating_title.
   */
  @NonNull
  public final TextView ratingTitle;

  /**
   * RatingLayoutBindingImpl passes slots 1, 2 and 3 in exactly this parameter order.
   */
  protected RatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText feedback, RatingBar ratingBar, TextView ratingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.ratingBar = ratingBar;
    this.ratingTitle = ratingTitle;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout joins root. With false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rating_layout and returns the binding that inflateInternal created for it.
    return ViewDataBinding.<RatingLayoutBinding>inflateInternal(inflater, R.layout.rating_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false.
    return ViewDataBinding.<RatingLayoutBinding>inflateInternal(inflater, R.layout.rating_layout, null, false, component);
  }

  /**
   * For a root view inflated from rating_layout by other means.
   */
  public static RatingLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RatingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from rating_layout.
    return (RatingLayoutBinding)bind(component, view, R.layout.rating_layout);
  }
}
