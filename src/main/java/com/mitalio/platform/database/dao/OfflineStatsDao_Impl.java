/*
 * Stores, lists and deletes the raw device records of the offline_stats table on a RoomDatabase.
 * The constructor builds one insertion adapter and two reusable delete statements. Each write
 * method wraps its statement in a transaction, and loadOfflineStats reads the rows back in
 * timestamp order as OfflineStatsEntity objects. Every method blocks on the database, and the
 * statement fields are shared by all calls on this instance.
 */
package com.mitalio.platform.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.mitalio.platform.database.entitiy.OfflineStatsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OfflineStatsDao_Impl implements OfflineStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOfflineStatsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineStats;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineStatsByStatsId;

  public OfflineStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineStatsEntity = new EntityInsertionAdapter<OfflineStatsEntity>(__db) {
      @Override
      public String createQuery() {
        // timeStamp is the key, so a second record with the same timestamp replaces the first.
        return "INSERT OR REPLACE INTO `offline_stats`(`uuid`,`stats`,`timeStamp`) VALUES (?,?,?)";
      }

      // Binds uuid and stats as text, or as SQL NULL when they are absent; timeStamp is a
      // primitive long and is always bound, so the key column is never NULL from here.
      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStatsEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getStats() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStats());
        }
        stmt.bindLong(3, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteOfflineStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM offline_stats";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOfflineStatsByStatsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM offline_stats WHERE timeStamp = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOfflineStats(OfflineStatsEntity offlineStats) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineStatsEntity.insert(offlineStats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfflineStats() {
    // The compiled DELETE is borrowed from the shared statement and must be handed back with
    // release after endTransaction, whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineStats.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfflineStats.release(_stmt);
    }
  }

  @Override
  public void deleteOfflineStatsByStatsId(long timeStamp) {
    // Removes only the record whose timeStamp equals the argument; with timeStamp as the key this
    // is at most one row, and an unknown timestamp deletes nothing without error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineStatsByStatsId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timeStamp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfflineStatsByStatsId.release(_stmt);
    }
  }

  @Override
  public List<OfflineStatsEntity> loadOfflineStats() {
    // Oldest first, so replayed records keep their original order.
    final String _sql = "SELECT * FROM offline_stats ORDER BY timeStamp ASC";
    // The query takes no bind arguments, hence 0; the pooled query object goes back through
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // even when the table is empty.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfStats = _cursor.getColumnIndexOrThrow("stats");
      final int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<OfflineStatsEntity> _result = new ArrayList<OfflineStatsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineStatsEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpStats;
        _tmpStats = _cursor.getString(_cursorIndexOfStats);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new OfflineStatsEntity(_tmpUuid,_tmpStats,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
