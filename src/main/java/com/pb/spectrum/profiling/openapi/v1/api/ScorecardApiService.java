/*
 * Abstract contract for scorecard endpoints: a scorecard's configuration, statistics and paged
 * preview, glossary-level statistics, data quality dimensions and per-table statistics within a
 * scorecard, each returning a JAX-RS Response for the caller's SecurityContext.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import com.pb.spectrum.profiling.openapi.v1.model.DQDimension;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class ScorecardApiService {
    public abstract Response getScorecardConfiguration(String scorecardName, SecurityContext securityContext);

    public abstract Response getScorecardStatistics(String scorecardName, SecurityContext securityContext);

    /**
     * Paged with offset and limit, as the profile previews are.
     */
    public abstract Response getScorecardPreview(String scorecardName, String kpiName, String ruleName,
            boolean valid, int offset, int limit, SecurityContext securityContext);

    /**
     * Looked up by glossary name, not by scorecard name.
     */
    public abstract Response getGlossaryScorecardStatistics(String glossaryName, SecurityContext securityContext);

    public abstract Response getDQDimensions(SecurityContext securityContext);

    /**
     * The only method here that takes a request body.
     */
    public abstract Response addDQDimension(DQDimension dqDimension, SecurityContext securityContext);

    public abstract Response getScorecardProfileTableStatistics(String scorecardName, String modelName, String tableName,
            SecurityContext securityContext);
}
