// Stands in for the host platform's class of this name.
package com.pb.spectrum.api.glossary.dataqualityrules.config;

/**
 * The condition of a data quality rule.
 */
public class RuleExpression {
    private String expression;

    /**
     * Returns the expression text.
     */
    @Override
    public String toString() {
        return expression;
    }
}
