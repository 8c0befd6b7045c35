/*
 * Serves scorecard data over REST: a scorecard's configuration, statistics, a paged preview of
 * rows for one KPI and rule, glossary-level scorecard details, table statistics within a
 * scorecard, and the listing and creation of data quality dimensions. Each method passes its
 * arguments to the ScorecardModelAdapter injected through the setter and wraps the result in a
 * JAX-RS Response. Errors are rethrown as WebApplicationException with a ready response:
 * ApiException keeps its status and message object, access denial gives 401, and other failures
 * give 500. Only addDQDimension checks its input itself, and it alone maps
 * ScorecardRuntimeException to 409 Conflict.
 */
package com.pb.spectrum.profiling.openapi.v1.api.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.api.security.ProductSecurityAccessDeniedException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.api.ScorecardApiService;
import com.pb.spectrum.profiling.openapi.v1.api.adapters.ScorecardModelAdapter;
import com.pb.spectrum.profiling.openapi.v1.model.DQDimension;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardConfiguration;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardDetails;
import com.pb.spectrum.profiling.openapi.v1.model.ScorecardStatistics;
import com.pb.spectrum.profiling.openapi.v1.model.TableStatistics;
import com.pb.spectrum.scorecard.exception.ScorecardRuntimeException;

import java.util.List;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.apache.commons.lang3.StringUtils;

public class ScorecardApiServiceImpl extends ScorecardApiService {
    /**
     * Shared by all endpoints and set through the setter; a request that arrives before that fails
     * with a NullPointerException, which is caught as 500.
     */
    private ScorecardModelAdapter scorecardModelAdapter;

    public void setScorecardModelAdapter(ScorecardModelAdapter scorecardModelAdapter) {
        this.scorecardModelAdapter = scorecardModelAdapter;
    }

    @Override
    public Response getScorecardConfiguration(String scorecardName, SecurityContext securityContext) {
        try {
            // The scorecard name is handed over unchanged; if the adapter throws an ApiException,
            // that exception decides the status and the body.
            ScorecardConfiguration scorecardConfiguration = scorecardModelAdapter.getScorecardConfiguration(scorecardName);
            return Response.ok(scorecardConfiguration).build();
        }
        catch ( ApiException ex ) {
            // The exception's own ApiResponseMessage is sent, rather than a new one built from its
            // message text.
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        } catch (Exception ex) {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
    }

    @Override
    public Response getScorecardStatistics(String scorecardName, SecurityContext securityContext) {
        try {
            ScorecardStatistics scorecardStatistics = scorecardModelAdapter.getScorecardStatistics(scorecardName);
            return Response.ok(scorecardStatistics).build();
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
    public Response getScorecardPreview(String scorecardName, String kpiName, String ruleName, boolean valid, int offset, int limit, SecurityContext securityContext) {
        try {
            // valid, offset and limit are forwarded without range checks, so zero or negative
            // paging values reach the adapter as given.
            List<Map<String, Object>> previewData = scorecardModelAdapter.getScorecardPreview(scorecardName, kpiName, ruleName, valid, offset, limit);
            // Rows are turned into a JSON string by a new ObjectMapper on each call; a
            // serialisation failure becomes 500 through the generic catch.
            return Response.ok(new ObjectMapper().writeValueAsString(previewData)).build();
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
    public Response getGlossaryScorecardStatistics(String glossaryName, SecurityContext securityContext) {
        try  {
            // The lookup is by glossary name and answers with ScorecardDetails, not with the
            // ScorecardStatistics that getScorecardStatistics returns.
            ScorecardDetails scorecardDetails = scorecardModelAdapter.getGlossaryScorecardStatistics(glossaryName);
            return Response.ok(scorecardDetails).build();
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
    public Response getDQDimensions(SecurityContext securityContext) {
        try {
            // There is no ApiException branch here, so every failure except access denial is
            // reported as 500.
            List<DQDimension> dqDimensions = scorecardModelAdapter.getDQDimesions();
            return Response.ok(dqDimensions).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }

        catch (  Exception e )  {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }

    }

    @Override
    public Response addDQDimension(DQDimension dqDimension, SecurityContext securityContext) {
        try {
            // StringUtils.isEmpty is true for both null and "", so a missing body or a missing
            // name gives 400; a name of only spaces such as "  " is not empty and passes.
            if (dqDimension == null || StringUtils.isEmpty(dqDimension.getName())) {
                // This is thrown inside the try, so it runs through the catch blocks below before
                // it leaves the method.
                throw new WebApplicationException(Response.status(Response.Status.BAD_REQUEST).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, "Data Quality Dimension name can not be null")).build());
            }
            // Only the name is persisted; any other fields of the posted dimension are ignored
            // here.
            scorecardModelAdapter.persistDQDimension(dqDimension.getName());
            // Success answers 201 Created with no body.
            return Response.status(Response.Status.CREATED).build();
        } catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
        catch ( ScorecardRuntimeException ex ) {
            // A ScorecardRuntimeException from persisting is reported as 409 Conflict with its
            // message.
            throw new WebApplicationException(Response.status(Response.Status.CONFLICT).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage())).build());
        }
        catch ( WebApplicationException ex ) {
            // keep the prepared response (e.g. BAD_REQUEST) instead of turning it into a server error
            throw ex;
        }
        catch (  Exception e )  {
            // Any remaining failure becomes 500 with the raw exception message, which may be null.
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }
    }

    @Override
    public Response getScorecardProfileTableStatistics(String scorecardName, String modelName, String tableName, SecurityContext securityContext) {
        try {
            // Table statistics here are scoped by scorecard name rather than profile id, then
            // narrowed by model and table.
            TableStatistics tableStatistics = scorecardModelAdapter.getTableStatistics(scorecardName, modelName, tableName);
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
}
