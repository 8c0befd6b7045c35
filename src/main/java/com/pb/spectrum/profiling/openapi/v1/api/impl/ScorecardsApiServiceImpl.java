/*
 * Answers the scorecard listing endpoint by fetching all scorecards from the ScorecardModelAdapter
 * set through the setter and returning them as a 200 response; access denial becomes 401, and any
 * other failure becomes 500, both with an ApiResponseMessage body.
 */
package com.pb.spectrum.profiling.openapi.v1.api.impl;

import com.pb.spectrum.api.security.ProductSecurityAccessDeniedException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.api.ScorecardsApiService;
import com.pb.spectrum.profiling.openapi.v1.api.adapters.ScorecardModelAdapter;
import com.pb.spectrum.profiling.openapi.v1.model.Scorecard;

import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public class ScorecardsApiServiceImpl extends ScorecardsApiService {
    /**
     * It must be set before the first request; while it is null, the call fails inside the try and
     * is reported as 500.
     */
    private ScorecardModelAdapter scorecardModelAdapter;

    public void setScorecardModelAdapter(ScorecardModelAdapter scorecardModelAdapter) {
        this.scorecardModelAdapter = scorecardModelAdapter;
    }

    @Override
    public Response getScorecards(SecurityContext securityContext) {
        try {
            List<Scorecard> scorecards = scorecardModelAdapter.getScorecards();
             return Response.ok(scorecards).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
        catch (  Exception ex)  {
            // With no ApiException branch, every failure other than access denial ends here as 500
            // with the exception message.
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage() )).build());
        }
    }
}
