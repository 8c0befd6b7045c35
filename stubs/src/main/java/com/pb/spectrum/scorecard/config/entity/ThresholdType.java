// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.config.entity;

/**
 * The ratings a KPI score can fall into.
 */
public enum ThresholdType {
    Good, Acceptable, Bad
}
