/*
 * Exposes business-rule create, read, tag search, list and update as REST responses by passing
 * each request to a BusinessRuleModelAdapter and wrapping its result in a JAX-RS Response. The
 * adapter is the only shared state; it arrives through the setter and has to be set before any
 * endpoint is called. Every method has the same shape: call the adapter inside a try, then turn
 * failures into a WebApplicationException that carries a ready-built error response with an
 * ApiResponseMessage body. Access denial maps to 401, ApiException, where it is caught, to the
 * status it carries, and anything else to 500.
 */
package com.pb.spectrum.profiling.openapi.v1.api.impl;

import com.pb.spectrum.api.security.ProductSecurityAccessDeniedException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.api.BusinessRuleApiService;
import com.pb.spectrum.profiling.openapi.v1.api.adapters.BusinessRuleModelAdapter;
import com.pb.spectrum.profiling.openapi.v1.model.BusinessRuleEntity;

import java.util.List;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public class BusinessRuleApiServiceImpl extends BusinessRuleApiService {

    /**
     * Adapter that does the real work for every endpoint; if it is still null when a request
     * arrives, the NullPointerException is raised inside the try and the generic catch turns it
     * into a 500.
     */
    BusinessRuleModelAdapter businessRuleModelAdapter;

    public void setBusinessRuleModelAdapter(BusinessRuleModelAdapter businessRuleModelAdapter) {
        this.businessRuleModelAdapter = businessRuleModelAdapter;
    }

    @Override
    public Response addBusinessRule(BusinessRuleEntity body, SecurityContext securityContext) {

        try {
            businessRuleModelAdapter.addBusinessRule(body);
            // Success answers 201 Created with no body; nothing from the adapter is returned to
            // the caller.
            return Response.status(Response.Status.CREATED).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            // Throwing WebApplicationException with a built Response makes JAX-RS send that
            // response as it is, so the caller receives 401 with the exception message wrapped in
            // an error ApiResponseMessage.
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }
        catch ( ApiException ex )  {
            // ApiException keeps its own HTTP status, but only its message text is copied into a
            // new ApiResponseMessage, unlike updateBusinessRule, which sends the exception's own
            // message object.
            throw new WebApplicationException(Response.status(ex.getStatus()).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage() )).build());
        }
        catch (  Exception e )  {
            // The generic catch must stay last, because a narrower catch placed after it would not
            // compile; the client then sees 500 with the raw exception message, which may be null.
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }


    }


    @Override
    public Response getBusinessRule(String ruleName, SecurityContext securityContext) throws NotFoundException {

        try {
            BusinessRuleEntity businessRuleEntity = businessRuleModelAdapter.findBusinessRuleEntityByName(ruleName);
            // No null check is done here, so whatever the adapter returns for the name is sent
            // with 200, and any not-found handling rests with the adapter.
            return Response.ok( businessRuleEntity ).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }
        catch ( ApiException ex )  {
            throw new WebApplicationException(Response.status(ex.getStatus()).entity(new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage() )).build());
        }
        catch (  Exception e )  {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }

    }


    @Override
    public Response findBusinessRulesWithTag(String tag, SecurityContext securityContext) throws NotFoundException {

        try {
            List<BusinessRuleEntity> businessRuleEntityList = businessRuleModelAdapter.findBusinessRuleEntitiesByTag(tag);
            return Response.ok( businessRuleEntityList ).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }
        catch ( Exception e )  {
            // This method has no ApiException branch, so apart from access denial every failure
            // caught here becomes 500 and any status an ApiException carries is not kept.
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }

    }

    @Override
    public Response listBusinessRules(SecurityContext securityContext)
            throws NotFoundException {

        try {
            List<BusinessRuleEntity> businessRuleEntityList = businessRuleModelAdapter.listBusinessRuleEntities();
            // The list is sent with 200 whatever its size, and turning it into JSON is left to the
            // JAX-RS entity provider.
            return Response.ok( businessRuleEntityList ).build();
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }
        catch ( Exception e )  {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }


    }

    @Override
    public Response updateBusinessRule(BusinessRuleEntity body, SecurityContext securityContext) throws NotFoundException {
        try {
            businessRuleModelAdapter.updateBusinessRuleEntity( body );
            // Success answers 200 with no body.
            return Response.ok().build();
        }
        catch ( ApiException ex ) {
            // Here ApiException is caught first and its own ApiResponseMessage is sent with its
            // status, so the adapter controls both the error code and the body.
            throw new WebApplicationException(Response.status(ex.getStatus()).entity( ex.getApiResponseMessage() ).build());
        }
        catch (ProductSecurityAccessDeniedException ex) {
            throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED).entity(new ApiResponseMessage(ApiResponseMessage.ERROR,ex.getMessage())).build());
        }
        catch ( Exception e )  {
            throw new WebApplicationException(Response.serverError().entity(new ApiResponseMessage(ApiResponseMessage.ERROR, e.getMessage() )).build());
        }
    }



}
