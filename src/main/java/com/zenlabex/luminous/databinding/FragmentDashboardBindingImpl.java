/*
 * Binds the dashboard layout: it maps 68 views, including two weather_item includes, into the
 * typed fields of FragmentDashboardBinding and sends clicks on addProductBtn to the handler
 * variable. State is kept in one dirty-flag word guarded by synchronized(this). Bits 0x1 and 0x2
 * mark the today and tomorrow includes as changed; 0x4, 0x8 and 0x10 mark the stats, product and
 * handler setters; 0x20 marks a full invalidate. executeBindings snapshots and clears that word,
 * attaches the click listener only when 0x20 was set, then runs the pending bindings of both
 * includes.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

/**
 * Implements the click callback Listener, so a click on addProductBtn reaches
 * _internalCallbackOnClick and then the handler.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * Describes where included layouts sit among the mapped slots; mapBindings uses it to create a
     * child binding for each include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to the slot its view takes in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 68 slots: 0 is the root FrameLayout, 1 the LinearLayout holding the includes, 2
        // addProductBtn, 3 and 4 the weather includes, and 5 to 67 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(68);
        // Both includes are children of slot 1 and use layout weather_item, landing in slots 3 and
        // 4; the three arrays are matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"weather_item", "weather_item"},
            new int[] {3, 4},
            new int[] {com.zenlabex.luminous.R.layout.weather_item,
                com.zenlabex.luminous.R.layout.weather_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backup_image, 5);
        sViewsWithIds.put(R.id.backup_layout, 6);
        sViewsWithIds.put(R.id.backup_status, 7);
        sViewsWithIds.put(R.id.backup_time, 8);
        sViewsWithIds.put(R.id.backup_time_hour, 9);
        sViewsWithIds.put(R.id.battery_charge_percentage, 10);
        sViewsWithIds.put(R.id.battery_charging, 11);
        sViewsWithIds.put(R.id.battery_container, 12);
        sViewsWithIds.put(R.id.battery_level, 13);
        sViewsWithIds.put(R.id.battery_value, 14);
        sViewsWithIds.put(R.id.clock_view, 15);
        sViewsWithIds.put(R.id.divider_phase_b, 16);
        sViewsWithIds.put(R.id.divider_phase_c, 17);
        sViewsWithIds.put(R.id.empty_view, 18);
        sViewsWithIds.put(R.id.energy_produce_layout, 19);
        sViewsWithIds.put(R.id.feed_icon, 20);
        sViewsWithIds.put(R.id.generation, 21);
        sViewsWithIds.put(R.id.grid, 22);
        sViewsWithIds.put(R.id.gti_backup_image, 23);
        sViewsWithIds.put(R.id.gti_backup_layout, 24);
        sViewsWithIds.put(R.id.gti_backup_status, 25);
        sViewsWithIds.put(R.id.gti_backup_time, 26);
        sViewsWithIds.put(R.id.gti_backup_time_hour, 27);
        sViewsWithIds.put(R.id.gti_clock_view, 28);
        sViewsWithIds.put(R.id.last_updated, 29);
        sViewsWithIds.put(R.id.pcu_load_percent, 30);
        sViewsWithIds.put(R.id.pcu_voltage, 31);
        sViewsWithIds.put(R.id.phase_a_container, 32);
        sViewsWithIds.put(R.id.phase_a_semicircle, 33);
        sViewsWithIds.put(R.id.phase_a_voltage, 34);
        sViewsWithIds.put(R.id.phase_a_voltage_image, 35);
        sViewsWithIds.put(R.id.phase_a_voltage_unit, 36);
        sViewsWithIds.put(R.id.phase_a_voltage_value, 37);
        sViewsWithIds.put(R.id.phase_b_container, 38);
        sViewsWithIds.put(R.id.phase_b_semicircle, 39);
        sViewsWithIds.put(R.id.phase_b_voltage, 40);
        sViewsWithIds.put(R.id.phase_b_voltage_image, 41);
        sViewsWithIds.put(R.id.phase_b_voltage_unit, 42);
        sViewsWithIds.put(R.id.phase_b_voltage_value, 43);
        sViewsWithIds.put(R.id.phase_c_container, 44);
        sViewsWithIds.put(R.id.phase_c_semicircle, 45);
        sViewsWithIds.put(R.id.phase_c_voltage, 46);
        sViewsWithIds.put(R.id.phase_c_voltage_image, 47);
        sViewsWithIds.put(R.id.phase_c_voltage_unit, 48);
        sViewsWithIds.put(R.id.phase_c_voltage_value, 49);
        sViewsWithIds.put(R.id.prod_image, 50);
        sViewsWithIds.put(R.id.production_calculator, 51);
        sViewsWithIds.put(R.id.production_generation, 52);
        sViewsWithIds.put(R.id.progress, 53);
        sViewsWithIds.put(R.id.solar_image, 54);
        sViewsWithIds.put(R.id.speed_view_a, 55);
        sViewsWithIds.put(R.id.speed_view_b, 56);
        sViewsWithIds.put(R.id.speed_view_c, 57);
        sViewsWithIds.put(R.id.today_chart, 58);
        sViewsWithIds.put(R.id.today_power_generation_graph, 59);
        sViewsWithIds.put(R.id.today_produced_energy, 60);
        sViewsWithIds.put(R.id.voltage, 61);
        sViewsWithIds.put(R.id.voltage_image, 62);
        sViewsWithIds.put(R.id.voltage_unit, 63);
        sViewsWithIds.put(R.id.voltage_value, 64);
        sViewsWithIds.put(R.id.weather_content, 65);
        sViewsWithIds.put(R.id.weather_layout, 66);
        sViewsWithIds.put(R.id.wifi_signal_strength, 67);
    }
    /**
     * Slots 0 and 1 have no id and no public field, so these private fields are the only place
     * their views are held.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Built once in the constructor with source id 1 and reused on every full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 68 sizes the array for slots 0 to 67, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type at its slot. Slots 3 and 4 hold the WeatherItemBinding objects
     * created for the includes, not views. Arguments follow the parent's parameter order, not slot
     * order, which is why bindings[3] and bindings[4] appear between slots 60 and 61.
     */
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is todayWeatherContent and 1 tomorrowWeatherContent, as handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (com.mitalio.platform.view.clock.ClockView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v7.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[21]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[25]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[26]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[27]
            , (com.mitalio.platform.view.clock.ClockView) bindings[28]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[29]
            , (com.mitalio.platform.view.clock.LoadPercentSemiCircle) bindings[30]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (com.mitalio.platform.view.clock.SemiCircleView) bindings[33]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[36]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (com.mitalio.platform.view.clock.SemiCircleView) bindings[39]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[42]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (com.mitalio.platform.view.clock.SemiCircleView) bindings[45]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[48]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[51]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[52]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[55]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[56]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[57]
            , (com.github.mikephil.charting.charts.LineChart) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[60]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[3]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[63]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[64]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[65]
            , (android.support.v7.widget.CardView) bindings[66]
            , (android.widget.ImageView) bindings[67]
            );
        // addProductBtn is slot 2 and has no entry in sViewsWithIds, so mapBindings located it by
        // its tag; that tag is cleared once the view is mapped.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks both includes as contained in this binding, so a rebind either of them requests is
        // routed through this one.
        setContainedBinding(this.todayWeatherContent);
        setContainedBinding(this.tomorrowWeatherContent);
        // Stores this binding on the root view so bind(view) and DataBindingUtil.getBinding can
        // find it later.
        setRootTag(root);
        // Assigned before invalidateAll, because the full bind that call triggers attaches this
        // listener.
        mCallback1 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits from 0x1 to 0x10 are dropped, and 0x20
                // alone requests the full bind.
                mDirtyFlags = 0x20L;
        }
        // Each include keeps its own flags, so each is invalidated separately.
        todayWeatherContent.invalidateAll();
        tomorrowWeatherContent.invalidateAll();
        // The includes' own passes run later, when executeBindings calls executeBindingsOn for
        // each of them.
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has any, checked in that order and
     * stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include checks run outside the lock, so this binding's monitor is not held while
        // calling into another binding.
        if (todayWeatherContent.hasPendingBindings()) {
            return true;
        }
        if (tomorrowWeatherContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For a known id, a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        // 6: stats, 5: product, 3: handler
        if (6 == variableId) {
            setStats((com.mitalio.platform.model.analytics.Stats) variable);
        }
        else if (5 == variableId) {
            setProduct((com.mitalio.platform.model.device.Product) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.DashboardFragment) variable);
        }
        else {
            // Unknown ids return false, so callers can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the value, set its dirty bit under the lock, notify
     * observers of the property by its id, then request a rebind. For example, setStats(s) leaves
     * mDirtyFlags at 0x4 if it was 0, and the next executeBindings clears it.
     */
    public void setStats(@Nullable com.mitalio.platform.model.analytics.Stats Stats) {
        this.mStats = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setProduct(@Nullable com.mitalio.platform.model.device.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The click callback reads mHandler at click time, so a new handler takes effect on the next
     * click even before any rebind.
     */
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.DashboardFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both includes, so they use the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        todayWeatherContent.setLifecycleOwner(lifecycleOwner);
        tomorrowWeatherContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true tells the base class the change needs a rebind; ids other than 0 and 1 are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTodayWeatherContent((com.zenlabex.luminous.databinding.WeatherItemBinding) object, fieldId);
            case 1 :
                return onChangeTomorrowWeatherContent((com.zenlabex.luminous.databinding.WeatherItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which stands for any property, counts; a change to a specific property id
     * returns false and leaves the flags alone. Example: a change with fieldId 0 ORs in 0x1, so
     * flags of 0x20 become 0x21.
     */
    private boolean onChangeTodayWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TodayWeatherContent, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the today handler but sets bit 0x2.
     */
    private boolean onChangeTomorrowWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TomorrowWeatherContent, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits that the next pass sees, instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached on a full invalidate; it reads mHandler at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback1);
        }
        // Both includes are bound after this binding's own work on every pass, whatever the flags
        // held.
        executeBindingsOn(todayWeatherContent);
        executeBindingsOn(tomorrowWeatherContent);
    }
    /**
     * Called from the listener in mCallback1; sourceId is 1 for that listener and is not checked,
     * since it is the only callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler is read once into a local, so the null check and the call see the same value. A
        // null handler makes the click do nothing.
        com.zenlabex.luminous.fragment.analytics.DashboardFragment handler = mHandler;
        if (handler != null) {
            handler.onAddProductClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
