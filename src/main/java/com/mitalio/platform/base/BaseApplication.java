/*
 * Android Application subclass that keeps a static reference to itself so other code can reach
 * app-wide services. Those services are a lazily built AppExecutors, the AppDatabase opened with
 * those executors, logout and the device's ANDROID_ID. Logout does its database and Firebase work
 * on the disk I/O executor, and resets the in-memory managers and preferences on the calling
 * thread.
 */
package com.mitalio.platform.base;

import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mitalio.platform.database.AppDatabase;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.deviceprovisoning.IOTDeviceProvisioningManager;
import com.mitalio.platform.manager.AnalyticsManager;
import com.mitalio.platform.manager.AppExecutors;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;

import java.io.IOException;

/**
 * Extending android application class using singleton pattern
 * Can be used for app wide instances accessible to all activities.
 */

public class BaseApplication extends MultiDexApplication {

    /**
     * Set by the constructor when Android creates the application object, so getInstance normally
     * hands back that instance.
     */
    private static BaseApplication mInstance;
    public static final String TAG = BaseApplication.class.getName();

    private AppExecutors mAppExecutors;

    protected BaseApplication() {
        mInstance = this;
    }

    public static BaseApplication getInstance() {
        if (mInstance == null)
            mInstance = new BaseApplication();
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the UserManager singleton during application start, before any activity asks for
        // it.
        UserManager.getInstance();
    }

    /**
     * Created on first use and then shared, so getDatabase and logout always run on the same
     * executors.
     */
    public AppExecutors getAppExecutors() {
        if (mAppExecutors == null) {
            mAppExecutors = new AppExecutors();
        }
        return mAppExecutors;
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, getAppExecutors());
    }

    /**
     * Database deletes and removal of the Firebase instance ID are queued on the disk I/O
     * executor, since deleteInstanceId is a blocking call. The managers and preferences are
     * cleared at once on the caller's thread. True is returned without waiting for the queued
     * work.
     */
    public boolean logout() {

        getAppExecutors().diskIO().execute(() -> {
            getDatabase().userDao().deleteUser();
            getDatabase().deviceDao().deleteProduct();
            getDatabase().deviceDao().deleteInverter();
            getDatabase().deviceDao().deletePanel();
            getDatabase().deviceDao().deleteBattery();
            getDatabase().deviceDao().deleteAddress();
            getDatabase().notificationsDao().deleteNotifications();
            try {
                // An IOException here is only logged, so the queued cleanup still counts as done.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                Log.d(TAG, e.getMessage());
            }
        });

        ProductManager.getInstance().clear();
        SiProductManager.getInstance().clear();
        AppPreferences.getInstance().clear();
        NotificationManager.getInstance().clear();
        UserManager.getInstance().clear();
        AnalyticsManager.getInstance().clear();

        try {
            // A failure to stop the provisioning client is only logged, and logout still returns
            // true.
            IOTDeviceProvisioningManager.getInstance().stopClient();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }

        return true;
    }

    /**
     * Reads the ANDROID_ID secure setting through this application's ContentResolver.
     */
    public String getUniqueDeviceIdentifier(){

        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
