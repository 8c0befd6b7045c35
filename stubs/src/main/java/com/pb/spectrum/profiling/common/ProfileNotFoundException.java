// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.common;

/**
 * Thrown when no profile has the given id.
 */
public class ProfileNotFoundException extends ProfilingException {
    public ProfileNotFoundException(String message) {
        super(message);
    }
}
