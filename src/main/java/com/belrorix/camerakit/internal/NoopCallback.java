/*
 * Callback implementation with no members of its own.
 */
package com.belrorix.camerakit.internal;

public final class NoopCallback implements Callback {}
