/*
 * Keeps one zero-length byte array; it has no elements, so it can be shared freely.
 */
package com.belrorix.camerakit.internal;

// Shared empty arrays.
public final class EmptyBuffers {
    public static final byte[] EMPTY = new byte[0];

    private EmptyBuffers() {}
}
