/*
 * Inserts, lists and deletes offline stats entries, either all at once or one by its timestamp.
 */
package com.mitalio.platform.database.dao;

import com.mitalio.platform.database.entitiy.OfflineStatsEntity;

import java.util.List;

public interface OfflineStatsDao {

    void insertOfflineStats(OfflineStatsEntity offlineStats);

    void deleteOfflineStats();

    void deleteOfflineStatsByStatsId(long timeStamp);

    List<OfflineStatsEntity> loadOfflineStats();

}
