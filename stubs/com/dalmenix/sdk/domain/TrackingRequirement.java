/*
 * Stand-in for the native lens engine's tracking kinds, asked about through
 * LSCoreManagerWrapper.isActiveTracking.
 */
package com.dalmenix.sdk.domain;

public enum TrackingRequirement {
    Face
}
