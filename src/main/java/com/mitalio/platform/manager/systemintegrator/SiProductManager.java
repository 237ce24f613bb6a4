/*
 * Caches, as one shared instance, the system-integrator product lists: all products, the online
 * ones and the faulty ones, plus a selected product and a sort index. Callers store the three
 * lists through the setters, then call updateOnlineProduct and updateFaultyProduct to copy those
 * states by id onto the objects in the full list. getSiProductsList and
 * covertProductListIntoSiProductModel read those flags back to build per-category counts, so the
 * updates must run first. clear resets every field to its starting value.
 */
package com.mitalio.platform.manager.systemintegrator;

import android.util.Log;

import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductModel;

import java.util.ArrayList;

public class SiProductManager extends ProductManager {

    /**
     * Created lazily by getInstance; every caller shares this one object and its lists.
     */
    private static SiProductManager mInstance;
    public static final String TAG = SiProductManager.class.getSimpleName();
    private ArrayList<Product> mTotalSiProducts;
    private ArrayList<Product> mOnlineProduct;
    private ArrayList<Product> mFaultyProduct;
    private Product mSelectedProduct;
    /**
     * Index stored by setShorting and read back by getShortedBy; it starts at 0 and clear sets it
     * back to 0.
     */
    private int mShortedBy = 0;

    private SiProductManager() {

    }

    /**
     * synchronized so two threads calling this at the same time cannot each create a separate
     * instance.
     */
    public static synchronized SiProductManager getInstance() {
        if (mInstance == null) {
            mInstance = new SiProductManager();
        }
        return mInstance;
    }

    public Product getCurrentlySelectedProduct() {
        return mSelectedProduct;
    }

    public void setCurrentlySelectedProduct(Product product) {
        mSelectedProduct = product;
    }

    /**
     * Each list's remove drops only the first element equal to the argument, and an unset list is
     * skipped. The selected product is left as it is, even when it is the one removed.
     */
    public void deleteProduct(Product product) {
        if (mTotalSiProducts != null) {
            mTotalSiProducts.remove(product);
        }
        if (mOnlineProduct != null) {
            mOnlineProduct.remove(product);
        }
        if (mFaultyProduct !=null){
            mFaultyProduct.remove(product);
        }
    }

    public void setSiProducts(ArrayList<Product> products) {
        Log.d(TAG, "Set Si products in Si product manager");
        // products must be non-null, because its size is read here before it is stored; the list
        // is kept by reference, not copied.
        Log.d(TAG, Integer.toString(products.size()));
        mTotalSiProducts = products;
    }

    public ArrayList<Product> getTotalSiProduct() {
        return mTotalSiProducts;
    }

    public ArrayList<Product> getSiOnlineProducts() {
        return mOnlineProduct;
    }

    public void setSiOnlineProducts(ArrayList<Product> products) {
        Log.d(TAG, "Set Online Si products in Si product manager");
        mOnlineProduct = products;
    }

    public ArrayList<Product> getSiFaultyProducts() {
        return mFaultyProduct;
    }

    public void setSiFaultyProducts(ArrayList<Product> products) {
        Log.d(TAG, "Set Faulty Si products in Si product manager");
        mFaultyProduct = products;
    }

    /**
     * Marks each product in the full list whose id equals, case-sensitively, the id of any online
     * product. It only ever sets the flag to true, so a product already flagged stays flagged when
     * it is missing from a later online list. Nothing happens if either list is unset.
     */
    public void updateOnlineProduct() {
        if (getSiOnlineProducts() != null && getTotalSiProduct() != null) {
            for (Product product : getTotalSiProduct()) {
                for (Product onlineProduct : getSiOnlineProducts()) {
                    if (product.getId().equals(onlineProduct.getId())) {
                        product.setOnline(true);
                    }
                }
            }
        }
    }

    /**
     * Same id matching as updateOnlineProduct, setting the faulty flag instead; flags are only set
     * to true, never cleared.
     */
    public void updateFaultyProduct() {
        if (getSiFaultyProducts() != null && getTotalSiProduct() != null) {
            for (Product product : getTotalSiProduct()) {
                for (Product faultyProduct : getSiFaultyProducts()) {
                    if (product.getId().equals(faultyProduct.getId())) {
                        product.setFaulty(true);
                    }
                }
            }
        }
    }

