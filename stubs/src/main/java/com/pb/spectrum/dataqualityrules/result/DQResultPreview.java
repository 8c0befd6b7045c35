// Stands in for the host platform's class of this name.
package com.pb.spectrum.dataqualityrules.result;

import java.util.List;
import java.util.Map;

/**
 * A page of the rows that passed or failed a data quality rule, each row a map from column name
 * to value.
 */
public class DQResultPreview {
    private final List<Map<String, Object>> results;

    public DQResultPreview(List<Map<String, Object>> results) {
        this.results = results;
    }

    public List<Map<String, Object>> getResults() {
        return results;
    }
}
