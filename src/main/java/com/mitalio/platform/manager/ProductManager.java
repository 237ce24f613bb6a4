/*
 * Keeps the app-wide owned products, guest-user products and the selected product in one lazily
 * created singleton, and keeps them in step with the local database and the product id saved in
 * preferences. Products arrive from the database through loadProduct on the disk executor, or from
 * callers through setProducts and addProduct. Each of these paths picks a current product,
 * preferring the saved id and otherwise the first product. The public selection methods reset
 * feedback, clear weather and analytics caches, save the id and request week and today power
 * generation for the new product. Update methods find the target by id in a list, change that
 * entry and the current-product reference, and queue a partial database write that runs after the
 * call returns.
 */
package com.mitalio.platform.manager;

import android.text.TextUtils;
import android.util.Log;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.ProductInfo;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.CalenderType;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.model.analytics.Stats;
import com.mitalio.platform.model.bluetooth.IControl;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Category;
import com.mitalio.platform.model.device.Feedback;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.SubCategory;
import com.mitalio.platform.model.device.UpdateProduct;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.DateFormatter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import com.mitalio.platform.livedata.EventCenter;

/**
 * Used to store product and add product info initially on the screen
 */
public class ProductManager {

    public static final String TAG = ProductManager.class.getSimpleName();

    /**
     * Single shared instance, created on the first getInstance call and never replaced.
     */
    private static ProductManager mInstance;
    /**
     * Explicit selection. While null, getCurrentProduct falls back to the first product of
     * whichever list is in use. It is not required to be an element of either list.
     */
    private Product mCurrentProduct;
    /**
     * volatile so that a list assigned on the disk thread in loadProduct is seen by other threads.
     * The list is replaced as a whole by setters, while its entries are changed in place by the
     * update methods.
     */
    private volatile ArrayList<Product> mProducts;
    /**
     * Products of other users. They are used for selection only when the owned list is empty.
     */
    private ArrayList<Product> mGuestUserProducts;
    /**
     * Category tree set from outside. Only the first category's subcategories are consulted, by
     * getCurrentProductCategoryId.
     */
    private ArrayList<Category> mCategory;
    private Product mProductToAdd;
    /**
     * Feedback for the current product. Each selection path sets it back to null, so it never
     * carries over to a newly selected product.
     */
    private Feedback mProductFeedback;

    /**
     * Protected, so code outside the package and subclasses obtains the object through
     * getInstance.
     */
    protected ProductManager() {

    }

    /**
     * Instance of this class
     */
    public static synchronized ProductManager getInstance() {
        // The method is synchronized on the class, so two threads calling it for the first time
        // still end up with one instance.
        if (mInstance == null) {
            mInstance = new ProductManager();
        }
        return mInstance;
    }

