// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.stats;

/**
 * Identifies a stored statistic: its id, the message key of its label and its group.
 */
public class StatsInfo {
    private String id;
    private String label;
    private String groupName;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getGroupName() {
        return groupName;
    }
}
