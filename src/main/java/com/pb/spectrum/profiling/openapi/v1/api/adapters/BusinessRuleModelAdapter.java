/*
 * Adapts the business rule endpoints to a BusinessRuleManager: incoming API models are validated,
 * converted to repository entities and handed to the manager, and entities coming back are
 * converted to API models. Failures surface as ApiException carrying an HTTP status. The manager
 * is the only shared state and must be set through setBusinessRuleManager before any other method
 * runs.
 */
package com.pb.spectrum.profiling.openapi.v1.api.adapters;

import com.pb.spectrum.platform.server.config.glossary.rulesrepository.BusinessRuleException;
import com.pb.spectrum.platform.server.config.glossary.rulesrepository.BusinessRuleManager;
import com.pb.spectrum.profiling.openapi.v1.api.ApiException;
import com.pb.spectrum.profiling.openapi.v1.api.ApiResponseMessage;
import com.pb.spectrum.profiling.openapi.v1.model.BusinessRuleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.ws.rs.core.Response;

import org.apache.commons.lang3.StringUtils;
import org.springframework.security.access.AccessDeniedException;

public class BusinessRuleModelAdapter {
    // A letter first, then only letters, digits or underscores
    private static final String NAME_REGEX_PATTERN = "^[^ -@\\[-`{-~][^ -/:-@\\[-^{-~`]*";
    private BusinessRuleManager businessRuleManager;

    public void setBusinessRuleManager(BusinessRuleManager businessRuleManager) {
        this.businessRuleManager = businessRuleManager;
    }

