/*
 * Abstract contract for listing scorecards for the caller's SecurityContext.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class ScorecardsApiService {
    public abstract Response getScorecards(SecurityContext securityContext);
}
