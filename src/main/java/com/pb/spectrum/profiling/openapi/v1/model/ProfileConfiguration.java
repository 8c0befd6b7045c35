/*
 * Describes a saved profiling job as a JSON model: a UUID identifier, a display name, and the
 * source, rule and sampling configurations it runs with. All five properties are marked required
 * in the schema and carry @NotNull on their getters. Those checks take effect only when a Bean
 * Validation validator inspects the object, and the setters and fluent methods here accept null.
 * Objects are built by chaining the fluent methods, each returning this, or by Jackson through the
 * annotated fields and getters.
 */
package com.pb.spectrum.profiling.openapi.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;
import java.util.UUID;

import javax.validation.constraints.NotNull;

public class ProfileConfiguration   {
  @JsonProperty("profileId")
  private UUID profileId = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("sourceConfiguration")
  private SourceConfiguration sourceConfiguration = null;

  @JsonProperty("rules")
  private Rules rules = null;

  @JsonProperty("samplingConfiguration")
  private SamplingConfiguration samplingConfiguration = null;

  /**
   * Takes a java.util.UUID, so JSON input must be a well-formed UUID string, like the schema
   * example, for Jackson to bind it; other text fails during deserialization.
   */
  public ProfileConfiguration profileId(UUID profileId) {
    this.profileId = profileId;
    return this;
  }

  /**
   * Get profileId
   * @return profileId
  **/
  @JsonProperty("profileId")
  @Schema(example = "bd3d7c35-2848-4e62-b74b-d3aed3d031c2", required = true, description = "")
  @NotNull

  public UUID getProfileId() {
    return profileId;
  }

  public void setProfileId(UUID profileId) {
    this.profileId = profileId;
  }

  public ProfileConfiguration name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  **/
  @JsonProperty("name")
  @Schema(example = "Profile Name", required = true, description = "")
  @NotNull

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Stores the reference it is given, so the nested SourceConfiguration is shared with the caller
   * and later changes to it show up here.
   */
  public ProfileConfiguration sourceConfiguration(SourceConfiguration sourceConfiguration) {
    this.sourceConfiguration = sourceConfiguration;
    return this;
  }

  /**
   * Get sourceConfiguration
   * @return sourceConfiguration
  **/
  @JsonProperty("sourceConfiguration")
  @Schema(required = true, description = "")
  @NotNull

  public SourceConfiguration getSourceConfiguration() {
    return sourceConfiguration;
  }

  public void setSourceConfiguration(SourceConfiguration sourceConfiguration) {
    this.sourceConfiguration = sourceConfiguration;
  }

  public ProfileConfiguration rules(Rules rules) {
    this.rules = rules;
    return this;
  }

  /**
   * Get rules
   * @return rules
  **/
  @JsonProperty("rules")
  @Schema(required = true, description = "")
  @NotNull

  public Rules getRules() {
    return rules;
  }

  public void setRules(Rules rules) {
    this.rules = rules;
  }

  public ProfileConfiguration samplingConfiguration(SamplingConfiguration samplingConfiguration) {
    this.samplingConfiguration = samplingConfiguration;
    return this;
  }

  /**
   * Get samplingConfiguration
   * @return samplingConfiguration
  **/
  @JsonProperty("samplingConfiguration")
  @Schema(required = true, description = "")
  @NotNull

  public SamplingConfiguration getSamplingConfiguration() {
    return samplingConfiguration;
  }

  public void setSamplingConfiguration(SamplingConfiguration samplingConfiguration) {
    this.samplingConfiguration = samplingConfiguration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Equality requires the same runtime class and matching values in all five fields, using the
    // nested types' own equals for the configuration objects; two configurations with the same
    // profileId but different names are unequal.
    ProfileConfiguration profileConfiguration = (ProfileConfiguration) o;
    return Objects.equals(this.profileId, profileConfiguration.profileId) &&
        Objects.equals(this.name, profileConfiguration.name) &&
        Objects.equals(this.sourceConfiguration, profileConfiguration.sourceConfiguration) &&
        Objects.equals(this.rules, profileConfiguration.rules) &&
        Objects.equals(this.samplingConfiguration, profileConfiguration.samplingConfiguration);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields in the same order that equals checks, so equal objects get equal
    // hash codes.
    return Objects.hash(profileId, name, sourceConfiguration, rules, samplingConfiguration);
  }


  @Override
  public String toString() {
    // Produces a labeled multi-line dump that calls each nested object's toString, so how much
    // detail it shows depends on those classes.
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileConfiguration {\n");
    
    sb.append("    profileId: ").append(toIndentedString(profileId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    sourceConfiguration: ").append(toIndentedString(sourceConfiguration)).append("\n");
    sb.append("    rules: ").append(toIndentedString(rules)).append("\n");
    sb.append("    samplingConfiguration: ").append(toIndentedString(samplingConfiguration)).append("\n");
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
    // Shifts the continuation lines of a nested value right by four spaces; a nested dump of three
    // lines gains four spaces on its second and third lines only.
    return o.toString().replace("\n", "\n    ");
  }
}
