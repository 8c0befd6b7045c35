/*
 * One table of a SourceConfiguration; its columns keep their order, which the tests rely on when
 * they pick a column by index.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A table of a source configuration with its columns.
 */
public class Table {
  @JsonProperty("name")
  private String name;

  @JsonProperty("columns")
  private List<Column> columns;

  public void setName(String name) {
    this.name = name;
  }

  public void setColumns(List<Column> columns) {
    this.columns = columns;
  }
}
