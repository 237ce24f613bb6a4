/*
 * Lazily created process-wide singleton that keeps one Stats object; setStats replaces it and
 * getStats returns it, or null until it is first set.
 */
package com.mitalio.platform.manager;

import com.mitalio.platform.model.analytics.Stats;

public class ZelioStatsManager {
    private static ZelioStatsManager mInstance;
    private Stats mStats;

    private ZelioStatsManager() {
    }

    public static synchronized ZelioStatsManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZelioStatsManager();
        }

        return mInstance;
    }

    public Stats getStats() {
        return mStats;
    }

    public void setStats(Stats mStats) {
        this.mStats = mStats;
    }
}
