// Stand-in for the lens renderer's ApiLevel: which API a lens may use.
package com.dalmenix.sdk.domain;

public enum ApiLevel {
    PUBLIC,
    PRIVATE,
    DEV
}
