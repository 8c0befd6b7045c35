// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.common.results;

import java.util.Map;

/**
 * The results of one statistic: a description key, the number of records it covers and its
 * values by result key.
 */
public class AggregationResults {
    private String description;
    private long totalRecordCount;
    private Map<String, Object> results;

    public String getDescription() {
        return description;
    }

    public long getTotalRecordCount() {
        return totalRecordCount;
    }

    public Map<String, Object> getResults() {
        return results;
    }

    public Object getResult(String key) {
        return results.get(key);
    }
}
