/*
 * Holds one column's profiling summary as a JSON model: a name, a type string, and five open-ended
 * maps of statistic name to value (completeness, uniqueness, semantic types, other stats,
 * outliers). Jackson reads and writes the private fields and annotated getters under the same
 * keys. Code builds instances either through void setters or through fluent methods that return
 * this for chaining. Each map stays null until it is assigned or until its first put*Item call
 * creates it, and equals, hashCode and toString all cover the same seven fields.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ColumnSummary   {
  @JsonProperty("columnName")
  private String columnName = null;

  @JsonProperty("columnType")
  private String columnType = null;

  @JsonProperty("completeness")
  private Map<String, Object> completeness = null;

  @JsonProperty("uniqueness")
  private Map<String, Object> uniqueness = null;

  @JsonProperty("semanticType")
  private Map<String, Object> semanticType = null;

  @JsonProperty("otherStats")
  private Map<String, Object> otherStats = null;

  @JsonProperty("outliers")
  private Map<String, Object> outliers = null;

  public ColumnSummary columnName(String columnName) {
    this.columnName = columnName;
    return this;
  }

  /**
   * Get columnName
   * @return columnName
  **/
  @JsonProperty("columnName")
  @Schema(example = "First_Name", description = "")
  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  public ColumnSummary columnType(String columnType) {
    this.columnType = columnType;
    return this;
  }

  /**
   * Get columnType
   * @return columnType
  **/
  @JsonProperty("columnType")
  @Schema(example = "string", description = "")
  public String getColumnType() {
    return columnType;
  }

  public void setColumnType(String columnType) {
    this.columnType = columnType;
  }

  /**
   * Stores the caller's map itself, not a copy, so later put*Item calls write into that same map
   * and changes the caller makes later are seen here.
   */
  public ColumnSummary completeness(Map<String, Object> completeness) {
    this.completeness = completeness;
    return this;
  }

  /**
   * Creates an empty HashMap on first use so callers need not check for null; a repeated key
   * replaces the earlier value, so putting Null 0 then Null 3 leaves one entry, Null 3. If the map
   * was set through completeness() and does not support put, the put throws.
   */
  public ColumnSummary putCompletenessItem(String key, Object completenessItem) {
    if (this.completeness == null) {
      this.completeness = new HashMap<String, Object>();
    }
    this.completeness.put(key, completenessItem);
    return this;
  }

  /**
   * Get completeness
   * @return completeness
  **/
  @JsonProperty("completeness")
  @Schema(example = "{\"Null\":0,\"Complete\":500}", description = "")
  public Map<String, Object> getCompleteness() {
    // Returns the live map, not a copy, and null when nothing was set or put, so callers should
    // check for null before iterating.
    return completeness;
  }

  public void setCompleteness(Map<String, Object> completeness) {
    this.completeness = completeness;
  }

  public ColumnSummary uniqueness(Map<String, Object> uniqueness) {
    this.uniqueness = uniqueness;
    return this;
  }

  /**
   * Uses the same create-on-first-put pattern as putCompletenessItem, applied to the uniqueness
   * map.
   */
  public ColumnSummary putUniquenessItem(String key, Object uniquenessItem) {
    if (this.uniqueness == null) {
      this.uniqueness = new HashMap<String, Object>();
    }
    this.uniqueness.put(key, uniquenessItem);
    return this;
  }

  /**
   * Get uniqueness
   * @return uniqueness
  **/
  @JsonProperty("uniqueness")
  @Schema(example = "{\"Distinct\":54,\"Unique\":23,\"NonUnique\":477}", description = "")
  public Map<String, Object> getUniqueness() {
    return uniqueness;
  }

  public void setUniqueness(Map<String, Object> uniqueness) {
    this.uniqueness = uniqueness;
  }

  public ColumnSummary semanticType(Map<String, Object> semanticType) {
    this.semanticType = semanticType;
    return this;
  }

  public ColumnSummary putSemanticTypeItem(String key, Object semanticTypeItem) {
    if (this.semanticType == null) {
      this.semanticType = new HashMap<String, Object>();
    }
    this.semanticType.put(key, semanticTypeItem);
    return this;
  }

  /**
   * Get semanticType
   * @return semanticType
  **/
  @JsonProperty("semanticType")
  @Schema(example = "{\"IBAN\":417}", description = "")
  public Map<String, Object> getSemanticType() {
    return semanticType;
  }

  public void setSemanticType(Map<String, Object> semanticType) {
    this.semanticType = semanticType;
  }

  public ColumnSummary otherStats(Map<String, Object> otherStats) {
    this.otherStats = otherStats;
    return this;
  }

  public ColumnSummary putOtherStatsItem(String key, Object otherStatsItem) {
    if (this.otherStats == null) {
      this.otherStats = new HashMap<String, Object>();
    }
    this.otherStats.put(key, otherStatsItem);
    return this;
  }

  /**
   * Get otherStats
   * @return otherStats
  **/
  @JsonProperty("otherStats")
  @Schema(example = "{\"Min\":18,\"Max\":38,\"Text Patterns\":245}", description = "")
  public Map<String, Object> getOtherStats() {
    return otherStats;
  }

  public void setOtherStats(Map<String, Object> otherStats) {
    this.otherStats = otherStats;
  }

  public ColumnSummary outliers(Map<String, Object> outliers) {
    this.outliers = outliers;
    return this;
  }

  public ColumnSummary putOutliersItem(String key, Object outliersItem) {
    if (this.outliers == null) {
      this.outliers = new HashMap<String, Object>();
    }
    this.outliers.put(key, outliersItem);
    return this;
  }

  /**
   * Get outliers
   * @return outliers
  **/
  @JsonProperty("outliers")
  @Schema(example = "{\"dataType\":2,\"frequency\":3,\"numeric\":10,\"semantic\":345,\"length\":6}", description = "")
  public Map<String, Object> getOutliers() {
    return outliers;
  }

  public void setOutliers(Map<String, Object> outliers) {
    this.outliers = outliers;
  }


  /**
   * Two summaries are equal only when they have exactly the same runtime class and all seven
   * fields match; maps compare by entry contents, so two separately built maps with the same keys
   * and values count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ColumnSummary columnSummary = (ColumnSummary) o;
    return Objects.equals(this.columnName, columnSummary.columnName) &&
        Objects.equals(this.columnType, columnSummary.columnType) &&
        Objects.equals(this.completeness, columnSummary.completeness) &&
        Objects.equals(this.uniqueness, columnSummary.uniqueness) &&
        Objects.equals(this.semanticType, columnSummary.semanticType) &&
        Objects.equals(this.otherStats, columnSummary.otherStats) &&
        Objects.equals(this.outliers, columnSummary.outliers);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hash codes;
    // changing a map after the summary is stored in a HashSet or used as a HashMap key changes its
    // hash, and lookups then miss the entry.
    return Objects.hash(columnName, columnType, completeness, uniqueness, semanticType, otherStats, outliers);
  }


  @Override
  public String toString() {
    // Builds a multi-line, indented text dump for logging; null fields print as the word null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ColumnSummary {\n");
    
    sb.append("    columnName: ").append(toIndentedString(columnName)).append("\n");
    sb.append("    columnType: ").append(toIndentedString(columnType)).append("\n");
    sb.append("    completeness: ").append(toIndentedString(completeness)).append("\n");
    sb.append("    uniqueness: ").append(toIndentedString(uniqueness)).append("\n");
    sb.append("    semanticType: ").append(toIndentedString(semanticType)).append("\n");
    sb.append("    otherStats: ").append(toIndentedString(otherStats)).append("\n");
    sb.append("    outliers: ").append(toIndentedString(outliers)).append("\n");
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
