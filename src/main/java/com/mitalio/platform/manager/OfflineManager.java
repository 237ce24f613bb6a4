/*
 * Queues stats entities in the local database and replays them later. insertOfflineStats stores
 * one entity on the disk-IO executor. handleOffineStats also runs once when the singleton is first
 * created. It loads every stored entity on that executor, Base64-decodes its stats and passes the
 * bytes with its timestamp to ZelioBLEManager.parseData, then deletes it.
 */
package com.mitalio.platform.manager;

import android.util.Base64;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.OfflineStatsEntity;

import java.util.List;

public class OfflineManager {
    private static OfflineManager mInstance;
    /**
     * Set only while a non-empty backlog is being replayed; a handleOffineStats task that starts
     * in that time returns without doing any work.
     */
    private boolean isQueueStarted = false;

    private OfflineManager() {
        handleOffineStats();
    }

    public static synchronized OfflineManager getInstance() {
        if (mInstance == null) {
            mInstance = new OfflineManager();
        }
        return mInstance;
    }

    public void insertOfflineStats(OfflineStatsEntity statsEntity) {
        BaseApplication baseApplication = BaseApplication.getInstance();
        baseApplication.getAppExecutors().diskIO().execute(() -> {
            baseApplication.getDatabase().offlineStatsDao().insertOfflineStats(statsEntity);
        });
    }

    public void handleOffineStats() {
        BaseApplication baseApplication = BaseApplication.getInstance();
        baseApplication.getAppExecutors().diskIO().execute(() -> {
            if (isQueueStarted) {
                return;
            }
            List<OfflineStatsEntity> statsEntity = baseApplication.getDatabase().offlineStatsDao().loadOfflineStats();
            if (statsEntity != null && statsEntity.size() > 0) {
                isQueueStarted = true;
                for (OfflineStatsEntity statsDetail : statsEntity) {
                    byte[] decodedData = Base64.decode(statsDetail.getStats(), Base64.DEFAULT);
                    ZelioBLEManager.getInstance().parseData(decodedData, true, statsDetail.getTimeStamp());
                    // Each entity is deleted by its timestamp only after its bytes have been
                    // passed to the parser.
                    baseApplication.getDatabase().offlineStatsDao().deleteOfflineStatsByStatsId(statsDetail.getTimeStamp());
                }
                isQueueStarted = false;
            }
        });
    }

}
