/*
 * Collects a product's stored photos into one tagged list, maps an image type number to a display
 * label, and sends both steps of a product OTP exchange: the request and the verification. Both
 * OTP calls add the signed-in user's id and authorization token, taken from UserManager.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.user.ValidateSiUserOTP;
import com.zenlabex.luminous.R;

import java.util.ArrayList;

public class SiSystemInformationViewModel extends BaseViewModel {

    public SiSystemInformationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Images are added in this order: the bill photo, then images of the first inverter only, then
     * the panel, then the battery. Each image is tagged with its AddImageType ordinal. A missing
     * part, a missing image list or an empty bill string is skipped rather than causing a failure.
     * The product itself must not be null.
     */
    public ArrayList<Image> getProductImages(Product product) {

        ArrayList<Image> images = new ArrayList<>();
        String billImage = product.getBillImage();
        if (!TextUtils.isEmpty(billImage)) {
            images.add(new Image(AddImageType.BILL_UPLOAD.ordinal(), billImage));
        }

        if (product.getInverters() != null && product.getInverters().size() > 0
                && product.getInverters().get(0).getImages() != null) {
            for (String inverterImg : product.getInverters().get(0).getImages()) {
                images.add(new Image(AddImageType.INVERTER.ordinal(), inverterImg));
            }
        }

        if (product.getPanel() != null && product.getPanel().getImages() != null) {
            for (String panelImg : product.getPanel().getImages()) {
                images.add(new Image(AddImageType.PANEL.ordinal(), panelImg));
            }
        }

        if (product.getBattery() != null && product.getBattery().getImages() != null) {
            for (String batteryImg : product.getBattery().getImages()) {
                images.add(new Image(AddImageType.BATTERY.ordinal(), batteryImg));
            }
        }

        return images;
    }

    /**
     * Values 0, 1 and 2 map to the bill, inverter and panel labels. 3 and every other number,
     * including negatives, fall through to the battery label, so the result is never null.
     */
    public String getPhotoTag(Context context, int photoType) {
        String photoTag = null;

        switch (photoType) {

            case 0:
                photoTag = context.getString(R.string.bill_photo);
                break;

            case 1:
                photoTag = context.getString(R.string.inverter_photo);
                break;

            case 2:
                photoTag = context.getString(R.string.panel_photo);
                break;

            case 3:
            default:
                photoTag = context.getString(R.string.battery_photo);
                break;

        }
        return photoTag;

    }

    /**
     * Needs a signed-in user, because the user id is read from UserManager's current user without
     * a null check.
     */
    public void requestForSiProductOTP(String productId, SiProductOtpRequest siProductOtpRequest) {

        DataRepository.getInstance().requestForSiProductOTP(productId, siProductOtpRequest,
                UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    /**
     * The OTP text is wrapped in a ValidateSiUserOTP body. The user id and token are supplied the
     * same way as in the request step.
     */
    public void requestForValidateSiProductOTP(String productId, String otp) {

        DataRepository.getInstance().verifySiProductOTP(productId,new ValidateSiUserOTP(otp),
                UserManager.getInstance().getUser().getUserId(),
                UserManager.getInstance().getAuthorizationToken());
    }

}
