/*
 * Pairs a scorecard's configuration with its computed statistics for JSON, under the keys
 * configuration and statistics instead of the Java field names.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ScorecardDetails {
    /**
     * Both fields start null and are not checked; the class does not override equals, so instances
     * compare by identity.
     */
    @JsonProperty("configuration")
    private ScorecardConfiguration scorecardConfiguration;
    @JsonProperty("statistics")
    private ScorecardStatistics scorecardStatistics;

    public ScorecardConfiguration getScorecardConfiguration() {
        return scorecardConfiguration;
    }

    public void setScorecardConfiguration(ScorecardConfiguration scorecardConfiguration) {
        this.scorecardConfiguration = scorecardConfiguration;
    }

    public ScorecardStatistics getScorecardStatistics() {
        return scorecardStatistics;
    }

    public void setScorecardStatistics(ScorecardStatistics scorecardStatistics) {
        this.scorecardStatistics = scorecardStatistics;
    }
}
