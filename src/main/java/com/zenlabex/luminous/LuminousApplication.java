/*
 * Application subclass that keeps a static reference to itself and, when created, may start
 * logging and then loads products, notifications, the user manager and product categories. The
 * constructor stores each new instance in the static field, so getInstance returns the most
 * recently constructed one. closeApp stops the provisioning client only when the current product
 * category is ZELIO, and it logs any IOException instead of rethrowing it.
 */
package com.zenlabex.luminous;

import android.util.Log;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.deviceprovisoning.IOTDeviceProvisioningManager;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.zenlabex.logginglib.manager.LoggerManager;

import java.io.IOException;

public class LuminousApplication extends BaseApplication {

  private static LuminousApplication mInstance;

  public LuminousApplication() {
    mInstance = this;
  }

  /**
   * Builds an instance only when none has been constructed yet. The Android framework normally
   * creates the application first, and that constructor has already set the field.
   */
  public static LuminousApplication getInstance() {
    if (mInstance == null) {
      mInstance = new LuminousApplication();
    }
    return mInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(TAG, "Load Application class");

    if (AppPreferences.getInstance().isLoggingEnabled()) {
      // The log level is set before startLogging, so logging begins at the stored level.
      LoggerManager.getInstance(this).setLogLevel(AppPreferences.getInstance().getLogLevel());
      LoggerManager.getInstance(this).startLogging();
    }

    ProductManager.getInstance().loadProduct();
    NotificationManager.getInstance().loadNotifications();
    UserManager.getInstance();
    DataRepository.getInstance().getProductCategories();
  }

  public void closeApp() {
    if (ProductManager.getInstance().getCurrentProductCatgeory().equals("ZELIO")) {
      try {
        IOTDeviceProvisioningManager.getInstance().stopClient();
      } catch (IOException e) {
        Log.e(TAG, e.toString());
      }
    }
  }
}
