/*
 * Tests the render path of LensCoreImageProcessor under Robolectric. The core host runs tasks
 * inline, and the render executor only stores tasks in a list. The test connects a CameraInput,
 * pushes two frames through the consumer that input was given, and then drains the list. It checks
 * the event log, the parameters sent on configListener, and the processing size. CameraInput
 * writes its attach, read and recycle calls into the shared events list and numbers frames with a
 * read counter.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.common.Consumer;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.CoreConfiguration;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The processor's render queue (EGL and GL as Robolectric shadows them): the input is attached
// before its frames are rendered, frames are rendered in the order they arrive, and the render
// parameters go out once for a new input, not with every frame.
@RunWith(RobolectricTestRunner.class)
public class LensCoreImageProcessorTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Render tasks collect here and run only when the test drains the list, so the order in events
     * follows the order of the queue.
     */
    private final List<Runnable> renderQueue = new ArrayList<>();

    @Test
    public void framesAreRenderedInArrivalOrderAfterTheInputIsAttached() {
        LSCoreManagerWrapper core = new LSCoreManagerWrapper(RuntimeEnvironment.getApplication(),
                new CoreConfiguration.CoreConfigurationBuilder(RuntimeEnvironment.getApplication())
                        .setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build());
        LensCoreImageProcessor processor = new LensCoreImageProcessor(new ComponentHost(core, Runnable::run),
                new ShaderCache(), new TexturedQuadFactory(), value -> {}, new GlWrapper(),
                new EglContextManager(GlesVersion.GLES20, new Egl14Wrapper()), Observables.EMPTY, Observables.EMPTY,
                Observables.EMPTY, task -> renderQueue.add((Runnable) task));
        RecordingObserver params = new RecordingObserver();
        // Subscribed before the input connects, so the parameters sent for the new input are
        // recorded.
        processor.configListener.subscribe(params);
        CameraInput input = new CameraInput();

        processor.connectInput(input);
        // The consumer takes the input whose frame is ready, so the same CameraInput is passed in
        // for each frame.
        input.frames.accept(input);
        input.frames.accept(input);
        for (Runnable task : renderQueue) {
            task.run();
        }

        // The attach event carries the processor's own textureId, which shows that the input was
        // attached to that texture.
        assertEquals(Arrays.asList("attach " + processor.textureId, "read 1", "recycle 1", "read 2", "recycle 2"), events);
        // A back camera at 90 degrees: the 1280x720 frames become a 720x1280 texture.
        assertEquals(1, params.values.size());
        assertTrue(params.values.get(0) instanceof PreviewParams);
        RenderParams sent = (RenderParams) params.values.get(0);
        assertEquals(CameraFacing.CAMERA_FACING_BACK, sent.facing);
        // The processing size comes from the rotated frame, so the width and height are swapped.
        assertEquals(new ProcessingSize(720, 1280), processor.processingSize);
    }

    private final class CameraInput implements ImageProcessor.Input {
        Consumer<ImageProcessor.Input> frames;
        /**
         * Counts readFrame calls. Each frame uses the next number as its timestamp and in its log
         * lines.
         */
        int read;

        @Override
        public void attachToGlContext(int textureId) {
            events.add("attach " + textureId);
        }

        @Override
        public void detachFromGlContext() {
        }

        @Override
        public int getWidth() {
            return 1280;
        }

        @Override
        public int getHeight() {
            return 720;
        }

        @Override
        public int getRotationDegrees() {
            return 90;
        }

        @Override
        public boolean getFacingFront() {
            return false;
        }

        @Override
        public Frame readFrame() {
            // Pre-increment makes the first frame number 1, matching "read 1" in the expected log.
            int number = ++read;
            events.add("read " + number);
            return new Frame() {
                @Override
                public long getTimestamp() {
                    return number;
                }

                @Override
                public float getHorizontalFieldOfView() {
                    return 60f;
                }

                @Override
                public float getVerticalFieldOfView() {
                    return 45f;
                }

                @Override
                public float[] getTransformationMatrix() {
                    // The matrix is the values array of a TransformMatrix built with 3 and null.
                    return new TransformMatrix(3, null).values;
                }

                @Override
                public void recycle() {
                    events.add("recycle " + number);
                }
            };
        }

        @Override
        public Closeable subscribeTo(Consumer<ImageProcessor.Input> onFrameAvailable) {
            // Keeps the processor's frame callback so the test can push frames. Closing the
            // returned handle clears it.
            frames = onFrameAvailable;
            return () -> frames = null;
        }
    }
}
