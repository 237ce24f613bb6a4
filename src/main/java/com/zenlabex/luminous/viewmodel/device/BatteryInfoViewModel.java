/*
 * Forwards battery panel details and product lookups for a product id to the DataRepository
 * singleton; it keeps no state, and neither call returns a result to the caller.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.battery.BatteryPanelRequest;

public class BatteryInfoViewModel extends BaseViewModel {

    public BatteryInfoViewModel(Application application) {
        super(application);

    }

    public void requestForBatteryPanelDetails(String productId, BatteryPanelRequest batteryPanelRequest) {
        DataRepository.getInstance().batteryPanelDetails(productId, batteryPanelRequest);
    }

    public void requestForGetProductInf(String productid) {
        DataRepository.getInstance().getProductById(productid);
    }

}
