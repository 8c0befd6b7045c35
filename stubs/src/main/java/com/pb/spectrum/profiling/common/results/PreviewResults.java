// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.common.results;

import java.util.List;
import java.util.Map;

/**
 * A page of the rows behind a statistic value, each row a map from column name to value.
 */
public class PreviewResults {
    private final List<Map<String, Object>> results;

    public PreviewResults(List<Map<String, Object>> results) {
        this.results = results;
    }

    public List<Map<String, Object>> getResults() {
        return results;
    }
}
