/*
 * Reads and writes the single user row of the user table on a RoomDatabase, mapping it to and from
 * UserEntity. Writes go through an insertion adapter and a reusable DELETE, each inside a
 * transaction. Reads come either as LiveData, which reruns the query when the table changes, or as
 * a blocking one-shot call. Both reads share __readUser, so a column change has to be kept in step
 * between its lookups, the INSERT column list and bind.
 */
package com.mitalio.platform.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.mitalio.platform.database.entitiy.UserEntity;
import com.mitalio.platform.utils.Converters;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites the row with the same userId, so saving the user again
        // after a profile change does not fail.
        return "INSERT OR REPLACE INTO `user`(`userId`,`name`,`phone`,`salutation`,`email`,`age`,`occupation`,`address`,`pincode`,`userType`,`sapCode`,`installerId`,`secondaryRole`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are bound by position, in the same order as the INSERT column list; text and
      // boxed fields go in as NULL when null, while age and pincode are primitives and are always
      // bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getSalutation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSalutation());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        stmt.bindLong(6, value.getAge());
        if (value.getOccupation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOccupation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        stmt.bindLong(9, value.getPincode());
        // userType is nullable, so a missing type is stored as NULL rather than 0.
        if (value.getUserType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUserType());
        }
        if (value.getSapCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSapCode());
        }
        if (value.getInstallerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstallerId());
        }
        // The role list is stored as a single string from Converters.
        final String _tmp;
        _tmp = Converters.fromByteList(value.getRoles());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserEntity user) {
    // An exception from insert skips setTransactionSuccessful, so endTransaction rolls back and
    // the stored user is left as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    // Deletes all rows of the table; the borrowed statement is handed back with release only after
    // endTransaction, in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public LiveData<UserEntity> loadUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // This one query object is reused on every recompute and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute off the main thread when the LiveData becomes active and
    // again after each invalidate call, then posts the result, null for an empty table, to
    // observers.
    return new ComputableLiveData<UserEntity>() {
      // Held in a field so that the tracker's weak reference stays reachable for as long as this
      // LiveData object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserEntity compute() {
        // Any change to the user table reruns the query.
        if (_observer == null) {
          // Created on the first compute only; the null check keeps later recomputes from
          // registering a second observer.
          _observer = new InvalidationTracker.Observer("user") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute reuses the same acquired query and opens a fresh cursor, which is closed
        // in finally.
        final Cursor _cursor = __db.query(_statement);
        try {
          return __readUser(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public UserEntity loadUserSync() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread and returns at once; the cursor and the pooled query are both
    // given back in finally, also when __readUser throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readUser(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the first row of the cursor, or gives null for an empty result.
   */
  private UserEntity __readUser(Cursor _cursor) {
    // All thirteen column indexes are looked up before moveToFirst, so a table missing any of them
    // throws IllegalArgumentException even when it holds no row.
    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
    final int _cursorIndexOfSalutation = _cursor.getColumnIndexOrThrow("salutation");
    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
    final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
    final int _cursorIndexOfOccupation = _cursor.getColumnIndexOrThrow("occupation");
    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
    final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
    final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("userType");
    final int _cursorIndexOfSapCode = _cursor.getColumnIndexOrThrow("sapCode");
    final int _cursorIndexOfInstallerId = _cursor.getColumnIndexOrThrow("installerId");
    final int _cursorIndexOfSecondaryRole = _cursor.getColumnIndexOrThrow("secondaryRole");
    final UserEntity _result;
    // Only the first row is read; with LIMIT 1 in both callers there is no second row anyway.
    if(_cursor.moveToFirst()) {
      _result = new UserEntity();
      _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
      _result.setName(_cursor.getString(_cursorIndexOfName));
      _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
      _result.setSalutation(_cursor.getString(_cursorIndexOfSalutation));
      _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
      // age and pincode are read without an isNull check, unlike userType.
      _result.setAge(_cursor.getLong(_cursorIndexOfAge));
      _result.setOccupation(_cursor.getString(_cursorIndexOfOccupation));
      _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
      _result.setPincode(_cursor.getLong(_cursorIndexOfPincode));
      final Byte _tmpUserType;
      // The isNull check keeps a missing type as null instead of 0.
      if (_cursor.isNull(_cursorIndexOfUserType)) {
        _tmpUserType = null;
      } else {
        // Values written here come from a Byte and fit its range; the cast only narrows the short
        // the cursor returns, so for example a stored 5 reads back as Byte 5.
        _tmpUserType = (byte) _cursor.getShort(_cursorIndexOfUserType);
      }
      _result.setUserType(_tmpUserType);
      _result.setSapCode(_cursor.getString(_cursorIndexOfSapCode));
      _result.setInstallerId(_cursor.getString(_cursorIndexOfInstallerId));
      final List<Byte> _tmpRoles;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfSecondaryRole);
      // The secondaryRole column, written through Converters.fromByteList in bind, is read back
      // through Converters.toByteList.
      _tmpRoles = Converters.toByteList(_tmp);
      _result.setRoles(_tmpRoles);
    } else {
      // An empty table gives null rather than an empty UserEntity.
      _result = null;
    }
    return _result;
  }
}
