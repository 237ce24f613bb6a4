/*
 * Hands back one pre-built view model instead of constructing a new one, so the ViewModelProvider
 * caches and returns that given instance.
 */
package com.mitalio.platform.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.mitalio.platform.base.BaseViewModel;

public class ViewModelProviderFactory<V extends BaseViewModel> implements ViewModelProvider.Factory {

    private BaseViewModel viewModel;

    public ViewModelProviderFactory(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This succeeds when the requested class is the instance's own class or a supertype of it.
        // For example, asking for ViewModel passes, while an unrelated subclass throws.
        if (modelClass.isAssignableFrom(viewModel.getClass())) {
            return (T) viewModel;
        }

        throw new IllegalArgumentException("Unknown class name");
    }
}
