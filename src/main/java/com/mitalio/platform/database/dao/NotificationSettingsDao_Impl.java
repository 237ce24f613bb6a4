/*
 * Implements the notification settings DAO over a RoomDatabase with hand-bound SQL. Saving goes
 * through an insertion adapter that binds the entity's eight integer fields, deleting runs a
 * reusable DELETE statement, and loading maps the first row of the table back to an entity. Both
 * writes run inside a transaction that commits only if the statement completes.
 */
package com.mitalio.platform.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.mitalio.platform.database.entitiy.NotificationSettingsEntity;

@SuppressWarnings("unchecked")
public class NotificationSettingsDao_Impl implements NotificationSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationSettingsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationSettings;

  public NotificationSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationSettingsEntity = new EntityInsertionAdapter<NotificationSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing. The column order here must match the bind indexes 1 to 8 below.
        return "INSERT OR REPLACE INTO `notification_settings`(`id`,`vibrate`,`overload`,`lowBattery`,`shortCircuit`,`mcbTrip`,`powerCut`,`solarGenerationStart`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSettingsEntity value) {
        // Every field is bound as a long, so the settings flags are stored as integers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVibrate());
        stmt.bindLong(3, value.getOverload());
        stmt.bindLong(4, value.getLowBattery());
        stmt.bindLong(5, value.getShortCircuit());
        stmt.bindLong(6, value.getMcbTrip());
        stmt.bindLong(7, value.getPowerCut());
        stmt.bindLong(8, value.getSolarGenerationStart());
      }
    };
    this.__preparedStmtOfDeleteNotificationSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every settings row.
        String _query = "DELETE FROM notification_settings";
        return _query;
      }
    };
  }

  @Override
  public void insertNotificationSettings(NotificationSettingsEntity notificationSettingsEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationSettingsEntity.insert(notificationSettingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationSettings() {
    // The shared statement is acquired for this call and released in finally, so later calls can
    // reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationSettings.release(_stmt);
    }
  }

  @Override
  public NotificationSettingsEntity loadNotificationSettings() {
    final String _sql = "SELECT * FROM notification_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws if the table lacks a column, for example when the schema no longer matches this
      // mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVibrate = _cursor.getColumnIndexOrThrow("vibrate");
      final int _cursorIndexOfOverload = _cursor.getColumnIndexOrThrow("overload");
      final int _cursorIndexOfLowBattery = _cursor.getColumnIndexOrThrow("lowBattery");
      final int _cursorIndexOfShortCircuit = _cursor.getColumnIndexOrThrow("shortCircuit");
      final int _cursorIndexOfMcbTrip = _cursor.getColumnIndexOrThrow("mcbTrip");
      final int _cursorIndexOfPowerCut = _cursor.getColumnIndexOrThrow("powerCut");
      final int _cursorIndexOfSolarGenerationStart = _cursor.getColumnIndexOrThrow("solarGenerationStart");
      final NotificationSettingsEntity _result;
      // Only the first row is read. An empty table gives null, so callers must handle a missing
      // settings row.
      if(_cursor.moveToFirst()) {
        _result = new NotificationSettingsEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setVibrate(_cursor.getInt(_cursorIndexOfVibrate));
        _result.setOverload(_cursor.getInt(_cursorIndexOfOverload));
        _result.setLowBattery(_cursor.getInt(_cursorIndexOfLowBattery));
        _result.setShortCircuit(_cursor.getInt(_cursorIndexOfShortCircuit));
        _result.setMcbTrip(_cursor.getInt(_cursorIndexOfMcbTrip));
        _result.setPowerCut(_cursor.getInt(_cursorIndexOfPowerCut));
        _result.setSolarGenerationStart(_cursor.getInt(_cursorIndexOfSolarGenerationStart));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object for reuse; the cursor is closed first.
      _statement.release();
    }
  }
}
