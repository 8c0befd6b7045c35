/*
 * Abstract contract for reading profile results: the list of profiles, one profile's
 * configuration, statistics at model, table or column level, paged previews behind a statistic,
 * and run metadata. Every method receives the caller's SecurityContext and returns a JAX-RS
 * Response; none declares a checked exception.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class ProfilesApiService {
    public abstract Response getProfileColumnStatistics(String profileId,String modelName,String tableName,String columnName,SecurityContext securityContext);
    public abstract Response getProfileConfiguration(String profileId,SecurityContext securityContext);
    public abstract Response getProfileModelStatistics(String profileId,String modelName,SecurityContext securityContext);
    public abstract Response getProfileTableStatistics(String profileId,String modelName,String tableName,SecurityContext securityContext);
    public abstract Response getProfiles(SecurityContext securityContext);
    /**
     * Previews are paged with offset and limit. The statistic id and the statistic value arrive as
     * plain strings.
     */
    public abstract Response getColumnStatisticsPreview(String profileId, String modelName, String tableName, String columnName,
            String statId, String value, int offset, int limit, SecurityContext securityContext);
    /**
     * Same as the column preview one level up: the table is the narrowest scope and no column is
     * named.
     */
    public abstract Response getTableStatisticsPreview(String profileId, String modelName, String tableName,
            String statId, String value, int offset, int limit, SecurityContext securityContext);
    /**
     * Keyed by data source type, data source and table rather than by profile id.
     */
    public abstract Response getProfileRunMetadata(String dataSourceType, String dataSource, String tableName, SecurityContext securityContext);
}
