/*
 * Abstract contract for the business rule endpoints: create, read by name, search by tag, list and
 * update, each given the caller's SecurityContext and answering with a JAX-RS Response. Every
 * method except the create declares NotFoundException, which is unchecked, so the declaration does
 * not force callers to catch it.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import com.pb.spectrum.profiling.openapi.v1.model.BusinessRuleEntity;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class BusinessRuleApiService {
    public abstract Response addBusinessRule(BusinessRuleEntity body,SecurityContext securityContext);
    public abstract Response getBusinessRule(String name,SecurityContext securityContext)
    throws NotFoundException;
    public abstract Response findBusinessRulesWithTag(String tag,SecurityContext securityContext)
    throws NotFoundException;
    public abstract Response listBusinessRules(SecurityContext securityContext)
    throws NotFoundException;
    public abstract Response updateBusinessRule(BusinessRuleEntity body,SecurityContext securityContext)
    throws NotFoundException;
}
