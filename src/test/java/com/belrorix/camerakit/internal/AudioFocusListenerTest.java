/*
 * Drives an AudioFocusController, built over the Robolectric AudioManager and a main-looper
 * Handler, through four focus changes and checks how each moves the controller's focusState and
 * the command field of the player's PlaybackState. A transient loss sets the command at once but
 * only settles after the main looper is idled, while changes passed to handleFocusChange take
 * effect without idling. A full loss leaves the listener abandoned on the AudioManager and the
 * player not playing.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusListenerTest {

    @Test
    public void focusChangesHoldBackAndResumeThePlayer() {
        Context context = RuntimeEnvironment.getApplication();
        VideoPlayer player = new VideoPlayer(new CameraKitComponentBuilder(context, PlayerDefaults.renderers(context, false)));
        player.setAutoPlay(true);
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        AudioFocusController controller = new AudioFocusController(audioManager,
                new Handler(Looper.getMainLooper()), new PlayerFocusListener(player));
        PlaybackState state = player.core.playbackState;

        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(1, state.command);
        // Running the Handler's queued work brings the command back to 0 and focusState to 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, state.command);
        assertTrue(state.playWhenReady);
        assertEquals(2, controller.focusState);

        // A duckable loss moves only focusState; the command stays 0.
        controller.focusListener.handleFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(3, controller.focusState);
        assertEquals(0, state.command);

        controller.focusListener.handleFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1, controller.focusState);
        assertEquals(1, state.command);

        controller.focusListener.handleFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(-1, state.command);
        assertEquals(0, controller.focusState);
        assertEquals(controller.focusListener, shadowOf(audioManager).getLastAbandonedAudioFocusListener());
        assertFalse(player.core.isPlaying());
        player.release();
    }
}
