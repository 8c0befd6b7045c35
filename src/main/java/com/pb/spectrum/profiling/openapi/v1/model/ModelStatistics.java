/*
 * Statistics of the whole model plus one TableSummary per table. The tests read summaries by
 * position, and a table without records has a null completeness percentage.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Model level statistics of a profile run with a summary of each table.
 */
public class ModelStatistics {
  @JsonProperty("statistics")
  private List<Statistics> statistics;

  @JsonProperty("modelSummary")
  private List<TableSummary> modelSummary;

  public void setStatistics(List<Statistics> statistics) {
    this.statistics = statistics;
  }

  public void setModelSummary(List<TableSummary> modelSummary) {
    this.modelSummary = modelSummary;
  }
}
