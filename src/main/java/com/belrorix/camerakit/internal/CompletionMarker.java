/*
 * One shared, stateless instance, usable only as a marker value.
 */
package com.belrorix.camerakit.internal;

public final class CompletionMarker {
    public static final CompletionMarker INSTANCE = new CompletionMarker();

    private CompletionMarker() {}
}
