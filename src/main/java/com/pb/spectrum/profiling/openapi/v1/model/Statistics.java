/*
 * One statistic entry, used at model, table and column level. results is an open map from result
 * label to value, so each statistic writes its own keys; the tests read keys such as Invalid and a
 * nested outliers list.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * One statistic of a profile run with its localized name and description and its raw results.
 */
public class Statistics {
  @JsonProperty("statId")
  private String statId;

  @JsonProperty("name")
  private String name;

  @JsonProperty("description")
  private String description;

  /**
   * A primitive long, so it is written as zero when never set.
   */
  @JsonProperty("totalRecordCount")
  private long totalRecordCount;

  @JsonProperty("results")
  private Map<String, Object> results;

  public void setStatId(String statId) {
    this.statId = statId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setTotalRecordCount(long totalRecordCount) {
    this.totalRecordCount = totalRecordCount;
  }

  public void setResults(Map<String, Object> results) {
    this.results = results;
  }
}
