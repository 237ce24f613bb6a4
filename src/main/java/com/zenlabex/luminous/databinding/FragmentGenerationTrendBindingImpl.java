/*
 * Makes seven text views in the generation-trend layout clickable and routes each click to a
 * method on the current handler. The constructor fills a 21-slot view array with mapBindings,
 * passes it to the parent constructor, creates one OnClickListener per clickable view with its own
 * source id, then marks the binding dirty. executeBindings attaches those listeners on the first
 * pass. On a click, each listener calls _internalCallbackOnClick with its source id; that method
 * reads mHandler at that moment and calls the matching handler method. mDirtyFlags, guarded by
 * synchronized(this), is the state shared between setHandler, invalidateAll and the binding pass.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;

/**
 * Implementing Listener lets each OnClickListener created in the constructor forward its click
 * here together with its source id.
 */
public class FragmentGenerationTrendBindingImpl extends FragmentGenerationTrendBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds covers only views found by resource id, in slots 8 to 20; slot 0 (the root
        // ScrollView) and slots 1 to 7 (the clickable text views) are found by mapBindings through
        // their layout tags instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number chosen here is the index the private constructor reads; for example
        // tv_energy_generation_text lands in slot 8 and is passed on as tvEnergyGenerationText.
        sViewsWithIds.put(R.id.tv_energy_generation_text, 8);
        sViewsWithIds.put(R.id.date_layout, 9);
        sViewsWithIds.put(R.id.year_spinner, 10);
        sViewsWithIds.put(R.id.line_graph, 11);
        sViewsWithIds.put(R.id.bar_graph, 12);
        sViewsWithIds.put(R.id.tv_cumulative_gen, 13);
        sViewsWithIds.put(R.id.tv_avg_generation, 14);
        sViewsWithIds.put(R.id.cumulative_gen, 15);
        sViewsWithIds.put(R.id.average_generation, 16);
        sViewsWithIds.put(R.id.tv_total_generation, 17);
        sViewsWithIds.put(R.id.tv_peak_power, 18);
        sViewsWithIds.put(R.id.generation_value, 19);
        sViewsWithIds.put(R.id.peek_power, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback13;
    /**
     * The field names don't match their source ids (mCallback11 carries 5, mCallback7 carries 1),
     * so trace a click by the number in the constructor, not by the field name.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks root once and returns an array of 21 views, the highest slot used being
     * 20.
     */
    public FragmentGenerationTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has the stated type; a layout change that alters a
     * view's class fails here with a ClassCastException.
     */
    private FragmentGenerationTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has a field to
        // handle for this layout.
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[16]
            , (com.github.mikephil.charting.charts.BarChart) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[19]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[20]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[13]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[18]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[17]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (android.widget.Spinner) bindings[10]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            );
        // The tags used to locate slots 0 to 7 are cleared once the views are captured, and
        // setRootTag then links the root view to this binding.
        this.customTrends.setTag(null);
        this.endDate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyTrends.setTag(null);
        this.startDate.setTag(null);
        this.todayTrends.setTag(null);
        this.weeklyTrends.setTag(null);
        this.yearlyTrends.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 7);
        // Source ids run 1 startDate, 2 endDate, 3 todayTrends, 4 weeklyTrends, 5 monthlyTrends, 6
        // yearlyTrends, 7 customTrends, matching the listeners executeBindings attaches to those
        // views.
        mCallback11 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Runs after field initialisers, so it replaces the all-ones starting value of mDirtyFlags
        // with 0x2 and schedules the first pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag executeBindings tests; invalidateAll sets it alone, not
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls before the pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the handler flag 0x1 that executeBindings doesn't act on,
            // counts as pending until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setHandler notifies; any other id returns false so the caller can
        // tell the layout has no such variable.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment Handler) {
        // Only 0x1 is set below, and executeBindings ignores it; this works because the click
        // callbacks read mHandler when a click happens, so a new handler takes effect without
        // reattaching listeners.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change is reported as not causing a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setHandler call on another thread during
        // this pass sets bits that stay for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;
        // True after construction or invalidateAll; the listener objects are final, so setting
        // them again only replaces each with the same instance.
        if ((dirtyFlags & 0x2L) != 0) {
            this.customTrends.setOnClickListener(mCallback13);
            this.endDate.setOnClickListener(mCallback8);
            this.monthlyTrends.setOnClickListener(mCallback11);
            this.startDate.setOnClickListener(mCallback7);
            this.todayTrends.setOnClickListener(mCallback9);
            this.weeklyTrends.setOnClickListener(mCallback10);
            this.yearlyTrends.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on weeklyTrends fires mCallback10, whose source id is 4, so case 4 calls
        // onClickWeeklyTrends with the tapped view.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                // While no handler is set, the click does nothing.
                if (handlerJavaLangObjectNull) {



                    handler.onClickCustomTrends(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The start and end date callbacks take no view argument, unlike the five
                    // trend callbacks.
                    handler.onStartDateClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickMonthlyTrends(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickTodayTrends(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickYearlyTrends(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onEndDateClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickWeeklyTrends(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
