/*
 * The audio focus a player follows: focusState is 0 without focus, 1 with it, 2 lost for a while
 * and 3 ducked under another sound. The system's focus changes reach it through focusListener on
 * the handler's thread; abandonFocus gives the focus back.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public PlayerFocusListener playerListener;
    public int focusState;

    public AudioFocusController(AudioManager audioManager, Handler handler, PlayerFocusListener playerListener) {
        this.audioManager = audioManager;
        this.playerListener = playerListener;
        this.focusListener = new AudioFocusListener(this, handler);
    }

    public void setFocusState(int focusState) {
        this.focusState = focusState;
    }

    public void abandonFocus() {
        if (focusState != 0) {
            audioManager.abandonAudioFocus(focusListener);
            setFocusState(0);
        }
    }
}
