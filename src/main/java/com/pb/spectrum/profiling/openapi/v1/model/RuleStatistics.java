/*
 * Counts for one rule in one scorecard run, filled through setters and written out. Nothing here
 * derives one count from another: total, valid and malformed are each set on their own by the
 * caller. The description and expression are plain text and are carried as given.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Record counts of one rule in a scorecard run, with the rule's expression when it is configured.
 */
public class RuleStatistics {
  @JsonProperty("ruleName")
  private String ruleName;

  @JsonProperty("description")
  private String description;

  /**
   * BigDecimal keeps large record counts exact.
   */
  @JsonProperty("totalRecords")
  private BigDecimal totalRecords;

  @JsonProperty("validRecords")
  private BigDecimal validRecords;

  @JsonProperty("malformedRecords")
  private BigDecimal malformedRecords;

  @JsonProperty("expression")
  private String expression;

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setTotalRecords(BigDecimal totalRecords) {
    this.totalRecords = totalRecords;
  }

  public void setValidRecords(BigDecimal validRecords) {
    this.validRecords = validRecords;
  }

  public void setMalformedRecords(BigDecimal malformedRecords) {
    this.malformedRecords = malformedRecords;
  }

  public void setExpression(String expression) {
    this.expression = expression;
  }
}
