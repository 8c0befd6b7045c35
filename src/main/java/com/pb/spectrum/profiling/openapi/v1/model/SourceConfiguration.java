/*
 * Shared by profile and scorecard configurations. The profile tests read a source with its name
 * and type and pick tables and columns by position, so list order matters to clients.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The data source a profile or scorecard reads, with its tables.
 */
public class SourceConfiguration {
  @JsonProperty("name")
  private String name;

  @JsonProperty("type")
  private String type;

  @JsonProperty("tables")
  private List<Table> tables;

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setTables(List<Table> tables) {
    this.tables = tables;
  }
}
