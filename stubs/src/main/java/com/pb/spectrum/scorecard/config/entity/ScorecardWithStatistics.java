// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.config.entity;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.pb.spectrum.profiling.api.SourceConfig;

import java.util.Date;
import java.util.List;

/**
 * A scorecard's configuration: its source and KPIs, and when it last changed. Runs in the data
 * file refer to it by name.
 */
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "scorecardName")
public class ScorecardWithStatistics {
    private String scorecardName;
    private String scorecardDescription;
    private SourceConfig sourceConfig;
    private List<ScorecardKPI> scorecardKPIS;
    private Date dateTime;

    public String getScorecardName() {
        return scorecardName;
    }

    public String getScorecardDescription() {
        return scorecardDescription;
    }

    public SourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public List<ScorecardKPI> getScorecardKPIS() {
        return scorecardKPIS;
    }

    public Date getDateTime() {
        return dateTime;
    }
}
