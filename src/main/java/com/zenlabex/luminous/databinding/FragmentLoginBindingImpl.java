/*
 * Connects the login layout's views to a LoginFragment handler. The constructor maps the root's
 * tree into 20 slots, hands them to the parent, creates three click listeners with ids 1 to 3 and
 * marks a full rebind. executeBindings attaches the sign-in, forgot-password and sign-up listeners
 * and shows the mobile-number hint only when the mobile field already holds text. Clicks come back
 * through _internalCallbackOnClick, which reads the handler and field texts at click time and
 * forwards them only when the handler and texts are non-null. mDirtyFlags is shared between
 * threads and is read and written only under a lock on this object.
 */
package com.zenlabex.luminous.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.view.TypeFaceButton;
import com.mitalio.platform.view.TypeFaceEditView;
import com.mitalio.platform.view.TypeFaceTextView;
import com.mitalio.platform.view.countrypicker.CountryCodePicker;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.user.LoginFragment;
import com.zenlabex.luminous.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the three listener objects report clicks back here;
 * the ids 1, 2 and 3 given to them match the cases in _internalCallbackOnClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slot indices in the bindings array; slots 0 to 4 are not listed here,
        // and they are the root and the four views whose tags the constructor clears, while 19 is
        // the highest index, hence the slot count of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.banner_layout, 7);
        sViewsWithIds.put(R.id.backdrop, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.input_layout, 11);
        sViewsWithIds.put(R.id.mobile_num_container, 12);
        sViewsWithIds.put(R.id.country_code_picker, 13);
        sViewsWithIds.put(R.id.login_mobno, 14);
        sViewsWithIds.put(R.id.pass_layout, 15);
        sViewsWithIds.put(R.id.edt_login_password, 16);
        sViewsWithIds.put(R.id.login_password, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.progress, 19);
    }

    /**
     * The three listeners are created once in the constructor and reused on every binding pass;
     * the dirty flags field below starts at -1L, all bits set, until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's tree and fills a 20-slot array indexed as in sViewsWithIds,
     * which the private constructor then unpacks.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type the parent expects, for example slot 0 to the root
     * CoordinatorLayout, slot 1 to the mobile-number hint and slot 4 to the sign-in button.
     */
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[18]
                , (TypeFaceButton) bindings[4]
                , (CollapsingToolbarLayout) bindings[6]
                , (CountryCodePicker) bindings[13]
                , (TextInputLayout) bindings[16]
                , (RelativeLayout) bindings[11]
                , (TypeFaceEditView) bindings[14]
                , (TypeFaceEditView) bindings[17]
                , (CoordinatorLayout) bindings[0]
                , (TextInputLayout) bindings[12]
                , (TypeFaceTextView) bindings[1]
                , (RelativeLayout) bindings[15]
                , (FrameLayout) bindings[19]
                , (TypeFaceTextView) bindings[10]
                , (Toolbar) bindings[9]
                , (TypeFaceTextView) bindings[2]
                , (TypeFaceTextView) bindings[3]
        );
        // These five views were found by their tags rather than by ids, so the tags are cleared
        // once the references are stored; setRootTag then records this binding on the root view.
        this.btnSignin.setTag(null);
        this.mainContent.setTag(null);
        this.mobileNumHint.setTag(null);
        this.txtForgot.setTag(null);
        this.txtSignup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // The ids map as 1 to forgot password (mCallback17), 2 to sign-up (mCallback18) and 3 to
        // sign-in (mCallback19); all three exist before invalidateAll so the first binding pass
        // can attach them.
        mCallback19 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 2);
        // Replaces the initial all-bits flags with the full-rebind bit and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to track, so every change
        // notification is ignored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes a pass reattach
                // the listeners and recompute the hint.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setHandler, even though a pass
            // with only 0x1 set changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "handler" variable
        if (3 == variableId) {
            // Variable id 3 is the same id that setHandler uses in notifyPropertyChanged; a value
            // that is not a LoginFragment fails this cast with a ClassCastException.
            setHandler((LoginFragment) variable);
        }
        else {
            // Any other id is reported as unknown to this layout by returning false, and nothing
            // is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable LoginFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings never tests, so the rebind that follows
            // leaves the views as they are; a new handler still takes effect because clicks read
            // mHandler when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that the handler property (id 3) has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set by another thread
            // during this pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragment Handler = mHandler;
        boolean LoginMobnoLengthGt0 = false;
        int LoginMobnoLengthGt0ViewVISIBLEViewINVISIBLE = 0;

        // Runs only when the full-rebind bit is set, that is at construction or after
        // invalidateAll, so typing in the mobile field alone does not refresh the hint.
        if ((dirtyFlags & 0x2L) != 0) {
                    // read loginMobno.getText().length() > 0
                    LoginMobnoLengthGt0 = (loginMobno.getText().length()) > (0);
                if(LoginMobnoLengthGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // read loginMobno.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE
                LoginMobnoLengthGt0ViewVISIBLEViewINVISIBLE = ((LoginMobnoLengthGt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners stay attached between passes, so reattaching them only on a full
            // rebind is enough.
            this.btnSignin.setOnClickListener(mCallback19);
            this.mobileNumHint.setVisibility(LoginMobnoLengthGt0ViewVISIBLEViewINVISIBLE);
            this.txtForgot.setOnClickListener(mCallback17);
            this.txtSignup.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean HandlerJavaLangObjectNull = false;
                // handler
                LoginFragment Handler = mHandler;
                // loginMobno
                TypeFaceEditView loginMobno1 = loginMobno;

                // A click before setHandler, or after the handler is set to null, is silently
                // dropped.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull && loginMobno1 != null && loginMobno1.getText() != null) {
                    // Passes the current mobile text as a String, which is "" if the field is
                    // empty, so the handler can prefill the number.
                    Handler.onForgotPasswordClick(loginMobno1.getText().toString());
                }
                break;
            }
            case 2: {
                // handler != null
                boolean HandlerJavaLangObjectNull = false;
                // handler
                LoginFragment Handler = mHandler;

                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {
                    // Sign-up needs no field values, so only the handler is checked.
                    Handler.onSignUpClick();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean HandlerJavaLangObjectNull = false;
                // handler
                LoginFragment Handler = mHandler;
                // loginPassword
                TypeFaceEditView loginPassword1 = loginPassword;
                // loginMobno
                TypeFaceEditView loginMobno1 = loginMobno;

                HandlerJavaLangObjectNull = (Handler) != (null);
                // Both editables must be non-null; if either is null, or the handler is, the
                // sign-in click does nothing.
                if (HandlerJavaLangObjectNull && loginMobno1 != null && loginMobno1.getText() != null
                        && loginPassword1 != null && loginPassword1.getText() != null) {
                    // Forwards the clicked view together with the mobile and password texts as
                    // they are at the moment of the click.
                    Handler.onSignInClick(callbackArg_0, loginMobno1.getText().toString(), loginPassword1.getText().toString());
                }
                break;
            }
        }
    }
}
