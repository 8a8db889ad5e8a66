/*
 * Runs a video-file frame processor against Robolectric's media shadows. Registered metadata
 * supplies rotation and size, a fake extractor track and a counting decoder stand for the file,
 * and a recording ImageProcessor captures the input it connects. The first test checks the
 * connected input's size, rotation, facing and field of view. It then waits until the decode count
 * shows the file loops, pauses playback, checks that decoding stops, closes the processor and
 * expects a disconnect. The second test expects non-numeric metadata and a zero width to be
 * refused.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;
import java.io.Closeable;
import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoFrameProcessorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ImageProcessor.Input connected;
    private boolean disconnected;

    /**
     * Only input connection matters here. connectInput records the input and returns a closer that
     * sets disconnected; the output and capability hooks return closers that do nothing.
     */
    private final ImageProcessor processor = new ImageProcessor() {
        @Override
        public Closeable connectInput(ImageProcessor.Input input) {
            connected = input;
            return () -> disconnected = true;
        }

        @Override
        public Closeable connectInput(ImageProcessor.Input input, Set<? extends ImageProcessor.Input.Option> options) {
            return connectInput(input);
        }

        @Override
        public Closeable observeRequiredCapabilities(Consumer<Set<ImageProcessor.Input.Capability>> consumer) {
            return () -> { };
        }

        @Override
        public Closeable connectOutput(ImageProcessor.Output output) {
            return () -> { };
        }

        @Override
        public Closeable connectOutput(ImageProcessor.Output output, Set<? extends ImageProcessor.Output.Option> options) {
            return () -> { };
        }
    };

    /**
     * Registers rotation, width and height strings for the source, which the shadow retriever then
     * returns for that file.
     */
    private static void metadata(DataSource source, String rotation, String width, String height) {
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
    }

    @Test
    public void playsTheFileIntoTheProcessorInputInALoop() throws Exception {
        File file = new File("/clip.mp4");
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(file));
        metadata(source, "90", "64", "48");
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 64, 48), new byte[4096]);
        AtomicInteger decoded = new AtomicInteger();
        // The shadow decoder copies each input buffer to the output and counts the call, so
        // decoded tracks playback through the file.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> {
            decoded.incrementAndGet();
            out.put(in);
        }));

        VideoFrameProcessor video = new VideoFrameProcessor(processor, context, file, Integer.MIN_VALUE, true,
                40f, 30f, Collections.emptySet());
        // Metadata rotation 90 stays on the processor, while the input reports 48 by 64, the
        // stored 64 by 48 swapped, and a rotation of 180.
        assertEquals(90, video.rotation);
        assertEquals(48, connected.getWidth());
        assertEquals(64, connected.getHeight());
        assertEquals(180, connected.getRotationDegrees());
        // The true passed to the constructor comes back as front facing, and the 40 as the frame's
        // horizontal field of view.
        assertTrue(connected.getFacingFront());
        assertEquals(40f, connected.readFrame().getHorizontalFieldOfView(), 0f);

        // Four samples a pass: more than twenty decodes means the player went round again.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 10 ms for up to five seconds, so a slow playback thread does not fail the
        // test early.
        while (decoded.get() < 20 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue("decoded " + decoded.get(), decoded.get() >= 20);
        // After this call, decoding gets 100 ms to settle, and the count must then stay flat for
        // another 200 ms.
        video.player.updatePlayback(0, 2, true);
        Thread.sleep(100);
        int held = decoded.get();
        Thread.sleep(200);
        assertEquals(held, decoded.get());
        // Closing the processor runs the closer returned by connectInput.
        video.close();
        assertTrue(disconnected);
    }

    @Test
    public void missingOrEmptySizesAreRefused() {
        File file = new File("/bad.mp4");
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(file));
        // A non-numeric rotation and width make construction throw IllegalStateException.
        metadata(source, "x", "wide", "48");
        assertThrows(IllegalStateException.class, () -> new VideoFrameProcessor(processor, context, file,
                Integer.MIN_VALUE, false, 1f, 1f, Collections.emptySet()));
        File empty = new File("/empty.mp4");
        // A numeric but zero width is refused with IllegalArgumentException instead.
        metadata(DataSource.toDataSource(context, Uri.fromFile(empty)), "0", "0", "48");
        assertThrows(IllegalArgumentException.class, () -> new VideoFrameProcessor(processor, context, empty,
                0, false, 1f, 1f, Collections.emptySet()));
    }
}
