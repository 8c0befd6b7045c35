/*
 * Filled through setters and written as one entry of the profile listing. For a profile that never
 * ran, status, startTime, endTime and user stay null and appear as null fields, as the profile
 * tests check. Start and end times are BigDecimal numbers that the tests read as long integers.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * A profile as listed; status, times and user are set only once it has run.
 */
public class Profile {
  /**
   * Written as the UUID's string form, which the tests compare with the profile id they hold.
   */
  @JsonProperty("profileId")
  private UUID profileId;

  @JsonProperty("name")
  private String name;

  @JsonProperty("dataSource")
  private String dataSource;

  @JsonProperty("dataSourceType")
  private String dataSourceType;

  @JsonProperty("status")
  private String status;

  @JsonProperty("startTime")
  private BigDecimal startTime;

  @JsonProperty("endTime")
  private BigDecimal endTime;

  @JsonProperty("user")
  private String user;

  public void setProfileId(UUID profileId) {
    this.profileId = profileId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDataSource(String dataSource) {
    this.dataSource = dataSource;
  }

  public void setDataSourceType(String dataSourceType) {
    this.dataSourceType = dataSourceType;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setStartTime(BigDecimal startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(BigDecimal endTime) {
    this.endTime = endTime;
  }

  public void setUser(String user) {
    this.user = user;
  }
}