    /**
     * Validation runs before the try, so its BAD_REQUEST exceptions reach the caller unchanged
     * instead of being remapped below.
     */
    public void addBusinessRule(BusinessRuleEntity businessRuleEntity) throws ApiException {
        validate(businessRuleEntity);
        try {
            businessRuleManager.createBusinessRule(convertToBusinessRuleEntity(businessRuleEntity));
        } catch (Exception ex) {
            // A BusinessRuleException keeps the status it carries, an AccessDeniedException
            // becomes UNAUTHORIZED, and anything else becomes INTERNAL_SERVER_ERROR; each keeps
            // the original message text.
            if (ex instanceof BusinessRuleException)
                throw new ApiException(((BusinessRuleException) ex).getStatus(),
                        new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
            else if (ex instanceof AccessDeniedException)
                throw new ApiException(Response.Status.UNAUTHORIZED,
                        new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
            else
                throw new ApiException(Response.Status.INTERNAL_SERVER_ERROR,
                        new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
        }
    }

    /**
     * Converts every rule the manager returns, in its order; no rules yields an empty list.
     */
    public List<BusinessRuleEntity> listBusinessRuleEntities() {
        List<com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity> ruleEntities = businessRuleManager
                .findAllBusinessRules();
        List<BusinessRuleEntity> businessRuleEntityList = new ArrayList<>();
        ruleEntities.forEach(e -> {
            businessRuleEntityList.add(convertToBusinessRuleEntityModel(e));
        });
        return businessRuleEntityList;
    }

    /**
     * Same conversion as listBusinessRuleEntities, limited to the rules the manager finds for the
     * tag.
     */
    public List<BusinessRuleEntity> findBusinessRuleEntitiesByTag(String tagName) {
        List<com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity> ruleEntities = businessRuleManager
                .findBusinessRulesWithTag(tagName);
        List<BusinessRuleEntity> businessRuleEntityList = new ArrayList<>();
        ruleEntities.forEach(e -> {
            businessRuleEntityList.add(convertToBusinessRuleEntityModel(e));
        });
        return businessRuleEntityList;
    }

    public BusinessRuleEntity findBusinessRuleEntityByName(String ruleName) throws ApiException {
        com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity ruleEntity = businessRuleManager
                .findBusinessRule(ruleName);
        // A missing rule is reported as NOT_FOUND rather than returned as null.
        if (ruleEntity == null)
			throw new ApiException(Response.Status.NOT_FOUND,
					new ApiResponseMessage(ApiResponseMessage.ERROR, "Business rule with given name does not exist"));

        return convertToBusinessRuleEntityModel(ruleEntity);
    }

    /**
     * Order matters: the body is validated first (BAD_REQUEST), then a rule must already exist
     * under that name (NOT_FOUND), and only then is the update sent, so the name identifies the
     * rule and cannot be changed here.
     */
    public void updateBusinessRuleEntity(BusinessRuleEntity businessRuleEntity) throws ApiException {
        validate(businessRuleEntity);
        com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity dbRuleEntity = businessRuleManager
                .findBusinessRule(businessRuleEntity.getName());
        if (dbRuleEntity == null)
			throw new ApiException(Response.Status.NOT_FOUND,
					new ApiResponseMessage(ApiResponseMessage.ERROR, "Business rule with given name does not exist"));

        try {
            businessRuleManager.updateBusinessRule(convertToBusinessRuleEntity(businessRuleEntity));
        } catch (Exception ex) {
            // Unlike the create path, a BusinessRuleException gets no status of its own here and
            // falls into INTERNAL_SERVER_ERROR; access denial still maps to UNAUTHORIZED.
            if (ex instanceof AccessDeniedException)
                throw new ApiException(Response.Status.UNAUTHORIZED,
                        new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
            else
                throw new ApiException(Response.Status.INTERNAL_SERVER_ERROR,
                        new ApiResponseMessage(ApiResponseMessage.ERROR, ex.getMessage()));
        }
    }


    /**
     * Checks stop at the first failure, in this order: null entity, name missing or not matching
     * the pattern, then empty rule text; each raises BAD_REQUEST with its own message.
     */
    private void validate(BusinessRuleEntity businessRuleEntity) throws ApiException {
        if (businessRuleEntity == null)
			throw new ApiException(Response.Status.BAD_REQUEST,
					new ApiResponseMessage(ApiResponseMessage.ERROR, "The business rule entity can not be null"));

        Pattern namePattern = Pattern.compile(NAME_REGEX_PATTERN);
        if (businessRuleEntity.getName() == null || !namePattern.matcher(businessRuleEntity.getName()).matches()) {
            throw new ApiException(Response.Status.BAD_REQUEST, new ApiResponseMessage(ApiResponseMessage.ERROR,
                    "The entity name shouldn't begin with a number and can have alphanumeric characters and underscore only"));
        }
        // isEmpty rejects null and the empty string but lets whitespace through, so a rule text of
        // two spaces passes.
        if (StringUtils.isEmpty(businessRuleEntity.getBusinessRule())) {
			throw new ApiException(Response.Status.BAD_REQUEST,
					new ApiResponseMessage(ApiResponseMessage.ERROR, "Business rule property can not be null"));
        }
    }

    /**
     * Copies name, rule text, description and tags onto a new repository entity; the last-updated
     * time is not set from the request.
     */
    private com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity convertToBusinessRuleEntity(
            BusinessRuleEntity businessRuleEntity) {
        com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity ruleEntity = new com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity();
        ruleEntity.setName(businessRuleEntity.getName());
        ruleEntity.setBusinessRule(businessRuleEntity.getBusinessRule());
        ruleEntity.setDescription(businessRuleEntity.getDescription());
        ruleEntity.setTags(businessRuleEntity.getTags());
        return ruleEntity;
    }

    private BusinessRuleEntity convertToBusinessRuleEntityModel(
            com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity ruleEntity) {
        BusinessRuleEntity businessRuleEntity = new BusinessRuleEntity();
        businessRuleEntity.setName(ruleEntity.getName());
        businessRuleEntity.setBusinessRule(ruleEntity.getBusinessRule());
        businessRuleEntity.setDescription(ruleEntity.getDescription());
        businessRuleEntity.setTags(ruleEntity.getTags());
        // Only this outbound conversion carries the last-updated time, read from the stored
        // entity.
        businessRuleEntity.setLastUpdatedDateTime(ruleEntity.getLastUpdatedDateTime());
        return businessRuleEntity;
    }
}
