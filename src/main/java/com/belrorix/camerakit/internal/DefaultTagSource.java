package com.belrorix.camerakit.internal;

// The source of a player's media when none is given.
public final class DefaultTagSource {
    public static final DefaultTagSource INSTANCE = new DefaultTagSource();

    private DefaultTagSource() {}
}
