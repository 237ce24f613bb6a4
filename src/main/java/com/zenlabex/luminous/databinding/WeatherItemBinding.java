/*
 * Gives typed access to the three child views of the weather_item layout and provides static ways
 * to get a binding, either by inflating that layout or by attaching to a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated twins. Those twins hand R.layout.weather_item to ViewDataBinding's own
 * inflation or binding.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

/**
 * Concrete subclasses pass the root and the three child views through the protected constructor,
 * and the final fields keep them fixed for the binding's life.
 */
public abstract class WeatherItemBinding extends ViewDataBinding {
  @NonNull
  public final TypeFaceTextView weatherContent;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TypeFaceTextView weatherValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells the base class how many observable
   * fields this binding tracks.
   */
  protected WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceTextView weatherContent, ImageView weatherIcon, TypeFaceTextView weatherValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherContent = weatherContent;
    this.weatherIcon = weatherIcon;
    this.weatherValue = weatherValue;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers with no custom component get the default one here instead of fetching it themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<WeatherItemBinding>inflateInternal(inflater, R.layout.weather_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<WeatherItemBinding>inflateInternal(inflater, R.layout.weather_item, null, false, component);
  }

  public static WeatherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WeatherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The weather_item layout id is passed so the base class can match the view to this binding
    // type before the cast.
    return (WeatherItemBinding)bind(component, view, R.layout.weather_item);
  }
}
