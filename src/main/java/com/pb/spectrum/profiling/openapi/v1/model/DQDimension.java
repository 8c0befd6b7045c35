/*
 * A dimension is built by name in code, or read from a body through the empty constructor; getName
 * is its only reader.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A data quality dimension, known by its name alone.
 */
public class DQDimension {
  @JsonProperty("name")
  private String name;

  /**
   * Used by Jackson to read the dimension from a request body.
   */
  public DQDimension() {
  }

  public DQDimension(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
