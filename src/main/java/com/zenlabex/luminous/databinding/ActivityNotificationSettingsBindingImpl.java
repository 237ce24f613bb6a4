/*
 * Binds a NotificationSettings object to seven Switch views in the notification settings layout,
 * one switch for each boolean read from the object. setNotification stores the object, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll replaces the bits with 0x2. executeBindings
 * later takes and clears the dirty bits under the object lock, reads the seven flags and pushes
 * them into the switches when either bit is set. mDirtyFlags is the state shared between the
 * setters and executeBindings, and every access to it is synchronized on the binding.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import com.zenlabex.luminous.R;

public class ActivityNotificationSettingsBindingImpl extends ActivityNotificationSettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the app bar and toolbar are found by id, in slots 8 and 9; slots 0 to 7 hold the
        // root layout and the seven switches, which mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array of 10 slots must cover the highest slot index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the base constructor parameters by position, so this order must
        // follow that parameter list; a view of another type fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.widget.Switch) bindings[1]
            );
        // Tags on the bound views are cleared once they are captured, and setRootTag then marks
        // the root so the binding can be looked up from it.
        this.lowBatterySwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcbTripSwitch.setTag(null);
        this.overloadSwitch.setTag(null);
        this.powercutSwitch.setTag(null);
        this.shortCircuitSwitch.setTag(null);
        this.solarGenerationTrendSwitch.setTag(null);
        this.vibrationSwitch.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit and replaces them with the
        // single 0x2 bit, so the first executeBindings pass fills all switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits; 0x2 alone is enough because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the notification; any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException from the cast.
        if (4 == variableId) {
            setNotification((com.mitalio.platform.model.user.NotificationSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(com.mitalio.platform.model.user.NotificationSettings Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 4 at once, but the switches change only when the scheduled
        // executeBindings pass runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a setter that runs during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationIsLowBattery = false;
        com.mitalio.platform.model.user.NotificationSettings notification = mNotification;
        boolean notificationIsPowerCut = false;
        boolean notificationIsSolarGenerationStart = false;
        boolean notificationIsVibrate = false;
        boolean notificationIsMcbTrip = false;
        boolean notificationIsOverload = false;
        boolean notificationIsShortCircuit = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null notification every switch is set unchecked, because the seven locals
                // keep their false defaults.
                if (notification != null) {
                    // read notification.lowBattery
                    notificationIsLowBattery = notification.isLowBattery();
                    // read notification.powerCut
                    notificationIsPowerCut = notification.isPowerCut();
                    // read notification.solarGenerationStart
                    notificationIsSolarGenerationStart = notification.isSolarGenerationStart();
                    // read notification.vibrate
                    notificationIsVibrate = notification.isVibrate();
                    // read notification.mcbTrip
                    notificationIsMcbTrip = notification.isMcbTrip();
                    // read notification.overload
                    notificationIsOverload = notification.isOverload();
                    // read notification.shortCircuit
                    notificationIsShortCircuit = notification.isShortCircuit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowBatterySwitch, notificationIsLowBattery);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mcbTripSwitch, notificationIsMcbTrip);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.overloadSwitch, notificationIsOverload);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.powercutSwitch, notificationIsPowerCut);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shortCircuitSwitch, notificationIsShortCircuit);
            // solarGenerationTrendSwitch takes its state from isSolarGenerationStart.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.solarGenerationTrendSwitch, notificationIsSolarGenerationStart);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, notificationIsVibrate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observed field exists to report a
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
