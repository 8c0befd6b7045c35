// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.persistence;

import com.fasterxml.jackson.annotation.JsonIdentityReference;
import com.pb.spectrum.profiling.config.entities.ProfileEntity;

/**
 * One run of a profile: when it ran, who submitted it and how it ended. Times are epoch
 * milliseconds.
 */
public class ProfileRuntimeEntity {
    private long profileRunId;
    @JsonIdentityReference(alwaysAsId = true)
    private ProfileEntity profileConfiguration;
    private String status;
    private long startTime;
    private long completedTime;
    private String submittedByUserId;

    public long getProfileRunId() {
        return profileRunId;
    }

    public ProfileEntity getProfileConfiguration() {
        return profileConfiguration;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getCompletedTime() {
        return completedTime;
    }

    public String getSubmittedByUserId() {
        return submittedByUserId;
    }
}
