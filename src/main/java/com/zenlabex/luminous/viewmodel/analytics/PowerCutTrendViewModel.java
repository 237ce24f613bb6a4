/*
 * Requests power cut analytics for the current product over a custom or monthly window. Each
 * request goes to a Zelio-specific or a general repository endpoint, chosen by the product's
 * category. Both public methods pass through one private helper, and the monthly one returns null.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.analytics.Analytics;
import com.mitalio.platform.model.device.Product;

import java.util.ArrayList;

public class PowerCutTrendViewModel extends BaseViewModel {


    public PowerCutTrendViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestCustomRangePowerCutAnalytics(long startTime, long endTime) {

        requestPowerCutAnalytics(startTime, endTime, CalenderType.CUSTOM);

    }

    public ArrayList<Analytics> requestMonthlyPowerCutAnalytics(long startDate, long endDate) {

        requestPowerCutAnalytics(startDate, endDate, CalenderType.MONTH);
        return null;
    }

    /**
     * Does nothing when there is no current product or it has no id. A category equal to "ZELIO"
     * in any letter case selects the Zelio endpoint. A null or any other category uses the general
     * one. Start and end are passed on unchanged, with no epoch conversion.
     */
    private void requestPowerCutAnalytics(long startDate, long endDate, CalenderType calenderType) {

        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null && product.getId() != null) {
            if (product.getProductCategory() != null && product.getProductCategory().equalsIgnoreCase("ZELIO")) {
                DataRepository.getInstance().getZelioPowerCutAnalytics(ProductManager.getInstance().getCurrentProduct().getId(),
                        startDate, endDate, calenderType);
            } else {
                DataRepository.getInstance().getPowerCutAnalytics(ProductManager.getInstance().getCurrentProduct().getId(),
                        startDate, endDate, calenderType);

            }
        }
    }
}
