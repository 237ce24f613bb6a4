package com.mitalio.platform.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen fragment. onCreateView inflates the data binding of {@link #getLayoutId()};
 * subclasses call it first and return {@code getViewDataBinding().getRoot()}.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    protected static final String TAG = BaseFragment.class.getSimpleName();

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    /**
     * Keeps the given view model for this fragment (the one already kept for its class survives a
     * re-creation) and sets it on the binding.
     */
    public void createViewModel(@NonNull V viewModel, @NonNull Class<V> modelClass) {
        mViewModel = ViewModelProviders.of(this, new BaseActivity.InstanceFactory(viewModel)).get(modelClass);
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
     * @return the activity this fragment is attached to, or null when it is not attached
     */
    public AppCompatActivity getBaseActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Shows the title view only while the app bar is collapsed down to the toolbar.
     */
    protected void handleCollapsingLayout(AppBarLayout appBarLayout, Toolbar toolbar, View title) {
        if (appBarLayout == null || title == null) return;
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            int toolbarHeight = toolbar == null ? 0 : toolbar.getHeight();
            boolean collapsed = Math.abs(verticalOffset) >= layout.getTotalScrollRange() - toolbarHeight;
            title.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        });
    }
}
