/*
 * Limits are BigDecimal, so a score limit keeps its exact decimal value when written; a limit that
 * is never set stays null.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Score range that rates a KPI as acceptable.
 */
public class KpiThresholdAcceptable {
  @JsonProperty("lowerLimit")
  private BigDecimal lowerLimit;

  @JsonProperty("upperLimit")
  private BigDecimal upperLimit;

  public void setLowerLimit(BigDecimal lowerLimit) {
    this.lowerLimit = lowerLimit;
  }

  public void setUpperLimit(BigDecimal upperLimit) {
    this.upperLimit = upperLimit;
  }
}
