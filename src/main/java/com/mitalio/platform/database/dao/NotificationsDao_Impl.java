/*
 * Implements the notifications DAO over a RoomDatabase. Writes go through an insertion adapter or
 * shared UPDATE and DELETE statements, each wrapped in a transaction. loadNotifications returns
 * LiveData backed by ComputableLiveData, which registers an invalidation observer on the
 * notifications table and re-runs its query whenever that table changes. The other reads run once
 * on the calling thread, map each cursor row to a NotificationEntity field by field, and release
 * the cursor and statement in finally blocks. The insert, update and delete here are among the
 * table changes that make the LiveData list refresh.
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

import com.mitalio.platform.database.entitiy.NotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. An entity with id 0
        // is added as a new row, while one with id 7 replaces row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `notifications`(`id`,`dateMilliSec`,`isRead`,`productId`,`blocking`,`state`,`message`,`title`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDateMilliSec());
        final int _tmp;
        // The two booleans are stored as 1 or 0.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Each nullable string field binds SQL NULL instead of passing null to bindString; the
        // same pattern repeats for state, message, title and category.
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        final int _tmp_1;
        _tmp_1 = value.isBlocking() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategory());
        }
      }
    };
    this.__preparedStmtOfUpdateNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only unread rows are touched, so the update count equals the number of rows that were
        // unread.
        String _query = "UPDATE notifications SET isRead =1 WHERE isRead=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public void insertNotifications(NotificationEntity notificationEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotifications() {
    // The shared statement is released in finally so it can be reused even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotifications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotifications.release(_stmt);
    }
  }

  @Override
  public void deleteNotifications() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationEntity>> loadNotifications() {
    // Newest first, because rows are sorted by dateMilliSec descending.
    final String _sql = "SELECT * FROM notifications ORDER BY dateMilliSec DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NotificationEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NotificationEntity> compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register duplicates. It is added as a weak observer, so the tracker does not keep this
        // LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("notifications") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the notifications table marks the data stale, and ComputableLiveData
              // then runs compute again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement serves every recompute, so it is not released here; finalize releases
        // it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDateMilliSec = _cursor.getColumnIndexOrThrow("dateMilliSec");
          final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfBlocking = _cursor.getColumnIndexOrThrow("blocking");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          // The list starts with a capacity of the row count, so it does not grow while rows are
          // added.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            _item = new NotificationEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDateMilliSec(_cursor.getLong(_cursorIndexOfDateMilliSec));
            final boolean _tmp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads back as true.
            _tmp = _tmp_1 != 0;
            _item.setRead(_tmp);
            _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
            final boolean _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfBlocking);
            _tmp_2 = _tmp_3 != 0;
            _item.setBlocking(_tmp_2);
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement that every recompute shared, once this object is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<NotificationEntity> getLastNotification(String deviceId) {
    // Returns up to three rows with blocking set for this product, newest first. With five such
    // rows, the three latest by dateMilliSec come back.
    final String _sql = "SELECT * FROM notifications WHERE blocking == 1 AND productId =? ORDER BY dateMilliSec DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      // A null deviceId binds NULL, and productId = NULL matches no row in SQL, so the result is
      // an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDateMilliSec = _cursor.getColumnIndexOrThrow("dateMilliSec");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfBlocking = _cursor.getColumnIndexOrThrow("blocking");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      // Rows are mapped the same way as in loadNotifications; an empty result gives an empty list,
      // not null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setDateMilliSec(_cursor.getLong(_cursorIndexOfDateMilliSec));
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmp = _tmp_1 != 0;
        _item.setRead(_tmp);
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBlocking);
        _tmp_2 = _tmp_3 != 0;
        _item.setBlocking(_tmp_2);
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getUnreadNotificationCount() {
    // Counts only rows with isRead = 0; updateNotifications brings this count to zero.
    final String _sql = "SELECT count(*) FROM notifications WHERE isRead=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // count(*) always yields one row, so the 0 branch is a fallback that a normal query does not
      // reach.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