    /**
     * Returns null when no products are stored; otherwise an empty or filled list. The checks
     * below are independent ifs, not else-ifs, so a product that answers true for two categories
     * is counted in both groups.
     */
    public ArrayList<SiProductModel> getSiProductsList() {
        if (getTotalSiProduct() == null) {
            return null;
        }
        ArrayList<SiProductModel> siProductModels = new ArrayList<>();

        ArrayList<Product> pcuProducts = new ArrayList<>();
        ArrayList<Product> gtiProducts = new ArrayList<>();
        ArrayList<Product> solarverterProducts = new ArrayList<>();
        ArrayList<Product> hybridProducts = new ArrayList<>();
        ArrayList<Product> regaliaSolarProducts = new ArrayList<>();
        ArrayList<Product> liIonSolarverterProducts = new ArrayList<>();
        ArrayList<Product> regaliaProducts = new ArrayList<>();
        ArrayList<Product> icruzeverterProducts = new ArrayList<>();
        ArrayList<Product> optimusSolarverterProducts = new ArrayList<>();
        ArrayList<Product> zelioProducts = new ArrayList<>();
        ArrayList<Product> lithiumSolarverterProducts = new ArrayList<>();

        for (Product product : getTotalSiProduct()) {
            if (product.isPCUProduct()) {
                pcuProducts.add(product);
            }
            if (product.isGTIProduct()) {
                gtiProducts.add(product);
            }
            if (product.isSolarverterProduct()) {
                solarverterProducts.add(product);
            }
            if (product.isHybridProduct()) {
                hybridProducts.add(product);
            }
            if (product.isRegaliaSolarProduct()) {
                regaliaSolarProducts.add(product);
            }

            if (product.isLiIonSolarverterProduct()) {
                liIonSolarverterProducts.add(product);
            }
            if (product.isRegaliaProduct()) {
                regaliaProducts.add(product);
            }
            if (product.isIcruzeverterProduct()) {
                icruzeverterProducts.add(product);
            }
            if (product.isZelioProduct()) {
                zelioProducts.add(product);
            }
            if (product.isLithiumSolarverterProduct()) {
                lithiumSolarverterProducts.add(product);
            }
            if (product.isOptimusSolarverterProduct()) {
                optimusSolarverterProducts.add(product);
            }

        }
        // Only non-empty groups are converted, which keeps products.get(0) in
        // covertProductListIntoSiProductModel safe. Models come out in the fixed order of these
        // checks, not in the order products arrive. Example: two GTI products with one online,
        // plus one faulty hybrid, give a GTI model (2, 1 online, 0 faulty) followed by a hybrid
        // model (1, 0 online, 1 faulty).
        if(optimusSolarverterProducts.size()>0){
            siProductModels.add(covertProductListIntoSiProductModel(optimusSolarverterProducts));
        }
        if(lithiumSolarverterProducts.size()>0){
            siProductModels.add(covertProductListIntoSiProductModel(lithiumSolarverterProducts));
        }
        if(zelioProducts.size()>0){
            siProductModels.add(covertProductListIntoSiProductModel(zelioProducts));
        }
        if(icruzeverterProducts.size()>0){
            siProductModels.add(covertProductListIntoSiProductModel(icruzeverterProducts));
        }
        if(regaliaProducts.size()>0){
            siProductModels.add(covertProductListIntoSiProductModel(regaliaProducts));
        }
        if (gtiProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(gtiProducts));
        }
        if (hybridProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(hybridProducts));
        }
        if (pcuProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(pcuProducts));
        }
        if (solarverterProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(solarverterProducts));
        }
        if (regaliaSolarProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(regaliaSolarProducts));
        }
        if (liIonSolarverterProducts.size() > 0) {
            siProductModels.add(covertProductListIntoSiProductModel(liIonSolarverterProducts));
        }

        return siProductModels;
    }

    /**
     * The category is taken from the first product, and the caller guarantees the list is
     * non-empty. Online and faulty are counted separately, so one product can add to both counts.
     */
    private SiProductModel covertProductListIntoSiProductModel(ArrayList<Product> products) {
        int online = 0;
        int faulty = 0;
        for (Product product : products) {
            if (product.isOnline()) {
                online++;
            }
            if (product.isFaulty()) {
                faulty++;
            }
        }

        return new SiProductModel(products.get(0).getProductCategory(), products.size(),
                online, faulty);
    }

    /**
     * Unlike the update methods, the id match here ignores case; the first match wins, and null
     * comes back when nothing matches or no list is stored.
     */
    public Product getCurrentSelectedSiProduct(String id) {
        if (getTotalSiProduct() == null) {
            return null;
        }
        for (Product product : getTotalSiProduct()) {
            if (product.getId().equalsIgnoreCase(id)) {
                return product;
            }
        }
        return null;
    }

    public ArrayList<Product> getAllProductsByType(String productType) {
        if (getTotalSiProduct() == null) {
            return null;
        }
        // "ALL PRODUCTS" hands back the stored list itself, so changes to it change the manager's
        // data. Every other type builds a new list.
        if (productType.equalsIgnoreCase("ALL PRODUCTS")) {
            return getTotalSiProduct();
        }
        ArrayList<Product> products = new ArrayList<>();
        // The else-if chain adds each product at most once. Only the six type strings below are
        // recognised; any other string yields an empty list.
        for (Product product : getTotalSiProduct()) {
            if (productType.equalsIgnoreCase("PCU") && product.isPCUProduct()) {
                products.add(product);
            } else if (productType.equalsIgnoreCase("GTI") && product.isGTIProduct()) {
                products.add(product);
            } else if (productType.equalsIgnoreCase("SOLARVERTERPRO") && product.isSolarverterProduct()) {
                products.add(product);
            } else if (productType.equalsIgnoreCase("HYBRID") && product.isHybridProduct()) {
                products.add(product);
            } else if (productType.equalsIgnoreCase("REGALIAWSOLAR") && product.isRegaliaSolarProduct()) {
                products.add(product);
            } else if (productType.equalsIgnoreCase("LIIONSOLARVERTER") && product.isLiIonSolarverterProduct()) {
                products.add(product);

            }
        }
        return products;
    }

    public int getShortedBy() {
        return mShortedBy;
    }

    public void setShorting(int index) {
        mShortedBy = index;
    }

    @Override
    public void clear() {
        // Returns the manager to its just-constructed state; the shared instance itself is kept.
        mTotalSiProducts = null;
        mOnlineProduct = null;
        mFaultyProduct = null;
        mSelectedProduct = null;
        mShortedBy = 0;
    }
}
