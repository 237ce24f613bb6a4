/*
 * Binds the fragment_feedback layout to a FeedbackFragment handler. The constructor maps eight
 * slots and passes them to the superclass in its parameter order. It registers the four included
 * rating bindings as contained and creates the submit listener. Dirty bits 0x1 to 0x8 track each
 * rating binding, 0x10 the handler and 0x20 a full rebind; only 0x20 changes views here, by
 * attaching the submit listener. Each lifecycle call is forwarded to the four children, and a
 * submit click reaches the handler through _internalCallbackOnClick.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, and the four includes inside slot 1's layout fill slots 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"rating_layout", "rating_layout", "rating_layout", "rating_layout"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.rating_layout,
                R.layout.rating_layout,
                R.layout.rating_layout,
                R.layout.rating_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress frame is looked up by id into slot 7.
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, indexed 0 to 3 in onFieldChange. Slot
        // order differs from field order: slot 3 goes to performanceFeedback, 4 to solarSaving, 5
        // to easeOfInstallation and 6 to easeOfProductUse.
        super(bindingComponent, root, 4
            , (com.mitalio.platform.databinding.RatingLayoutBinding) bindings[5]
            , (com.mitalio.platform.databinding.RatingLayoutBinding) bindings[6]
            , (com.mitalio.platform.databinding.RatingLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (com.mitalio.platform.databinding.RatingLayoutBinding) bindings[4]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            );
        // Contained bindings can only be registered once super has assigned these fields.
        setContainedBinding(this.easeOfInstallation);
        setContainedBinding(this.easeOfProductUse);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.performanceFeedback);
        setContainedBinding(this.solarSaving);
        this.submitFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; the children are invalidated separately below.
                mDirtyFlags = 0x20L;
        }
        performanceFeedback.invalidateAll();
        solarSaving.invalidateAll();
        easeOfInstallation.invalidateAll();
        easeOfProductUse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the same order they run in executeBindings.
        if (performanceFeedback.hasPendingBindings()) {
            return true;
        }
        if (solarSaving.hasPendingBindings()) {
            return true;
        }
        if (easeOfInstallation.hasPendingBindings()) {
            return true;
        }
        if (easeOfProductUse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the handler; any other id is rejected with false.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.navigation.FeedbackFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.navigation.FeedbackFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 marks the handler, but executeBindings never tests it. Clicks read mHandler
            // directly, so a new handler works without reattaching the listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        performanceFeedback.setLifecycleOwner(lifecycleOwner);
        solarSaving.setLifecycleOwner(lifecycleOwner);
        easeOfInstallation.setLifecycleOwner(lifecycleOwner);
        easeOfProductUse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId indexes the observed child: 0 is performanceFeedback, 1 is
        // easeOfInstallation, 2 is easeOfProductUse and 3 is solarSaving. Returning true asks the
        // base to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePerformanceFeedback((com.mitalio.platform.databinding.RatingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEaseOfInstallation((com.mitalio.platform.databinding.RatingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEaseOfProductUse((com.mitalio.platform.databinding.RatingLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSolarSaving((com.mitalio.platform.databinding.RatingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerformanceFeedback(com.mitalio.platform.databinding.RatingLayoutBinding PerformanceFeedback, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids leave the flags alone and return false, and
        // the three handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEaseOfInstallation(com.mitalio.platform.databinding.RatingLayoutBinding EaseOfInstallation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEaseOfProductUse(com.mitalio.platform.databinding.RatingLayoutBinding EaseOfProductUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSolarSaving(com.mitalio.platform.databinding.RatingLayoutBinding SolarSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps any bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.navigation.FeedbackFragment handler = mHandler;
        // The listener is attached only on a full rebind. For example, dirtyFlags 0x11 (a rating
        // change plus the handler) skips this branch.
        if ((dirtyFlags & 0x20L) != 0) {

            this.submitFeedback.setOnClickListener(mCallback33);
        }
        // The children run on every pass, whatever bits were set, so their own pending changes are
        // applied here.
        executeBindingsOn(performanceFeedback);
        executeBindingsOn(solarSaving);
        executeBindingsOn(easeOfInstallation);
        executeBindingsOn(easeOfProductUse);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.zenlabex.luminous.fragment.navigation.FeedbackFragment handler = mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        // When no handler has been set, the click is dropped.
        if (handlerJavaLangObjectNull) {



            // The clicked view is passed on to onSubmitClick.
            handler.onSubmitClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): performanceFeedback
        flag 1 (0x2L): easeOfInstallation
        flag 2 (0x4L): easeOfProductUse
        flag 3 (0x8L): solarSaving
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
}
