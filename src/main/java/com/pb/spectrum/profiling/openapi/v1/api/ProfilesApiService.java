package com.pb.spectrum.profiling.openapi.v1.api;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * Every profile operation receives the caller's SecurityContext and returns a finished Response
 * rather than a model object.
 */
public abstract class ProfilesApiService {
    public abstract Response getProfileColumnStatistics(String profileId,String schema,String table,String column,SecurityContext securityContext);
    public abstract Response getProfileConfiguration(String profileId,SecurityContext securityContext);
    public abstract Response getProfileModelStatistics(String profileId,String profileDate,SecurityContext securityContext);
    public abstract Response getProfileTableStatistics(String profileId,String schema,String table,SecurityContext securityContext);
    public abstract Response getProfiles(SecurityContext securityContext);
    /**
     * Previews are paged with offset and pageSize. The row filter, columns and column values
     * arrive as plain strings.
     */
    public abstract Response getColumnStatisticsPreview(String profileId, String schema, String table, String column,
            String columnValues, String rowFilter, int offset, int pageSize, SecurityContext securityContext);
    public abstract Response getTableStatisticsPreview(String profileId, String schema, String table,
            String rowFilter, String columns, int offset, int pageSize, SecurityContext securityContext);
    public abstract Response getProfileRunMetadata(String profileId, String runDate, String runStatus, SecurityContext securityContext);
}
