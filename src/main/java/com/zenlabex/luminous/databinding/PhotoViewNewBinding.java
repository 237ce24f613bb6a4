package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.photo_view_new. Each field is the view with the matching id in that
 * layout.
 */
public abstract class PhotoViewNewBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View removeImage;

  protected PhotoViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, ImageView image, View removeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.removeImage = removeImage;
  }

  @NonNull
  public static PhotoViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoViewNewBinding>inflateInternal(inflater, R.layout.photo_view_new, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoViewNewBinding>inflateInternal(inflater, R.layout.photo_view_new, null, false, component);
  }

  public static PhotoViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PhotoViewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from photo_view_new.
    return (PhotoViewNewBinding)bind(component, view, R.layout.photo_view_new);
  }
}
