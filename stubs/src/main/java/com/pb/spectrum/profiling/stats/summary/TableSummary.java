// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats.summary;

import com.pb.spectrum.profiling.common.results.AggregationResults;

/**
 * Summary of a profiled table: record and column counts and its completeness results.
 */
public class TableSummary {
    private String tableName;
    private long numOfRecords;
    private long numOfColumns;
    private AggregationResults completenessKPI;

    public String getTableName() {
        return tableName;
    }

    public long getNumOfRecords() {
        return numOfRecords;
    }

    public long getNumOfColumns() {
        return numOfColumns;
    }

    public AggregationResults getCompletenessKPI() {
        return completenessKPI;
    }
}
