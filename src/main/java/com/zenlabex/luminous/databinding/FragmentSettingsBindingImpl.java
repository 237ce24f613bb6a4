/*
 * Binds the settings screen to a SettingsFragment handler and a UserEntity. setHandler and setUser
 * store their variable, set a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, then writes the user's fields into four text
 * views. On the initial pass it attaches four click listeners, each created with an id from 1 to
 * 4; a click comes back through _internalCallbackOnClick, which forwards it to whatever handler is
 * current. The view array from mapBindings is cast into the superclass fields by slot index, so
 * slot order, tag clearing and listener ids must all agree with the layout.
 */
package com.zenlabex.luminous.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlabex.luminous.R;

/**
 * Implements the callback listener interface so that every click listener built with this as its
 * target reports back here with the id it was given.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.zenlabex.luminous.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings that this layout has no included layouts to bind.
        sIncludes = null;

        // Lists views that have an id but no binding expression; progress gets slot 9 of the
        // bindings array, while slots 0 to 8 are views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty flags: 0x1 handler, 0x2 user, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size: slots 0 to 9, the last being progress from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle; each cast below must match the view type at that
        // slot, for example slot 0 is the root CoordinatorLayout and slot 4 is the address text
        // view.
        super(bindingComponent, root, 0
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[2]
                , (android.support.design.widget.CoordinatorLayout) bindings[0]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[3]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[1]
                , (android.widget.Switch) bindings[6]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (com.mitalio.platform.view.TypeFaceTextView) bindings[7]
        );
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.address.setTag(null);
        this.editProfile.setTag(null);
        this.email.setTag(null);
        this.mainContent.setTag(null);
        this.mobileNumber.setTag(null);
        this.name.setTag(null);
        this.notificationSwitch.setTag(null);
        this.switchRole.setTag(null);
        this.systemLayout.setTag(null);
        // Links the root view to this binding so the library's binding lookup for that view
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback25 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.zenlabex.luminous.generated.callback.OnClickListener(this, 2);
        // Sets the initial-binding bit so the first executeBindings both attaches the listeners
        // and fills the user text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending 0x1 or 0x2 bit is dropped, but 0x4
            // falls inside the 0x6 user mask, so user text is still refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 and 7 are the variable ids for handler and user, the same ids passed to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (3 == variableId) {
            setHandler((com.zenlabex.luminous.fragment.navigation.SettingsFragment) variable);
        } else if (7 == variableId) {
            setUser((com.mitalio.platform.database.entitiy.UserEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zenlabex.luminous.fragment.navigation.SettingsFragment Handler) {
        // Bit 0x1 is never tested in executeBindings, because the click callbacks read mHandler at
        // click time, so a new handler takes effect without rebinding any view.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.mitalio.platform.database.entitiy.UserEntity User) {
        // Bit 0x2 makes the next pass rewrite the four user text views.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them in one locked step means a setter called during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlabex.luminous.fragment.navigation.SettingsFragment handler = mHandler;
        com.mitalio.platform.database.entitiy.UserEntity user = mUser;
        java.lang.String userSalutation = null;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userAddress = null;
        java.lang.String userPhone = null;
        java.lang.String userSalutationUserName = null;
        java.lang.String userPhoneUserAge = null;
        long userAge = 0;

        // 0x6 covers the user bit and the initial-binding bit.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null user the strings stay null and age stays 0, so the concatenations yield
            // "null null" for the name and "null ,0" for the phone; with salutation "Dr", name
            // "A", phone "123" and age 30 they yield "Dr A" and "123 ,30".
            if (user != null) {
                // read user.age
                userAge = user.getAge();
                // read user.salutation
                userSalutation = user.getSalutation();
                // read user.name
                userName = user.getName();
                // read user.email
                userEmail = user.getEmail();
                // read user.address
                userAddress = user.getAddress();
                // read user.phone
                userPhone = user.getPhone();
            }

            // read user.salutation + " " + user.name
            userSalutationUserName = (userSalutation + " ") + userName;
            // read user.phone + " " + "," + user.age
            userPhoneUserAge = ((userPhone + " ") + ",") + userAge;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its current text already
            // equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumber, userPhoneUserAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userSalutationUserName);
        }
        // Listeners are attached only on the initial pass; later setUser or setHandler calls do
        // not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editProfile.setOnClickListener(mCallback24);
            this.notificationSwitch.setOnClickListener(mCallback23);
            this.switchRole.setOnClickListener(mCallback26);
            this.systemLayout.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.zenlabex.luminous.fragment.navigation.SettingsFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // With no handler set, every click is ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // sourceId is the id the listener was created with in the constructor.
            switch (sourceId) {
                case 3: {
                    // handler.onSystemSettingsClick()
                    handler.onSystemSettingsClick();
                    break;
                }
                case 1: {
                    // handler.onEditProfileClick()
                    handler.onEditProfileClick();
                    break;
                }
                case 4: {
                    // handler.onSwitchRoleClick()
                    handler.onSwitchRoleClick();
                    break;
                }
                case 2: {
                    // handler.onNotificationsCheckChanged(callbackArg_0)
                    handler.onNotificationsCheckChanged(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;

    }
}
