/*
 * Runs the session stack under Robolectric: one end-to-end test builds a session on a real
 * activity, pushes a frame from a fake texture input, applies a lens and closes, and the others
 * call DefaultSessionModule's provider methods and small providers directly. SESSION is a static
 * stub whose close only bumps sessionsClosed, and aggregator wraps a given sender in an
 * EventAggregator around that stub. Work that runs on other threads is awaited with latches, short
 * polling loops or the await helper, which blocks until a stream ends. The metrics test uses the
 * application's metrics file across three aggregators in turn.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.Session;
import com.belrorix.camerakit.Sessions;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.UnauthorizedApplicationException;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The session's wiring: Sessions builds the session through the source component, its lens
 * groups' repositories and the session module (the app has no API token, so this starts behind the
 * token check), and the rules its providers and the session module keep.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionModulesTest {

    @Test
    public void aSessionLoadsAndAppliesALensAndDetachesItsImageSourceOnClose() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // Set before the build and cleared only after close, so it is in place for the session's
        // whole life.
        System.setProperty("camerakit.endpoint", "127.0.0.1:8443");
        CountDownLatch attached = new CountDownLatch(1);
        AtomicInteger closed = new AtomicInteger();
        TextureInput input = new TextureInput();
        // The source connects the texture input, releases attached, and returns a closer that
        // closes the connection and counts the close, so closed stays 0 until the session closes.
        Session session = Sessions.newBuilder(activity, activity).imageProcessorSource(processor -> {
            Closeable connection = processor.connectInput(input);
            attached.countDown();
            return () -> { connection.close(); closed.incrementAndGet(); };
        }).build();
        // The source is attached on the session's thread, as one of its components.
        assertTrue(attached.await(5, TimeUnit.SECONDS));
        // A texture input is rendered by the lens core's image processor the lenses module loads, on its GL thread.
        assertTrue(input.glThread.await(5, TimeUnit.SECONDS));
        // It subscribes to the input's frames right after attaching it.
        for (int i = 0; i < 50 && input.frames.get() == null; i++) {
            // Up to 50 polls 100 ms apart, about 5 s, for the frame callback to be stored.
            Thread.sleep(100);
        }
        // Pushing one frame by hand must lead to readFrame, which releases the read latch.
        input.frames.get().accept(input);
        assertTrue(input.read.await(5, TimeUnit.SECONDS));
        // The session module tracks the session in the session file as it starts.
        File details = new File(DefaultSessionModule.provideSessionFile(activity), "session_details.json");
        for (int i = 0; i < 50 && !details.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(details.exists());

        AtomicReference<LensesComponent.Repository.Result> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // Asks for available lenses in the group seasonal; the callback stores the result and
        // releases the latch, and the result is expected to be Some with lens-snowfall first.
        session.getLenses().getRepository().get(
                new LensesComponent.Repository.QueryCriteria.Available(Collections.singleton("seasonal")),
                found -> { result.set(found); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<LensesComponent.Lens> lenses = ((LensesComponent.Repository.Result.Some) result.get()).getLenses();
        assertEquals("lens-snowfall", lenses.get(0).getId());

        AtomicReference<Boolean> applied = new AtomicReference<>();
        session.getLenses().getProcessor().apply(lenses.get(0), applied::set);
        // No wait follows apply, so its callback has to have set TRUE before apply returns; the
        // source is still open.
        assertEquals(Boolean.TRUE, applied.get());
        assertEquals(0, closed.get());
        // Going to the background publishes the session's metrics (the session's numbers, reported just
        // after the session file is written) through its network client, whose channel is built then,
        // so nothing is left to keep at close; unpublished, they would be kept in the metrics file.
        Thread.sleep(2000);
        // Pausing and stopping move the activity to the background; the sleeps before and after
        // give the metrics publish time to finish before close.
        controller.pause().stop();
        Thread.sleep(500);
        session.close();
        System.clearProperty("camerakit.endpoint");
        assertEquals(1, closed.get());
        // After close, no metrics file is left.
        assertTrue(!DefaultSessionModule.provideMetricsFile(activity).exists());
    }

    private static final AtomicInteger sessionsClosed = new AtomicInteger();

    /**
     * getLenses returns null and close only counts, so tests read sessionsClosed to learn whether
     * a handler closed the session.
     */
    private static final Session SESSION = new Session() {
        @Override
        public LensesComponent getLenses() {
            return null;
        }

        @Override
        public void close() {
            sessionsClosed.incrementAndGet();
        }
    };

    private static EventAggregator aggregator(Context context, EventSender sender) {
        // One MetricEventPublisher over the given sender fills all four publisher slots, with the
        // stub session, empty maybes and a fresh Disposer; the sender lambda decides whether
        // publishing succeeds, throws or counts.
        MetricEventPublisher publisher = new MetricEventPublisher(sender, null);
        return DefaultSessionModule.provideEventAggregator(SESSION, context, publisher, publisher, publisher, publisher,
                null, EmptyMaybe.EMPTY, EmptyMaybe.EMPTY, EmptyMaybe.EMPTY, new Disposer(), null);
    }

    @Test
    public void metricsUnpublishedAtCloseAreKeptUntilTheNextSessionPublishesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File stored = DefaultSessionModule.provideMetricsFile(context);
        // The first sender returns 0; after a counter of 3 named lens_applied is reported and the
        // aggregator closed, the metrics file exists.
        EventAggregator first = aggregator(context, (events, metadata, options) -> 0);
        DefaultSessionModule.provideOperationalMetricReporter(first, new Disposer(), null)
                .report(new CounterMetric("lens_applied", System.currentTimeMillis(), 3L));
        first.close();
        assertTrue(stored.exists());

        // A failed publish keeps the events: the session after it still has them.
        CountDownLatch failed = new CountDownLatch(1);
        // The second sender throws RpcException; the latch proves a publish was tried, and the
        // file still has to exist after close.
        EventAggregator second = aggregator(context, (events, metadata, options) -> {
            failed.countDown();
            throw new RpcException("unavailable", null);
        });
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        second.close();
        assertTrue(stored.exists());

        List<Object> sent = new CopyOnWriteArrayList<>();
        CountDownLatch published = new CountDownLatch(1);
        // The third sender copies each event and returns how many it holds; exactly one event, the
        // counter kept since the first aggregator, has to arrive.
        EventAggregator third = aggregator(context, (events, metadata, options) -> {
            for (Object event : events) {
                sent.add(event);
            }
            published.countDown();
            return sent.size();
        });
        assertTrue(published.await(5, TimeUnit.SECONDS));
        assertEquals(1, sent.size());
        // The event bytes read as a UTF name, a long the test skips, then the long value 3.
        DataInputStream counter = new DataInputStream(new ByteArrayInputStream((byte[]) sent.get(0)));
        assertEquals("lens_applied", counter.readUTF());
        counter.readLong();
        assertEquals(3L, counter.readLong());
        // A successful publish removes the stored file.
        assertTrue(!stored.exists());
        third.close();
    }

    private static void await(ObservableFactory work) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Ignores onSubscribe and onNext and releases the latch on the first terminal signal; the
        // test fails if none arrives within 5 s.
        work.subscribe(new Subscriber() {
            @Override
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable error) {
                done.countDown();
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void theSessionDetailsCountEachSessionOfTheDay() throws Exception {
        List<Object> reports = new CopyOnWriteArrayList<>();
        // Tracker on the application context with the real serializer, a list as the report sink
        // and the module's executors; two writes, each awaited in turn, give reports 0 and 1.
        SessionDetailsWriter tracker = DefaultSessionModule.provideSessionTracker(RuntimeEnvironment.getApplication(),
                SessionDetailsSerializer.INSTANCE, reports::add,
                new SchedulersHolder(DefaultSessionModule.provideExecutors(null)));
        await(tracker.writeSessionDetailsAsync());
        await(tracker.writeSessionDetailsAsync());

        SessionNumbersReport first = (SessionNumbersReport) reports.get(0);
        SessionNumbersReport second = (SessionNumbersReport) reports.get(1);
        // First write: count 1 and a first launch; second: count 2, dailySessions 2, not a first
        // launch.
        assertEquals(1L, first.sessionCount);
        assertTrue(first.firstLaunch);
        assertEquals(2L, second.sessionCount);
        assertEquals(2L, second.dailySessions);
        assertTrue(!second.firstLaunch);
    }

    @Test
    public void onlyAnUnauthorizedCallClosesTheSessionAndEveryErrorIsReported() {
        int closedBefore = sessionsClosed.get();
        List<Object> operational = new ArrayList<>();
        List<Object> business = new ArrayList<>();
        Consumer handler = DefaultSessionModule.errorHandler(new AtomicReference<>(), SESSION, operational::add,
                business::add, new Disposer());
        // A plain exception leaves the session open.
        handler.accept(new IllegalStateException("broken"));
        assertEquals(closedBefore, sessionsClosed.get());

        UserAgent agent = new UserAgent(new ApplicationInfo("app-id", "token", null, null, false, false),
                new LibraryInfo("Camera-Kit", "1.51.0"), null, "client");
        // An OK status leaves the session open; PERMISSION_DENIED then closes it exactly once.
        DefaultSessionModule.onCallStatus(handler, agent, new CallStatus(StatusCode.OK, null));
        assertEquals(closedBefore, sessionsClosed.get());
        DefaultSessionModule.onCallStatus(handler, agent, CallStatus.PERMISSION_DENIED);
        assertEquals(closedBefore + 1, sessionsClosed.get());
        assertEquals(2, operational.size());
        assertEquals("unauthorized", ((OperationFailedReport) business.get(1)).type);
    }

    /**
     * Releases glThread when attached on a thread named LensCore-GL, releases read on readFrame,
     * and stores the frame callback so the test can push a frame; the closer from subscribeTo
     * clears it.
     */
    private static final class TextureInput extends ImageProcessor.Input.BackedBySurfaceTexture {
        final CountDownLatch glThread = new CountDownLatch(1);
        final CountDownLatch read = new CountDownLatch(1);
        final AtomicReference<Consumer<ImageProcessor.Input>> frames = new AtomicReference<>();

        TextureInput() {
            super(new SurfaceTexture(0));
        }

        @Override
        public void attachToGlContext(int textureId) {
            // Only the thread name is checked; an attach on any other thread leaves the latch
            // closed.
            if ("LensCore-GL".equals(Thread.currentThread().getName())) glThread.countDown();
        }

        @Override
        public void detachFromGlContext() {
        }

        /**
         * Fixed 640 by 480 frames, unrotated and not front-facing.
         */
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
        // Source whose attach returns a closer that does nothing.
        return processor -> () -> { };
    }

    @Test
    public void theSourceComponentReadsTheOptionsOnceAndFallsBackToNoSource() {
        Source<ImageProcessor> first = source();
        AtomicReference<ExternalOptions> options = new AtomicReference<>(new ExternalOptions(first, null));
        SourceComponentImpl component = new SourceComponentImpl(new ExternalOptionsSupplier(options));
        assertSame(first, new SourceProvider(component).get());
        options.set(new ExternalOptions(source(), null));
        // The component read its options once: after they are replaced, a new SourceProvider over
        // the same component still returns the first source.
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
        // The supplier blocks on the release latch, and the 50 ms sleep lets the four pool reads
        // start before release, so they race on the first value.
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
            // All four reads and a later one share one object, and the supplier ran once.
            assertSame(first, provider.get());
            assertEquals(1, calls.get());
        } finally {
            pool.shutdownNow();
        }
    }

    @Test
    public void lazyValuesAreCreatedOnFirstReadAndOnlyOnceInEachMode() {
        // Each mode gets a fresh counter: no call on create, value-1 on both reads, one call in
        // total.
        for (LazyMode mode : LazyMode.values()) {
            AtomicInteger calls = new AtomicInteger();
            Lazy2 lazy = LazyFactory.create(mode, () -> "value-" + calls.incrementAndGet());
            assertEquals(mode.name(), 0, calls.get());
            assertEquals("value-1", lazy.getValue());
            assertEquals("value-1", lazy.getValue());
            assertEquals(mode.name(), 1, calls.get());
        }
        try {
            // A null mode is rejected with a NullPointerException.
            LazyFactory.create(null, () -> "");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
