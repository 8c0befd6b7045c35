/*
 * Each range is its own class with the same lowerLimit and upperLimit pair. Only setters exist, so
 * the thresholds are built in code and written out as one nested object.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The three score ranges of a KPI; a range the configuration lacks stays null.
 */
public class KpiThreshold {
  @JsonProperty("acceptable")
  private KpiThresholdAcceptable acceptable;

  @JsonProperty("bad")
  private KpiThresholdBad bad;

  @JsonProperty("good")
  private KpiThresholdGood good;

  public void setAcceptable(KpiThresholdAcceptable acceptable) {
    this.acceptable = acceptable;
  }

  public void setBad(KpiThresholdBad bad) {
    this.bad = bad;
  }

  public void setGood(KpiThresholdGood good) {
    this.good = good;
  }
}
