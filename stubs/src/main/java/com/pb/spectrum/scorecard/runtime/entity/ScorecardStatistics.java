// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.runtime.entity;

import com.pb.spectrum.scorecard.config.entity.ThresholdType;

import java.util.List;

/**
 * The score of one KPI in a scorecard run, its rating and the counts of its rules.
 */
public class ScorecardStatistics {
    private String kpiName;
    private double totalScore;
    private ThresholdType thresholdType;
    private List<RulesStatistics> rulesStatistics;

    public String getKpiName() {
        return kpiName;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public ThresholdType getThresholdType() {
        return thresholdType;
    }

    public List<RulesStatistics> getRulesStatistics() {
        return rulesStatistics;
    }
}
