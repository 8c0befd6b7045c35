/*
 * Wraps the statistics of one column so the response is an object with a statistics field, not a
 * bare array.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Column level statistics of a profile run.
 */
public class ColumnStatistics {
  @JsonProperty("statistics")
  private List<Statistics> statistics;

  public void setStatistics(List<Statistics> statistics) {
    this.statistics = statistics;
  }
}
