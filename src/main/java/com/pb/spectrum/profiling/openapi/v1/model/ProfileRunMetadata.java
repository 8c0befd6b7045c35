/*
 * Carries summary facts about one run of a profile for JSON output: its status text, numeric run
 * id, the owning configuration id as a string, the profile name and the data source name. It can
 * be filled in one step through the five-argument constructor, or built empty and filled by
 * setters. Unlike the other models, it overrides none of equals, hashCode or toString, so
 * comparisons are by identity.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class ProfileRunMetadata implements Serializable {
    @JsonProperty("profileRunStatus")
    private String profileRunStatus = null;
    /**
     * A primitive long, so an unset run id reads as 0, not null.
     */
    @JsonProperty("profileRunId")
    private long profileRunId;
    @JsonProperty("profileConfigurationId")
    private String profileConfigurationId = null;
    @JsonProperty("profileName")
    private String profileName;
    @JsonProperty("dataSource")
    private String dataSource;

    /**
     * Arguments follow the order status, run id, configuration id, name, data source; the last
     * three are consecutive Strings, so swapping them still compiles without error.
     */
    public ProfileRunMetadata(String profileRunStatus, long profileRunId, String profileConfigurationId, String profileName, String dataSource) {
        this.profileRunStatus = profileRunStatus;
        this.profileRunId = profileRunId;
        this.profileConfigurationId = profileConfigurationId;
        this.profileName = profileName;
        this.dataSource = dataSource;
    }

    /**
     * The empty constructor lets Jackson create the object before filling it from JSON.
     */
    public ProfileRunMetadata() {
    }

    @Schema(example = "Profile Run Id", required = true, description = "")
    @JsonProperty("profileRunId")
    public long getProfileRunId() {
        return profileRunId;
    }

    public void setProfileRunId(long profileRunId) {
        this.profileRunId = profileRunId;
    }

    @Schema(example = "bd3d7c35-2848-4e62-b74b-d3aed3d031c2", required = true, description = "")
    @NotNull
    @JsonProperty("profileConfigurationId")
    public String getProfileConfigurationId() {
        return profileConfigurationId;
    }

    public void setProfileConfigurationId(String profileConfigurationId) {
        this.profileConfigurationId = profileConfigurationId;
    }

    @Schema(example = "Completed", required = true, description = "")
    @NotNull
    @JsonProperty("profileRunStatus")
    public String getProfileRunStatus() {
        return profileRunStatus;
    }

    public void setProfileRunStatus(String profileRunStatus) {
        this.profileRunStatus = profileRunStatus;
    }

    @Schema(example = "Profile Name", required = true, description = "")
    @NotNull
    @JsonProperty("profileName")
    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    @Schema(example = "DataSource Name", required = true, description = "")
    @NotNull
    @JsonProperty("dataSource")
    public String getDataSource() {
        return dataSource;
    }
}
