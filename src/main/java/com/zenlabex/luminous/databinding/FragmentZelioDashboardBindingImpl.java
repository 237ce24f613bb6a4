/*
 * Binds the Zelio dashboard layout. The public constructor fills 31 view slots from the inflated
 * root, using the static include and id tables, and passes them to FragmentZelioDashboardBinding.
 * It also adopts the two weather_item bindings as children. Dirty bits record what changed: 0x1
 * and 0x2 for the today and tomorrow includes, 0x4 for product, 0x8 for handler and 0x10 for a
 * full invalidate. Setters and include changes set a bit and request a rebind. executeBindings
 * then takes and clears all the bits under the instance lock, attaches the click callback on 0x10
 * and runs both includes' pending bindings.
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
public class FragmentZelioDashboardBindingImpl extends FragmentZelioDashboardBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings reads this table to build the child bindings for the includes found inside slot
     * 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 slots: 0 is the root FrameLayout, 1 the LinearLayout holding the includes, 2
        // addProductBtn, 3 and 4 the weather includes, and 5 to 30 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The tag strings, slot indexes and layouts line up by position, so the first weather_item
        // lands in slot 3 and the second in slot 4. The private constructor casts those two slots
        // to WeatherItemBinding.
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
        sViewsWithIds.put(R.id.batteryChargePercentText, 10);
        sViewsWithIds.put(R.id.battery_charge_percentage, 11);
        sViewsWithIds.put(R.id.battery_charging, 12);
        sViewsWithIds.put(R.id.battery_container, 13);
        sViewsWithIds.put(R.id.battery_level, 14);
        sViewsWithIds.put(R.id.battery_value, 15);
        sViewsWithIds.put(R.id.clock_view, 16);
        sViewsWithIds.put(R.id.empty_view, 17);
        sViewsWithIds.put(R.id.last_updated, 18);
        sViewsWithIds.put(R.id.main_value, 19);
        sViewsWithIds.put(R.id.mains, 20);
        sViewsWithIds.put(R.id.pcu_load_percent, 21);
        sViewsWithIds.put(R.id.pcu_voltage, 22);
        sViewsWithIds.put(R.id.production_calculator, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.voltage, 25);
        sViewsWithIds.put(R.id.voltage_image, 26);
        sViewsWithIds.put(R.id.voltage_unit, 27);
        sViewsWithIds.put(R.id.voltage_value, 28);
        sViewsWithIds.put(R.id.weather_content, 29);
        sViewsWithIds.put(R.id.weather_layout, 30);
    }
    /**
     * The root and the include container have no id and are held only so their binding tags can be
     * cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created once in the constructor with source id 1 and forwarded to _internalCallbackOnClick.
     * It is attached to addProductBtn only when executeBindings sees the 0x10 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentZelioDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must cover the highest index used: slot 30 for weather_layout, so 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentZelioDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (com.mitalio.platform.view.clock.ClockView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[18]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange) bindings[21]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[3]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[27]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[28]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[29]
            , (android.support.v7.widget.CardView) bindings[30]
            );
        // mapBindings located these views by their binding tags; the tags are cleared now that the
        // views are held in fields.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each include, so a rebind requested by an include is
        // routed through this one.
        setContainedBinding(this.todayWeatherContent);
        setContainedBinding(this.tomorrowWeatherContent);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        mCallback1 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Sets the 0x10 bit, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so finer bits still pending are dropped
                // in favour of a full rebind.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, because executeBindings runs their bindings after this
        // binding's own work.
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
        // Pending work in either include also counts, so a true result can come from a child alone
        // while this binding's flags are 0.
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
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 5: product, 3: handler
        if (5 == variableId) {
            setProduct((com.mitalio.platform.model.device.Product) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.ZelioStatsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.mitalio.platform.model.device.Product Product) {
        // executeBindings acts only on 0x10, so a product change sets 0x4, schedules a pass and
        // then has that bit cleared without any view here being updated.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // This is the same id 5 that setVariable matches, so property observers of this binding
        // see the product change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.ZelioStatsFragment Handler) {
        // A new handler takes effect without rebinding, because _internalCallbackOnClick reads
        // mHandler at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        todayWeatherContent.setLifecycleOwner(lifecycleOwner);
        tomorrowWeatherContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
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
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }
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
            // Flags are copied and reset in one locked step, so a change that arrives while views
            // are being bound sets fresh bits for the next pass instead of being lost. Example:
            // after invalidateAll, dirtyFlags is 0x10 and mDirtyFlags becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached on a full invalidate; it reads mHandler at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback1);
        }
        // The includes are bound on every pass, whatever bits were set.
        executeBindingsOn(todayWeatherContent);
        executeBindingsOn(tomorrowWeatherContent);
    }
    /**
     * sourceId is not read; mCallback1, created with id 1, is the only callback routed here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler is read once into a local, so the null check and the call see the same value. A
        // null handler makes the click do nothing.
        com.zenlabex.luminous.fragment.analytics.ZelioStatsFragment handler = mHandler;
        if (handler != null) {
            handler.onAddProductClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
