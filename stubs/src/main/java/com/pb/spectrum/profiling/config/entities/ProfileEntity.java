// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.config.entities;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.pb.spectrum.profiling.api.SourceConfig;

/**
 * A profile's configuration: its id, name and source. Runs in the data file refer to it by id.
 */
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "profileId")
public class ProfileEntity {
    private String profileId;
    private String name;
    private SourceConfig sourceConfig;

    public String getProfileId() {
        return profileId;
    }

    public String getName() {
        return name;
    }

    public SourceConfig getSourceConfig() {
        return sourceConfig;
    }
}
