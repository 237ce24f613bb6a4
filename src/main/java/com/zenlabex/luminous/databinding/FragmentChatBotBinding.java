package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Typed view holder for R.layout.fragment_chat_bot. Each field is the view with the matching id in that
 * layout.
 */
public abstract class FragmentChatBotBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewChatBot;

  protected FragmentChatBotBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webViewChatBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewChatBot = webViewChatBot;
  }

  @NonNull
  public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBotBinding>inflateInternal(inflater, R.layout.fragment_chat_bot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBotBinding>inflateInternal(inflater, R.layout.fragment_chat_bot, null, false, component);
  }

  public static FragmentChatBotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentChatBotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_chat_bot.
    return (FragmentChatBotBinding)bind(component, view, R.layout.fragment_chat_bot);
  }
}
