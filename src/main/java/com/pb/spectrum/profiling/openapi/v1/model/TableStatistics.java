/*
 * Statistics of one table plus one ColumnSummary per column, in table order; the tests find
 * columns by index in tableSummary and read their completeness and outlier counts.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Table level statistics of a profile run with a summary of each column.
 */
public class TableStatistics {
  @JsonProperty("statistics")
  private List<Statistics> statistics;

  @JsonProperty("tableSummary")
  private List<ColumnSummary> tableSummary;

  public void setStatistics(List<Statistics> statistics) {
    this.statistics = statistics;
  }

  public void setTableSummary(List<ColumnSummary> tableSummary) {
    this.tableSummary = tableSummary;
  }
}
