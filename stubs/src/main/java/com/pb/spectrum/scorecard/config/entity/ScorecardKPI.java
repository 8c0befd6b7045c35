// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.config.entity;

import com.pb.spectrum.dataqualityrules.config.entities.DQRule;

import java.util.List;
import java.util.Map;

/**
 * A KPI of a scorecard: the rules it scores and the score range of each rating.
 */
public class ScorecardKPI {
    private String kpiName;
    private List<DQRule> dqRules;
    private Map<ThresholdType, ThresholdRange> threshold;

    public String getKpiName() {
        return kpiName;
    }

    public List<DQRule> getDqRules() {
        return dqRules;
    }

    public Map<ThresholdType, ThresholdRange> getThreshold() {
        return threshold;
    }
}
