// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.runtime.entity;

import com.fasterxml.jackson.annotation.JsonIdentityReference;
import com.pb.spectrum.profiling.api.SourceConfig;
import com.pb.spectrum.scorecard.config.entity.ScorecardKPI;
import com.pb.spectrum.scorecard.config.entity.ScorecardWithStatistics;

import java.util.Date;
import java.util.List;

/**
 * One run of a scorecard: its status, time, the profile run it used and its statistics (null
 * while there are none). Name, description, source and KPIs are those of its scorecard.
 */
public class ScorecardRuntimeEntity {
    private long scorecardRunId;
    @JsonIdentityReference(alwaysAsId = true)
    private ScorecardWithStatistics scorecard;
    private String scorecardStatus;
    private Date dateTime;
    private long profileRunId;
    private List<ScorecardStatistics> scorecardStatistics;

    public long getScorecardRunId() {
        return scorecardRunId;
    }

    public String getScorecardName() {
        return scorecard.getScorecardName();
    }

    public String getScorecardDescription() {
        return scorecard.getScorecardDescription();
    }

    public SourceConfig getSourceConfig() {
        return scorecard.getSourceConfig();
    }

    public List<ScorecardKPI> getScorecardKPIS() {
        return scorecard.getScorecardKPIS();
    }

    public String getScorecardStatus() {
        return scorecardStatus;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public long getProfileRunId() {
        return profileRunId;
    }

    public List<ScorecardStatistics> getScorecardStatistics() {
        return scorecardStatistics;
    }
}
