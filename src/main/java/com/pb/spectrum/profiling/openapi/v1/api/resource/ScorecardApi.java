/*
 * Exposes the scorecard REST endpoints under the v1/scorecard path as a JAX-RS resource. Each
 * method maps one HTTP verb and URI template to a call on a single ScorecardApiService delegate.
 * Path segments, query parameters and the caller's SecurityContext are handed over unchanged, and
 * the Response the delegate builds is returned as is, so status codes and bodies are decided
 * there. The delegate, injected through setDelegate, is the only state the resource holds and must
 * be set before any request arrives. The OpenAPI annotations only describe operations, parameters
 * and possible responses for generated API documentation.
 */
package com.pb.spectrum.profiling.openapi.v1.api.resource;

import com.g1.dcg.manager.Manager;
import com.pb.spectrum.profiling.openapi.v1.api.ScorecardApiService;
import com.pb.spectrum.profiling.openapi.v1.model.DQDimension;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardDetails;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * The class-level path is the prefix for every method path below, so a method path such as
 * /{scorecardName}/configuration is served at v1/scorecard/{scorecardName}/configuration.
 */
@Manager
@Path("v1/scorecard")

public class ScorecardApi  {
    /**
     * Every endpoint forwards to this one service. It stays null until setDelegate runs, and any
     * request handled before that ends in a NullPointerException instead of a built response.
     */
    private ScorecardApiService delegate;

    /**
     * Setter injection point for the service. Each handler reads the field at call time, so
     * calling this again switches all later requests to the new delegate.
     */
    public void setDelegate(ScorecardApiService delegate) {
        this.delegate = delegate;
    }

