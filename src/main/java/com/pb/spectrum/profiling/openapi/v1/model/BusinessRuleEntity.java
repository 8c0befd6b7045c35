/*
 * Jackson fills a rule from a POST or PUT body and writes it back on reads, through the annotated
 * fields and the getters and setters. The tests show that the repository replaces
 * lastUpdatedDateTime with the time of the save, even when the body sends zero. They also show
 * that a rule is found by any one of its tags.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * A business rule of the rules repository: its name, rule text, description and tags. The time of
 * the last update is set by the repository, so a request body need not carry it.
 */
public class BusinessRuleEntity {
  @JsonProperty("name")
  private String name;

  @JsonProperty("businessRule")
  private String businessRule;

  @JsonProperty("description")
  private String description;

  /**
   * Order is kept as sent; the tests read tags by position.
   */
  @JsonProperty("tags")
  private List<String> tags;

  /**
   * Written as a number, which the tests compare with System.currentTimeMillis.
   */
  @JsonProperty("lastUpdatedDateTime")
  private Date lastUpdatedDateTime;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getBusinessRule() {
    return businessRule;
  }

  public void setBusinessRule(String businessRule) {
    this.businessRule = businessRule;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public Date getLastUpdatedDateTime() {
    return lastUpdatedDateTime;
  }

  public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
    this.lastUpdatedDateTime = lastUpdatedDateTime;
  }
}
