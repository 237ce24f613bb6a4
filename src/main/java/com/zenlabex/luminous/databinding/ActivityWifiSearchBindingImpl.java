/*
 * Binds the activity_wifi_search layout and keeps a handler reference, but writes nothing into the
 * views. The constructor takes the root RelativeLayout and the LinearLayout at slot 1, along with
 * the id-only views, then invalidates. setHandler only stores the reference: it neither sets a
 * dirty bit nor notifies. executeBindings only clears the flags, so setting the handler causes no
 * view update.
 */
package com.zenlabex.luminous.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceTextView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.WifiConnectActivity;

public class ActivityWifiSearchBindingImpl extends ActivityWifiSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are the root and the LinearLayout, and the ids fill slots 2 to 4, giving
        // the size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.product_add_step, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    private final RelativeLayout mboundView0;

    private final LinearLayout mboundView1;

    /**
     * -1L has every bit set, so hasPendingBindings reports true until the first executeBindings;
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWifiSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWifiSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TypeFaceTextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout is kept only so its binding tag can be cleared; no public field exposes
        // it.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: handler
        if (3 == variableId) {
            setHandler((WifiConnectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable WifiConnectActivity Handler) {
        // Only the field is written, so observers are not told and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