    /**
     * Two-segment template whose first segment is taken as the scorecard name whatever its text,
     * so v1/scorecard/sales/configuration passes "sales".
     */
    @GET
    @Path("/{scorecardName}/configuration")
    @Produces({"application/json"})
    @io.swagger.v3.oas.annotations.Operation(summary = "Get the scorecard configuration details like connection details, KPIs and DQ rules associated with each KPI.", description = "Gets the configuration details of the scorecard represented by scorecard name ", security = {
            @SecurityRequirement(name = "bearerAuth")}, tags={ "developers", })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = {
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Scorecard configuration details", content = @Content(schema = @Schema(implementation = ScorecardConfiguration.class))),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "bad input parameter"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Scorecard not found"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getScorecardConfiguration(@Parameter(in = ParameterIn.PATH, description = "Scorecard Name to get the configuration details", required=true )  @PathParam("scorecardName") String scorecardName,@Context SecurityContext securityContext)
    {
        // No check of the name happens here, so an empty or unknown name still reaches the
        // delegate. The 400 or 404 listed in the annotations can only come from the Response the
        // delegate returns.
        return delegate.getScorecardConfiguration(scorecardName, securityContext);
    }
    /**
     * Shares its first segment with the configuration endpoint and differs only in the literal
     * last segment, so JAX-RS chooses between the two by that word.
     */
    @GET
    @Path("/{scorecardName}/statistics")
    @Produces({"application/json"})
    @io.swagger.v3.oas.annotations.Operation(summary = "Get the scorecard statistics.", description = "Gets the configuration details of the scorecard represented by scorecard name", security = {
            @SecurityRequirement(name = "bearerAuth")}, tags={ "developers", })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = {
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Scorecard configuration details", content = @Content(schema = @Schema(implementation = ScorecardStatistics.class))),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "Bad input parameter"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Scorecard not found"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getScorecardStatistics(@Parameter(in = ParameterIn.PATH, description = "Scorecard Name to get the configuration details", required=true )  @PathParam("scorecardName") String scorecardName,@Context SecurityContext securityContext)
    {
        // The SecurityContext is passed on untouched for the delegate to inspect the authenticated
        // caller; this method reads nothing from it.
        return delegate.getScorecardStatistics(scorecardName, securityContext);
    }
    /**
     * Four-segment template with the literal "preview" in second position. No other path in this
     * class has four segments, so requests for it cannot be routed to another handler.
     */
    @GET
    @Path("/{scorecardName}/preview/{kpiName}/{ruleName}")
    @Produces({"application/json"})
    @io.swagger.v3.oas.annotations.Operation(summary = "Get the scorecard rule evaluation preview data.", description = "Get the scorecard rule evaluation preview data.", security = {
            @SecurityRequirement(name = "bearerAuth")}, tags={ "developers", })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = {
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Scorecard rule evaluation preview data", content = @Content(schema = @Schema(implementation = ScorecardStatistics.class))),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "bad input parameter"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Scorecard not found"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
            @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getScorecardPreview(@io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "Scorecard Name to get the configuration details", required=true )  @PathParam("scorecardName") String scorecardName,
                                        @io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "KPI name configured in the scorecard", required=true )  @PathParam("kpiName") String kpiName,
                                        @io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "Rule name to fecth preview for", required=true )  @PathParam("ruleName") String ruleName,
                                        @io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.QUERY, description = "Boolean value to indicate if preview is sought for valid or invalid record")  @QueryParam("valid") @DefaultValue("true") boolean valid,
                                        @io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.QUERY, description = "Offset is the first record number we want to fetch.")  @QueryParam("offset") @DefaultValue("0")@Min(0) int offset,
                                        @io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.QUERY, description = "Limit is the number of records to be fetched starting the offset record.")  @QueryParam("limit") @DefaultValue("50") @Min(1) @Max(1000) int limit,
                                        @Context SecurityContext securityContext)
    {
        // Omitted query parameters fall back to their @DefaultValue. For example,
        // .../preview/k1/r1?offset=100 arrives here as valid=true, offset=100, limit=50, asking
        // for 50 valid records starting at record 100. The @Min and @Max bounds (offset at least
        // 0, limit from 1 to 1000) are Bean Validation constraints. This method does not check
        // them itself, and whether they are enforced depends on validation being active in the
        // runtime.
        return delegate.getScorecardPreview(scorecardName, kpiName, ruleName, valid, offset, limit, securityContext);
    }
    /**
     * Three segments with the literal "glossary" first: v1/scorecard/glossary/g1/statistics lands
     * here. A two-segment path ending in statistics goes to getScorecardStatistics instead, even
     * for a scorecard literally named glossary.
     */
    @GET
    @Path("/glossary/{glossaryName}/statistics")
    @Produces({"application/json"})
    @io.swagger.v3.oas.annotations.Operation(summary = "Get the scorecard statistics.", description = "Gets the configuration details of the scorecard represented by glossary entity name", security = {
        @SecurityRequirement(name = "bearerAuth")}, tags={ "developers", })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = {
        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Scorecard configuration details", content = @Content(schema = @Schema(implementation = ScorecardDetails.class))),
        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "Bad input parameter"),
        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Scorecard not found"),
        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getGlossaryScorecardStatistics(@Parameter(in = ParameterIn.PATH, description = "Glossary Entity Name to get the configuration details", required=true )  @PathParam("glossaryName") String glossaryName,@Context SecurityContext securityContext)
    {
        // Only the glossary entity name is passed, with no scorecard name; how it maps to
        // scorecard data is left entirely to the delegate.
        return delegate.getGlossaryScorecardStatistics(glossaryName, securityContext);
    }
    /**
     * The same /dqDimension path also carries the POST below, and JAX-RS picks between them by
     * HTTP method. A single literal segment cannot match any scorecard-name template, since those
     * all have two or more segments.
     */
    @GET
    @Path("/dqDimension")
    @Produces({ "application/json" })
    @io.swagger.v3.oas.annotations.Operation(summary = "get the list of data quality dimensions", description = "Just list down the data quality dimensions ", security = {
    @SecurityRequirement(name = "bearerAuth") }, tags={ "developers" })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = { @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "List of data quality dimensions created in spectrum technology platform", content = @Content(array = @ArraySchema(schema = @Schema(implementation = DQDimension.class)))),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "bad input parameter"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Profile not found"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getDQDimensions(@Context SecurityContext securityContext)
    throws NotFoundException {
        // NotFoundException is unchecked, so the throws clause forces nothing on callers. If the
        // delegate throws it, JAX-RS turns it into a 404 response.
        return delegate.getDQDimensions(securityContext);
    }
    /**
     * Consumes JSON only, so the runtime rejects a request with another Content-Type with 415
     * before this method runs.
     */
    @POST
    @Path("/dqDimension")
    @Produces({ "application/json" })
    @Consumes({ "application/json" })
    @io.swagger.v3.oas.annotations.Operation(summary = "adds a data quality dimension", description = "Creates a Data Quality Dimension  entity in the system", tags={ "developers" })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = {
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "201", description = "entity created"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "invalid input, object invalid"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "409", description = "data quality dimension entity already exists"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response addDataQualityDimension(@io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.DEFAULT, description = "The entity to add" ) DQDimension body
    ,@Context SecurityContext securityContext)
    throws NotFoundException {
    // The unannotated body parameter is the request entity, converted from JSON into a DQDimension
    // by the runtime and passed on with no checks here. A 409 for an existing dimension can only
    // come from the delegate's Response.
    return delegate.addDQDimension(body,securityContext);
    }


    /**
     * Five segments, the longest template here. For example, v1/scorecard/sc1/profile/stats/m1/t1
     * gives scorecardName sc1, modelName m1 and tableName t1, each placeholder matching exactly
     * one segment.
     */
    @GET
    @Path("/{scorecardName}/profile/stats/{modelName}/{tableName}")
    @Produces({ "application/json" })
    @io.swagger.v3.oas.annotations.Operation(summary = "Gets the profile statistics details at table level corresponding to scorecard", description = "Gets the profile statistics details at model level for Scorecard ", security = {
    @SecurityRequirement(name = "bearerAuth") }, tags={ "developers" })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = { @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "Table level statistics details available for latest scorecard run", content = @Content(array = @ArraySchema(schema = @Schema(implementation = TableStatistics.class)))),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "400", description = "bad input parameter"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "404", description = "Profile not found"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getScorecardProfileTableStatistics(@io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "Scorecard name to get the profile details" ,required=true) @PathParam("scorecardName") String scorecardName
    ,@io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "Model name on which the scorecard was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be file name.",required=true) @PathParam("modelName") String modelName
        ,@io.swagger.v3.oas.annotations.Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in scorecard run.",required=true) @PathParam("tableName") String tableName,@Context SecurityContext securityContext)
    throws NotFoundException {
    // Arguments go in template order. Since all three are plain strings, swapping modelName and
    // tableName would still compile but would query the wrong table.
    return delegate.getScorecardProfileTableStatistics(scorecardName, modelName, tableName,securityContext);
    }

}
