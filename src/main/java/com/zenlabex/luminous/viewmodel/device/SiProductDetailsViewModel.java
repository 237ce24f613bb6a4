/*
 * Drives the system integrator's product details screen: it loads the user's products, uploads
 * bill, inverter, panel and battery photos, and records or removes their URLs on the matching part
 * of a product. Photo handling takes two steps: uploadImageToContentServer sends the file, and
 * updateImageToServer takes a URL and appends it to the bill field or to the image list of the
 * first inverter, the panel or the battery before sending that part back. Product updates carry
 * the token stored through setEditedProductAuth, and the OTP request and check go out with the
 * signed-in user's id and authorization token from UserManager. Every request goes through the
 * DataRepository singleton and returns nothing here.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;
import android.content.Context;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.UpdateProduct;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.model.user.ValidateSiUserOTP;
import com.zenlabex.luminous.R;

import java.util.ArrayList;

public class SiProductDetailsViewModel extends BaseViewModel {
    /**
     * Token passed as the second argument of updateSystemIntegratorProduct. It stays null until
     * setEditedProductAuth is called, and an update sends whatever value it holds at that moment.
     */
    private String mEditedProductAuth;

    public SiProductDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the current user's products of type "SI" with the user's authorization token.
     * UserManager must already hold a user, since getUser().getUserId() is called directly.
     */
    public void requestAllSiProducts() {
        DataRepository.getInstance().getSiProductsByUserIdAndType(UserManager.getInstance().getUser().getUserId(),
                "SI", UserManager.getInstance().getAuthorizationToken());
    }
 /**
  * Parameters arrive as capacity then systemName, but UpdateProduct takes systemName first, so the
  * arguments are reordered here. Both the edited-product token from getEditedProductAuth and the
  * signed-in user's token go with the request.
  */
 public void requestUpdateSystemIntegratorProduct(String productId, String capacity, String systemName, String billPhotoUrl) {
         DataRepository.getInstance().updateSystemIntegratorProduct(productId,
                         getEditedProductAuth(),
                         new UpdateProduct(systemName, capacity, billPhotoUrl, true),
                         UserManager.getInstance().getAuthorizationToken());
             }
       /**
        * Uses the enum constant name, such as BILL_UPLOAD, as the attachment type string. A type
        * not listed in the cases falls out of the switch, and nothing is uploaded.
        */
       public void uploadImageToContentServer(String productId, String filePath, AddImageType type) {
                 switch (type) {
                             case BILL_UPLOAD:
                             case INVERTER:
                             case PANEL:
                             case BATTERY:
                                         DataRepository.getInstance().uploadAttachment(filePath, type.name(), productId);
                                                 break;
                                                     }
                                                         }

         /**
          * Records a new photo URL on the product part that type names. For BILL_UPLOAD it resends
          * the name and load with the URL as the bill photo, passing getLoadExceeds in the
          * capacity slot. For the other three types it appends the URL to that part's image list
          * and sends the part back, so the part and its image list must be non-null, and for
          * INVERTER the product needs at least one inverter.
          */
         public void updateImageToServer(Product mItem, String url, AddImageType type) {
                 switch (type) {
                             case BILL_UPLOAD:
                                         requestUpdateSystemIntegratorProduct(mItem.getId(),
                                                                 mItem.getLoadExceeds(),
                                                                                 mItem.getNameOfSystem(),
                                                                                                 url);
                                                                                                         break;
                                                                                                                 case INVERTER:
                                                                                                                             // Only the first inverter is changed and sent,
                                                                                                                             // wrapped in a new one-element list.
                                                                                                                             Inverter inverter = mItem.getInverters().get(0);
                                                                                                                                     ArrayList<String> inverterImageUrls = inverter.getImages();
                                                                                                                                             // The URL is added even if the list already holds
                                                                                                                                             // it, so calling twice with the same URL records it
                                                                                                                                             // twice.
                                                                                                                                             inverterImageUrls.add(url);
                                                                                                                                                     inverter.setImages(inverterImageUrls);

                                                                                                                                                             ArrayList<Inverter> inverters = new ArrayList<>();
                                                                                                                                                                     inverters.add(inverter);

                                                                                                                                                                             DataRepository.getInstance()
                                                                                                                                                                                                     .updateInverterDetail(mItem.getId(), inverters);
                                                                                                                                                                                                         break;
                                                                                                                                                                                                                 case PANEL:
                                                                                                                                                                                                                             // Panel and battery are single objects, so each is
                                                                                                                                                                                                                             // sent whole rather than inside a list.
                                                                                                                                                                                                                             Panel panel = mItem.getPanel();
                                                                                                                                                                                                                                     ArrayList<String> panelImageUrls = panel.getImages();
                                                                                                                                                                                                                                             panelImageUrls.add(url);
                                                                                                                                                                                                                                                     panel.setImages(panelImageUrls);

                                                                                                                                                                                                                                     DataRepository.getInstance().updatePanelDetail(mItem.getId(), panel);
                                                                                                                                                                                                                             break;
                                                                                                                                                                                                                     case BATTERY:
                                                                                                                                                                                                                                 Battery battery = mItem.getBattery();
                                                                                                                                                                                                                                         ArrayList<String> batteryImageUrls = battery.getImages();
                                                                                                                                                                                                                                                 batteryImageUrls.add(url);
                                                                                                                                                                                                                                                         battery.setImages(batteryImageUrls);

                                                                                                                                                                                                                                                 DataRepository.getInstance().updateBatteryDetail(mItem.getId(), battery);
                                                                                                                                                                                                                                         break;
                                                                                                                                                                                                                         }
                                                                                                                                                                                                                             }

     /**
      * Undoes a photo on the part named by the image's tag, which AddImageType.getValue maps to a
      * type. For BILL_UPLOAD it clears the bill photo by sending an empty URL through
      * updateProduct, which takes no edited-product token. For the other types it removes the
      * image URL from that part's list and sends the part back.
      */
     public void removeImage(Image image, Product product) {
             AddImageType type = AddImageType.getValue(image.getTag());
                 switch (type) {
                             case BILL_UPLOAD:
                                         UpdateProduct updateProduct = new UpdateProduct(product.getNameOfSystem(), product.getLoadExceeds(), "", true);
                                                 DataRepository.getInstance().updateProduct(product.getId(), updateProduct);
                                                         break;
                                                             case INVERTER:
                                                                         Inverter inverter = product.getInverters().get(0);
                                                                                 ArrayList<String> inverterImageUrls = inverter.getImages();
                                                                                         // ArrayList.remove(Object) drops only the first
                                                                                         // entry equal to the URL. If the URL is not in the
                                                                                         // list, nothing is removed but the update is still
                                                                                         // sent.
                                                                                         inverterImageUrls.remove(image.getUrl());

                                                                                                 inverter.setImages(inverterImageUrls);
                                                                                                         ArrayList<Inverter> inverters = new ArrayList<>();
                                                                                                                 inverters.add(inverter);
                                                                                                                         DataRepository.getInstance().updateInverterDetail(product.getId(), inverters);
                                                                                                                                 break;
                                                                                                                                         case PANEL:
                                                                                                                                                     Panel panel = product.getPanel();
                                                                                                                                                             ArrayList<String> panelImageUrls = panel.getImages();
                                                                                                                                                                     panelImageUrls.remove(image.getUrl());
                                                                                                                                                                             panel.setImages(panelImageUrls);
                                                                                                                                                                                     DataRepository.getInstance().updatePanelDetail(product.getId(), panel);
                                                                                                                                                                                             break;
                                                                                                                                                                                                     case BATTERY:
                                                                                                                                                                                                                 Battery battery = product.getBattery();
                                                                                                                                                                                                                         ArrayList<String> batteryImageUrls = battery.getImages();
                                                                                                                                                                                                                                 batteryImageUrls.remove(image.getUrl());
                                                                                                                                                                                                                                         battery.setImages(batteryImageUrls);
                                                                                                                                                                                                                                                 DataRepository.getInstance().updateBatteryDetail(product.getId(), battery);
                                                                                                                                                                                                                                                         break;
                                                                                                                                                                                                                                                             }
                                                                                                                                                                                                                                                             }

    /**
     * Position 0 gives the bill photo label, 1 the inverter label and 2 the panel label. Any other
     * value, including 3, negatives or larger numbers, gives the battery label.
     */
    public String getPhotoTag(Context context, int position) {
        String photoTag;
        switch (position) {
            case 0:
                photoTag = context.getString(R.string.bill_photo);
                break;
            case 1:
                photoTag = context.getString(R.string.inverter_photo);
                break;
            case 2:
                photoTag = context.getString(R.string.panel_photo);
                break;
            default:
                photoTag = context.getString(R.string.battery_photo);
        }
        return photoTag;
    }
    public String getEditedProductAuth() {
        return mEditedProductAuth;
    }

    /**
     * Must be called before requestUpdateSystemIntegratorProduct, which reads this token through
     * getEditedProductAuth; the bill case of updateImageToServer relies on it too.
     */
    public void setEditedProductAuth(String mEditedProductAuth) {
        this.mEditedProductAuth = mEditedProductAuth;
    }

    /**
     * Asks for an OTP for the product, sending the request body with the signed-in user's id and
     * authorization token, so UserManager must hold a user.
     */
    public void requestForSiProductOTP(String productId, SiProductOtpRequest requestBody) {
        DataRepository.getInstance().requestForSiProductOTP(productId, requestBody,
                UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }

    /**
     * Wraps the entered code in ValidateSiUserOTP and sends it with the product id, user id and
     * token; this call does not return the result of the check.
     */
    public void requestForValidateSiProductOTP(String productId, String otp) {

        DataRepository.getInstance().verifySiProductOTP(productId,
                new ValidateSiUserOTP(otp),
                UserManager.getInstance().getUser().getUserId(), UserManager.getInstance().getAuthorizationToken());
    }
}
