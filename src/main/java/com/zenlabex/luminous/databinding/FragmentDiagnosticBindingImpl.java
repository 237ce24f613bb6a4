/*
 * Binds the diagnostic screen layout to a DiagnosticFragment handler by wiring five views to click
 * callbacks. The constructor maps the inflated view tree into a 14-slot array and hands the named
 * views to the superclass. It then builds one listener per source id 1 to 5 and calls
 * invalidateAll, so the first executeBindings attaches them. Clicks return through
 * _internalCallbackOnClick, which reads mHandler at click time, so a handler set or replaced later
 * takes effect without rebinding. mDirtyFlags is guarded by synchronizing on this: bit 0x1 marks
 * the handler and bit 0x2 a full rebind.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentDiagnosticBindingImpl extends FragmentDiagnosticBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for includes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here fill slots 6 to 13 of the array built by mapBindings. Each slot index
        // must match the cast in the private constructor; for example, R.id.ExpView goes to slot
        // 11 and is cast to ExpandableListView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_record_video, 6);
        sViewsWithIds.put(R.id.record_video_child, 7);
        sViewsWithIds.put(R.id.last_recorded_video_view, 8);
        sViewsWithIds.put(R.id.last_video, 9);
        sViewsWithIds.put(R.id.divider_old_new_video, 10);
        sViewsWithIds.put(R.id.ExpView, 11);
        sViewsWithIds.put(R.id.share_logs, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDiagnosticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 14, one more than the highest index used (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[9]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[2]
            );
        // Tags are cleared on the views that get listeners and on the root content once
        // mapBindings has used them. setRootTag then stores this binding on root so a later bind
        // call can find it.
        this.logs.setTag(null);
        this.mail.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.recordVideoView.setTag(null);
        this.uploadLastVideo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Only 0x2 is needed because that branch sets every
                // listener, and executeBindings never tests the handler bit.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the handler variable, the same id passed to notifyPropertyChanged in setHandler.
        // Any other id returns false and the value is ignored.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.navigation.DiagnosticFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.navigation.DiagnosticFragment Handler) {
        // The listeners need no reattaching after this, because each one reads mHandler when the
        // click happens.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler. executeBindings does not test it, so it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set while the views below are updated
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;
        // Only the full-rebind bit attaches listeners. For example, dirtyFlags 0x3 enters this
        // branch, but 0x1 from setHandler alone does not.
        if ((dirtyFlags & 0x2L) != 0) {

            this.logs.setOnClickListener(mCallback51);
            this.mail.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback50);
            this.recordVideoView.setOnClickListener(mCallback48);
            this.uploadLastVideo.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener: 1 is the record-video view, 2 is upload
        // last video, 3 is the slot-3 button, 4 is logs and 5 is mail.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                // When no handler has been set, the click is dropped; the same holds for every
                // case below.
                if (handlerJavaLangObjectNull) {




                    handler.onRecordVideoViewClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onUploadLastVideoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onRecordVideoClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onSendLogsClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.zenlabex.luminous.fragment.navigation.DiagnosticFragment handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onSendMailClick();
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
