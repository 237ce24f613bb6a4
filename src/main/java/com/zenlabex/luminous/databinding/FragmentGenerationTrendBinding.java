/*
 * Holds a typed reference to each named view in R.layout.fragment_generation_trend (text views, a
 * line chart, a bar chart, a spinner and a date row) plus a handler slot. Instances are never
 * built directly: the static inflate and bind methods go through ViewDataBinding, which inflates
 * or maps the layout and returns the concrete subclass. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads that take one. The handler
 * reaches this class only through the abstract setHandler, so the subclass decides what a handler
 * change triggers.
 */
package com.zenlabex.luminous.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment;

/**
 * Abstract because setHandler has no body here; FragmentGenerationTrendBindingImpl supplies it and
 * the view references.
 */
public abstract class FragmentGenerationTrendBinding extends ViewDataBinding {

  /**
   * Every public view field is final and set only by the constructor, so the same view objects are
   * returned for the binding's whole life.
   */
  @NonNull
  public final TypeFaceTextView averageGeneration;

  @NonNull
  public final BarChart barGraph;

  @NonNull
  public final TypeFaceTextView cumulativeGen;

  @NonNull
  public final TypeFaceTextView customTrends;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TypeFaceTextView endDate;

  @NonNull
  public final TypeFaceTextView generationValue;

  @NonNull
  public final LineChart lineGraph;

  @NonNull
  public final TypeFaceTextView monthlyTrends;

  @NonNull
  public final TypeFaceTextView peekPower;

  @NonNull
  public final TypeFaceTextView startDate;

  @NonNull
  public final TypeFaceTextView todayTrends;

  @NonNull
  public final TypeFaceTextView tvAvgGeneration;

  @NonNull
  public final TypeFaceTextView tvCumulativeGen;

  @NonNull
  public final TypeFaceTextView tvEnergyGenerationText;

  @NonNull
  public final TypeFaceTextView tvPeakPower;

  @NonNull
  public final TypeFaceTextView tvTotalGeneration;

  @NonNull
  public final TypeFaceTextView weeklyTrends;

  @NonNull
  public final Spinner yearSpinner;

  @NonNull
  public final TypeFaceTextView yearlyTrends;

  @Bindable
  protected GenerationTrendFragment mHandler;

  /**
   * The view arguments follow this exact order and are assigned position for position, so a
   * subclass that passes them in another order silently binds the wrong view to a field;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentGenerationTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeFaceTextView averageGeneration, BarChart barGraph, TypeFaceTextView cumulativeGen,
      TypeFaceTextView customTrends, LinearLayout dateLayout, TypeFaceTextView endDate,
      TypeFaceTextView generationValue, LineChart lineGraph, TypeFaceTextView monthlyTrends,
      TypeFaceTextView peekPower, TypeFaceTextView startDate, TypeFaceTextView todayTrends,
      TypeFaceTextView tvAvgGeneration, TypeFaceTextView tvCumulativeGen,
      TypeFaceTextView tvEnergyGenerationText, TypeFaceTextView tvPeakPower,
      TypeFaceTextView tvTotalGeneration, TypeFaceTextView weeklyTrends, Spinner yearSpinner,
      TypeFaceTextView yearlyTrends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageGeneration = averageGeneration;
    this.barGraph = barGraph;
    this.cumulativeGen = cumulativeGen;
    this.customTrends = customTrends;
    this.dateLayout = dateLayout;
    this.endDate = endDate;
    this.generationValue = generationValue;
    this.lineGraph = lineGraph;
    this.monthlyTrends = monthlyTrends;
    this.peekPower = peekPower;
    this.startDate = startDate;
    this.todayTrends = todayTrends;
    this.tvAvgGeneration = tvAvgGeneration;
    this.tvCumulativeGen = tvCumulativeGen;
    this.tvEnergyGenerationText = tvEnergyGenerationText;
    this.tvPeakPower = tvPeakPower;
    this.tvTotalGeneration = tvTotalGeneration;
    this.weeklyTrends = weeklyTrends;
    this.yearSpinner = yearSpinner;
    this.yearlyTrends = yearlyTrends;
  }

  public abstract void setHandler(@Nullable GenerationTrendFragment handler);

  /**
   * Returns whatever setHandler last stored, or null before any handler is set.
   */
  @Nullable
  public GenerationTrendFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentGenerationTrendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenerationTrendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root only when attachToRoot is true; otherwise root
    // just supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentGenerationTrendBinding>inflateInternal(inflater, R.layout.fragment_generation_trend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenerationTrendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenerationTrendBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied and the view
    // is left unattached.
    return ViewDataBinding.<FragmentGenerationTrendBinding>inflateInternal(inflater, R.layout.fragment_generation_trend, null, false, component);
  }

  public static FragmentGenerationTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenerationTrendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_generation_trend; bind works on an
    // existing view hierarchy instead of inflating a new one.
    return (FragmentGenerationTrendBinding)bind(component, view, R.layout.fragment_generation_trend);
  }
}
