/*
 * Forwards deletion of a product by id to the DataRepository singleton; it holds no state, and the
 * caller gets no result back from the call.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;

public class ProductViewModel extends BaseViewModel {

    public ProductViewModel(Application application) {
        super(application);

    }

    public void requestForDeleteProduct(String productId) {
        DataRepository.getInstance().deleteProduct(productId);
    }

}