    /**
     * Reads all stored products on the disk executor. The in-memory list is replaced only when the
     * database returns at least one row, so an empty table leaves an already loaded list in place.
     */
    public void loadProduct() {
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            List<ProductInfo> mProductInfoList = BaseApplication.getInstance().getDatabase().deviceDao().loadProducts();
            if (mProductInfoList!=null && mProductInfoList.size()>0) {
                ArrayList<Product> products = new ArrayList<>();
                for (ProductInfo mProductInfo : mProductInfoList) {
                    products.add(mProductInfo.getProduct());
                }
                mProducts = products;
            }
            // Tests the field rather than the query result, so products already in memory are
            // still selected and broadcast when the table is empty. The success event carries the
            // live list.
            if (mProducts!=null && mProducts.size()>0) {
                setCurrentProduct();
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_GET_PRODUCT_SUCCESS, mProducts);
            }
        });
    }

    /**
     * Return a list of products
     */
    public ArrayList<Product> getProducts() {
        // When nothing is loaded, a fresh empty list is returned and not stored, so additions to
        // it are lost. Otherwise the live list is returned, and a caller's changes to it affect
        // this manager.
        if (mProducts == null)
            return new ArrayList<>();
        else
            return mProducts;
    }

    /**
     * Return the number of products
     */
    public int getProductsSize() {
        if (mProducts == null)
            return 0;
        else
            return mProducts.size();
    }

    /**
     * Set a list of products
     */
    public void setProducts(ArrayList<Product> products) {
        // Precondition: products must be non-null and non-empty, because the private
        // setCurrentProduct reads index 0 to choose the selection.
        Log.d(TAG, "Set products in product manager");
        mProducts = products;
        setCurrentProduct();
    }

    /**
     * Lazily creates and stores an empty list, unlike getProducts, so callers can iterate without
     * a null check.
     */
    public ArrayList<Product> getGuestUserProducts() {
        if (mGuestUserProducts == null)
            mGuestUserProducts = new ArrayList<>();

        return mGuestUserProducts;
    }

    public void setGuestUserProducts(ArrayList<Product> products) {
        Log.d(TAG, "Set Guest User products in product manager");
        mGuestUserProducts = products;

        // A guest product is auto-selected only when the owned list exists and is empty; a null
        // owned list does not trigger it. Example: owned [] and guests [g1, g2] select g1.
        if (mGuestUserProducts != null && mGuestUserProducts.size() != 0) {
            if (mProducts != null && mProducts.size() == 0) {
                setCurrentOtherUserProduct(mGuestUserProducts.get(0));
            }
        }
    }

    /**
     * Return a selected product
     */
    public Product getCurrentProduct() {
        // Resolution order: if the owned list is non-empty, return the explicit selection or the
        // first owned product; else if there are guest products, return the selection or the first
        // guest product; else return a new blank Product. The result is therefore never null.
        if (mProducts == null || mProducts.size() == 0) {
            if (mGuestUserProducts != null && mGuestUserProducts.size() > 0) {
                if (mCurrentProduct != null) {
                    return mCurrentProduct;
                }
                return mGuestUserProducts.get(0);
            }
            // A new blank object on each call, so setters applied to it are not kept anywhere.
            return new Product();
        } else {
            if (mCurrentProduct != null) {
                return mCurrentProduct;
            }
            return mProducts.get(0);
        }
    }

    /**
     * Minimal selection: sets the product, clears feedback, saves the id and rechecks alerts. It
     * neither clears weather or analytics nor requests power data; setCurrentProduct() issues
     * those requests itself.
     */
    private void setCurrentProduct(Product product){
        mCurrentProduct = product;
        mProductFeedback = null;
        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        NotificationManager.getInstance().checkAlertNotification();
    }

    /**
     * set a selected product
     */
    public void setCurrentProduct(int position) {
        // An out-of-range position falls back to index 0. Example: with three products, position 5
        // logs the error and selects the first product.
        if (mProducts == null || mProducts.size() == 0) {
            return;
        }
        Product product = mProducts.get(0);
        try {
            product = mProducts.get(position);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Unable to get product of given index " + e.getMessage());
        }
        mCurrentProduct = product;
        mProductFeedback = null;

        // Caches are cleared and the id saved before new data is requested, so values from the
        // previous product are not mixed with the new one.
        WeatherManager.getInstance().clear();
        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        AnalyticsManager.getInstance().clear();
        // The week request spans from the week-start epoch to now. The today request passes only
        // the current time.
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);
        NotificationManager.getInstance().checkAlertNotification();
    }


    /**
     * Guest-list counterpart of setCurrentProduct(int), with the same fallback to index 0. The
     * guest list must be non-null and non-empty, because index 0 is read before the try.
     */
    public void setCurrentGuestUSerProduct(int position) {
        Product product = mGuestUserProducts.get(0);
        try {
            product = mGuestUserProducts.get(position);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Unable to get product of given index " + e.getMessage());
        }

        mCurrentProduct = product;

        mProductFeedback = null;
        WeatherManager.getInstance().clear();

        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        AnalyticsManager.getInstance().clear();
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);
        NotificationManager.getInstance().checkAlertNotification();
    }

    /**
     * Builds a probe holding only the current category name and looks it up among the first
     * category's subcategories. The match relies on SubCategory.equals treating that name-only
     * probe as equal to a listed entry. Returns null when there is no selection, no categories or
     * no match.
     */
    public String getCurrentProductCategoryId() {
        String categoryId = null;
        if (mCurrentProduct != null && getProductCategory() != null
                && getProductCategory().size() > 0) {
            SubCategory temp = new SubCategory();
            temp.setName(mCurrentProduct.getProductCategory());
            Log.d(TAG, "category : " + mCurrentProduct.getProductCategory());
            if (getProductCategory().get(0).getSubCategories().contains(temp)) {
                categoryId = getProductCategory().get(0)
                        .getSubCategories().get(
                                getProductCategory().get(0).getSubCategories()
                                        .indexOf(temp)).getId();
            }
        }
        return categoryId;
    }

    /**
     * Restores the id saved in preferences when it is still in the list, else uses the first
     * product. Example: saved id p2 with list [p1, p2] selects p2; a saved id no longer present
     * selects p1. Requires a non-empty owned list.
     */
    private void setCurrentProduct() {
        Product product = mProducts.get(0);
        String productId = AppPreferences.getInstance().getCurrentSelectProduct();

        if(productId!=null) {
            for (Product p : mProducts) {
                if (p.getId().equals(productId)) {
                    product = p;
                    break;
                }
            }
        }
        setCurrentProduct(product);
        // Needed here because the private setter does not request power generation.
        DataRepository.getInstance().getPowerGeneration(product.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);
        DataRepository.getInstance().getPowerGeneration(product.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);
    }

    /**
     * Three outcomes: no selection gives an empty string; a selection without a category gives a
     * fixed default category code; otherwise the stored category is returned.
     */
    public String getCurrentProductCatgeory() {
        if (mCurrentProduct != null) {
            if (mCurrentProduct.getProductCategory() != null) {
                return mCurrentProduct.getProductCategory();
            }
            return "ICRUZE";
        }
        return "";
    }

    /**
     * Callers must handle two empty results: an empty string when nothing is selected, and null
     * when the selected product has no type.
     */
    public String getCurrentProductType() {
        if (mCurrentProduct != null) {
            if (mCurrentProduct.getType() != null) {
                return mCurrentProduct.getType();
            }
            return null;
        }
        return "";
    }

    /**
     * set a selected product
     */
    public void setCurrentViewProduct(Product currentViewProduct) {
        // Full selection that also sends an UpdateProduct through DataRepository, carrying the
        // name, load limit, bill image, address and a true flag. The argument must be non-null,
        // because its id is read immediately.
        this.mCurrentProduct = currentViewProduct;

        mProductFeedback = null;
        WeatherManager.getInstance().clear();
        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        AnalyticsManager.getInstance().clear();
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);

        DataRepository.getInstance().updateProduct(mCurrentProduct.getId(),
                new UpdateProduct(mCurrentProduct.getNameOfSystem(), mCurrentProduct.getLoadExceeds(),
                        mCurrentProduct.getBillImage(), true, mCurrentProduct.getAddress()));
    }

    /**
     * set a selected product
     */
    public void setCurrentSiViewProduct(Product currentViewProduct) {
        // Same as setCurrentViewProduct, except that the UpdateProduct is built without the
        // address.
        this.mCurrentProduct = currentViewProduct;

        mProductFeedback = null;
        WeatherManager.getInstance().clear();
        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        AnalyticsManager.getInstance().clear();
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);

        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);

        DataRepository.getInstance().updateProduct(mCurrentProduct.getId(),
                new UpdateProduct(mCurrentProduct.getNameOfSystem(), mCurrentProduct.getLoadExceeds(),
                        mCurrentProduct.getBillImage(), true));
    }

    /**
     * set a selected product
     */
    public void setCurrentOtherUserProduct(Product currentViewProduct) {
        // Same cache reset and data requests as the other selection methods, but it sends no
        // product update and runs no alert check. setGuestUserProducts uses it for automatic guest
        // selection.
        this.mCurrentProduct = currentViewProduct;

        mProductFeedback = null;
        WeatherManager.getInstance().clear();
        AppPreferences.getInstance().setCurrentSelectProduct(mCurrentProduct.getId());
        AnalyticsManager.getInstance().clear();
        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getWeekEpochSec(),
                DateFormatter.getCurrentEpochSec(), CalenderType.WEEK);

        DataRepository.getInstance().getPowerGeneration(mCurrentProduct.getId(),
                DateFormatter.getCurrentEpochSec(), CalenderType.TODAY);
    }

    /**
     * get a product feedback
     */
    public Feedback getProductFeedback() {
        // Null after any selection change until setProductFeedback is called again.
        return mProductFeedback;
    }

    /**
     * Set a product feedback
     */
    public void setProductFeedback(Feedback productFeedback) {
        this.mProductFeedback = productFeedback;
    }

    /**
     * add a product
     */
    public void addProduct(Product product) {
        // The database insert is queued before the in-memory append. Only the first product ever
        // added becomes current and broadcasts the selection change. Example: adding to a list of
        // two leaves the current product unchanged.
        insertProductInDB(product);
        if (mProducts == null) {
            mProducts = new ArrayList<>();
        }
        mProducts.add(product);
        if(mProducts.size()==1) {
            setCurrentProduct(product);
            DataRepository.getInstance().updateBroadCastEvent(EventCenter.CHNAGE_CURRENT_SELECT_PRODUCT);
        }
    }

    /**
     * update name, bill image and load of a product
     */
    public boolean updateProduct(Product product) {
        // The owner, or a user whose saved role is system integrator, edits the owned list; anyone
        // else edits the guest list. A product with a null user id fails this test.
        if (product.getUserId().equals(UserManager.getInstance().getUserId())
                || AppPreferences.getInstance().getUserType() ==
                RoleType.SYSTEM_INTEGRATOR.getValue()) {
            // count stops at the index of the matching id, or reaches the list size when the id is
            // absent. In that case the method returns false and writes nothing.
            int count = 0;
            for (Product product1 : mProducts) {
                if (product1.getId().equals(product.getId())) {
                    break;
                } else {
                    ++count;
                }
            }
            if (count >= mProducts.size()) {
                return false;
            }

            mProducts.get(count).setNameOfSystem(product.getNameOfSystem());
            mProducts.get(count).setBillImage(product.getBillImage());
            mProducts.get(count).setLoadExceeds(product.getLoadExceeds());
            mProducts.get(count).setAddress(product.getAddress());

            // The billName case persists only the bill image and name. Load limit and address
            // change in memory only.
            updateProductInDB(product, "billName");
            if (mCurrentProduct != null && mCurrentProduct.getId().equals(product.getId())) {
                mCurrentProduct.setNameOfSystem(product.getNameOfSystem());
                mCurrentProduct.setBillImage(product.getBillImage());
                mCurrentProduct.setLoadExceeds(product.getLoadExceeds());
                mCurrentProduct.setAddress(product.getAddress());
            }
        } else {
            // Guest branch: the address is not copied, and the current product receives only the
            // name and bill image.
            int count = 0;

            for (Product product1 : mGuestUserProducts) {
                if (product1.getId().equals(product.getId())) {
                    break;
                } else {
                    ++count;
                }
            }

            if (count >= mGuestUserProducts.size()) {
                return false;
            }

            mGuestUserProducts.get(count).setNameOfSystem(product.getNameOfSystem());
            mGuestUserProducts.get(count).setBillImage(product.getBillImage());
            mGuestUserProducts.get(count).setLoadExceeds(product.getLoadExceeds());

            updateProductInDB(product, "billName");
            if (mCurrentProduct != null && mCurrentProduct.getId().equals(product.getId())) {
                mCurrentProduct.setNameOfSystem(product.getNameOfSystem());
                mCurrentProduct.setBillImage(product.getBillImage());
            }
        }
        return true;

    }

    /**
     * update stats for current product
     */
    public boolean updateProduct(Stats stats) {

        // Stats are set on the current product before the list search, so they are already applied
        // even if the method then returns false. Stats are kept in memory only and are never
        // written to the database.
        if (mCurrentProduct != null && mProducts != null) {
            getCurrentProduct().setStats(stats);

            int count = 0;
            for (Product product1 : mProducts) {
                if (product1.getId().equals(mCurrentProduct.getId())) {
                    break;
                } else {
                    ++count;
                }
            }

            if (count >= mProducts.size()) {
                return false;
            }

            mProducts.get(count).setStats(stats);

            return true;
        } else {
            return false;
        }
    }

    /**
     * update inverters for current product
     */
    public boolean updateProduct(ArrayList<Inverter> inverter) {
        // Besides a loaded list, this requires a non-null current product, because its id is read
        // inside the loop.
        if (mProducts == null) {
            return false;
        }
        int count = 0;
        // Without a match, count ends at the list size and nothing is written.
        for (Product product : mProducts) {
            if (product.getId().equals(mCurrentProduct.getId())) {
                break;
            } else {
                ++count;
            }
        }
        if (count >= mProducts.size()) {
            return false;
        }
        mProducts.get(count).setInverters(inverter);
        mCurrentProduct.setInverters(inverter);
        // The inverter case stores only the first inverter's images, so the list passed in must
        // not be empty.
        updateProductInDB(mProducts.get(count), "inverter");
        return true;

    }

    /**
     * update panel for current product
     */
    public boolean updateProduct(Panel panel) {
        if (mProducts == null) {
            return false;
        }
        int count = 0;
        for (Product product1 : mProducts) {
            if (product1.getId().equals(mCurrentProduct.getId())) {
                break;
            } else {
                ++count;
            }
        }
        if (count >= mProducts.size()) {
            return false;
        }
        mProducts.get(count).setPanel(panel);
        mCurrentProduct.setPanel(panel);
        // Persists only the panel's images, keyed by product id.
        updateProductInDB(mProducts.get(count), "panel");
        return true;

    }

    /**
     * update battery for current product
     */
    public boolean updateProduct(Battery battery) {
        if (mProducts == null) {
            return false;
        }
        int count = 0;
        for (Product product1 : mProducts) {
            // Null entries are skipped but still advance count, so the index stays aligned with
            // the list.
            if (product1 != null && product1.getId().equals(mCurrentProduct.getId())) {
                break;
            } else {
                ++count;
            }
        }
        if (count >= mProducts.size()) {
            return false;
        }
        mProducts.get(count).setBattery(battery);
        mCurrentProduct.setBattery(battery);
        updateProductInDB(mProducts.get(count), "battery");
        return true;

    }

    /**
     * update iControl for current product
     */

    public boolean updateProduct(IControl iControl) {
        if (mProducts == null) {
            return false;
        }
        int count = 0;
        for (Product product1 : mProducts) {
            if (product1 != null && product1.getId().equals(mCurrentProduct.getId())) {
                break;
            } else {
                ++count;
            }
        }

        if (count >= mProducts.size()) {
            return false;
        }

        mProducts.get(count).setiControl(iControl);
        mCurrentProduct.setiControl(iControl);
        // The icontrol case performs no database write, so the iControl value exists in memory
        // only.
        updateProductInDB(mProducts.get(count), "icontrol");
        return true;

    }

    /**
     * get product object by deviceId
     */
    public Product getProductByDeviceId(String switchboardId) {
        // Returns the first product whose switchboard id equals the argument. Products without one
        // are skipped, and null is returned when none matches.
        if (mProducts == null || mProducts.size() == 0) {
            return null;
        }

        for (Product product : mProducts) {
            if (product.getSwitchboardId() != null) {
                if (product.getSwitchboardId().equals(switchboardId)) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Delete selected product
     */
    public boolean deleteProduct(String productId) {
        // Removing inside a for-each is valid only because the loop breaks right after; continuing
        // would throw ConcurrentModificationException. Only memory changes here, the owned list
        // must be non-null, and true is returned even when the id is absent.
        for (Product product : mProducts) {
            if (product.getId().equals(productId)) {
                mProducts.remove(product);
                break;
            }
        }
        if (mProducts.size() == 0) {
            // With the current product deleted, the first remaining one takes over. Deleting any
            // other product keeps the selection.
            mCurrentProduct = null;
        } else {
            if (mProducts.size() > 0 && mCurrentProduct != null) {
                if (productId.equals(mCurrentProduct.getId())) {
                    // Example: deleting the selected p1 from [p1, p2] leaves [p2], and p2 becomes
                    // current.
                    mCurrentProduct = mProducts.get(0);
                }
            } else {
                // Reached when nothing was selected. getCurrentProduct then falls back to the
                // first remaining product.
                mCurrentProduct = null;
            }
        }
        return true;
    }

    public Product getProductToAdd() {
        return mProductToAdd;
    }

    public void setProductToAdd(Product productToAdd) {
        this.mProductToAdd = productToAdd;
    }

    /**
     * Null until setProductCategory is called.
     */
    public ArrayList<Category> getProductCategory() {
        return mCategory;
    }

    public void setProductCategory(ArrayList<Category> category) {
        this.mCategory = category;
    }

    /**
     * Appends a country suffix to the stored city, so a city of Pune gives Pune,IN. A missing
     * product id, address or city returns a fixed default city string.
     */
    public String getProductInstallationLocation() {

        if (mCurrentProduct != null && mCurrentProduct.getId() != null && mCurrentProduct.getAddress() != null &&
                !TextUtils.isEmpty(mCurrentProduct.getAddress().getCity())) {
            return mCurrentProduct.getAddress().getCity() + ",IN";
        }
        return "Delhi,IN";
    }

    public String getProductInstallationLatitude() {
        // Returns the stored latitude as text, or the default constant when the product, its id or
        // its address is missing.
        if (mCurrentProduct != null && mCurrentProduct.getId() != null &&
                mCurrentProduct.getAddress() != null && !TextUtils.isEmpty(String.valueOf(mCurrentProduct.getAddress().getLat()))) {
            return String.valueOf(mCurrentProduct.getAddress().getLat());
        }
        return Constants.DEFAULT_CITY_LATITUDE.toString();
    }

    public String getProductInstallationLongitude() {
        // Longitude counterpart of the latitude method, with the same fallback rule.
        if (mCurrentProduct != null && mCurrentProduct.getId() != null &&
                mCurrentProduct.getAddress() != null && !TextUtils.isEmpty(String.valueOf(mCurrentProduct.getAddress().getLng()))) {
            return String.valueOf(mCurrentProduct.getAddress().getLng());
        }
        return Constants.DEFAULT_CITY_LONGITUDE.toString();
    }

    public boolean currentProductIsGti() {
        // getCurrentProduct never returns null, so this tests the first product when nothing is
        // selected. The category match is exact and case-sensitive.
        return getCurrentProduct() != null &&
                getCurrentProduct().getProductCategory() != null &&
                getCurrentProduct().getProductCategory().equals("GTI");
    }

    /**
     * Searches owned products first, then guest products, matching ids without regard to case.
     * Going through the getters avoids null lists, but it also stores an empty guest list as a
     * side effect.
     */
    public Product getConsumerProductById(String productId) {

        for (Product product : getProducts()) {
            if (product.getId().equalsIgnoreCase(productId)) {
                return product;
            }
        }
        for (Product product : getGuestUserProducts()) {
            if (product.getId().equalsIgnoreCase(productId)) {
                return product;
            }
        }
        return null;
    }


    public void insertProductInDB(Product product) {
        // One task writes the product row first, then child rows only for the parts present.
        // Inverters are written only when the list is non-empty.
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            ProductInfo mProductInfo = new ProductInfo();
            BaseApplication.getInstance()
                    .getDatabase().deviceDao().insertProductInfo(mProductInfo.getProductEntity(product));
            if (product.getInverters() != null && !product.getInverters().isEmpty()) {
                BaseApplication.getInstance().getDatabase().deviceDao()
                        .insertInverter(mProductInfo.getInvertersEntity(product));
            }
            if (product.getPanel() != null) {
                BaseApplication.getInstance().getDatabase().deviceDao()
                        .insertPanel(mProductInfo.getPanelEntity(product));
            }

            if (product.getAddress() != null) {
                BaseApplication.getInstance().getDatabase().deviceDao()
                        .insertAddress(mProductInfo.getAddressEntity(product));
            }

            if (product.getBattery() != null) {
                BaseApplication.getInstance().getDatabase().deviceDao()
                        .insertBattery(mProductInfo.getBatteryEntity(product));
            }
        });
    }

    public void updateProductInDB(Product product, String part) {
        // The lambda captures the product reference, so field values are read when the task runs,
        // not at call time. The part string selects the columns; icontrol and unknown parts write
        // nothing.
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            switch (part) {
                case "billName":
                    BaseApplication.getInstance().getDatabase().deviceDao().updateBillImageAndName(product.getBillImage(), product.getNameOfSystem(), product.getId());
                    break;
                case "inverter":
                    // Only the first inverter's images are written.
                    BaseApplication.getInstance().getDatabase().deviceDao().updateInverterImage(product.getInverters().get(0).getImages(), product.getId());
                    break;
                case "panel":
                    BaseApplication.getInstance().getDatabase().deviceDao().updatePanelImage(product.getPanel().getImages(),product.getId());
                    break;
                case "battery":
                    BaseApplication.getInstance().getDatabase().deviceDao().updateBatteryImage(product.getBattery().getImages(),product.getId());
                    break;
                case "icontrol":
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Unlike insertProductInDB, every row is a separate executor task, so each child row is
     * submitted after its product row. The catch blocks see only exceptions thrown while iterating
     * and scheduling on the calling thread, not failures inside the tasks.
     */
    public void insertAllProductInDB(ArrayList<Product> products) {
        try {
            Log.d(TAG, "Inserting product in db");
            for (Product product: products) {
                ProductInfo mProductInfo = new ProductInfo();
                BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance()
                        .getDatabase().deviceDao().insertProductInfo(mProductInfo.getProductEntity(product)));

                if (product.getInverters() != null && !product.getInverters().isEmpty()) {
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance().getDatabase().deviceDao()
                            .insertInverter(mProductInfo.getInvertersEntity(product)));
                }
                if (product.getPanel() != null) {
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance().getDatabase().deviceDao()
                            .insertPanel(mProductInfo.getPanelEntity(product)));
                }

                if (product.getAddress() != null) {
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance().getDatabase().deviceDao()
                            .insertAddress(mProductInfo.getAddressEntity(product)));
                }

                if (product.getBattery() != null) {
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance().getDatabase().deviceDao()
                            .insertBattery(mProductInfo.getBatteryEntity(product)));
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the charging profile, charging current setting and battery voltage onto the current
     * product and onto the list entry with the same id. Nothing happens when either the selection
     * or the argument is null.
     */
    public void updateCurrentProduct(Product product){
        if(mCurrentProduct != null && product!= null) {
            mCurrentProduct.setChargingProfile(product.getChargingProfile());
            mCurrentProduct.setChargingCurrentSetting(product.getChargingCurrentSetting());
            mCurrentProduct.setBatteryVoltage(product.getBatteryVoltage());
            int count = 0;
            if(mProducts != null) {
                for (Product product1 : mProducts) {
                    if (product1.getId().equals(mCurrentProduct.getId())) {
                        mProducts.get(count).setChargingProfile(product.getChargingProfile());
                        mProducts.get(count).setChargingCurrentSetting(product.getChargingCurrentSetting());
                        mProducts.get(count).setBatteryVoltage(product.getBatteryVoltage());
                        break;
                    }
                    count++;
                }
            }
            // The guest list is searched only when count is still 0 after the owned search, which
            // is the case when the owned list is null or empty or the match is at index 0.
            if(count == 0 && mGuestUserProducts != null){
                for (Product product1 : mGuestUserProducts) {
                    if (product1.getId().equals(mCurrentProduct.getId())) {
                        mGuestUserProducts.get(count).setChargingProfile(product.getChargingProfile());
                        mGuestUserProducts.get(count).setChargingCurrentSetting(product.getChargingCurrentSetting());
                        mGuestUserProducts.get(count).setBatteryVoltage(product.getBatteryVoltage());
                        break;
                    }
                    count++;
                }
            }
        }
    }

    public void updateCurrentProductFromServer(Product product) {
        // The selection is replaced with the given object even when no owned list is loaded. Only
        // when a list exists is the product row queued for insertion; child rows are not written.
        mCurrentProduct = product;
        if (mProducts == null) {
            return;
        }
        for (Product p : mProducts) {
            if (p.getId().equals(product.getId())) {
                break;
            }
        }
        ProductInfo entity = new ProductInfo();
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            BaseApplication.getInstance().getDatabase().deviceDao().insertProductInfo(entity.getProductEntity(product));
        });
    }

    public void clearProductDB() {
        // Deletes stored products through the DAO on the disk executor. The in-memory lists and
        // the saved selection are not touched, so pair this with clear.
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> BaseApplication.getInstance().getDatabase().deviceDao().deleteProduct());
    }

    /**
     * Counts owned products whose category equals a fixed code. A null or empty list gives 0.
     */
    public int getZelioProductCount() {
        int count = 0;
        if (mProducts == null || mProducts.size() == 0) {
            return 0;
        }

        for (Product product : mProducts) {
            // Products without a category are not counted.
            if ("ZELIO".equals(product.getProductCategory())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Clear product manager
     */
    public void clear() {
        // Resets both lists, the selection and the pending product. The category list, the
        // feedback, the database and the saved preference id are left as they are.
        mProducts = null;
        mGuestUserProducts = null;
        mCurrentProduct = null;
        mProductToAdd = null;
    }
}
