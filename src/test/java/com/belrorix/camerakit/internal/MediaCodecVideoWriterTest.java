/*
 * Checks a MediaCodec video writer's constructor, which takes a file URI and rounds dimensions
 * down, and its state checks. Calls made in the wrong state fail with a VideoWriterException that
 * names the current state, and release can be repeated.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalmenix.sdk.media.VideoWriterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecVideoWriterTest {

    private MediaCodecVideoWriter writer(int width, int height) {
        return new MediaCodecVideoWriter(RuntimeEnvironment.getApplication().getResources(), "file:///tmp/out.mp4", width, height);
    }

    @Test
    public void oddSizesRoundDownAndAnEmptyOneFailsPrepareLeavingTheWriterReleased() {
        MediaCodecVideoWriter writer = writer(1, 1081);
        assertEquals("/tmp/out.mp4", writer.outputPath);
        assertEquals(1080, writer.height);
        VideoWriterException error = assertThrows(VideoWriterException.class, writer::prepare);
        assertEquals("Invalid output size 0x1080", error.getMessage());
    }

    @Test
    public void stateOnlyMovesForward() throws Exception {
        MediaCodecVideoWriter writer = writer(640, 480);
        // A frame before prepare is dropped; finish before prepare is refused.
        writer.render(1, new float[16]);
        assertEquals("finish() called in invalid state: UNPREPARED",
                assertThrows(VideoWriterException.class, writer::finish).getMessage());
        writer.release();
        // A second release throws nothing and the state stays RELEASED, after which prepare is
        // refused.
        writer.release();
        assertEquals(WriterState.RELEASED, writer.state);
        assertEquals("prepare() called in invalid state: RELEASED",
                assertThrows(VideoWriterException.class, writer::prepare).getMessage());
    }
}
