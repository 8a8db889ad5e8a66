/*
 * Enumerates two severity levels, error and warning.
 */
package com.belrorix.camerakit.internal;

public enum IssueSeverity {
    CT_ERROR,
    CT_WARNING
}
