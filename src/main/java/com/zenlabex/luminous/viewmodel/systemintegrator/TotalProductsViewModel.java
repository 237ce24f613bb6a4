/*
 * Holds the product a screen has picked and its list position, and forwards system-integrator
 * product OTP and delete requests to the shared DataRepository. The two selection fields are plain
 * state that the caller sets and reads. Nothing here keeps them in step with each other or with
 * ProductManager. Each request method adds the current user's id and authorization token from
 * UserManager. So UserManager.getUser() must return a user before any request is made, or the call
 * fails before anything is sent.
 */
package com.zenlabex.luminous.viewmodel.systemintegrator;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.user.ValidateSiUserOTP;

public class TotalProductsViewModel extends BaseViewModel {

    private static final String TAG = TotalProductsViewModel.class.getSimpleName();
    /**
     * Defaults to 0 until set, so an unset position reads the same as the first item.
     */
    private int mSelectedProductPosition;
    private Product mSelectedProduct;

    public TotalProductsViewModel(Application application) {
        super(application);
    }

    public int getSelectedProductPosition() {
        return mSelectedProductPosition;
    }

    public void setSelectedProductPosition(int mSelectedProductPosition) {
        this.mSelectedProductPosition = mSelectedProductPosition;
    }

    public Product getSelectedProduct() {
        return mSelectedProduct;
    }

    public void setSelectedProduct(Product mSelectedProduct) {
        this.mSelectedProduct = mSelectedProduct;
    }

    public Product getCurrentProduct() {
        Product product = ProductManager.getInstance().getCurrentProduct();
        // Falls back to an empty Product, so this method never returns null even when
        // ProductManager has no current product.
        if (product == null) {
            product = new Product();
        }
        return product;
    }

    /**
     * Request to send otp
     */
    public void requestForSiProductOTP(String customerId, SiProductOtpRequest siProductOtpRequest) {
        // Returns nothing, so the outcome has to be observed through whatever DataRepository
        // exposes.
        DataRepository.getInstance().requestForSiProductOTP(customerId, siProductOtpRequest, UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    /**
     * Request to validate otp
     */
    public void requestForValidateSiProductOTP(String customerId, String otp) {
        // The bare otp string is wrapped in a ValidateSiUserOTP body and sent with the same
        // customer id, user id and token as the send request.
        DataRepository.getInstance().verifySiProductOTP(customerId, new ValidateSiUserOTP(otp), UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }
    /**
     * Request to delete product
     */
    public void requestForDeleteSiProductByProductId(String customerId) {
        // Only the customer id is passed as the target; neither selection field is sent.
        DataRepository.getInstance().requestToDeleteSiProductByProductId(customerId, UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }
}
