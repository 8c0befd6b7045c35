package com.pb.spectrum.profiling.openapi.v1.model;

/**
 * The rules part of a profile configuration; no rule details are exposed yet.
 */
public class Rules {
}
