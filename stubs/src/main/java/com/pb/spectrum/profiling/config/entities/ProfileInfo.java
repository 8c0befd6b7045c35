// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.config.entities;

import com.pb.spectrum.profiling.persistence.ProfileRuntimeEntity;

/**
 * A profile with its latest run, or null for a profile that has never run.
 */
public class ProfileInfo {
    private final ProfileEntity profileConfiguration;
    private final ProfileRuntimeEntity profileRuntimeEntity;

    public ProfileInfo(ProfileEntity profileConfiguration, ProfileRuntimeEntity profileRuntimeEntity) {
        this.profileConfiguration = profileConfiguration;
        this.profileRuntimeEntity = profileRuntimeEntity;
    }

    public ProfileEntity getProfileConfiguration() {
        return profileConfiguration;
    }

    public ProfileRuntimeEntity getProfileRuntimeEntity() {
        return profileRuntimeEntity;
    }
}
