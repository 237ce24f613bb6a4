/*
 * Backs the system-integrator dashboard. Requests for SI stats and SI product lists (all, online
 * and faulty) go to DataRepository with the user's id, the type "SI" and the authorization token.
 * Installed and online counts, and the online percentage, are computed from the lists
 * SiProductManager holds, counting 0 while a list is not loaded.
 */
package com.zenlabex.luminous.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Product;
import com.zenlabex.luminous.R;

import java.util.ArrayList;
import java.util.Locale;

public class SysIntDashboardViewModel extends BaseViewModel {

    /**
     * Takes DashboardViewModel's name, so this class logs under the same tag as
     * DashboardViewModel.
     */
    private static final String TAG = DashboardViewModel.class.getSimpleName();

    private boolean mIsProductNavSelect;

    public SysIntDashboardViewModel(Application application) {
        super(application);
    }

    /**
     * Returns its argument unchanged.
     */
    public boolean showLoader(boolean showLoader) {
        return showLoader;
    }

    public void getSystemIntegratorStats() {
        // Reads the id through getUser(), so a user object must already be loaded in UserManager.
        DataRepository.getInstance().getSystemIntegratorStats(UserManager.getInstance().getUser().getUserId(),UserManager.getInstance().getAuthorizationToken());
    }

    public void requestAllSiProducts() {
        // Get all SI products with user id and type SI
        DataRepository.getInstance().getSiProductsByUserIdAndType(UserManager.getInstance().getUser().getUserId(), "SI",UserManager.getInstance().getAuthorizationToken());
    }

    public void requestAllOnlineSiProducts() {
        DataRepository.getInstance().getAllOnlineSiProduct(UserManager.getInstance().getUser().getUserId(), "SI",UserManager.getInstance().getAuthorizationToken());
    }

    public void requestAllFaultySiProducts() {
        DataRepository.getInstance().getAllFaultySiProduct(UserManager.getInstance().getUser().getUserId(), "SI",UserManager.getInstance().getAuthorizationToken());
    }

    public void requestNotificationSettings() {
        DataRepository.getInstance().getNotificationSettings(UserManager.getInstance().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    public int getInstalledSiProductCount(){
        ArrayList<Product> products = SiProductManager.getInstance().getTotalSiProduct();
        return products != null ? products.size() : 0;
    }

    public int getOnlineSiProductCount(){
        ArrayList<Product> products = SiProductManager.getInstance().getSiOnlineProducts();
        return products != null ? products.size() : 0;
    }

    /**
     * Returns "0.00" when nothing is installed, which avoids dividing by zero. Otherwise 3 online
     * out of 8 installed gives 37.5, formatted as "37.50", and Locale.US keeps the decimal point a
     * dot.
     */
    public String getOnlineProductPercentage(){
       int totalInstalledIds = getInstalledSiProductCount();
       if (totalInstalledIds == 0){
           return  "0.00";
       }
       float percentage = (float) getOnlineSiProductCount() / getInstalledSiProductCount() * 100;
       return  percentage > 0 ? String.format(Locale.US, "%.2f", percentage) : "0.00";
    }

    public Product getCurrentProduct() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        return product == null ? new Product() : product;
    }

    public void setProductNavSelect(boolean productNavSelect) {
        mIsProductNavSelect = productNavSelect;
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
     * Gives the plain dashboard title whatever product is selected.
     */
    public String getDashboardTitle(Context context) {
        return context.getString(R.string.dashboard);
    }

}
