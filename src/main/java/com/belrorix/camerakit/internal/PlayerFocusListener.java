/*
 * Links a player to the audio focus it follows.
 */
package com.belrorix.camerakit.internal;

public final class PlayerFocusListener {
    public final VideoPlayer player;

    public PlayerFocusListener(VideoPlayer player) {
        this.player = player;
    }
}
