/*
 * Lists the database operations on installed products: reads of product info as LiveData or as a
 * plain list, inserts of the product, panel, battery, address and inverter records, delete calls
 * for each kind of record, and updates to the image lists and bill details of one product.
 */
package com.mitalio.platform.database.dao;

import android.arch.lifecycle.LiveData;

import com.mitalio.platform.database.entitiy.AddressEntity;
import com.mitalio.platform.database.entitiy.BatteryEntity;
import com.mitalio.platform.database.entitiy.InverterEntity;
import com.mitalio.platform.database.entitiy.PanelEntity;
import com.mitalio.platform.database.entitiy.ProductEntity;
import com.mitalio.platform.database.entitiy.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public interface DeviceDao {

    LiveData<List<ProductInfo>> getProducts();

    /**
     * Returns a plain list rather than LiveData, so the caller gets a one-time snapshot that does
     * not update.
     */
    List<ProductInfo> loadProducts();

    LiveData<ProductInfo> getProduct(String productId);

    void insertProductInfo(ProductEntity productInfo);

    void insertPanel(PanelEntity panels);

    void insertBattery(BatteryEntity batteries);

    void insertAddress(AddressEntity addressEntities);

    void insertInverter(List<InverterEntity> inverterList);

    /**
     * This overload takes no argument, unlike the one below it, which is given a productId.
     */
    void deleteProduct();

    void deleteProduct(String productId);

    void deleteAddress();

    void deletePanel();

    void deleteBattery();

    void deleteInverter();

    /**
     * Each image update is scoped to the productId given with it.
     */
    void updatePanelImage(ArrayList<String> images, String productId);

    void updateBatteryImage(ArrayList<String> images, String productId);

    void updateInverterImage(ArrayList<String> images, String productId);

    void updateBillImageAndName(String billUri, String billName, String productId);
}
