/*
 * Plays a PlaybackSource's video onto a surface through its PlayerCore (the builder's decoders), from
 * the builder's looper (verifyThread throws elsewhere). updatePlayback decides whether it plays: the caller's
 * playWhenReady, held back by an audio-focus command (1 play, 0 wait, -1 do not play).
 */
package com.belrorix.camerakit.internal;

import android.os.Looper;
import android.view.Surface;

public final class VideoPlayer {
    public final PlayerCore core;
    private final Looper applicationLooper;

    public VideoPlayer(CameraKitComponentBuilder builder) {
        this.applicationLooper = builder.looper;
        this.core = new PlayerCore((DecoderFactory) builder.requestProvider.get());
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setAutoPlay(boolean playWhenReady) {
        updatePlayback(core.playbackState.command, 1, playWhenReady);
    }

    public void setVideoSurface(Surface surface) {
        core.setSurface(surface);
    }

    /** The size of the surface shown on, -1 where it is not known; nothing here depends on it. */
    public void setSurfaceSize(int width, int height) {
    }

    /** A new source always starts from its beginning, so resetPosition changes nothing here. */
    public void prepare(PlaybackSource source, boolean resetPosition) {
        core.prepare(source);
    }

    public void updatePlayback(int command, int reason, boolean playWhenReady) {
        core.playbackState.playWhenReady = playWhenReady;
        core.playbackState.command = command;
        core.update();
    }

    public void release() {
        core.release();
    }
}
