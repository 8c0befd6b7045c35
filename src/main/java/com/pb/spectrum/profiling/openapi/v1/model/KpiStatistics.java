/*
 * Carries the computed result of one KPI as a JSON model: its name, a decimal score, a threshold
 * range label and a list of per-rule statistics. Instances are filled through void setters or
 * through chained fluent methods that return this, and Jackson maps each field to the key of the
 * same name. The rule list stays null until it is set or until addRulesStatisticsItem creates it.
 * equals, hashCode and toString all use the same four fields.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KpiStatistics   {
  @JsonProperty("kpiName")
  private String kpiName = null;

  /**
   * Held as BigDecimal so a score like 95.5 keeps its exact decimal digits instead of a binary
   * floating-point approximation.
   */
  @JsonProperty("score")
  private BigDecimal score = null;

  @JsonProperty("thresholdRange")
  private String thresholdRange = null;

  @JsonProperty("rulesStatistics")
  private List<RuleStatistics> rulesStatistics = null;

  public KpiStatistics kpiName(String kpiName) {
    this.kpiName = kpiName;
    return this;
  }

  /**
   * Get kpiName
   * @return kpiName
  **/
  @JsonProperty("kpiName")
  @Schema(example = "Accuracy", description = "")
  public String getKpiName() {
    return kpiName;
  }

  public void setKpiName(String kpiName) {
    this.kpiName = kpiName;
  }

  public KpiStatistics score(BigDecimal score) {
    this.score = score;
    return this;
  }

  /**
   * Get score
   * @return score
  **/
  @JsonProperty("score")
  @Schema(example = "95.5", description = "")
  public BigDecimal getScore() {
    return score;
  }

  public void setScore(BigDecimal score) {
    this.score = score;
  }

  /**
   * A plain text label, not a number; the schema example gives a rating word such as Good, and
   * nothing in this class checks it against the score.
   */
  public KpiStatistics thresholdRange(String thresholdRange) {
    this.thresholdRange = thresholdRange;
    return this;
  }

  /**
   * Get thresholdRange
   * @return thresholdRange
  **/
  @JsonProperty("thresholdRange")
  @Schema(example = "Good", description = "")
  public String getThresholdRange() {
    return thresholdRange;
  }

  public void setThresholdRange(String thresholdRange) {
    this.thresholdRange = thresholdRange;
  }

  public KpiStatistics rulesStatistics(List<RuleStatistics> rulesStatistics) {
    this.rulesStatistics = rulesStatistics;
    return this;
  }

  /**
   * Creates an ArrayList on the first add and appends in call order, keeping duplicates.
   */
  public KpiStatistics addRulesStatisticsItem(RuleStatistics rulesStatisticsItem) {
    if (this.rulesStatistics == null) {
      this.rulesStatistics = new ArrayList<RuleStatistics>();
    }
    this.rulesStatistics.add(rulesStatisticsItem);
    return this;
  }

  /**
   * Get rulesStatistics
   * @return rulesStatistics
  **/
  @JsonProperty("rulesStatistics")
  @Schema(description = "")
  public List<RuleStatistics> getRulesStatistics() {
    return rulesStatistics;
  }

  public void setRulesStatistics(List<RuleStatistics> rulesStatistics) {
    this.rulesStatistics = rulesStatistics;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KpiStatistics kpiStatistics = (KpiStatistics) o;
    // Scores compare with BigDecimal.equals, which also compares scale, so a score of 95.5 and one
    // of 95.50 make two otherwise identical objects unequal.
    return Objects.equals(this.kpiName, kpiStatistics.kpiName) &&
        Objects.equals(this.score, kpiStatistics.score) &&
        Objects.equals(this.thresholdRange, kpiStatistics.thresholdRange) &&
        Objects.equals(this.rulesStatistics, kpiStatistics.rulesStatistics);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares; BigDecimal's hash also depends on scale, so the
    // hash stays consistent with that comparison.
    return Objects.hash(kpiName, score, thresholdRange, rulesStatistics);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KpiStatistics {\n");
    
    sb.append("    kpiName: ").append(toIndentedString(kpiName)).append("\n");
    sb.append("    score: ").append(toIndentedString(score)).append("\n");
    sb.append("    thresholdRange: ").append(toIndentedString(thresholdRange)).append("\n");
    sb.append("    rulesStatistics: ").append(toIndentedString(rulesStatistics)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
