/*
 * Builds a two-option switch: it inflates a container layout, reads the left and right labels from
 * XML attributes, adds one ToggleSwitchButton holding both labels, and selects the left one. A
 * click on either label goes through onClick to setCheckedTogglePosition. That method runs the
 * disable hook on every child, marks the chosen label as selected, records the position and
 * notifies the listener. getActiveValue maps the recorded position back to the matching label
 * text.
 */
package com.mitalio.platform.view.toggleswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mitalio.platform.R;

public class ToggleSwitch extends LinearLayout implements View.OnClickListener {

  private final static String TAG = ToggleSwitch.class.getCanonicalName();

  private Context mContext;

  private LinearLayout toggleSwitchesContainer;
  private ToggleSwitchButton toggleSwitchButton;
  private Drawable activeBgColor;

  private float toggleWidth;
  private int activeTextColor;
  private Drawable inactiveBgColor;
  private int inactiveTextColor;
  private String leftText;
  private String rightText;

  public interface OnToggleSwitchChangeListener {
    void onToggleSwitchChangeListener(int position,
        boolean isChecked);
  }

  private OnToggleSwitchChangeListener mOnToggleSwitchChangeListener = null;
  /**
   * 0 means left and 1 means right, and setCheckedTogglePosition writes it without checking the
   * range.
   */
  private int mCheckedTogglePosition;

  public int getActiveTextColor() {
    return activeTextColor;
  }

  public void setActiveTextColor(int activeTextColor) {
    this.activeTextColor = activeTextColor;
  }


  public int getInactiveTextColor() {
    return inactiveTextColor;
  }

  public void setInactiveTextColor(int inactiveTextColor) {
    this.inactiveTextColor = inactiveTextColor;
  }

  public String getLeftText() {
    return leftText;
  }

  public void setLeftText(String leftText) {
    this.leftText = leftText;
  }

  public String getRightText() {
    return rightText;
  }

  public void setRightText(String rightText) {
    this.rightText = rightText;
  }

  public float getToggleWidth() {
    return toggleWidth;
  }

  public void setToggleWidth(float toggleWidth) {
    this.toggleWidth = toggleWidth;
  }

  public String getActiveValue(){
    // Any position other than 0 returns the right text.
    if(mCheckedTogglePosition == 0)
      return leftText;
    else
      return rightText;
  }

  public ToggleSwitch(Context context) {
    this(context, (AttributeSet)null);
  }

  public ToggleSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A null attrs, as the one-argument constructor passes, reads every option at its default.
    TypedArray toggleSwitchOptions = context.obtainStyledAttributes(attrs, R.styleable.ToggleSwitchOptions, 0, 0);

