/*
 * Connects the upload-content layout, a scroll view with 12 mapped slots, to a handler fragment.
 * Clicks on four add-image views (bill, inverter, panel and battery) all go to the handler's
 * onAddPhotoClick, which receives the clicked view so it can tell them apart. The constructor maps
 * the views and registers the included photo binding as a child. It then creates four callbacks
 * with source ids 1 to 4 and marks everything for a first bind. Dirty bits are set under the
 * instance lock and requested rebinds land in executeBindings, which attaches the listeners on a
 * full refresh and then binds the photo child.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentAddProductUploadContentBindingImpl extends FragmentAddProductUploadContentBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in total; the view in slot 1 includes photo_view_new, whose binding goes to
        // slot 7 and becomes billPhoto.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"photo_view_new"},
                new int[]{7},
                new int[]{R.layout.photo_view_new});
        // Fills slots 3 to 6 and 8 to 11 by resource id. Slot 2 (inverterPanelsLayout) has no
        // entry here and is found by its binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_bill_image, 3);
        sViewsWithIds.put(R.id.add_inverter_images, 4);
        sViewsWithIds.put(R.id.add_panel_images, 5);
        sViewsWithIds.put(R.id.add_battery_images, 6);
        sViewsWithIds.put(R.id.inverter_layout, 8);
        sViewsWithIds.put(R.id.panel_layout, 9);
        sViewsWithIds.put(R.id.tvBatterText, 10);
        sViewsWithIds.put(R.id.battery_layout, 11);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public FragmentAddProductUploadContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into a 12-element array before the private constructor reads the
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAddProductUploadContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, billPhoto. The casts follow the base
        // constructor's order: slot 6 is battery, 3 is bill, 4 is inverter and 5 is panel.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (com.zenlabex.luminous.databinding.PhotoViewNewBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[10]
        );
        // Registers billPhoto as a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.billPhoto);
        this.inverterPanelsLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Callback source ids are 1 for bill, 2 for inverter, 3 for panel and 4 for battery.
        // mCallback61 carries id 4 and mCallback60 id 3, so match them by id, not by field name.
        mCallback59 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        // Runs after all four callbacks exist, since the first pass attaches them when flag 0x4 is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit 0x4 rather than ORing it, and the photo child is
            // invalidated separately.
            mDirtyFlags = 0x4L;
        }
        billPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x1 (photo change) or 0x2 (handler set) also counts as pending, even though
            // binding acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included photo binding also counts.
        if (billPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the handler, is accepted; any other id returns false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment Handler) {
        // The callbacks read mHandler at click time, so replacing it needs no reattachment, and
        // setting it to null disables all four clicks.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 3, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the lifecycle owner to billPhoto too, so the child follows this binding's
        // lifecycle.
        billPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, billPhoto, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeBillPhoto((com.zenlabex.luminous.databinding.PhotoViewNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBillPhoto(com.zenlabex.luminous.databinding.PhotoViewNewBinding BillPhoto, int fieldId) {
        // Field id 0 from the child marks bit 0x1 and returns true to request a rebind; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared inside the lock, so bits set during binding survive until
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment handler = mHandler;
        // The listeners are attached only on a full refresh (0x4), not when only the handler
        // changed.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pairs each view with its callback: battery uses id 4, bill id 1, inverter id 2 and
            // panel id 3.
            this.addBatteryImages.setOnClickListener(mCallback61);
            this.addBillImage.setOnClickListener(mCallback58);
            this.addInverterImages.setOnClickListener(mCallback59);
            this.addPanelImages.setOnClickListener(mCallback60);
        }
        // The child photo binding runs after this layout's own bindings.
        executeBindingsOn(billPhoto);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All four branches do the same thing: they pass the clicked view to onAddPhotoClick. Any
        // id outside 1 to 4 falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // With no handler set, the bill-image click is dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // The handler gets the clicked view itself, which is its only way to tell
                    // which of the four add buttons fired.
                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAddPhotoClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billPhoto
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
