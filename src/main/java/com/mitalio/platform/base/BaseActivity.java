package com.mitalio.platform.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen activity. It makes the data binding of {@link #getLayoutId()} the content
 * view, and keeps the view model a subclass hands to {@link #createViewModel}, set on the binding
 * under {@link #getBindingVariable()}.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    protected static final String TAG = BaseActivity.class.getSimpleName();

    private T mViewDataBinding;
    private V mViewModel;

    /**
     * @return the BR id the view model is set under on the binding
     */
    protected abstract int getBindingVariable();

    /**
     * @return the layout of this screen; it must be a data-binding layout
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    /**
     * Keeps the given view model for this activity (the one already kept for its class survives a
     * re-creation) and sets it on the binding.
     */
    public void createViewModel(@NonNull V viewModel, @NonNull Class<V> modelClass) {
        mViewModel = ViewModelProviders.of(this, new InstanceFactory(viewModel)).get(modelClass);
        if (mViewDataBinding != null) {
            mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
            mViewDataBinding.executePendingBindings();
        }
    }

    public V getViewModel() {
        return mViewModel;
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Makes the toolbar the action bar with the given title and a back arrow that goes back.
     */
    public void setToolBarBack(Toolbar toolbar, String title) {
        if (toolbar == null) return;
        try {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        } catch (Exception e) {
            Log.e(TAG, "Error on set toolbar " + e.getMessage());
        }
    }

    /**
     * Hands back the instance it was made with, so a view model built with arguments can be kept
     * by the ViewModelProvider.
     */
    static class InstanceFactory implements ViewModelProvider.Factory {
        private final ViewModel mInstance;

        InstanceFactory(ViewModel instance) {
            mInstance = instance;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <M extends ViewModel> M create(@NonNull Class<M> modelClass) {
            return (M) mInstance;
        }
    }
}
