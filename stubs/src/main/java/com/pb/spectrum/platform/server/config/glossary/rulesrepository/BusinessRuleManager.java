// Stands in for the host platform's class of this name.
package com.pb.spectrum.platform.server.config.glossary.rulesrepository;

import com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities.BusinessRuleEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import stubhost.HostStore;

/**
 * Keeps the business rules of the store; adding or updating a rule stamps its time.
 */
public class BusinessRuleManager {
    private final HostStore store;

    public BusinessRuleManager(HostStore store) {
        this.store = store;
    }

    /**
     * Adds the rule; throws BusinessRuleException with CONFLICT when one of this name exists.
     */
    public synchronized void createBusinessRule(BusinessRuleEntity rule) {
        if (indexOf(rule.getName()) >= 0) {
            throw new BusinessRuleException(Response.Status.CONFLICT, "Business rule " + rule.getName() + " already exists");
        }
        rule.setLastUpdatedDateTime(new Date());
        store.getBusinessRules().add(rule);
    }

    public synchronized List<BusinessRuleEntity> findAllBusinessRules() {
        return new ArrayList<>(store.getBusinessRules());
    }

    public synchronized List<BusinessRuleEntity> findBusinessRulesWithTag(String tag) {
        return store.getBusinessRules().stream().filter(rule -> rule.getTags() != null && rule.getTags().contains(tag))
                .collect(Collectors.toList());
    }

    /**
     * Returns the rule of this name, or null.
     */
    public synchronized BusinessRuleEntity findBusinessRule(String name) {
        int index = indexOf(name);
        return index < 0 ? null : store.getBusinessRules().get(index);
    }

    /**
     * Replaces the stored rule of the same name; throws BusinessRuleException with NOT_FOUND when
     * there is none.
     */
    public synchronized void updateBusinessRule(BusinessRuleEntity rule) {
        int index = indexOf(rule.getName());
        if (index < 0) {
            throw new BusinessRuleException(Response.Status.NOT_FOUND, "Business rule " + rule.getName() + " does not exist");
        }
        rule.setLastUpdatedDateTime(new Date());
        store.getBusinessRules().set(index, rule);
    }

    private int indexOf(String name) {
        List<BusinessRuleEntity> rules = store.getBusinessRules();
        for (int index = 0; index < rules.size(); index++) {
            if (rules.get(index).getName().equals(name)) {
                return index;
            }
        }
        return -1;
    }
}
