// Stand-in for the lens renderer's ResourcesInitMode: whether the core loads its resources up front
// or when first needed.
package com.dalmenix.sdk.domain;

public enum ResourcesInitMode {
    Lazy,
    Prefetch
}
