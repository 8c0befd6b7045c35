// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.config;

import com.pb.spectrum.profiling.common.ProfileNotFoundException;
import com.pb.spectrum.profiling.config.entities.ProfileEntity;
import com.pb.spectrum.profiling.config.entities.ProfileInfo;

import java.util.List;
import java.util.stream.Collectors;

import stubhost.HostStore;

/**
 * Serves the profile configurations of the store.
 */
public class ProfilerConfigurationManager {
    private final HostStore store;

    public ProfilerConfigurationManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns every profile with its latest run.
     */
    public List<ProfileInfo> listProfileInfos() {
        return store.getProfiles().stream().map(this::info).collect(Collectors.toList());
    }

    public ProfileEntity getProfileEntity(String profileId) throws ProfileNotFoundException {
        ProfileEntity profile = store.profile(profileId);
        if (profile == null) {
            throw new ProfileNotFoundException("Profile " + profileId + " does not exist");
        }
        return profile;
    }

    public ProfileInfo getProfileInfo(String profileId) throws ProfileNotFoundException {
        return info(getProfileEntity(profileId));
    }

    private ProfileInfo info(ProfileEntity profile) {
        return new ProfileInfo(profile, store.latestProfileRun(profile.getProfileId()));
    }
}
