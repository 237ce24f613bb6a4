/*
 * Binds the iCruze dashboard layout. It maps the inflated view tree into 35 slots, passes typed
 * views to the base class, and links two included weather_item bindings as children. Changes are
 * recorded as bits in mDirtyFlags under the instance lock. invalidateAll, setHandler and the child
 * change callbacks set bits and request a rebind, and executeBindings later takes and clears them.
 * Its own view work is attaching one click listener to the add-product button, which forwards
 * clicks through _internalCallbackOnClick to the current handler, while invalidation, pending
 * checks and the lifecycle owner are passed on to both weather children.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.generated.callback.OnClickListener;

public class FragmentIcruzeDashboardBindingImpl extends FragmentIcruzeDashboardBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 35 slots, the same count given to mapBindings; slot 1, the inner
        // LinearLayout, hosts two weather_item includes placed in slots 3 and 4, which become the
        // two weather child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"weather_item", "weather_item"},
            new int[] {3, 4},
            new int[] {com.zenlabex.luminous.R.layout.weather_item,
                com.zenlabex.luminous.R.layout.weather_item});
        // Views found by resource id fill slots 5 to 34; slots 0, 1 and 2 (root, inner layout and
        // the button in slot 2) are not in this map, so they are found by their tags instead,
        // which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlabex.luminous.R.id.last_updated, 5);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.production_calculator, 6);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.mains, 7);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_container, 8);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_level, 9);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_charging, 10);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_value, 11);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_charge, 12);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.main_value, 13);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.batteryChargePercentText, 14);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.battery_charge_percentage, 15);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.charging_text, 16);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.chargin_value, 17);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.gti_backup_layout, 18);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.backup_layout, 19);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.voltage, 20);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.voltage_image, 21);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.pcu_voltage, 22);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.pcu_load_percent, 23);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.voltage_value, 24);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.voltage_unit, 25);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.backup_status, 26);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.backup_image, 27);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.clock_view, 28);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.backup_time, 29);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.backup_time_hour, 30);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.weather_layout, 31);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.weather_content, 32);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.empty_view, 33);
        sViewsWithIds.put(com.zenlabex.luminous.R.id.progress, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    /**
     * Starts with every bit set so the binding counts as dirty from creation; the constructor's
     * invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 35-element array of views and included bindings, which
     * the private constructor unpacks by slot.
     */
    public FragmentIcruzeDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentIcruzeDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange
        // for the weather children; the other arguments are slots cast to the types the base
        // constructor takes, in its parameter order.
        super(bindingComponent, root, 2
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[26]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[29]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[17]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[16]
            , (com.mitalio.platform.view.clock.ClockView) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (com.mitalio.platform.view.clock.LoadPercentSemiCircleOrange) bindings[23]
            , (com.mitalio.platform.view.clock.SpeedView) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[34]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[3]
            , (com.zenlabex.luminous.databinding.WeatherItemBinding) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[25]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[24]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[32]
            , (android.support.v7.widget.CardView) bindings[31]
            );
        // Clears the tags used to locate the button and the two bound containers, so those tags no
        // longer sit on the views after mapping.
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one as its container, so the two weather bindings
        // are tied to this binding.
        setContainedBinding(this.todayWeatherContent);
        setContainedBinding(this.tomorrowWeatherContent);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        // Runs after the listener is created: it sets the 0x10 bit that makes the first
        // executeBindings attach mCallback65, and invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, dropping bits 0x1, 0x2 and 0x8, since a full rebind covers
        // them; the children are invalidated too so they refresh in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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
        if (5 == variableId) {
            setProduct((com.mitalio.platform.model.device.Product) variable);
        }
        else if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.analytics.ICruzeStatsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.mitalio.platform.model.device.Product Product) {
        this.mProduct = Product;
    }
    /**
     * Sets bit 0x8, notifies observers of property 3 and asks for a rebind. Example: flags 0x0
     * become 0x8, the rebind runs, 0x8 & 0x10 is 0, so the listener is not reattached; the next
     * click still reaches the new handler because the callback reads mHandler at click time.
     */
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.analytics.ICruzeStatsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        todayWeatherContent.setLifecycleOwner(lifecycleOwner);
        tomorrowWeatherContent.setLifecycleOwner(lifecycleOwner);
    }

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
     * Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is scheduled; any other
     * field id returns false and changes nothing.
     */
    private boolean onChangeTodayWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TodayWeatherContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the today case, but marks bit 0x2.
     */
    private boolean onChangeTomorrowWeatherContent(com.zenlabex.luminous.databinding.WeatherItemBinding TomorrowWeatherContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so bits set by another thread while views
        // are updated stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.analytics.ICruzeStatsFragment handler = mHandler;
        // Only a full invalidation (0x10) attaches the listener; bits 0x1, 0x2 and 0x8 cause no
        // view work here. Example: after construction flags are 0x10, so the first pass sets
        // mCallback65 on the button.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback65);
        }
        // Children run on every pass whatever bits were set, so their own pending changes are
        // applied along with this layout.
        executeBindingsOn(todayWeatherContent);
        executeBindingsOn(tomorrowWeatherContent);
    }
    /**
     * Called by mCallback65 on a click. Reading mHandler once into a local keeps the null check
     * and the call on the same object even if setHandler runs in between; with no handler the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.fragment.analytics.ICruzeStatsFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onAddProductClick(callbackArg_0);
        }
    }

}
