/*
 * Exposes the views of the fragment_diagnostic layout: an expandable list, a coordinator root, a
 * progress frame, the video and log sections, and their dividers. It holds one bindable handler
 * variable of type DiagnosticFragment. Static factories either inflate
 * R.layout.fragment_diagnostic or attach to a tree that already exists, and both paths return this
 * type. The view fields are final and are assigned once by the protected constructor. Only the
 * handler setter is left abstract, so a subclass decides what happens when a handler is set.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.navigation.DiagnosticFragment;

public abstract class FragmentDiagnosticBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so code reads it as binding.ExpView.
   */
  @NonNull
  public final ExpandableListView ExpView;

  @NonNull
  public final View dividerOldNewVideo;

  @NonNull
  public final View dividerRecordVideo;

  @NonNull
  public final LinearLayout lastRecordedVideoView;

  @NonNull
  public final TypeFaceTextView lastVideo;

  @NonNull
  public final TypeFaceTextView logs;

  @NonNull
  public final TypeFaceTextView mail;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * This progress frame is exposed the same way as the one in the dashboard binding, as a plain
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout recordVideoChild;

  @NonNull
  public final LinearLayout recordVideoView;

  @NonNull
  public final LinearLayout shareLogs;

  @NonNull
  public final TypeFaceButton uploadLastVideo;

  /**
   * The handler starts as null, and getHandler returns whatever the subclass setter last stored in
   * this field.
   */
  @Bindable
  protected DiagnosticFragment mHandler;

  /**
   * The first three arguments go to ViewDataBinding, and the rest are stored unchanged in the
   * field of the same name, with no null checks. A view added to the layout needs a matching
   * parameter, field and assignment here.
   */
  protected FragmentDiagnosticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView ExpView, View dividerOldNewVideo, View dividerRecordVideo,
      LinearLayout lastRecordedVideoView, TypeFaceTextView lastVideo, TypeFaceTextView logs,
      TypeFaceTextView mail, CoordinatorLayout mainContent, FrameLayout progress,
      LinearLayout recordVideoChild, LinearLayout recordVideoView, LinearLayout shareLogs,
      TypeFaceButton uploadLastVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ExpView = ExpView;
    this.dividerOldNewVideo = dividerOldNewVideo;
    this.dividerRecordVideo = dividerRecordVideo;
    this.lastRecordedVideoView = lastRecordedVideoView;
    this.lastVideo = lastVideo;
    this.logs = logs;
    this.mail = mail;
    this.mainContent = mainContent;
    this.progress = progress;
    this.recordVideoChild = recordVideoChild;
    this.recordVideoView = recordVideoView;
    this.shareLogs = shareLogs;
    this.uploadLastVideo = uploadLastVideo;
  }

  public abstract void setHandler(@Nullable DiagnosticFragment handler);

  @Nullable
  public DiagnosticFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that have no component of their own can
   * inflate the layout.
   */
  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the diagnostic layout and returns the binding built for it,
    // optionally attached to root.
    return ViewDataBinding.<FragmentDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_diagnostic, root, attachToRoot, component);
  }

  /**
   * Inflates the layout detached, with a null root and attachToRoot set to false.
   */
  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_diagnostic, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated instead of creating a new one. The view must come
   * from fragment_diagnostic.
   */
  public static FragmentDiagnosticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's bind result to this binding type.
    return (FragmentDiagnosticBinding)bind(component, view, R.layout.fragment_diagnostic);
  }
}
