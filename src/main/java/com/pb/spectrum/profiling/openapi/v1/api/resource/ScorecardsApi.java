/*
 * Serves a single GET endpoint at v1/scorecards that lists scorecards by forwarding the caller's
 * SecurityContext to a ScorecardsApiService, set through setDelegate, and returning its Response
 * unchanged.
 */
package com.pb.spectrum.profiling.openapi.v1.api.resource;

import com.g1.dcg.manager.Manager;
import com.pb.spectrum.profiling.openapi.v1.api.ScorecardsApiService;
import com.pb.spectrum.profiling.openapi.v1.model.Scorecard;

import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

@Manager
@Path("v1/scorecards")

public class ScorecardsApi  {
    /**
     * Null until setDelegate runs; a request handled before then ends in a NullPointerException.
     */
    private ScorecardsApiService delegate;

    public void setDelegate(ScorecardsApiService delegate) {
        this.delegate = delegate;
    }

    @GET
    @Produces({ "application/json" })
    @io.swagger.v3.oas.annotations.Operation(summary = "get the list of scorecards along with status and appropriate metadata about the scorecard", description = "Just list down the scorecards along with appropriate attributes ", security = {
    @SecurityRequirement(name = "bearerAuth") }, tags={ "developers" })
    @io.swagger.v3.oas.annotations.responses.ApiResponses(value = { @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "200", description = "List of scorecards created in spectrum technology platform", content = @Content(array = @ArraySchema(schema = @Schema(implementation = Scorecard.class)))),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "500", description = "Unexpected server error"),
    @io.swagger.v3.oas.annotations.responses.ApiResponse(responseCode = "401", description = "Access token is missing or invalid") })
    public Response getScorecards(@Context SecurityContext securityContext)
    throws NotFoundException {
    // Takes no input besides the SecurityContext; the list contents and the status code both come
    // from the delegate's Response.
    return delegate.getScorecards(securityContext);
    }
}
