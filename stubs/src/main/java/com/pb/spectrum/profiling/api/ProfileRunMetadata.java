// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.api;

/**
 * What is known of a profile run without its results.
 */
public class ProfileRunMetadata {
    /**
     * States of a profile run.
     */
    public enum ProfileRunStatus {
        Running, Completed, Failed
    }

    private final ProfileRunStatus profileRunStatus;
    private final long profileRunId;
    private final String profileConfigurationId;
    private final String profileName;
    private final String dataSource;

    public ProfileRunMetadata(ProfileRunStatus profileRunStatus, long profileRunId, String profileConfigurationId,
            String profileName, String dataSource) {
        this.profileRunStatus = profileRunStatus;
        this.profileRunId = profileRunId;
        this.profileConfigurationId = profileConfigurationId;
        this.profileName = profileName;
        this.dataSource = dataSource;
    }

    public ProfileRunStatus getProfileRunStatus() {
        return profileRunStatus;
    }

    public long getProfileRunId() {
        return profileRunId;
    }

    public String getProfileConfigurationId() {
        return profileConfigurationId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getDataSource() {
        return dataSource;
    }
}
