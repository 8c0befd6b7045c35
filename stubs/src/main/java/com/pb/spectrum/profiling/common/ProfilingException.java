// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.common;

/**
 * Failure of a profiling lookup.
 */
public class ProfilingException extends Exception {
    public ProfilingException(String message) {
        super(message);
    }
}
