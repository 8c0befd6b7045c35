/*
 * Gathers the whole configuration of one scorecard: its name and description, the
 * SourceConfiguration with tables and columns, and the list of Kpi entries. It is filled through
 * setters and written as one nested object, and its lists keep their order.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * A scorecard's configuration: its source, its KPIs with their rules and thresholds, and when it last changed.
 */
public class ScorecardConfiguration {
  @JsonProperty("name")
  private String name;

  @JsonProperty("description")
  private String description;

  @JsonProperty("sourceConfiguration")
  private SourceConfiguration sourceConfiguration;

  @JsonProperty("kpis")
  private List<Kpi> kpis;

  /**
   * Time of the last change, a Date like the stamp of a business rule.
   */
  @JsonProperty("lastUpdatedDateTime")
  private Date lastUpdatedDateTime;

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setSourceConfiguration(SourceConfiguration sourceConfiguration) {
    this.sourceConfiguration = sourceConfiguration;
  }

  public void setKpis(List<Kpi> kpis) {
    this.kpis = kpis;
  }

  public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
    this.lastUpdatedDateTime = lastUpdatedDateTime;
  }
}
