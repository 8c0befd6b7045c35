// Stands in for the host platform's class of this name.
package com.pb.spectrum.api.security;

/**
 * Thrown by the host when the caller may not use a product feature. The stand-in host has no
 * sign-in, so nothing throws it here.
 */
public class ProductSecurityAccessDeniedException extends RuntimeException {
}
