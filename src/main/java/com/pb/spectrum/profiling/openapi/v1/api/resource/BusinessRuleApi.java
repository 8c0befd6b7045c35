/*
 * Serves business-rule create, fetch, list, tag lookup and update as JSON REST endpoints under
 * v1/glossary/rulesrepository. Each handler passes its inputs and the caller's SecurityContext to
 * a BusinessRuleApiService and returns that service's Response unchanged, so the service chooses
 * the status code and body. The Swagger annotations only describe the contract in the generated
 * OpenAPI document. The only state is the delegate field, which setDelegate must fill before the
 * first request is routed here.
 */
package com.pb.spectrum.profiling.openapi.v1.api.resource;

import com.g1.dcg.manager.Manager;
import com.pb.spectrum.profiling.openapi.v1.api.BusinessRuleApiService;
import com.pb.spectrum.profiling.openapi.v1.model.BusinessRuleEntity;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * Method-level paths are appended to this root. For example, a GET on
 * v1/glossary/rulesrepository/tag/pii reaches getBusinessRulesByTag, while a GET on the bare root
 * reaches listBusinessRules.
 */
@Path("v1/glossary/rulesrepository")
@Manager
public class BusinessRuleApi {

    /**
     * All five handlers call through this field. It stays null until setDelegate runs, so a
     * request that arrives earlier fails with a NullPointerException inside the handler.
     */
    private BusinessRuleApiService delegate;

    /**
     * Swaps the service that every handler uses from its next call on.
     */
    public void setDelegate(BusinessRuleApiService delegate) {
        this.delegate = delegate;
    }

    /**
     * JAX-RS deserializes the JSON body into BusinessRuleEntity. No path parameter is read, so the
     * rule's identity comes only from the body. The listed 201 and 409 codes are documentation;
     * the client receives whatever status the delegate builds.
     */
    @POST
    @Produces({ "application/json" })
    @Consumes({ "application/json" })
    
    @Operation(summary = "adds a business rule", tags={ "developers",  }, description = "Creates a Business Rule entity in the system")
    @ApiResponses(value = {
        @ApiResponse(responseCode = "201", description = "entity created"),        
        @ApiResponse(responseCode = "400", description = "invalid input, object invalid"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
        @ApiResponse(responseCode = "409", description = "business rule entity already exists"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response addBusinessRule(@Parameter(in = ParameterIn.DEFAULT, description="The entity to add" ) BusinessRuleEntity body, @Context SecurityContext securityContext)
    throws NotFoundException {
        // NotFoundException is unchecked, so the throws clause only documents it. If the delegate
        // raises one, JAX-RS maps it to a 404 response.
        return delegate.addBusinessRule(body,securityContext);
    }
    /**
     * Matches exactly one path segment after the root. A request such as .../rulesrepository/tag/x
     * has two segments and goes to getBusinessRulesByTag instead, so a rule named "tag" is still
     * reachable here as .../rulesrepository/tag.
     */
    @GET
    @Path("/{ruleName}")
    @Produces({ "application/json" })
    
    @Operation(summary = "fetch a business rule entity", tags={ "developers",  }, description = "Fetch the specified Business Rule entity")
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Business Rule details", content = @Content(schema = @Schema(implementation = BusinessRuleEntity.class))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
        @ApiResponse(responseCode = "404", description = "Business Rule not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response getBusinessRule(@Parameter(in = ParameterIn.PATH, description = "Business rule name" ,required=true) @PathParam("ruleName") String ruleName, @Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.getBusinessRule(ruleName,securityContext);
    }
    /**
     * Handles GET on the root itself. This is the only operation in the class that declares the
     * bearerAuth requirement, and that declaration affects only the OpenAPI document; the method
     * checks nothing and passes securityContext straight through.
     */
    @GET
    
    @Produces({ "application/json" })
    @Operation(summary = "get the list of business rule", tags={ "developers" }, description = "Just list down the business rules ", security = {
        @SecurityRequirement(name = "bearerAuth") })
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of business rule created in spectrum technology platform", content = @Content(array = @ArraySchema(schema = @Schema(implementation = BusinessRuleEntity.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
        @ApiResponse(responseCode = "404", description = "Business rules not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response listBusinessRules(@Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.listBusinessRules(securityContext);
    }
    /**
     * The literal "tag" segment keeps this two-segment path apart from /{ruleName}. The call goes
     * to the delegate's findBusinessRulesWithTag, which should return a JSON array of matching
     * rules.
     */
    @GET
    @Path("/tag/{tag}")
    @Produces({ "application/json" })
    
    @Operation(summary = "fetch a business rule entity corresponding to the tag", tags={ "developers",  }, description = "Fetch the specified Business Rule entity corresponding to tag")
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "List of business rule created in spectrum technology platform corresponding to tag", content = @Content(array = @ArraySchema(schema = @Schema(implementation = BusinessRuleEntity.class)))),
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response getBusinessRulesByTag(@Parameter(in = ParameterIn.PATH, description = "Tag Name" ,required=true) @PathParam("tag") String tagName, @Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.findBusinessRulesWithTag(tagName,securityContext);
    }
    /**
     * A PUT on the bare root, like the add call, identifies the target rule only through the body.
     * How a rule that does not exist is reported is left to the delegate.
     */
    @PUT
    @Consumes({ "application/json" })
    @Produces({ "application/json" })
    @Operation(summary = "update a business rule entity", tags={ "developers" }, description = "Update the specified Business Rule entity")
    @ApiResponses(value = {
        @ApiResponse(responseCode = "200", description = "Entity updated"),        
        @ApiResponse(responseCode = "400", description = "bad input parameter"),
        @ApiResponse(responseCode = "401", description = "Access token is missing or invalid"),
        @ApiResponse(responseCode = "404", description = "Business rules not found"),
        @ApiResponse(responseCode = "500", description = "Unexpected server error") })
    public Response updateBusinessRule(@Parameter(in = ParameterIn.DEFAULT, description="The entity to add" ) BusinessRuleEntity body, @Context SecurityContext securityContext)
    throws NotFoundException {
        return delegate.updateBusinessRule(body,securityContext);
    }
}
