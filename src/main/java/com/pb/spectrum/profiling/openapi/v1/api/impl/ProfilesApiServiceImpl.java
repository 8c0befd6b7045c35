/*
 * Serves read-only profiling data over REST: the profile list, one profile's configuration, its
 * model, table and column statistics, paged previews of the rows behind a statistic, and run
 * metadata for a data source table. Every method forwards its path and query values unchanged to
 * the shared ProfilesModelAdapter, which is set once through the setter before use, and returns
 * the result as a 200 response. Failures become a WebApplicationException carrying a built error
 * response: ApiException keeps its own status and ApiResponseMessage, access denial becomes 401,
 * and anything else becomes 500. The two preview methods differ by turning their rows into a JSON
 * string themselves.
 */
package com.pb.spectrum.profiling.openapi.v1.api.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.api.security.ProductSecurityAccessDeniedException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.api.ProfilesApiService;
import com.pb.spectrum.profiling.openapi.v1.api.adapters.ProfilesModelAdapter;
import com.pb.spectrum.profiling.openapi.v1.model.ColumnStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.ModelStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.Profile;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ProfileRunMetadata;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;

import java.util.List;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public class ProfilesApiServiceImpl extends ProfilesApiService {

    /**
     * This adapter is the only collaborator of the class; a request handled before
     * setProfilesModelAdapter runs hits a NullPointerException inside the try, which the generic
     * catch reports as 500.
     */
    private ProfilesModelAdapter profilesModelAdapter;

    public void setProfilesModelAdapter(ProfilesModelAdapter profilesModelAdapter) {
        this.profilesModelAdapter = profilesModelAdapter;
    }

    @Override
    public Response getProfiles(SecurityContext securityContext) {
        try {
            List<Profile> profiles = profilesModelAdapter.getProfiles();
            return Response.ok(profiles).build();
        } catch (ProductSecurityAccessDeniedException ex) {
            // getProfiles has no ApiException branch, so only access denial gets its own status,
            // and every other failure falls through to 500 with the exception message.
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception e) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage())).build());
        }
    }

    @Override
    public Response getProfileConfiguration(String profileId, SecurityContext securityContext) {

        try {
            // The profile id is passed through unchanged; any check for an unknown id is left to
            // the adapter, and its ApiException, if thrown, decides the response.
            ProfileConfiguration profileConfiguration = profilesModelAdapter.getProfileConfiguration(profileId);
            return Response.ok(profileConfiguration).build();
        }
        catch ( ApiException ex ) {
            // The exception's own status and ApiResponseMessage are reused as they are, so the
            // adapter chooses both the code and the body.
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            // The catch-all must stay after the narrower catches, since Java rejects a narrower
            // catch that follows it; the client then gets 500 with the raw message.
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getProfileModelStatistics(String profileId, String modelName, SecurityContext securityContext) {
        try {
            // Statistics are looked up by profile id and model name together, and the returned
            // object is turned into JSON by the JAX-RS provider.
            ModelStatistics modelStatistics = profilesModelAdapter.getModelStatistics(profileId, modelName);
            return Response.ok(modelStatistics).build();
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getProfileTableStatistics(String profileId, String modelName, String tableName, SecurityContext securityContext) {
        try {
            // Table statistics narrow the same lookup by one more key, the table name.
            TableStatistics tableStatistics = profilesModelAdapter.getTableStatistics(profileId, modelName, tableName);
            return Response.ok(tableStatistics).build();
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getProfileColumnStatistics(String profileId, String modelName, String tableName, String columnName, SecurityContext securityContext) {
        try {
            // Column statistics take all four keys in the order profile, model, table, column.
            ColumnStatistics columnStatistics = profilesModelAdapter.getColumnStatistics(profileId, modelName, tableName, columnName);
            return Response.ok(columnStatistics).build();
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getColumnStatisticsPreview(String profileId, String modelName, String tableName, String columnName, String statId, String value, int offset, int limit, SecurityContext securityContext) {
        try {
            // offset and limit are passed to the adapter untouched; no range check happens here,
            // so zero or negative values reach the adapter as given.
            List<Map<String, Object>> previewResult = profilesModelAdapter.getColumnStatisticsPreview(profileId, modelName, tableName, columnName, statId, value, offset, limit);
            // The rows are turned into a JSON string by a new ObjectMapper on every call instead
            // of going to the entity provider; a JsonProcessingException from writeValueAsString
            // lands in the generic catch as 500.
            return Response.ok(new ObjectMapper().writeValueAsString(previewResult)).build();
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getTableStatisticsPreview(String profileId, String modelName, String tableName, String statId, String value, int offset, int limit, SecurityContext securityContext) {
        try {
            // Same flow as the column preview but keyed at table level, with no column name.
            List<Map<String, Object>> previewResult = profilesModelAdapter.getTableStatisticsPreview(profileId, modelName, tableName, statId, value, offset, limit);
            return Response.ok(new ObjectMapper().writeValueAsString(previewResult)).build();
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getProfileRunMetadata(String dataSourceType, String dataSource, String tableName, SecurityContext securityContext) {
        try {
            // Run metadata is looked up by data source type, data source and table name rather
            // than by profile id.
            ProfileRunMetadata profileRunMetadata = profilesModelAdapter.getProfileRunMetadata(dataSourceType, dataSource, tableName);
            return Response.ok(profileRunMetadata).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            // Here access denial is caught before ApiException, the reverse of the other methods
            // in this class.
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
        catch ( ApiException ex ) {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        } catch ( Exception ex ) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }
}
