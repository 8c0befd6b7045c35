// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.manager;

import com.pb.spectrum.scorecard.config.entity.ScorecardWithStatistics;
import com.pb.spectrum.scorecard.exception.ScorecardRuntimeException;
import com.pb.spectrum.scorecard.runtime.entity.ScorecardRuntimeEntity;

import stubhost.HostStore;

/**
 * Serves the scorecard configurations of the store.
 */
public class ScorecardConfigurationManager {
    private final HostStore store;

    public ScorecardConfigurationManager(HostStore store) {
        this.store = store;
    }

    public ScorecardWithStatistics findScorecardEntity(String scorecardName) {
        return store.getScorecards().stream().filter(s -> s.getScorecardName().equals(scorecardName)).findFirst()
                .orElseThrow(() -> new ScorecardRuntimeException("Scorecard " + scorecardName + " does not exist"));
    }

    /**
     * Returns the scorecard's latest run, or null when it has never run.
     */
    public ScorecardRuntimeEntity getLatestScorecardRuntimeEntity(String scorecardName) {
        return store.latestScorecardRun(scorecardName).orElse(null);
    }
}
