/*
 * Holds the signed-in user in memory, backed by the database user table and by app preferences.
 * The constructor loads a LiveData of the user on the disk-IO executor and then subscribes to it
 * on the main thread, so later database changes replace user and reset the cached role list. User
 * id and authorization token are read lazily from AppPreferences and cached. Roles are built from
 * the user on first request. clear() wipes only the in-memory values.
 */
package com.mitalio.platform.manager;

import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.model.user.Role;

import java.util.ArrayList;
import com.mitalio.platform.livedata.EventCenter;

// Note: here we will save the current user

public class UserManager {

    private static UserManager mInstance;
    private UserEntity user;
    private LiveData<UserEntity> userObserver;
    private String mUserId;
    private String mAuthorizationToken;
    private ArrayList<Role> mUserRoles;


    private UserManager() {
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            userObserver = BaseApplication.getInstance().getDatabase().userDao().loadUser();
            user = userObserver.getValue();
            // LiveData.observeForever must be called on the main thread, so the subscription is
            // posted to the main looper after the background load.
            new Handler(Looper.getMainLooper()).post(this::subscribeUserObserver);
        });
    }

    public static synchronized UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    private void subscribeUserObserver() {
        userObserver.observeForever(userEntity -> {
            mUserRoles = null;
            user = userEntity;
        });
    }

    /**
     * Null until the constructor's background task has run.
     */
    public LiveData<UserEntity> getUserObserver() {
        return userObserver;
    }

    public UserEntity getUser() {
        UserEntity currentUser = user;
        // With no cached user this returns null now, loads the user synchronously on the disk-IO
        // executor and broadcasts RESPONSE_LOAD_USER_FROM_DB with the result; callers that need
        // the value listen for that event.
        if (currentUser == null)
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                user = BaseApplication.getInstance().getDatabase().userDao().loadUserSync();
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_LOAD_USER_FROM_DB, user);
            });
        return currentUser;
    }

    public void setUser(UserEntity user) {
        mUserRoles = null;
        this.user = user;
    }

    public void deleteUser() {
        // Memory is cleared at once; the database row is deleted later on the disk-IO executor.
        user = null;
        BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
            BaseApplication.getInstance().getDatabase().userDao().deleteUser();
        });
    }


    public String getUserId() {
        // Preferences are reread whenever the cached id is null or empty.
        if (mUserId == null || TextUtils.isEmpty(mUserId))
            mUserId = AppPreferences.getInstance().getUserId();
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getAuthorizationToken() {
        // Only null triggers a preferences read, so a cached empty token stays.
        if (mAuthorizationToken == null) {
            mAuthorizationToken = AppPreferences.getInstance().getAuthorizationToken();
        }
        return mAuthorizationToken;
    }

    public void setAuthorizationToken(String mAuthorizationToken) {
        this.mAuthorizationToken = mAuthorizationToken;
    }

    public ArrayList<Role> getUserRoles() {
        // Without a user, a new empty list is returned and nothing is cached.
        if (user == null) return new ArrayList<>();
        if (mUserRoles == null) {
            // Built once per user: the user type comes first, then each role byte. Each Role's
            // flag is whether the preferences user type equals that value. setUser, the observer
            // and clearUserRoles reset this cache.
            mUserRoles = new ArrayList<>();
            if (user.getUserType() != null) {
                Role role = new Role(RoleType.getValue(user.getUserType().byteValue()), AppPreferences.getInstance().getUserType().equals(user.getUserType()));
                mUserRoles.add(role);
            }
            for (Byte roleByte : user.getRoles()) {
                Role role = new Role(RoleType.getValue(roleByte.byteValue()), AppPreferences.getInstance().getUserType().equals(roleByte));
                mUserRoles.add(role);
            }
        }
        return mUserRoles;
    }

    public void clearUserRoles() {
        mUserRoles = null;
    }

    public void clear() {
        mUserId = null;
        mAuthorizationToken = null;
        this.user = null;
        mUserRoles = null;
    }
}
