/*
 * One column of a Table in a source configuration; only setters exist, so it is built in code and
 * only written out as JSON.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A column of a table: its name and data type.
 */
public class Column {
  @JsonProperty("name")
  private String name;

  @JsonProperty("type")
  private String type;

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }
}
