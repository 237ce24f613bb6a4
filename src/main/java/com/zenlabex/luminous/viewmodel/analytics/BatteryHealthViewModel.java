/*
 * Gives its screen one action: it forwards a product id to the shared repository's product
 * statistics fetch. TAG is a public label for logging.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;

public class BatteryHealthViewModel extends BaseViewModel {
    public static final String TAG = "BatteryHealthViewModel";

    public BatteryHealthViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The id is used exactly as given, unlike the screens that read the current product from
     * ProductManager.
     */
    public void requestProductStats(String productId) {
        DataRepository.getInstance().getProductStats(productId);
    }

}
