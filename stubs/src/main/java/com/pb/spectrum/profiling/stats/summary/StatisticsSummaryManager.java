// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats.summary;

import com.pb.spectrum.profiling.api.SourceConfig;
import com.pb.spectrum.profiling.api.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubhost.HostStore;

/**
 * Serves the table and column summaries of profile runs.
 */
public class StatisticsSummaryManager {
    private final HostStore store;

    public StatisticsSummaryManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the summary of each table of the model, in the stored order.
     */
    public List<TableSummary> fetchSummaryForModel(long profileRunId, String model) {
        HostStore.Results level = store.results(profileRunId, model, null, null);
        return level == null ? new ArrayList<>()
                : level.getTables().values().stream().map(HostStore.Results::getTableSummary).collect(Collectors.toList());
    }

    /**
     * Returns the summary of each column of the table, in the stored order.
     */
    public List<ColumnSummary> fetchSummaryForTable(long profileRunId, String model, String table) {
        HostStore.Results level = store.results(profileRunId, model, table, null);
        return level == null ? new ArrayList<>()
                : level.getColumns().values().stream().map(HostStore.Results::getColumnSummary).collect(Collectors.toList());
    }

    /**
     * Returns the column summaries of the table, keeping only the columns that this table has in
     * the given source configuration.
     */
    public List<ColumnSummary> fetchSummaryForTable(long profileRunId, String model, String table, SourceConfig sourceConfig) {
        Table configured = sourceConfig.getTable(table);
        return fetchSummaryForTable(profileRunId, model, table).stream()
                .filter(summary -> configured != null && configured.getColumns().stream()
                        .anyMatch(field -> field.getName().equals(summary.getColumnName())))
                .collect(Collectors.toList());
    }
}
