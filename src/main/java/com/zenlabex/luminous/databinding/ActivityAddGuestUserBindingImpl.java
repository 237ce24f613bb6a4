/*
 * Concrete binding for the add-guest-user layout. The constructor looks up every view once, stores
 * each in the parent's fields, creates a single click callback and marks a full rebind.
 * mDirtyFlags is a bit mask where 0x1 means the handler changed and 0x2 means a full rebind;
 * setHandler and invalidateAll set bits and request a rebind, and executeBindings later consumes
 * them. A tap on addProductBtn reaches _internalCallbackOnClick, which reads the three text fields
 * and forwards their strings to the handler's onAddClick.
 */
package com.zenlabex.luminous.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlabex.luminous.R;
import com.zenlabex.luminous.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the shared callback object can route clicks back here,
 * together with the source id it was created with.
 */
public class ActivityAddGuestUserBindingImpl extends ActivityAddGuestUserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array returned by mapBindings. Slots 0 and 1 are
        // not listed, so mapBindings finds the root layout and addProductBtn by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.product_add_step, 3);
        sViewsWithIds.put(R.id.name_layout, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.country_code_picker, 6);
        sViewsWithIds.put(R.id.mobile_number_layout, 7);
        sViewsWithIds.put(R.id.mobNumber, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivityAddGuestUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 11 cover the root, the button and the
        // ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddGuestUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitalio.platform.view.TypeFaceButton) bindings[1]
            , (com.mitalio.platform.view.countrypicker.CountryCodePicker) bindings[6]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (com.mitalio.platform.view.TypeFaceEditView) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.addProductBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback29 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created so the first executeBindings sees the full-rebind bit
        // and attaches mCallback29.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already forces every binding and
                // makes a pending 0x1 bit redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the mask; this includes
            // the initial all-ones value and 0x1 after setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the handler variable
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.activity.AddGuestUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.activity.AddGuestUserActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only the handler bit. executeBindings acts on 0x2, so this rebind does not
            // reattach the listener; the click path reads mHandler at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setHandler that runs after this
            // point sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.activity.AddGuestUserActivity handler = mHandler;
        // Only a full rebind attaches the listener. For example, flags of 0x1 from setHandler
        // alone skip this block, while 0x2 or 0x3 enter it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addProductBtn.setOnClickListener(mCallback29);
        }
    }

    /**
     * Reads mHandler once into a local and calls onAddClick only when the handler and the text of
     * name, mobNumber and email are all non-null; otherwise the tap does nothing. Empty fields
     * still pass through: a blank name arrives as "" rather than null, so checking the content is
     * up to the handler. The country code picker's value is not forwarded.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenlabex.luminous.activity.AddGuestUserActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // name.getText()
        android.text.Editable nameGetText = null;
        // mobNumber.getText()
        android.text.Editable mobNumberGetText = null;
        // email.getText()
        android.text.Editable emailGetText = null;
        // name.getText() != null
        boolean nameGetTextJavaLangObjectNull = false;
        // name.getText().toString()
        java.lang.String nameGetTextToString = null;
        // mobNumber.getText() != null
        boolean mobNumberGetTextJavaLangObjectNull = false;
        // mobNumber.getText().toString()
        java.lang.String mobNumberGetTextToString = null;
        // email.getText() != null
        boolean emailGetTextJavaLangObjectNull = false;
        // email.getText().toString()
        java.lang.String emailGetTextToString = null;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull && name != null) {


            nameGetText = name.getText();
            nameGetTextJavaLangObjectNull = (nameGetText) != (null);
            if (nameGetTextJavaLangObjectNull) {



                nameGetTextToString = nameGetText.toString();
                if (mobNumber != null) {
                    mobNumberGetText = mobNumber.getText();
                    mobNumberGetTextJavaLangObjectNull = (mobNumberGetText) != (null);
                    if (mobNumberGetTextJavaLangObjectNull) {



                        mobNumberGetTextToString = mobNumberGetText.toString();
                        if (email != null) {
                            emailGetText = email.getText();
                            emailGetTextJavaLangObjectNull = (emailGetText) != (null);
                            if (emailGetTextJavaLangObjectNull) {


                                emailGetTextToString = emailGetText.toString();

                                handler.onAddClick(nameGetTextToString, mobNumberGetTextToString, emailGetTextToString);
                            }
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
