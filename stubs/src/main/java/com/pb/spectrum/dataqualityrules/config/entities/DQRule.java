// Stands in for the host platform's class of this name.
package com.pb.spectrum.dataqualityrules.config.entities;

import com.pb.spectrum.api.glossary.dataqualityrules.config.RuleExpression;

/**
 * A data quality rule on one table.
 */
public class DQRule {
    private String ruleName;
    private String description;
    private String tableName;
    private RuleExpression ruleExpression;

    public String getRuleName() {
        return ruleName;
    }

    public String getDescription() {
        return description;
    }

    public String getTableName() {
        return tableName;
    }

    public RuleExpression getRuleExpression() {
        return ruleExpression;
    }
}
