/*
 * One entry of the scorecard list, filled through setters and written out. Unlike Profile it has
 * no id or start and end times, but it has a description and a creation time. Setters are its only
 * accessors, so it is built in code and never read back.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * A scorecard as listed: its latest run's status and time with the data source it checks.
 */
public class Scorecard {
  @JsonProperty("name")
  private String name;

  @JsonProperty("status")
  private String status;

  @JsonProperty("dataSource")
  private String dataSource;

  @JsonProperty("dataSourceType")
  private String dataSourceType;

  @JsonProperty("description")
  private String description;

  /**
   * A java.util.Date, unlike the BigDecimal run times of Profile.
   */
  @JsonProperty("createdDateTime")
  private Date createdDateTime;

  public void setName(String name) {
    this.name = name;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setDataSource(String dataSource) {
    this.dataSource = dataSource;
  }

  public void setDataSourceType(String dataSourceType) {
    this.dataSourceType = dataSourceType;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setCreatedDateTime(Date createdDateTime) {
    this.createdDateTime = createdDateTime;
  }
}
