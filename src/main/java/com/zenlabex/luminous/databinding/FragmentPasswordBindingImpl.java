/*
 * Binds the password screen layout to a PasswordFragment handler and sends its sign-in button
 * click to that handler with the entered password. The constructor maps the view tree into a
 * 15-slot array, passes the views to FragmentPasswordBinding, creates one click listener and marks
 * it dirty. executeBindings attaches the listener once the listener bit is set; setHandler and
 * setVariable only store the handler and request a rebind. Because there is only one listener,
 * _internalCallbackOnClick runs the same path whatever sourceId it gets.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its bindings slot, for example R.id.password to 13; slots 0 and 1
        // are the root and the sign-in button, found through layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.banner_layout, 4);
        sViewsWithIds.put(R.id.backdrop, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.layout_mobilenumber, 10);
        sViewsWithIds.put(R.id.txt_code, 11);
        sViewsWithIds.put(R.id.edt_login_password, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }
    /**
     * Created once and attached on the first bind only.
     */
    private final android.view.View.OnClickListener mCallback68;

    public FragmentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, 0 through 14, matching the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to find these two views.
        this.btnSignin.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Id 1 is the only one created, so the click handler does not need to check it.
        mCallback68 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Must follow the listener assignment, because the bind it requests attaches mCallback68.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value of the field is replaced by
                // only the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either the handler bit or the listener bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable; other ids return false and change nothing.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.user.PasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.user.PasswordFragment Handler) {
        // Stores the handler before marking it dirty, so any bind that follows reads the new
        // value.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a bit set during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.user.PasswordFragment Handler = mHandler;
        // Only the listener bit matters. Example: setHandler after the first bind leaves flags at
        // 0x1, and 0x1 & 0x2 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSignin.setOnClickListener(mCallback68);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // password != null
        boolean passwordJavaLangObjectNull = false;
        com.zenlabex.luminous.fragment.user.PasswordFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        android.text.Editable passwordGetText = null;
        java.lang.String passwordGetTextToString = null;

        // Both checks read fields at click time, so a handler set after binding is still used.
        handlerJavaLangObjectNull = (handler) != (null);
        passwordJavaLangObjectNull = (password) != (null);
        // With no handler, no password view or null text, the click does nothing.
        if (handlerJavaLangObjectNull && passwordJavaLangObjectNull) {
            passwordGetText = password.getText();
            if (passwordGetText != null) {
                passwordGetTextToString = passwordGetText.toString();

                // Passes the password text as a String snapshot taken at the moment of the click.
                handler.onClickPassword(passwordGetTextToString);
            }
        }
    }
    // bit 0: handler changed, bit 1: listeners need binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
