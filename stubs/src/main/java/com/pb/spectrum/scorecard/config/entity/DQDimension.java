// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.config.entity;

/**
 * A data quality dimension.
 */
public class DQDimension {
    private String name;

    private DQDimension() {
    }

    public DQDimension(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
