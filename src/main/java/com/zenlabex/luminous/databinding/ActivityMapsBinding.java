/*
 * Declares the handles for the eight views of the map screen layout: an app bar, a toolbar, a
 * search container with its text view, a layout, a place list and two image views. It also
 * declares the static entry points that build or attach a binding. The layout has no bindable
 * variable, so the class holds only final view references set once in the constructor. Inflate
 * creates a new tree from R.layout.activity_maps, bind wraps an inflated view, and the overloads
 * without a component forward to the default one.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;

public abstract class ActivityMapsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;
  @NonNull
  public final ImageView btnCurrentLocation;
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final RecyclerView placeRecyclerView;
  @NonNull
  public final RelativeLayout searchContainer;
  @NonNull
  public final TypeFaceTextView searchTv;
  @NonNull
  public final ImageView selectAddress;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Each view argument is stored as given. The subclass reads these views from its mapped array,
   * so its casts must follow this parameter order; the two ImageView slots could be swapped
   * without a compile error.
   */
  protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull AppBarLayout appbarLayout
      , @NonNull ImageView btnCurrentLocation
      , @NonNull LinearLayout ll
      , @NonNull RecyclerView placeRecyclerView
      , @NonNull RelativeLayout searchContainer
      , @NonNull TypeFaceTextView searchTv
      , @NonNull ImageView selectAddress
      , @NonNull Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
     this.appbarLayout = appbarLayout;
     this.btnCurrentLocation = btnCurrentLocation;
     this.ll = ll;
     this.placeRecyclerView = placeRecyclerView;
     this.searchContainer = searchContainer;
     this.searchTv = searchTv;
     this.selectAddress = selectAddress;
     this.toolbar = toolbar;
  }
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout parameters and, when attachToRoot
    // is true, becomes the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityMapsBinding)inflateInternal(inflater, R.layout.activity_maps, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout parameters are not resolved against a container and
    // nothing is attached.
    return (ActivityMapsBinding)inflateInternal(inflater, R.layout.activity_maps, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMapsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the activity_maps layout id to the parent bind and casts the result to this type.
    return (ActivityMapsBinding)bind(bindingComponent, view, R.layout.activity_maps);
  }
}
