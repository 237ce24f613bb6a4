/*
 * Binds the solar-panel details screen to a SolarPanelInfoActivity handler. It resolves 25 views
 * from the inflated layout and wires three spinners' item selection and the save button's click to
 * handler methods. State lives in mDirtyFlags: setHandler and invalidateAll set bits,
 * requestRebind schedules executeBindings, and executeBindings reads and clears the bits under the
 * object lock. The spinner listeners are cached adapter objects that are re-pointed at the current
 * handler whenever the handler changes. The save button keeps one fixed click callback that looks
 * up the handler only at click time. No observable fields are tracked, so only setHandler and
 * invalidateAll cause a rebind.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class ActivitySolarPanelDetailsBindingImpl extends ActivitySolarPanelDetailsBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 6 to
        // 24 come from ids. Slots 0 to 5 hold the root and the views with bindings, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvSolarPanelBrand, 8);
        sViewsWithIds.put(R.id.etPanelMakeBrand, 9);
        sViewsWithIds.put(R.id.tvSolarPanelType, 10);
        sViewsWithIds.put(R.id.etPanelType, 11);
        sViewsWithIds.put(R.id.tvNoOfPanelInParallel, 12);
        sViewsWithIds.put(R.id.etNoOfPanelInParallel, 13);
        sViewsWithIds.put(R.id.incrementButtonInParellel, 14);
        sViewsWithIds.put(R.id.decrementButtonInParellel, 15);
        sViewsWithIds.put(R.id.tvNoofPanelInSeries, 16);
        sViewsWithIds.put(R.id.etNoOfPanelInSeries, 17);
        sViewsWithIds.put(R.id.incrementButtonInSeries, 18);
        sViewsWithIds.put(R.id.decrementButtonInSeries, 19);
        sViewsWithIds.put(R.id.tvPanelType, 20);
        sViewsWithIds.put(R.id.tvPanelTypeText, 21);
        sViewsWithIds.put(R.id.comment_text, 22);
        sViewsWithIds.put(R.id.solarComment, 23);
        sViewsWithIds.put(R.id.progress, 24);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl mHandlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    /**
     * Cached listener adapters, one per spinner, created on first use in executeBindings and
     * reused afterwards. The field above forwards to onSolarTypeSelected, this one to
     * onSolarPanelBrandSelected, and the next to onSolarPanelTypeSelected.
     */
    private com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl1 mHandlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    private com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl2 mHandlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback39;

    public ActivitySolarPanelDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the highest index, 24, plus one. Adding or removing mapped views
        // means changing this count and the index map together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the superclass in its parameter order, with 0 local observable
     * fields. Each cast must match the view type at that slot, or construction fails with
     * ClassCastException.
     */
    private ActivitySolarPanelDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[22]
            , (android.support.v7.widget.AppCompatSpinner) bindings[2]
            , (android.support.v7.widget.AppCompatSpinner) bindings[3]
            , (android.support.v7.widget.AppCompatSpinner) bindings[4]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[19]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[17]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[23]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[12]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[16]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[20]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[21]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the root and the bound views at slots 0 to
        // 5.
        this.cvBrandSpinner.setTag(null);
        this.cvPanelSpinner.setTag(null);
        this.cvTypePanelSpinner.setTag(null);
        this.llSolarPanelType.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which installs all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-refresh bit 0x2. The
                // handler-dependent blocks in executeBindings still run, because they test 0x3.
                mDirtyFlags = 2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether the handler bit or the full-refresh bit, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the "handler" variable
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.activity.SolarPanelInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.activity.SolarPanelInfoActivity Handler) {
        // The field is written before the dirty bit is set, so the scheduled executeBindings reads
        // the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 on this binding before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step. A setHandler that happens during the
        // rest of this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same handler even if setHandler runs concurrently.
        com.zenlabex.luminous.activity.SolarPanelInfoActivity handler = mHandler;
        com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl handlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl1 handlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;
        com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl2 handlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = null;

        // Handler-dependent work runs when either the handler bit 0x1 or the full-refresh bit 0x2
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, all three locals stay null and the spinners below receive
                // null listeners. Otherwise each cached adapter is created if needed, pointed at
                // the handler, and returned by setValue.
                if (handler != null) {
                    // read androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected
                    handlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mHandlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mHandlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl()) : mHandlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(handler));
                    // read androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected
                    handlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mHandlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mHandlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl1()) : mHandlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(handler));
                    // read androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected
                    handlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = (((mHandlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected == null) ? (mHandlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected = new com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBindingImpl.OnItemSelectedImpl2()) : mHandlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The brand spinner gets the adapter that calls onSolarPanelBrandSelected.
            // cvPanelSpinner gets the one that calls onSolarTypeSelected, and cvTypePanelSpinner
            // the one that calls onSolarPanelTypeSelected. No nothing-selected or inverse listener
            // is supplied.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cvBrandSpinner, handlerOnSolarPanelBrandSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cvPanelSpinner, handlerOnSolarTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cvTypePanelSpinner, handlerOnSolarPanelTypeSelectedAndroidxDatabindingAdaptersAdapterViewBindingAdapterOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // The save listener is set only on a full refresh, because mCallback39 never changes and
        // finds the handler at click time. A setHandler alone sets only 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.save.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.zenlabex.luminous.activity.SolarPanelInfoActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback39, with id 1, is the only callback. When no
        // handler is set, a click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onSaveButtonClick();
        }
    }
    // Listener Stub Implementations
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        /**
         * The activity that receives selections. It is set only from executeBindings, and only
         * when the handler is non-null.
         */
        private com.zenlabex.luminous.activity.SolarPanelInfoActivity value;
        public OnItemSelectedImpl setValue(com.zenlabex.luminous.activity.SolarPanelInfoActivity value) {
            this.value = value;
            // Returns this so the result can go straight into the listener slot. Returns null when
            // the activity is null, so that no listener is installed.
            return ((value) == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView p0, android.view.View p1, int p2, long p3) {
            // Forwards the spinner, the selected row's view, its position and its row id
            // unchanged.
            value.onSolarTypeSelected(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern as OnItemSelectedImpl, but forwards selections to onSolarPanelBrandSelected.
     * executeBindings installs it on cvBrandSpinner.
     */
    public static class OnItemSelectedImpl1 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.zenlabex.luminous.activity.SolarPanelInfoActivity value;
        public OnItemSelectedImpl1 setValue(com.zenlabex.luminous.activity.SolarPanelInfoActivity value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView p0, android.view.View p1, int p2, long p3) {
            value.onSolarPanelBrandSelected(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern again, forwarding to onSolarPanelTypeSelected. executeBindings installs it on
     * cvTypePanelSpinner.
     */
    public static class OnItemSelectedImpl2 implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.zenlabex.luminous.activity.SolarPanelInfoActivity value;
        public OnItemSelectedImpl2 setValue(com.zenlabex.luminous.activity.SolarPanelInfoActivity value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView p0, android.view.View p1, int p2, long p3) {
            value.onSolarPanelTypeSelected(p0, p1, p2, p3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
