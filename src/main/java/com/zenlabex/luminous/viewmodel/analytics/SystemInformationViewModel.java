/*
 * Backs a product information screen. It gathers the product's photos, labels image types, asks
 * the repository for the current product's details and guest users, and removes a guest. It can
 * also trigger a delayed Bluetooth query to refresh dashboard data. Its only state is the selected
 * guest, which must be set through setSelectedGuestUser before deAssociateGuestUser does anything.
 */
package com.zenlabex.luminous.viewmodel.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.invitation.GuestUser;
import com.mitalio.platform.utils.BluetoothUtil;
import com.zenlabex.luminous.R;

import java.util.ArrayList;

public class SystemInformationViewModel extends BaseViewModel {

  /**
   * Written by setSelectedGuestUser and read by deAssociateGuestUser. It is null until set.
   */
  private GuestUser mguestUser;

  public SystemInformationViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Images are added in this order: bill, first inverter only, panel, battery. Each is tagged with
   * its AddImageType ordinal. A missing part, a missing image list or an empty bill string is
   * skipped. The product must not be null.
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
   * Does nothing at all unless Bluetooth is on, location is enabled and the Zelio BLE channel is
   * ready. bleReceivedId is passed through unchanged as the query's first argument.
   */
  public void refreshDashboardData(Context context, int bleReceivedId) {
    if (BluetoothUtil.isBleEnabled() && BluetoothUtil.isLocationEnabled(context)) {
      if (ZelioBLEManager.getInstance().isChannelReady()) {
        // query type 3, sent after a 600 ms delay
        ZelioBLEManager.getInstance().sendQueryInDelay(bleReceivedId, (byte) 3, 600L);
      }
    }
  }

  /**
   * Numbers 0 to 2 give the bill, inverter and panel labels. Any other number yields the battery
   * label.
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
   * Both repository fetches use the current product's id without a null check, so a product must
   * be selected first.
   */
  public void getProductInfo() {
    DataRepository.getInstance().getProductById(ProductManager.getInstance().getCurrentProduct().getId());
  }


  public void getGuestUsersByProductId() {
    DataRepository.getInstance().getGuestUsersByProductId(ProductManager.getInstance().getCurrentProduct().getId());
  }

  /**
   * Returns early when no guest is selected. Otherwise it asks the repository to remove that
   * guest's user id from the current product. The selection itself is not cleared afterwards.
   */
  public void deAssociateGuestUser() {
    if (getSelectedGuestUser() == null)
      return;

    DataRepository.getInstance().removeGuestUser(ProductManager.getInstance().getCurrentProduct().getId(), getSelectedGuestUser().getUserId());

  }

  public GuestUser getSelectedGuestUser() {
    return mguestUser;
  }

  public void setSelectedGuestUser(GuestUser guestUser) {

    mguestUser = guestUser;
  }

}
