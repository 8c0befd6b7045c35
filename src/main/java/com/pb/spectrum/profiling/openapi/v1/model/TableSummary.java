/*
 * One row of a model summary, set through setters and written out. All counts are BigDecimal, and
 * the percentage is stored as given; the tests see 25.0 for a table with records.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Record and column counts of a table, with the share of complete rows in percent.
 */
public class TableSummary {
  @JsonProperty("tableName")
  private String tableName;

  @JsonProperty("noOfRecords")
  private BigDecimal noOfRecords;

  @JsonProperty("noOfColumns")
  private BigDecimal noOfColumns;

  /**
   * Null for a table without records, since no share can be taken of zero rows.
   */
  @JsonProperty("completenessPercentage")
  private BigDecimal completenessPercentage;

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setNoOfRecords(BigDecimal noOfRecords) {
    this.noOfRecords = noOfRecords;
  }

  public void setNoOfColumns(BigDecimal noOfColumns) {
    this.noOfColumns = noOfColumns;
  }

  public void setCompletenessPercentage(BigDecimal completenessPercentage) {
    this.completenessPercentage = completenessPercentage;
  }
}
