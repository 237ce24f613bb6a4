/*
 * Wraps one switch item view and finds its left and right labels by id. It either inflates that
 * item layout itself or wraps a view that already exists. Every construction marks the left label
 * as selected.
 */
package com.mitalio.platform.view.toggleswitch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mitalio.platform.R;

public class ToggleSwitchButton {
  private View view;
  private TextView leftTv;
  private TextView rightTv;

  public ToggleSwitchButton(Context context){
    // The view is inflated with no parent, so it has no layout params until the caller sets them.
    this(LayoutInflater.from(context).inflate(R.layout.item_toggle_switch_widget, null));
  }

  public ToggleSwitchButton(View view) {
    this.view = view;
    leftTv = view.findViewById(R.id.toggle_left);
    rightTv = view.findViewById(R.id.toggle_right);
    leftTv.setSelected(true);
  }

  public View getView() {
    return view;
  }

  public TextView getLeftTv() {
    return leftTv;
  }

  public TextView getRightTv() {
    return rightTv;
  }
}
