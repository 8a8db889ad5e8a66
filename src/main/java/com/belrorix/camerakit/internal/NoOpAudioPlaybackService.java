/*
 * Implements the audio playback service contract with no effect: control calls do nothing, queries
 * report not playing and a zero position, volume, pan and duration, and every call that returns a
 * boolean reports false. The class holds no state, so one shared instance serves every caller.
 */
package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.audio.AudioTrackStateCallback;
import com.dalmenix.sdk.audio.ScenariumAudioPlaybackService;

public final class NoOpAudioPlaybackService implements ScenariumAudioPlaybackService {
    public static final NoOpAudioPlaybackService INSTANCE = new NoOpAudioPlaybackService();

    @Override
    public final boolean isPlaying(int i) {
        return false;
    }

    @Override
    public final void close(int i) {
    }

    @Override
    public final void setPan(int i, float f) {
    }

    @Override
    public final boolean stop(int i) {
        return false;
    }

    @Override
    public final void setMainVolume(float f, boolean z) {
    }

    @Override
    public final float getPosition(int i) {
        return 0.0f;
    }

    @Override
    public final void setVolume(int i, float f) {
    }

    @Override
    public final boolean pause(int i) {
        return false;
    }

    @Override
    public final float getVolume(int i) {
        return 0.0f;
    }

    @Override
    public final boolean resume(int i) {
        return false;
    }

    @Override
    public final void shutdownService() {
    }

    @Override
    public final void closeAll() {
    }

    @Override
    public final float getDuration(int i) {
        return 0.0f;
    }

    @Override
    public final void startService() {
    }

    @Override
    public final float getPan(int i) {
        return 0.0f;
    }

    @Override
    public final boolean setPosition(int i, float f) {
        return false;
    }

    @Override
    public final int open(String str, AudioTrackStateCallback audioTrackStateCallback) {
        // Returns 0 as the track handle and never invokes the callback, so no state change is ever
        // reported for the handle.
        return 0;
    }

    @Override
    public final boolean play(int i, int i2) {
        return false;
    }
}