    try {
      mContext = context;

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // attachToRoot is true, so the inflated views become children of this layout and
      // findViewById can reach them.
      inflater.inflate(R.layout.widget_toggle_switch, this, true);

      /** Set toggle switch properties */
      toggleSwitchesContainer= findViewById(R.id.toggle_switches_container);
      activeBgColor = ContextCompat.getDrawable(context, R.drawable.tab_bg);
      activeTextColor = ContextCompat.getColor(context, Default.ACTIVE_TEXT_COLOR);
      inactiveBgColor= ContextCompat.getDrawable(context, R.drawable.rounded_blue_bg);
      inactiveTextColor = ContextCompat.getColor(context, Default.INACTIVE_TEXT_COLOR);
      // 200 dp at a densityDpi of 320 gives 400 px.
      toggleWidth = dp2px(getContext(), Default.TOGGLE_WIDTH);
      // If the attribute is missing from XML, the label stays null.
      leftText = toggleSwitchOptions.getString(R.styleable.ToggleSwitchOptions_textToggleLeft);
      rightText = toggleSwitchOptions.getString(R.styleable.ToggleSwitchOptions_textToggleRight);
    } catch (Exception e) {
      Log.d(TAG, "Unable to get typeface from attributes");
    } finally {
      // The TypedArray is recycled in finally, so it is released on both the success and the
      // failure path.
      toggleSwitchOptions.recycle();
    }
    buildToggleButtons();
  }

  /**
   * Activate this button (mark it as selected)
   * @param whichOne - 0 for left most button, and 1 for right most button
   */
  protected void activate(int whichOne) {
    // A value of 0 or 1 selects exactly one label, and any other value deselects both.
    toggleSwitchButton.getLeftTv().setSelected(whichOne == 0);
    toggleSwitchButton.getRightTv().setSelected(whichOne == 1);
  }

  private void addToggleBtn(String leftText, String rightText) {
    // Each call replaces this field, so activate only reaches the most recently added button.
    toggleSwitchButton = new ToggleSwitchButton(mContext);
    toggleSwitchButton.getLeftTv().setText(leftText);
    toggleSwitchButton.getRightTv().setText(rightText);
    // The pixel width is truncated to an int, and the height wraps its content.
    LayoutParams layoutParams = new LayoutParams(((int)toggleWidth), LayoutParams.WRAP_CONTENT);
    toggleSwitchButton.getView().setLayoutParams(layoutParams);
    toggleSwitchButton.getLeftTv().setOnClickListener(this);
    toggleSwitchButton.getRightTv().setOnClickListener(this);
    toggleSwitchesContainer.addView(toggleSwitchButton.getView(), toggleSwitchButton.getView().getLayoutParams());
    // The disable hook gets the index of the child that was just added.
    disable(toggleSwitchesContainer.getChildCount() - 1);
  }

  /**
   * Used to construct the buttons initially.
   */
  protected void buildToggleButtons() {
      addToggleBtn(leftText, rightText);
      // The listener field is still null while the constructor runs, so this initial notification
      // does nothing.
      setCheckedTogglePosition(0, true);
  }

  /**
   * Hook for disabling the button at the provided index; does nothing by default.
   */
  protected void disable(int index) {

  }

  /**
   * Disables all toggle switchButtons
   */
  protected void disableAll() {
    for (int j = 0; j < toggleSwitchesContainer.getChildCount(); j++)
      disable(j);
  }

  /**
   * get the number of buttons that this widget has.
   */
  protected int getNumButtons() {
    return getToggleSwitchesContainer().getChildCount();
  }

  protected LinearLayout getToggleSwitchesContainer() {
    return toggleSwitchesContainer;
  }

  protected int getToggleIndex(ToggleSwitchButton v) {
    return toggleSwitchesContainer.indexOfChild(v.getView());
  }

  protected ToggleSwitchButton getToggleSwitchButton(int index) {
    // This wraps the existing child view in a new object, and that constructor marks the left
    // label selected as a side effect.
    return new ToggleSwitchButton(toggleSwitchesContainer.getChildAt(index));
  }

  protected boolean isLast(int index) {
    return index == getToggleSwitchesContainer().getChildCount() - 1;
  }

  @Override
  public void onClick(View view) {
      // Any view other than the left label, the right one included, selects position 1.
      if(view.getId() == R.id.toggle_left){
        setCheckedTogglePosition(0, true);
      }
      else{
        setCheckedTogglePosition(1, true);
      }
  }

  /**
   * The disable hook runs before the new selection is applied. The position is stored before the
   * listener is notified, so the listener already sees the new state.
   */
  public void setCheckedTogglePosition(int position, boolean notifyListener) {
    disableAll();
    activate(position);
    mCheckedTogglePosition = position;
    if (notifyListener) {
      notifyOnToggleChange(position);
    }
  }

  public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener onToggleSwitchChangeListener) {
    this.mOnToggleSwitchChangeListener = onToggleSwitchChangeListener;
  }

  public void notifyOnToggleChange(int position) {
    if (null != mOnToggleSwitchChangeListener) {
      // When this is called from setCheckedTogglePosition, isChecked is always true. A direct call
      // with any other position reports false.
      mOnToggleSwitchChangeListener.onToggleSwitchChangeListener(position,
              mCheckedTogglePosition == position);
    }
  }

  private float dp2px(final Context context, final float dp) {
    // 160 dpi is the baseline where one dp equals one pixel, and the density is scaled from there.
    return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
  }

  private boolean isFirst(ToggleSwitchButton v) {
    return toggleSwitchesContainer.indexOfChild(v.getView()) == 0;
  }

  private boolean isLast(ToggleSwitchButton v) {
    int numBtns = toggleSwitchesContainer.getChildCount();
    return toggleSwitchesContainer.indexOfChild(v.getView()) == numBtns - 1;
  }

  /**
   * The colour values are resource ids resolved through ContextCompat.getColor, and TOGGLE_WIDTH
   * is in dp.
   */
  protected static class Default {
    protected static final int CORNER_RADIUS_DP = 4;
    protected static final float TEXT_SIZE = 12f;
    protected static final float TOGGLE_WIDTH = 200f;

    protected static final int ACTIVE_TEXT_COLOR = R.color.white;
    protected static final int INACTIVE_TEXT_COLOR = R.color.colorAccent;

  }
}
