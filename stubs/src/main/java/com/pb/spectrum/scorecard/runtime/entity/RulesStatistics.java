// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.runtime.entity;

/**
 * Record counts of one rule in a scorecard run.
 */
public class RulesStatistics {
    private String ruleName;
    private String description;
    private long totalRecords;
    private long validRecords;
    private long malformedRecords;

    public String getRuleName() {
        return ruleName;
    }

    public String getDescription() {
        return description;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public long getValidRecords() {
        return validRecords;
    }

    public long getMalformedRecords() {
        return malformedRecords;
    }
}
