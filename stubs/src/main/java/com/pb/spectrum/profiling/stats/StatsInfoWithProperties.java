// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats;

import java.util.List;

/**
 * The statistics stored for one level of a profile run.
 */
public class StatsInfoWithProperties {
    private final List<StatsInfo> statsInfoList;

    public StatsInfoWithProperties(List<StatsInfo> statsInfoList) {
        this.statsInfoList = statsInfoList;
    }

    public List<StatsInfo> getStatsInfoList() {
        return statsInfoList;
    }
}
