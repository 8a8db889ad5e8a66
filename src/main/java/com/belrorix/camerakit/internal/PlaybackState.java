/*
 * Whether the player should play: the caller's playWhenReady, and the audio-focus command that may
 * hold it back (1 play, 0 wait, -1 do not play).
 */
package com.belrorix.camerakit.internal;

public final class PlaybackState {
    public volatile boolean playWhenReady;
    public volatile int command = 1;
}
