/*
 * Holds the error body a failed call sends back; Jackson writes the two annotated fields as code
 * and message, and the tests read the message text from that body.
 */
package com.pb.spectrum.profiling.openapi.v1.api;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error body of a failed API call: a numeric code and the message text.
 */
public class ApiResponseMessage {
    /**
     * The code every error response carries.
     */
    public static final int ERROR = 1;

    @JsonProperty("code")
    private int code;
    @JsonProperty("message")
    private String message;

    public ApiResponseMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
