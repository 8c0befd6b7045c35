// Stands in for the host platform's class of this name.
package com.pb.spectrum.platform.server.config.glossary.rulesrepository.entities;

import java.util.Date;
import java.util.List;

/**
 * A business rule as the rules repository keeps it.
 */
public class BusinessRuleEntity {
    private String name;
    private String businessRule;
    private String description;
    private List<String> tags;
    private Date lastUpdatedDateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessRule() {
        return businessRule;
    }

    public void setBusinessRule(String businessRule) {
        this.businessRule = businessRule;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Date getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    public void setLastUpdatedDateTime(Date lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }
}
