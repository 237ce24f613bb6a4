/*
 * Keeps app-wide settings and session data in one SharedPreferences file through a lazily created
 * singleton. Each getter and setter pairs a fixed key with the string and boolean helpers
 * inherited from CZPreferences. Byte arrays are stored as Base64 text and certificates as three
 * separate strings. BaseApplication must be initialised before the first getInstance call, because
 * the constructor asks it for the preferences file.
 */
package com.mitalio.platform.database.preferences;

import android.util.Base64;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.deviceprovisoning.model.Certificates;
import com.mitalio.platform.enums.RoleType;

import java.util.UUID;

public class AppPreferences extends CZPreferences {

    public static final String TAG = "AppPreferences";

    /**
     * The file name and every key below are what is stored on disk; renaming one leaves earlier
     * saved values unreachable.
     */
    private static final String SHARED_PREF_NAME = "luminous_pref";
    private static AppPreferences mInstance;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    private static final int PRIVATE_MODE = 0;

    
    private interface Keys {
        String IS_LOGIN="is_login";
        String AUTHORIZATION_TOKEN="authorization_tokrn";
        String CURRENT_SELECT_PRODUCT = "current_select_product";
        String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
        String PREF_OFFLINE_STATS = "PREF_OFFLINE_STATS";
        String DEVICE_TOKEN = "device_token";
        String USER_ID = "user_id";
        String USER_TYPE = "user_type";
        String NOTIFICATION_ENABLED = "notification_enable";

        // device provisioning keys

        String CLIENT_CERT = "client_cert";
        String PRIVATE_KEY_CERT = "private_key_cert";
        String SIGNER_KEY_CERT = "signer_key_cert";
        String IS_LOGGING_ENABLED = "is_logging_enabled";
        String LOG_LEVEL = "log_level";
        String LAST_RECORDED_VIDEO_PATH = "last_recorded_video_path";
        String LAST_RECORDED_VIDEO_TIME = "last_recorded_video_time";

        //Device Id Key
        String DEVICE_ID = "device_id";
    }

    private AppPreferences() {
        super(BaseApplication.getInstance().getSharedPreferences(SHARED_PREF_NAME, PRIVATE_MODE));
    }


    /**
     * The inner null check stops a second thread that waited on the lock from creating another
     * instance after the first one is set.
     */
    public static AppPreferences getInstance() {

        //double check locking pattern
        if (mInstance == null) {
            synchronized (AppPreferences.class) {
                if (mInstance == null) {
                    mInstance = new AppPreferences();
                }
            }
        }
        return mInstance;
    }
    
    /**
     * Generates a random UUID on first use and saves it, so later calls return the same id.
     * Synchronizing keeps two first callers from each creating and saving a different id.
     */
    public synchronized String getUniqueId() {
        String uniqueId = getString(Keys.PREF_UNIQUE_ID, null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            setString(Keys.PREF_UNIQUE_ID, uniqueId);
        }
        return uniqueId;
    }

    public boolean isLogin() {
        return getBoolean(Keys.IS_LOGIN, false);
    }

    public void setLogin(boolean login) {
        setBoolean(Keys.IS_LOGIN, login);
    }

    public String getAuthorizationToken() {
        return getString(Keys.AUTHORIZATION_TOKEN,null);
    }

    public void setAuthorizationToken(String token) {
        setString(Keys.AUTHORIZATION_TOKEN, token);
    }

    public String getCurrentSelectProduct() {
        return getString(Keys.CURRENT_SELECT_PRODUCT,null);
    }

    public void setCurrentSelectProduct(String currentSelectProduct) {
        setString(Keys.CURRENT_SELECT_PRODUCT, currentSelectProduct);
    }

    public String getDeviceToken() {
        return getString(Keys.DEVICE_TOKEN,null);
    }

    public void setDeviceToken(String token) {
        setString(Keys.DEVICE_TOKEN, token);
    }

    public String getUserId() {
        return getString(Keys.USER_ID,"");
    }

    public void setUserId(String userId) {
        setString(Keys.USER_ID, userId);
    }

    /**
     * Byte.valueOf on the default "" throws NumberFormatException, so setUserType must have run
     * before this is read.
     */
    public Byte getUserType() {
        return Byte.valueOf(getString(Keys.USER_TYPE,""));
    }

    /**
     * A null role is stored as the consumer role's value, so a later getUserType never sees the
     * empty default.
     */
    public void setUserType(Byte userType) {
        setString(Keys.USER_TYPE, userType==null?RoleType.CONSUMER.getValue().toString():userType.toString());
    }

    public boolean isNotificationEnabled() {
        return getBoolean(Keys.NOTIFICATION_ENABLED, false);
    }

    public void setNotificationEnabled(boolean isEnable) {
        setBoolean(Keys.NOTIFICATION_ENABLED, isEnable);
    }

    /**
     * Decodes the Base64 text written by setOfflineStats back to the original bytes; returns null
     * when nothing is stored.
     */
    public byte[] getOfflineStats() {

        String stats = getString(Keys.PREF_OFFLINE_STATS, null);
        if (stats != null) {
            return Base64.decode(stats, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Base64 encoding turns arbitrary bytes into a string that the string-only helper can store.
     */
    public void setOfflineStats(byte[] stats) {
        if (stats != null) {
            setString(Keys.PREF_OFFLINE_STATS, Base64.encodeToString(stats, Base64.DEFAULT));
        } else {
           setString(Keys.PREF_OFFLINE_STATS,  null);
        }
    }


    /**
     * Stores the three certificate parts under separate keys.
     */
    public void saveCertificate(Certificates certificates) {
        setString(Keys.CLIENT_CERT,certificates.getClientCertificate());
        setString(Keys.PRIVATE_KEY_CERT, certificates.getPrivateKeyCertificate());
        setString(Keys.SIGNER_KEY_CERT, certificates.getSignerCertificate());
    }

    /**
     * Any part that was never saved comes back as "", so callers get a Certificates object even
     * before saveCertificate has run.
     */
    public Certificates getCertificate() {
        return new Certificates(getString(Keys.CLIENT_CERT, ""), getString(Keys.PRIVATE_KEY_CERT, ""),
                getString(Keys.SIGNER_KEY_CERT, ""));
    }

    public boolean isLoggingEnabled() {
        return getBoolean(Keys.IS_LOGGING_ENABLED, false);
    }

    public void setLoggingEnabled(boolean isEnable) {
        setBoolean(Keys.IS_LOGGING_ENABLED, isEnable);
    }

    /**
     * Returns "Debug" when no level has been set.
     */
    public String getLogLevel() {
        return getString(Keys.LOG_LEVEL, "Debug");
    }

    public  void setLogLevel(String logLevel) {
        setString(Keys.LOG_LEVEL, logLevel);
    }

    public String getLastRecordedVideoPath() {
        return getString(Keys.LAST_RECORDED_VIDEO_PATH, null);
    }

    public void setLastRecordedVideoPath(String path) {
        setString(Keys.LAST_RECORDED_VIDEO_PATH, path);
    }

    public String getLastRecordedVideoTime() {
        return getString(Keys.LAST_RECORDED_VIDEO_TIME, null);
    }

    public void setLastRecordedVideoTime(String time) {
        setString(Keys.LAST_RECORDED_VIDEO_TIME, time);
    }

    public String getDeviceId(){
        return getString(Keys.DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId){
        setString(Keys.DEVICE_ID, deviceId);
    }

}
