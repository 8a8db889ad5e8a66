/*
 * The Result subtype for success; it adds no state or methods.
 */
package com.belrorix.camerakit.internal;

public final class Success extends Result {}
