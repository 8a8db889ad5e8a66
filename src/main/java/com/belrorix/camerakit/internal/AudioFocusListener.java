/*
 * Receives Android audio focus changes and re-posts each one to a Handler, so the handling runs on
 * that handler's thread rather than on the thread that delivered the callback. Each change updates
 * the controller's focus state and, when a player listener is registered, asks the player to
 * update playback while keeping its current playWhenReady flag. A permanent loss abandons focus
 * instead of only recording a state.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;
    public final AudioFocusController focusController;

    public AudioFocusListener(AudioFocusController focusController, Handler handler) {
        this.focusController = focusController;
        this.handler = handler;
    }

    public final void handleFocusChange(int focusChange) {
        AudioFocusController controller = this.focusController;
        // The cases follow the Android AudioManager constants: -3 is a transient loss that allows
        // ducking, -2 a transient loss, -1 a permanent loss and 1 a gain.
        switch (focusChange) {
            case -3:
            case -2: {
                // A loss that allows ducking (-3) only updates the focus state.
                if (focusChange != -2) {
                    controller.setFocusState(3);
                    return;
                }

                // On a transient loss the player gets 0 as its first argument, with 2 if it was
                // set to play and 1 otherwise.
                PlayerFocusListener listener = controller.playerListener;
                if (listener != null) {
                    VideoPlayer player = listener.player;
                    // verifyThread runs before the player's state is read, so playWhenReady is
                    // never read from the wrong thread.
                    player.verifyThread();
                    boolean playWhenReady = player.core.playbackState.playWhenReady;
                    listener.player.updatePlayback(0, playWhenReady ? 2 : 1, playWhenReady);
                }

                controller.setFocusState(2);
                return;
            }
            // A permanent loss passes -1 to the player, and then abandonFocus runs instead of a
            // setFocusState call.
            case -1: {
                PlayerFocusListener listener = controller.playerListener;
                if (listener != null) {
                    VideoPlayer player = listener.player;
                    player.verifyThread();
                    boolean playWhenReady = player.core.playbackState.playWhenReady;
                    listener.player.updatePlayback(-1, !playWhenReady ? 1 : 2, playWhenReady);
                }

                controller.abandonFocus();
                return;
            }
            case 1: {
                // On a gain the focus state is set before the player is told, so the player
                // already sees the new state when it reacts.
                controller.setFocusState(1);
                PlayerFocusListener listener = controller.playerListener;
                if (listener != null) {
                    VideoPlayer player = listener.player;
                    player.verifyThread();
                    boolean playWhenReady = player.core.playbackState.playWhenReady;
                    listener.player.updatePlayback(1, 1, playWhenReady);
                }

                return;
            }
            default:
                Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Posting defers the work, so several changes that arrive quickly are handled one at a
        // time, in order, on the handler's thread.
        handler.post(() -> handleFocusChange(focusChange));
    }

}
