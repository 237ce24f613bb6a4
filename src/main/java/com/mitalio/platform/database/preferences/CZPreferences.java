package com.mitalio.platform.database.preferences;

import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file. Writes use apply(), so they are visible to reads at
 * once and reach the disk in the background.
 */
public class CZPreferences {

    private final SharedPreferences mPreferences;

    protected CZPreferences(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    protected String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key, so a later read gives the default.
     */
    protected void setString(String key, String value) {
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putString(key, value).apply();
        }
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    protected void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key of the file.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
