// Stands in for the host platform's class of this name.
package com.pb.spectrum.platform.server.config.glossary.rulesrepository;

import javax.ws.rs.core.Response;

/**
 * Failure of a rules repository update, with the HTTP status that fits it.
 */
public class BusinessRuleException extends RuntimeException {
    private final Response.Status status;

    public BusinessRuleException(Response.Status status, String message) {
        super(message);
        this.status = status;
    }

    public Response.Status getStatus() {
        return status;
    }
}
