/*
 * Describes a KPI as a JSON model: a name, an ordered list of DQRule entries and a KpiThreshold.
 * Each is read and written by Jackson under the keys shown and can be set by void setters or by
 * chained fluent methods. The rule list stays null until it is set or until addDqRulesItem creates
 * it.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Kpi   {
  @JsonProperty("kpiName")
  private String kpiName = null;

  @JsonProperty("dqRules")
  private List<DQRule> dqRules = null;

  @JsonProperty("threshold")
  private KpiThreshold threshold = null;

  public Kpi kpiName(String kpiName) {
    this.kpiName = kpiName;
    return this;
  }

  /**
   * Get kpiName
   * @return kpiName
  **/
  @JsonProperty("kpiName")
  @Schema(example = "Kpi name. For e.g. Accuracy", description = "")
  public String getKpiName() {
    return kpiName;
  }

  public void setKpiName(String kpiName) {
    this.kpiName = kpiName;
  }

  public Kpi dqRules(List<DQRule> dqRules) {
    this.dqRules = dqRules;
    return this;
  }

  /**
   * Creates an ArrayList on first use and appends, so items keep insertion order and duplicate or
   * null items are kept as separate entries.
   */
  public Kpi addDqRulesItem(DQRule dqRulesItem) {
    if (this.dqRules == null) {
      this.dqRules = new ArrayList<DQRule>();
    }
    this.dqRules.add(dqRulesItem);
    return this;
  }

  /**
   * Get dqRules
   * @return dqRules
  **/
  @JsonProperty("dqRules")
  @Schema(description = "")
  public List<DQRule> getDqRules() {
    return dqRules;
  }

  public void setDqRules(List<DQRule> dqRules) {
    this.dqRules = dqRules;
  }

  public Kpi threshold(KpiThreshold threshold) {
    this.threshold = threshold;
    return this;
  }

  /**
   * Get threshold
   * @return threshold
  **/
  @JsonProperty("threshold")
  @Schema(description = "")
  public KpiThreshold getThreshold() {
    return threshold;
  }

  public void setThreshold(KpiThreshold threshold) {
    this.threshold = threshold;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Rule lists compare element by element in order, so the same rules in a different order make
    // two Kpi objects unequal; the threshold compares through KpiThreshold's own equals.
    Kpi kpi = (Kpi) o;
    return Objects.equals(this.kpiName, kpi.kpiName) &&
        Objects.equals(this.dqRules, kpi.dqRules) &&
        Objects.equals(this.threshold, kpi.threshold);
  }

  @Override
  public int hashCode() {
    return Objects.hash(kpiName, dqRules, threshold);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Kpi {\n");
    
    sb.append("    kpiName: ").append(toIndentedString(kpiName)).append("\n");
    sb.append("    dqRules: ").append(toIndentedString(dqRules)).append("\n");
    sb.append("    threshold: ").append(toIndentedString(threshold)).append("\n");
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
    // Pushes every nested line four spaces right, so a DQRule list printed across several lines
    // stays indented under the dqRules label.
    return o.toString().replace("\n", "\n    ");
  }
}
