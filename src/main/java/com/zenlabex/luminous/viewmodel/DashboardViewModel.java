/*
 * Backs the dashboard screens. Each request method passes the current user id and authorization
 * token from UserManager to the DataRepository singleton, and the results arrive asynchronously.
 * The getters read what ProductManager and AnalyticsManager hold at that moment, returning an
 * empty list or an empty Product where the manager has nothing. The remaining methods map battery
 * levels, product types, timestamps and voltage readings to drawables, fragment ids, strings and
 * display values.
 */
package com.zenlabex.luminous.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.analytics.TodayGenerationResponse;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.Notifications;
import com.mitalio.platform.utils.DateFormatter;
import com.zenlabex.luminous.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class DashboardViewModel extends BaseViewModel {

    private static final String TAG = DashboardViewModel.class.getSimpleName();
    private boolean isProductNavSelect = false;
    public MutableLiveData<ArrayList<Notifications>> arrayListMutableLiveData = new MutableLiveData<>();

    public DashboardViewModel(Application application) {
        super(application);
    }

    public void requestProducts() {
        DataRepository.getInstance().getProductByUserId(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    public void requestGuestUserProducts() {
        DataRepository.getInstance().getGuestUserProducts(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    public void requestNotificationSettings() {
        DataRepository.getInstance().getNotificationSettings(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    public void getAllNotificationFromServer() {
        DataRepository.getInstance().getLatestNotifications();
    }

    public void requestProductStats(String productId) {
        DataRepository.getInstance().getProductStats(productId);
    }

    public void requestCurrentWeather() {
        DataRepository.getInstance().getCurrentWeather();
    }

    public void requestWeatherForecast() {
        DataRepository.getInstance().getWeatherForecast();
    }

    /**
     * Returns an empty list instead of null, so callers can iterate at once.
     */
    public ArrayList<Product> getProducts() {
        ArrayList<Product> products = ProductManager.getInstance().getProducts();
        return products == null ? new ArrayList<Product>() : products;
    }

    public ArrayList<Product> getGuestUserProducts() {
        ArrayList<Product> products = ProductManager.getInstance().getGuestUserProducts();
        return products == null ? new ArrayList<Product>() : products;
    }

    /**
     * Returns a new empty Product when none is selected, so callers need no null check.
     */
    public Product getCurrentProduct() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        return product == null ? new Product() : product;
    }

    public void setCurrentProduct(int position) {
        ProductManager.getInstance().setCurrentProduct(position);
    }

    public void setCurrentGuestUSerProduct(int position) {
        ProductManager.getInstance().setCurrentGuestUSerProduct(position);
    }

    public String getCurrentProductName() {
        Product product = getCurrentProduct();
        return product != null ? product.getNameOfSystem() : "";
    }

    public boolean isProductNavSelect() {
        return isProductNavSelect;
    }

    public void setProductNavSelect(boolean productNavSelect) {
        isProductNavSelect = productNavSelect;
    }

    /**
     * Returns the cached trends only when their generation map has entries. Otherwise it starts a
     * TODAY fetch and returns null, so the caller must handle null and wait for the asynchronous
     * result.
     */
    public TodayGenerationResponse getTodayGenerationAnalytics(long timeStamp) {
        TodayGenerationResponse tempGenerationAnalytics = AnalyticsManager.getInstance().getTodayGenerationTrends();
        if (tempGenerationAnalytics != null) {
            TreeMap<Long, String> mapGeneration = tempGenerationAnalytics.getInstantiateGeneration();
            if (mapGeneration != null && mapGeneration.size() > 0) {
                return tempGenerationAnalytics;
            }
        }
        requestProductAnalytics(timeStamp, CalenderType.TODAY);
        return null;
    }

    /**
     * Sends no request when no product is selected or the product has no id.
     */
    public void requestProductAnalytics(long timeStamp, CalenderType callingFrom) {
        Product product = ProductManager.getInstance().getCurrentProduct();
        if (product != null && product.getId() != null) {
            DataRepository.getInstance().getPowerGeneration(ProductManager.getInstance().getCurrentProduct().getId(), timeStamp, callingFrom);
        }
    }

    /**
     * Null or non-numeric input keeps level4. Otherwise below 20 gives level1, 20–49 gives level2,
     * 50–74 gives level3, and 75 or more gives level4; for example "45" gives level2.
     */
    public int getBatteryImage(String batteryPercentage) {
        int imageResource = R.drawable.battery_level4;
        if (batteryPercentage == null) {
            return imageResource;
        }
        try {
            int percentage = Integer.parseInt(batteryPercentage);
            if (percentage < 20) {
                imageResource = R.drawable.battery_level1;
            } else if (percentage < 50) {
                imageResource = R.drawable.battery_level2;
            } else if (percentage < 75) {
                imageResource = R.drawable.battery_level3;
            }
        } catch (NumberFormatException exception) {
            Log.e(TAG, "Error on parse battery percentage , " + exception.getMessage());
        }
        return imageResource;
    }

    public void refreshDeviceToken() {
        // Sends the token to the server only when it differs from the one stored in
        // AppPreferences.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String token = instanceIdResult.getToken();
            if (!token.equals(AppPreferences.getInstance().getDeviceToken())) {
                Log.d(TAG, "Request to update fcm token to server");
                DataRepository.getInstance().updateToken(token);
            }
        });
    }

    /**
     * Falls back to the plain dashboard title when no product is selected or the product's name is
     * empty.
     */
    public String getDashboardTitle(Context context) {
        if (ProductManager.getInstance().getCurrentProduct() == null) {
            return context.getString(R.string.dashboard);
        }
        String productNameWithSystem = ProductManager.getInstance().getCurrentProduct().getNameOfSystem();
        if (TextUtils.isEmpty(productNameWithSystem)) {
            return context.getString(R.string.dashboard);
        }
        return String.format(context.getString(R.string.product_dashboard), productNameWithSystem);
    }

    /**
     * "4" selects the Zelio fragment and "2" selects the Regalia fragment; null or any other type
     * selects the default dashboard.
     */
    public int getDashboardFragmentId(String productType) {
        if (productType == null) {
            Log.d(TAG, "Product Type is null");
            return R.id.dashboardFragment;
        } else if (productType.equals("4")) {
            return R.id.dashboardZelioFragment;
        } else if (productType.equalsIgnoreCase("2")) {
            return R.id.dashboardRegaliaFragment;
        } else {
            return R.id.dashboardFragment;
        }
    }

    public String getBatteryChargingText(Context context, int batteryLevel) {
        // 0 gives no_charge, any other value up to 25 (negatives included) gives critical, and
        // every value above 25 gives charged.
        if (batteryLevel == 0)
            return context.getString(R.string.no_charge);
        else if (batteryLevel <= 25)
            return context.getString(R.string.critical);
        else if (batteryLevel <= 50)
            return context.getString(R.string.charged);
        else if (batteryLevel <= 75)
            return context.getString(R.string.charged);
        else
            return context.getString(R.string.charged);
    }

    public String getLastUpdatedTimeFormat(Context context, long value) {
        // The value is taken as seconds and shown as, for example, "05 Mar 2021 02:30 PM" in
        // last_updated_time.
        return String.format(context.getString(R.string.last_updated_time), DateFormatter.getDateFromSecs(value, "dd MMM yyyy hh:mm a"));
    }

    /**
     * The bounds are inclusive: up to 25 gives level1, 26–50 gives level2, 51–75 gives level3, and
     * above 75 gives level4. This differs from getBatteryImage, where 20, 50 and 75 start the next
     * level.
     */
    public int getBatteryImageRegaliaICruze(int batteryPercentage) {
        int imageResource = R.drawable.battery_level4;
        if (batteryPercentage <= 25) {
            imageResource = R.drawable.battery_level1;
        } else if (batteryPercentage <= 50) {
            imageResource = R.drawable.battery_level2;
        } else if (batteryPercentage <= 75) {
            imageResource = R.drawable.battery_level3;
        } else {
            imageResource = R.drawable.battery_level4;
        }
        return imageResource;
    }


    /**
     * Piecewise mapping of a reading. For example 150 gives 90+10=100, 220 gives 160+20=180, 300
     * gives 360−60=300, and any value of 360 or more is returned unchanged.
     */
    public float getVoltageValue(float voltageValue) {
        float minRangeRegalia = 180;
        float maxRangeRegalia = 260;
        float result = voltageValue;
        if (voltageValue <= minRangeRegalia) {
            result = (voltageValue - 60f) + (minRangeRegalia - voltageValue) / 3;
        } else if (voltageValue > minRangeRegalia && voltageValue <= maxRangeRegalia) {
            result = (voltageValue - 60f) + (voltageValue - minRangeRegalia) / 2;
        } else if (voltageValue < 360) {
            result = (voltageValue + 60f) - (voltageValue - minRangeRegalia) / 2;
        } else {
            result = voltageValue;
        }
        return result;
    }
}
