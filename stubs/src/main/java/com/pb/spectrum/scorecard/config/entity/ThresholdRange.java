// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.config.entity;

/**
 * The score range of one rating.
 */
public class ThresholdRange {
    private double lowerLimit;
    private double upperLimit;

    public double getLowerLimit() {
        return lowerLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }
}
