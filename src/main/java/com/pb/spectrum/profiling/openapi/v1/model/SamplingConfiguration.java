package com.pb.spectrum.profiling.openapi.v1.model;

/**
 * The sampling part of a profile configuration; no sampling details are exposed yet.
 */
public class SamplingConfiguration {
}
