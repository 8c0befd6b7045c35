package com.pb.spectrum.profiling.openapi.v1.api;

import com.pb.spectrum.profiling.openapi.v1.model.DQDimension;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * Operations on single scorecards; listing all scorecards is in ScorecardsApiService.
 */
public abstract class ScorecardApiService {
    public abstract Response getScorecardConfiguration(String scorecardId, SecurityContext securityContext);

    public abstract Response getScorecardStatistics(String scorecardId, SecurityContext securityContext);

    /**
     * Paged with offset and pageSize, as the profile previews are.
     */
    public abstract Response getScorecardPreview(String scorecardId, String runId, String localeLabel,
            boolean isMultilingual, int offset, int pageSize, SecurityContext securityContext);

    public abstract Response getGlossaryScorecardStatistics(String scorecardId, SecurityContext securityContext);

    public abstract Response getDQDimensions(SecurityContext securityContext);

    /**
     * The only method here that takes a request body.
     */
    public abstract Response addDQDimension(DQDimension dQDimension, SecurityContext securityContext);

    public abstract Response getScorecardProfileTableStatistics(String profileId, String runId, String status,
            SecurityContext securityContext);
}
