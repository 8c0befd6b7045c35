/*
 * Serves read-only JSON REST endpoints under v1/profiles: the profile list, one profile's
 * configuration, statistics at model, table and column level, paged preview rows behind a
 * statistic value, and run metadata found by data source and table. Each handler passes its path
 * and query values and the caller's SecurityContext to a ProfilesApiService and returns that
 * service's Response as is. The delegate field, set through setDelegate before requests arrive, is
 * the only state. The two preview handlers are the only ones with logic of their own: each rejects
 * a missing value query parameter with a 400 before the service is called.
 */
package com.pb.spectrum.profiling.openapi.v1.api.resource;

import com.g1.dcg.manager.Manager;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.api.ProfilesApiService;
import com.pb.spectrum.profiling.openapi.v1.model.ColumnStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.ModelStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.Profile;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileRunMetadata;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * The number of segments after "stats" or "preview" chooses the handler. For example,
 * v1/profiles/P1/stats/M gives model statistics, .../stats/M/T gives table statistics and
 * .../stats/M/T/C gives column statistics.
 */
@Path("v1/profiles")
@Manager
public class ProfilesApi {

    /**
     * All eight handlers use this field. It is null until setDelegate is called, so it must be set
     * before the first request.
     */
    private ProfilesApiService delegate;

