// Stands in for the host platform's class of this name.
package com.pb.spectrum.metadata.integration.api.model.info;

/**
 * Names a scorecard linked to a glossary entity.
 */
public class ScorecardInfo {
    private final String scorecardName;

    public ScorecardInfo(String scorecardName) {
        this.scorecardName = scorecardName;
    }

    public String getScorecardName() {
        return scorecardName;
    }
}
