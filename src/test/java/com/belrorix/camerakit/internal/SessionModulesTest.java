package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;

import androidx.appcompat.app.AppCompatActivity;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.Sessions;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The session's wiring: Sessions builds the session through the source component and its lens
 * groups' components (the app has no API token, so this starts behind the token check), and the
 * rules its providers keep.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionModulesTest {

    @Test
    public void aSessionLoadsAndAppliesALensAndDetachesItsImageSourceOnClose() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountDownLatch attached = new CountDownLatch(1);
        AtomicInteger closed = new AtomicInteger();
        TextureInput input = new TextureInput();
        Session session = Sessions.newBuilder(activity, activity).imageProcessorSource(processor -> {
            Closeable connection = processor.connectInput(input);
            attached.countDown();
            return () -> { connection.close(); closed.incrementAndGet(); };
        }).build();
        // The source is attached on the session's thread, as one of its components.
        assertTrue(attached.await(5, TimeUnit.SECONDS));
        // A texture input is rendered by the lens core's image processor the lenses module loads, on its GL thread.
        assertTrue(input.glThread.await(5, TimeUnit.SECONDS));
        input.frames.get().accept(input);
        assertTrue(input.read.await(5, TimeUnit.SECONDS));

        AtomicReference<LensesComponent.Repository.Result> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        session.getLenses().getRepository().get(
                new LensesComponent.Repository.QueryCriteria.Available(Collections.singleton("seasonal")),
                found -> { result.set(found); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<LensesComponent.Lens> lenses = ((LensesComponent.Repository.Result.Some) result.get()).getLenses();
        assertEquals("lens-snowfall", lenses.get(0).getId());

        AtomicReference<Boolean> applied = new AtomicReference<>();
        session.getLenses().getProcessor().apply(lenses.get(0), applied::set);
        assertEquals(Boolean.TRUE, applied.get());
        assertEquals(0, closed.get());
        session.close();
        assertEquals(1, closed.get());
    }

    private static final class TextureInput extends ImageProcessor.Input.BackedBySurfaceTexture {
        final CountDownLatch glThread = new CountDownLatch(1);
        final CountDownLatch read = new CountDownLatch(1);
        final AtomicReference<Consumer<ImageProcessor.Input>> frames = new AtomicReference<>();

        TextureInput() {
            super(new SurfaceTexture(0));
        }

        @Override
        public void attachToGlContext(int textureId) {
            if ("LensCore-GL".equals(Thread.currentThread().getName())) glThread.countDown();
        }

        @Override
        public void detachFromGlContext() {
        }

        @Override
        public int getWidth() {
            return 640;
        }

        @Override
        public int getHeight() {
            return 480;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public boolean getFacingFront() {
            return false;
        }

        @Override
        public Frame readFrame() {
            read.countDown();
            return null;
        }

        @Override
        public Closeable subscribeTo(Consumer<ImageProcessor.Input> onFrameAvailable) {
            frames.set(onFrameAvailable);
            return () -> frames.set(null);
        }
    }

    private static Source<ImageProcessor> source() {
        return processor -> () -> { };
    }

    @Test
    public void theSourceComponentReadsTheOptionsOnceAndFallsBackToNoSource() {
        Source<ImageProcessor> first = source();
        AtomicReference<ExternalOptions> options = new AtomicReference<>(new ExternalOptions(first, null));
        SourceComponentImpl component = new SourceComponentImpl(new ExternalOptionsSupplier(options));
        assertSame(first, new SourceProvider(component).get());
        options.set(new ExternalOptions(source(), null));
        assertSame(first, new SourceProvider(component).get());

        // Another component is another scope: it reads the options as they are now.
        Object unset = new SourceProvider2(new ExternalOptionsSupplier(new AtomicReference<>())).get();
        Object withoutSource = new SourceProvider2(
                new ExternalOptionsSupplier(new AtomicReference<>(new ExternalOptions(null, null)))).get();
        assertNotNull(withoutSource);
        Closeable attached = ((Source) unset).attach(null);
        assertNotNull(attached);
    }

    @Test
    public void aCachingProviderAsksItsProviderOnceEvenUnderRacingReads() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        CountDownLatch release = new CountDownLatch(1);
        CachingProvider provider = new CachingProvider(() -> {
            calls.incrementAndGet();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new Object();
        });
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            Future<?>[] reads = new Future<?>[4];
            for (int i = 0; i < reads.length; i++) {
                reads[i] = pool.submit(provider::get);
            }
            Thread.sleep(50);
            release.countDown();
            Object first = reads[0].get(5, TimeUnit.SECONDS);
            for (Future<?> read : reads) {
                assertSame(first, read.get(5, TimeUnit.SECONDS));
            }
            assertSame(first, provider.get());
            assertEquals(1, calls.get());
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void lazyValuesAreCreatedOnFirstReadAndOnlyOnceInEachMode() {
        for (LazyMode mode : LazyMode.values()) {
            AtomicInteger calls = new AtomicInteger();
            Lazy2 lazy = LazyFactory.create(mode, () -> "value-" + calls.incrementAndGet());
            assertEquals(mode.name(), 0, calls.get());
            assertEquals("value-1", lazy.getValue());
            assertEquals("value-1", lazy.getValue());
            assertEquals(mode.name(), 1, calls.get());
        }
        try {
            LazyFactory.create(null, () -> "");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
