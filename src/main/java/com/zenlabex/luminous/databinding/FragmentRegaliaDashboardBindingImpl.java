/*
 * Implements the dashboard binding, including its two included weather bindings and the
 * add-product click wiring. Static tables give each view a fixed slot in a 36-entry array. Slots 3
 * and 4 come from the included weather_item layouts under slot 1, and slots 5 to 35 come from view
 * ids. The constructor casts those slots into the base-class fields, registers the nested bindings
 * and creates a click callback. mDirtyFlags marks work to do: 0x1 and 0x2 for changes in either
 * weather binding, 0x8 for a new handler and 0x10 for a full invalidate. executeBindings consumes
 * the flags, sets the button listener on a full invalidate and then runs both nested bindings.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentRegaliaDashboardBindingImpl extends FragmentRegaliaDashboardBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count, matching the mapBindings call below, so include slots and id
        // slots share one index space.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // Both includes sit inside the view at slot 1 and are both weather_item layouts, placed in
        // slots 3 and 4. The constructor hands those slots to the base class as
        // todayWeatherContent and tomorrowWeatherContent, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"weather_item", "weather_item"},
            new int[] {3, 4},
            new int[] {com.zenlabex.luminous.R.layout.weather_item,
                com.zenlabex.luminous.R.layout.weather_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 5 to 35, after the root (0), the include container (1), the add-product
        // button (2) and the two includes (3, 4).
        sViewsWithIds.put(R.id.wifi_signal_strength, 5);
        sViewsWithIds.put(R.id.last_updated, 6);
        sViewsWithIds.put(R.id.production_calculator, 7);
        sViewsWithIds.put(R.id.mains, 8);
        sViewsWithIds.put(R.id.battery_container, 9);
        sViewsWithIds.put(R.id.battery_level, 10);
        sViewsWithIds.put(R.id.battery_charging, 11);
        sViewsWithIds.put(R.id.battery_value, 12);
        sViewsWithIds.put(R.id.battery_charge, 13);
        sViewsWithIds.put(R.id.main_value, 14);
        sViewsWithIds.put(R.id.batteryChargePercentText, 15);
        sViewsWithIds.put(R.id.battery_charge_percentage, 16);
        sViewsWithIds.put(R.id.charging_text, 17);
        sViewsWithIds.put(R.id.chargin_value, 18);
        sViewsWithIds.put(R.id.gti_backup_layout, 19);
        sViewsWithIds.put(R.id.backup_layout, 20);
        sViewsWithIds.put(R.id.voltage, 21);
        sViewsWithIds.put(R.id.voltage_image, 22);
        sViewsWithIds.put(R.id.input_voltage, 23);
        sViewsWithIds.put(R.id.input_load_percent, 24);
        sViewsWithIds.put(R.id.voltage_value, 25);
        sViewsWithIds.put(R.id.voltage_unit, 26);
        sViewsWithIds.put(R.id.backup_status, 27);
        sViewsWithIds.put(R.id.backup_image, 28);
        sViewsWithIds.put(R.id.clock_view, 29);
        sViewsWithIds.put(R.id.backup_time, 30);
        sViewsWithIds.put(R.id.backup_time_hour, 31);
        sViewsWithIds.put(R.id.weather_layout, 32);
        sViewsWithIds.put(R.id.weather_content, 33);
        sViewsWithIds.put(R.id.empty_view, 34);
        sViewsWithIds.put(R.id.progress, 35);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created once in the constructor and reused; it calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentRegaliaDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentRegaliaDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives the nested weather bindings local field ids 0 and 1,
        // which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[27]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[30]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[18]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[17]
            , (com.mitalio.platform.view.clock.ClockView) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange) bindings[24]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[23]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[35]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[3]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[26]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[25]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[33]
            , (android.support.v7.widget.CardView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            );
        // Only views without an id mapping have their tags cleared here, namely the button and the
        // two layouts at slots 0 and 1.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the nested bindings makes their changes reach onFieldChange with local ids 0
        // and 1.
        setContainedBinding(this.todayWeatherContent);
        setContainedBinding(this.tomorrowWeatherContent);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first executeBindings hands it
        // to addProductBtn.
        mCallback31 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and the only one executeBindings tests. It
                // replaces any older bits, because a full pass covers them all.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, so the first pass, or any later full pass,
        // also refreshes both weather items.
        todayWeatherContent.invalidateAll();
        tomorrowWeatherContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, even when this binding's own flags are
        // clear.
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
        boolean variableSet = true;
        // 5: product, 3: handler
        if (5 == variableId) {
            setProduct((com.mitalio.platform.model.device.Product) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.mitalio.platform.model.device.Product Product) {
        // Sets no dirty bit and requests no rebind, because no binding expression in this class
        // reads the product.
        this.mProduct = Product;
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings does not test 0x8, so a new handler does not re-set the listener.
            // The callback reads mHandler at click time, which is enough.
            mDirtyFlags |= 0x8L;
        }
        // 3 is the handler's property id, the same number setVariable routes to setHandler, so
        // observers of this binding learn of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both included weather bindings share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        todayWeatherContent.setLifecycleOwner(lifecycleOwner);
        tomorrowWeatherContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids follow registration order: 0 is today's weather binding and 1 is
                // tomorrow's; any other id is ignored and returns false.
                return onChangeTodayWeatherContent((com.zenlabex.luminous.databinding.WeatherItemBinding) object, fieldId);
            case 1 :
                return onChangeTomorrowWeatherContent((com.zenlabex.luminous.databinding.WeatherItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TodayWeatherContent, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true with the bit set tells the base class the change matters. The
                    // next executeBindings then re-runs today's nested binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTomorrowWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TomorrowWeatherContent, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2 for tomorrow's binding, mirroring the today case above.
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
            // Copying and clearing under the lock means flags set by another thread during this
            // pass survive to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment handler = mHandler;
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidate attaches the listener. Since mCallback31 never changes,
            // setting it once after construction is enough.
            this.addProductBtn.setOnClickListener(mCallback31);
        }
        // Nested bindings are executed on every pass, whichever flags were set, so their own
        // pending changes are applied here.
        executeBindingsOn(todayWeatherContent);
        executeBindingsOn(tomorrowWeatherContent);
    }
    /**
     * sourceId is not checked because mCallback31, with source id 1, is the only callback that
     * reaches this method.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // Reading mHandler into a local once means a concurrent setHandler cannot turn it null
        // between the check and the call.
        com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // With no handler set, a click on addProductBtn does nothing.
            handler.onAddProductClick(callbackArg_0);
        }
    }
    /**
     * All bits are set by the field initialiser until the constructor's invalidateAll narrows them
     * to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
