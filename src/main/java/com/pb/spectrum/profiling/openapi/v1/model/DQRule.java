/*
 * Only setters exist, so code fills the rule and Jackson writes it as one entry of a KPI's rule
 * list. The expression is kept as plain text: nothing here parses or checks it. A field that is
 * never set stays null.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A data quality rule of a KPI: the entity (table) it checks and its expression text.
 */
public class DQRule {
  @JsonProperty("ruleName")
  private String ruleName;

  @JsonProperty("description")
  private String description;

  @JsonProperty("entityName")
  private String entityName;

  @JsonProperty("expression")
  private String expression;

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }

  public void setExpression(String expression) {
    this.expression = expression;
  }
}