    /**
     * Replaces the service that every handler uses from its next call on. Nothing here rejects
     * null, so passing null makes later requests throw a NullPointerException inside the handlers.
     */
    public void setDelegate(ProfilesApiService delegate) {
        this.delegate = delegate;
    }
    @GET
    @Path("/{profileId}/stats/{modelName}/{tableName}/{columnName}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Gets the profile statistics details at table level", tags={ "developers" }, description = "Gets the profile statistics details at model level ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Column level statistics details available on latest profile run", content = @Content(array = @ArraySchema(schema = @Schema(implementation = ColumnStatistics.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfileColumnStatistics(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("modelName") String modelName,
    	@Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in profile run." ,required=true) @PathParam("tableName") String tableName,
    	@Parameter(in = ParameterIn.PATH, description = "Column name which is part of the table participated in profile run." ,required=true) @PathParam("columnName") String columnName, 
    	@Context SecurityContext securityContext)
    throws NotFoundException {
        // NotFoundException is unchecked. If the delegate throws it, JAX-RS turns it into a 404
        // response, so the throws clause changes nothing at compile time.
        return delegate.getProfileColumnStatistics(profileId,modelName,tableName,columnName,securityContext);
    }
    
    /**
     * The literal "configuration" segment gives a two-segment path. It cannot collide with the
     * statistics routes, which all need at least three segments after the root.
     */
    @GET
    @Path("/{profileId}/configuration")
    @Produces({ "application/json" })
    
    @Operation(summary = "Get the profile configuration details like connection details, rules, sampling configuration etc.", tags={ "developers" }, description = "Gets the configuration details of the profile represented by profile id ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Gets the profile configuration details", content = @Content(schema = @Schema(implementation = ProfileConfiguration.class))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfileConfiguration(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, @Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.getProfileConfiguration(profileId,securityContext);
    }
    /**
     * For example, v1/profiles/P1/stats/M passes P1 and M to the delegate. Adding a table segment
     * routes the request to getProfileTableStatistics instead.
     */
    @GET
    @Path("/{profileId}/stats/{modelName}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Gets the profile statistics details at model level", tags={ "developers" }, description = "Gets the profile statistics details at model level ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Model level statistics details available on latest profile run", content = @Content(schema = @Schema(implementation = ModelStatistics.class))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfileModelStatistics(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("modelName") String modelName,
    	@Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.getProfileModelStatistics(profileId,modelName,securityContext);
    }
    /**
     * This template has the same four-segment shape as getProfileRunMetadata's. For a request that
     * starts with v1/profiles/metadata/stats/, both templates match, and JAX-RS picks the one with
     * more literal characters. That request therefore goes to getProfileRunMetadata, not here.
     */
    @GET
    @Path("/{profileId}/stats/{modelName}/{tableName}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Gets the profile statistics details at table level", tags={ "developers" }, description = "Gets the profile statistics details at model level ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Table level statistics details available on latest profile run", content = @Content(array = @ArraySchema(schema = @Schema(implementation = TableStatistics.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfileTableStatistics(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("modelName") String modelName,
    	@Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in profile run." ,required=true) @PathParam("tableName") String tableName,
    	@Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.getProfileTableStatistics(profileId,modelName,tableName,securityContext);
    }
    /**
     * Handles GET on the root itself. The only input is securityContext, so any per-caller
     * narrowing of the returned list can only happen in the delegate.
     */
    @GET
    
    @Produces({ "application/json" })
    @Operation(summary = "get the list of profiles along with status and appropriate metadata about the profile", tags={ "developers" }, description = "Just list down the profiles along with appropriate attributes ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of profiles created in spectrum technology platform", content = @Content(array = @ArraySchema(schema = @Schema(implementation = Profile.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfiles(@Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.getProfiles(securityContext);
    }
    
    
    @GET
    @Path("/{profileId}/preview/{modelName}/{tableName}/{statId}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Returns the preview data adhering to the statistics generated", tags={ "developers" }, security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of rows with column to value mapping", content = @Content(array = @ArraySchema(schema = @Schema(implementation = List.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getTableStatisticsPreview(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("modelName") String modelName,
    	@Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in profile run." ,required=true) @PathParam("tableName") String tableName,
    	@Parameter(in = ParameterIn.PATH, description = "Statistics Id returned in response in statistics service." ,required=true) @PathParam("statId") String statId,
    	@Parameter(in = ParameterIn.QUERY, description = "Statistics value for which preview is required." ,required=true) @QueryParam("value") String value,
    	@Parameter(in = ParameterIn.QUERY, description = "Offset is the first record number we want to fetch." ,required=false) @QueryParam("offset") @DefaultValue("0") @Min(0) int offset,
    	@Parameter(in = ParameterIn.QUERY, description = "Limit is the number of records to be fetched starting the offset record." ,required=false) @QueryParam("limit")  @DefaultValue("50") @Min(1) @Max(1000) int limit,
    	@Context SecurityContext securityContext)
    throws NotFoundException {
    // JAX-RS leaves an absent query parameter null, and required=true in the Swagger annotation
    // enforces nothing. This check is what turns a missing value into a 400 carrying an
    // ApiResponseMessage of type ERROR. An empty ?value= arrives as an empty string, not null, and
    // is forwarded.
    if ( null == value) throw new WebApplicationException(Response.status(Response.Status.BAD_REQUEST).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,"value parameter is must to get preview")).build());	
        // value, offset and limit follow the path values in the delegate call. offset and limit
        // are already primitives with their defaults applied.
        return delegate.getTableStatisticsPreview(profileId,modelName,tableName,statId,value,offset,limit,securityContext);
    }
    
    /**
     * Column-level counterpart of getTableStatisticsPreview. The extra columnName segment (five
     * segments after "preview" instead of four) selects this handler, and the paging defaults and
     * bounds are the same.
     */
    @GET
    @Path("/{profileId}/preview/{modelName}/{tableName}/{columnName}/{statId}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Returns the preview data adhering to the statistics generated", tags={ "developers" }, security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of rows with column to value mapping", content = @Content(array = @ArraySchema(schema = @Schema(implementation = List.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getColumnStatisticsPreview(@Parameter(in = ParameterIn.PATH, description = "Profile Id of profile to get the configuration details" ,required=true) @PathParam("profileId") String profileId, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("modelName") String modelName,
    	@Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in profile run." ,required=true) @PathParam("tableName") String tableName,
    	@Parameter(in = ParameterIn.PATH, description = "Column name which is part of the table participated in profile run." ,required=true) @PathParam("columnName") String columnName,
    	@Parameter(in = ParameterIn.PATH, description = "Statistics Id returned in response in statistics service." ,required=true) @PathParam("statId") String statId,
    	@Parameter(in = ParameterIn.QUERY, description = "Statistics value for which preview is required." ,required=true) @QueryParam("value") String value,
    	@Parameter(in = ParameterIn.QUERY, description = "Offset is the first record number we want to fetch." ,required=false) @QueryParam("offset") @DefaultValue("0") @Min(0)int offset,
    	@Parameter(in = ParameterIn.QUERY, description = "Limit is the number of records to be fetched starting the offset record." ,required=false) @QueryParam("limit")@DefaultValue("50") @Min(1) @Max(1000) int limit,
    	@Context SecurityContext securityContext)
    throws NotFoundException {
    // This is the same guard as in the table preview. Because the WebApplicationException carries
    // a built Response, JAX-RS sends that 400 response directly and the delegate is never called.
    if ( null == value) throw new WebApplicationException(Response.status(Response.Status.BAD_REQUEST).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,"value parameter is must to get preview")).build());	
        // columnName goes between tableName and statId, matching its position in the path.
        return delegate.getColumnStatisticsPreview(profileId,modelName,tableName,columnName,statId,value, offset,limit,securityContext);
    }
    
    /**
     * Finds run metadata by data source type, name and table rather than by profile id. This
     * handler declares no throws clause, which changes nothing at runtime because
     * NotFoundException is unchecked.
     */
    @GET
    @Path("/metadata/{dataSourceType}/{dataSourceName}/{tableName}")
    @Produces({ "application/json" })
    
    @Operation(summary = "Gets the profile run metadata detail based on data source and table", tags={ "developers" }, security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Profile Run metadata available on latest profile run", content = @Content(array = @ArraySchema(schema = @Schema(implementation = ProfileRunMetadata.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "404", description = "Profile run metadata not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getProfileRunMetadata(@Parameter(in = ParameterIn.PATH, description = "DataSourceType name on which the profile was run. For Logical and Physical Model source, its value is the Physical, Logical or Discovery. For Connection, it will be connector type. For flat files as source, it will be Flat File." ,required=true) @PathParam("dataSourceType") String dataSourceType, 
    	@Parameter(in = ParameterIn.PATH, description = "Model name on which the profile was run. For Logical and Physical Model source, its value is the model name. For Connection, it will be connection name. For flat files as source, it will be profile name." ,required=true) @PathParam("dataSourceName") String dataSourceName,
    	@Parameter(in = ParameterIn.PATH, description = "Table name which is part of the model participated in profile run." ,required=true) @PathParam("tableName") String tableName,
    	@Context SecurityContext securityContext)
   {
        return delegate.getProfileRunMetadata(dataSourceType, dataSourceName,tableName,securityContext);
    }
}
