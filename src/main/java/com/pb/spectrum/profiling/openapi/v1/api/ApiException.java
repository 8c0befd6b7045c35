/*
 * Checked exception that carries an HTTP status and the response message to send; its exception
 * text is read from the message, so the message must not be null.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import javax.ws.rs.core.Response;

public class ApiException extends Exception{
	private Response.Status status;
	private ApiResponseMessage message;

	public ApiException(Response.Status status, ApiResponseMessage message) {
	    super(message.getMessage());
	    this.message = message;
	    this.status = status;
    }

	public Response.Status getStatus() {
        return status;
    }

    public ApiResponseMessage getApiResponseMessage(){
		return message;
	}
}
