/*
 * Stand-in for the statistic logger library's com.bytedance.ies.ugc.statisticlogger.config.StatisticConfigManager
 * (not served by the registry): keeps the app's statistic config and runs its flusher.
 */
package com.bytedance.ies.ugc.statisticlogger.config;

public final class StatisticConfigManager {
    private static volatile BaseStatisticConfig config;

    private StatisticConfigManager() {
    }

    /** Takes the config and pushes out what is pending through the flusher, when statistics are on. */
    public static void init(BaseStatisticConfig statisticConfig, StatisticFlusher flusher) {
        config = statisticConfig;
        if (flusher != null && statisticConfig != null && statisticConfig.isEnabled()) {
            flusher.flush();
        }
    }
}
