// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.manager;

import com.pb.spectrum.dataqualityrules.result.DQResultPreview;
import com.pb.spectrum.scorecard.config.entity.ScorecardKPI;
import com.pb.spectrum.scorecard.runtime.entity.ScorecardRuntimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import stubhost.HostStore;

/**
 * Serves the scorecard runs of the store and the rows behind their rule results.
 */
public class ScorecardStatsManager {
    private final HostStore store;

    public ScorecardStatsManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the latest run of each scorecard that has run, in the order of the scorecards.
     */
    public List<ScorecardRuntimeEntity> findLatestScorecardsStatistics() {
        return store.getScorecards().stream().map(scorecard -> store.latestScorecardRun(scorecard.getScorecardName()))
                .flatMap(Optional::stream).collect(Collectors.toList());
    }

    public Optional<ScorecardRuntimeEntity> findLatestScorecardRuntimeEntity(String scorecardName) {
        return store.latestScorecardRun(scorecardName);
    }

    /**
     * Returns {@code limit} of the valid or invalid rows of a rule from {@code offset} on.
     * Throws IllegalArgumentException for an unknown run, or a KPI or rule the run's scorecard
     * lacks.
     */
    public DQResultPreview previewScorecard(long scorecardRunId, String kpiName, String ruleName, boolean valid,
            int offset, int limit) {
        ScorecardRuntimeEntity run = store.getScorecardRuns().stream().filter(r -> r.getScorecardRunId() == scorecardRunId)
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Scorecard run " + scorecardRunId + " does not exist"));
        ScorecardKPI kpi = run.getScorecardKPIS().stream().filter(k -> k.getKpiName().equals(kpiName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("KPI " + kpiName + " is not configured in " + run.getScorecardName()));
        if (kpi.getDqRules().stream().noneMatch(rule -> rule.getRuleName().equals(ruleName))) {
            throw new IllegalArgumentException("Rule " + ruleName + " is not part of KPI " + kpiName);
        }
        List<Map<String, Object>> rows = store.getScorecardPreviews().stream()
                .filter(preview -> preview.isFor(scorecardRunId, kpiName, ruleName)).findFirst()
                .map(preview -> preview.getRows(valid)).orElse(new ArrayList<>());
        return new DQResultPreview(HostStore.page(rows, offset, offset + limit));
    }
}
