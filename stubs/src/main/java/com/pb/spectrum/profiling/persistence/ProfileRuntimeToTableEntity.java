// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.persistence;

/**
 * Links a profile run to one table it profiled.
 */
public class ProfileRuntimeToTableEntity {
    private final long profileRunId;

    public ProfileRuntimeToTableEntity(long profileRunId) {
        this.profileRunId = profileRunId;
    }

    public long getProfileRunId() {
        return profileRunId;
    }
}
