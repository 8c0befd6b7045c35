// Stands in for the host platform's class of this name.
package com.pb.spectrum.scorecard.exception;

/**
 * Failure of a scorecard lookup or update.
 */
public class ScorecardRuntimeException extends RuntimeException {
    public ScorecardRuntimeException(String message) {
        super(message);
    }
}
