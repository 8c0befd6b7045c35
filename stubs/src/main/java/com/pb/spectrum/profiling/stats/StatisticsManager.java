// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats;

import com.pb.spectrum.profiling.common.ProfilingException;
import com.pb.spectrum.profiling.common.results.AggregationResults;
import com.pb.spectrum.profiling.common.results.PreviewResults;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubhost.HostStore;

/**
 * Serves the statistics stored for profile runs at model, table and column level, and the rows
 * behind their values.
 */
public class StatisticsManager {
    private final HostStore store;

    public StatisticsManager(HostStore store) {
        this.store = store;
    }

    public StatsInfoWithProperties fetchStatsInfoListForModel(long profileRunId, String model) {
        return infos(store.results(profileRunId, model, null, null));
    }

    public StatsInfoWithProperties fetchStatsInfoListForTable(long profileRunId, String model, String table) {
        return infos(store.results(profileRunId, model, table, null));
    }

    public StatsInfoWithProperties fetchStatsInfoListForColumn(long profileRunId, String model, String table, String column) {
        return infos(store.results(profileRunId, model, table, column));
    }

    public AggregationResults fetchModelLevelStatistics(long profileRunId, String model, String statId) throws ProfilingException {
        return statistic(profileRunId, model, null, null, statId).getResults();
    }

    public AggregationResults fetchTableLevelStatistics(long profileRunId, String model, String table, String statId)
            throws ProfilingException {
        return statistic(profileRunId, model, table, null, statId).getResults();
    }

    /**
     * Reads the statistic through the run's table entity; here the same store as
     * fetchTableLevelStatistics.
     */
    public AggregationResults fetchTableLevelStatisticsFromTableEntity(long profileRunId, String model, String table,
            String statId) throws ProfilingException {
        return fetchTableLevelStatistics(profileRunId, model, table, statId);
    }

    public AggregationResults fetchColumnLevelStatistics(long profileRunId, String model, String table, String column,
            String statId) throws ProfilingException {
        return statistic(profileRunId, model, table, column, statId).getResults();
    }

    /**
     * Returns rows {@code start} to {@code end}, both included, of the rows behind this value of
     * a table statistic. The module passes no row filter ("").
     */
    public PreviewResults getTablePreview(long profileRunId, String model, String table, String statId, String value,
            String rowFilter, int start, int end) throws ProfilingException {
        return preview(statistic(profileRunId, model, table, null, statId), value, start, end);
    }

    /**
     * Returns rows {@code start} to {@code end}, both included, of the rows behind this value of
     * a column statistic. The module passes no row filter ("") and asks for all columns (null).
     */
    public PreviewResults getColumnPreview(long profileRunId, String model, String table, String column, String statId,
            String value, String rowFilter, int start, int end, List<String> columns) throws ProfilingException {
        return preview(statistic(profileRunId, model, table, column, statId), value, start, end);
    }

    private StatsInfoWithProperties infos(HostStore.Results level) {
        return new StatsInfoWithProperties(level == null ? new ArrayList<>()
                : level.getStatistics().stream().map(HostStore.Statistic::getInfo).collect(Collectors.toList()));
    }

    private HostStore.Statistic statistic(long profileRunId, String model, String table, String column, String statId)
            throws ProfilingException {
        HostStore.Results level = store.results(profileRunId, model, table, column);
        if (level != null) {
            for (HostStore.Statistic statistic : level.getStatistics()) {
                if (statistic.getInfo().getId().equals(statId)) {
                    return statistic;
                }
            }
        }
        throw new ProfilingException("Statistic " + statId + " does not exist for this profile run");
    }

    private PreviewResults preview(HostStore.Statistic statistic, String value, int start, int end) {
        return new PreviewResults(HostStore.page(statistic.getPreviews().getOrDefault(value, new ArrayList<>()), start, end + 1));
    }
}
