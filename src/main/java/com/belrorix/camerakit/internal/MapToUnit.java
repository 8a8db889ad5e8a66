package com.belrorix.camerakit.internal;

/**
 * Maps every {@link UpstreamSignal} to the shared {@link CompletionMarker}.
 */
public final class MapToUnit implements Function {
    public static final MapToUnit INSTANCE = new MapToUnit();

    @Override
    public final Object apply(Object obj) {
        Checks.checkNotNullParameter((UpstreamSignal) obj, "");
        return CompletionMarker.INSTANCE;
    }
}
