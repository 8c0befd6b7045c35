// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats.summary;

import com.pb.spectrum.profiling.common.results.AggregationResults;

import java.util.Map;

/**
 * Summary of a profiled column: its completeness, uniqueness and detected type results, other
 * values, and whether outliers were found in it.
 */
public class ColumnSummary {
    private String columnName;
    private String columnType;
    private AggregationResults completenessKPI;
    private AggregationResults uniquenessKPI;
    private AggregationResults detectedTypeKPI;
    private Map<String, Object> otherStats;
    private boolean containsOutliers;

    public String getColumnName() {
        return columnName;
    }

    public String getColumnType() {
        return columnType;
    }

    public AggregationResults getCompletenessKPI() {
        return completenessKPI;
    }

    public AggregationResults getUniquenessKPI() {
        return uniquenessKPI;
    }

    public AggregationResults getDetectedTypeKPI() {
        return detectedTypeKPI;
    }

    public Map<String, Object> getOtherStats() {
        return otherStats;
    }

    public boolean isContainsOutliers() {
        return containsOutliers;
    }
}
