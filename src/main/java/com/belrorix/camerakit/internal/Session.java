package com.belrorix.camerakit.internal;

// A player's playback session, timed by the player's clock (not the public camerakit Session).
public final class Session {
    public final Clock clock;

    public Session(Clock clock) {
        this.clock = clock;
    }
}
