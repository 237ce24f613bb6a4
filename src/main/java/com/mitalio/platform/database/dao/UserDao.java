package com.mitalio.platform.database.dao;

import android.arch.lifecycle.LiveData;

import com.mitalio.platform.database.entitiy.UserEntity;

/**
 * The user table holds at most the signed-in user.
 */
public interface UserDao {

    /**
     * Replaces a stored row with the same userId.
     */
    void insertUser(UserEntity user);

    void deleteUser();

    /**
     * Updates whenever the user table changes; the value is null while no user is stored.
     */
    LiveData<UserEntity> loadUser();

    /**
     * One-shot read; null when no user is stored. Room rejects it on the main thread.
     */
    UserEntity loadUserSync();
}
