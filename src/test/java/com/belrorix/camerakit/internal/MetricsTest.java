/*
 * Checks the pieces of the metrics pipeline: a custom event builder's dimension limit, extension
 * metric sources keyed by a unique prefix, and error classification into operational counters and
 * business reports. It also covers lazy batch publishing, memory-usage events, encoding of
 * business events into batches, a session-details writer that counts sessions in a file, and an
 * exclusive lease over a file-backed queue. A TestScheduler and a second executor control when
 * queued work runs and which thread blocks.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belrorix.camerakit.UnauthorizedApplicationException;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.camerakit.metrics.ExtensionOperationalMetricBinaryEventSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void customEventBuilderTakesFiveDimensionsOnly() {
        CustomEventBuilder builder = new CustomEventBuilder() {
            @Override
            public String eventName() {
                return "test";
            }
        };
        for (int i = 0; i < 5; i++) {
            builder.addDimension("k" + i, "v" + i);
        }
        try {
            builder.addDimension("k5", "v5");
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Cannot add [k5.v5]"));
        }
        // Five dimensions give ten entries, so each dimension is stored as a key entry and a value
        // entry. The sixth is refused without adding anything.
        assertEquals(10, builder.dimensions.size());
    }

    @Test
    public void metricSourceFactoryRejectsBadAndClaimedPrefixesAndTagsPayloads() {
        List<Object> reported = new ArrayList<>();
        ExtensionMetricSourceFactory factory = new ExtensionMetricSourceFactory(reported::add);
        ExtensionOperationalMetricBinaryEventSource source = factory.createFor("ext");
        // The source wraps each payload in a PrefixedMetricEvent that carries its prefix and
        // passes it to the report callback.
        source.accept(new byte[]{7});
        PrefixedMetricEvent event = (PrefixedMetricEvent) reported.get(0);
        assertEquals("ext", event.prefix);
        assertEquals(7, event.payload[0]);
        // A blank prefix, a prefix with a dot and an already claimed prefix ("ext" above) are each
        // refused. A new prefix is still accepted afterwards.
        for (String bad : new String[]{"  ", "a.b", "ext"}) {
            try {
                factory.createFor(bad);
                fail(bad);
            } catch (IllegalArgumentException | IllegalStateException expected) {
            }
        }
        factory.createFor("other");
    }

    @Test
    public void errorMetricsCountByCategoryAndCarryTheLensId() {
        List<Object> operational = new ArrayList<>();
        List<Object> business = new ArrayList<>();
        ErrorMetricsConsumer consumer = new ErrorMetricsConsumer(operational::add, business::add);
        // Each error adds one operational counter in order, which is why the third error's counter
        // sits at index 2. The lens failure and the unauthorized error each add a business report,
        // and the unauthorized one has no lens id.
        consumer.accept(new LensesComponent.Processor.Failure.Lens("lens-1", "broken", null));
        consumer.accept(new UnauthorizedApplicationException("denied"));
        consumer.accept(new IllegalStateException("odd"));
        assertEquals("handled_exception.lens_error", ((CounterMetric) operational.get(0)).name);
        OperationFailedReport lensReport = (OperationFailedReport) business.get(0);
        assertEquals("lens-1", lensReport.lensId);
        assertEquals("broken", lensReport.message);
        assertEquals("unauthorized", ((OperationFailedReport) business.get(1)).type);
        assertNull(((OperationFailedReport) business.get(1)).lensId);
        assertEquals("handled_exception.unexpected", ((CounterMetric) operational.get(2)).name);
    }

    @Test
    public void publishingSendsTheBatchWhenSubscribedAndReportsRpcFailures() {
        List<Object> calls = new ArrayList<>();
        RequestMetadata metadata = new RequestMetadata() { };
        RuntimeException[] failure = {null};
        EventSender sender = (events, meta, options) -> {
            calls.add(events);
            calls.add(options);
            if (failure[0] != null) throw failure[0];
            return "accepted";
        };
        EventPublisher publisher = new EventPublisher(new MetricEventPublisher(sender, "deadline"), List.of("e1", "e2"));
        // apply only builds the task, and nothing is sent until the task is subscribed.
        SingleTask task = (SingleTask) publisher.apply(metadata);
        assertTrue(calls.isEmpty());
        RecordingObserver observer = new RecordingObserver();
        task.subscribe(observer);
        // The sender receives the event list and the publisher's options, here "deadline", and its
        // return value is emitted.
        assertEquals(List.of(List.of("e1", "e2"), "deadline"), calls);
        assertEquals(List.of("accepted"), observer.values);

        // Each subscription sends again, so the same task can be retried. An RpcException and any
        // other exception both reach the observer as the same instance.
        failure[0] = new RpcException("unavailable", null);
        RecordingObserver failed = new RecordingObserver();
        task.subscribe(failed);
        assertSame(failure[0], failed.errors.get(0));
        failure[0] = new IllegalStateException("bug");
        RecordingObserver broken = new RecordingObserver();
        task.subscribe(broken);
        assertSame(failure[0], broken.errors.get(0));
    }

    @Test
    public void memoryUsageOfALensIsReportedWithTheTime() {
        List<Object> reported = new ArrayList<>();
        // The clock function returns 77 for any unit, and that value becomes the event's
        // timestamp.
        new MemoryUsageReporter(reported::add, unit -> 77L).accept(new Pair2(new MessageResource("lens-1"), 4096));
        com.belrorix.camerakit.extension.profiling.Profiler.Event.Lenses.EstimatedMemoryUsageChanged event =
                (com.belrorix.camerakit.extension.profiling.Profiler.Event.Lenses.EstimatedMemoryUsageChanged) reported.get(0);
        assertEquals("lens-1", event.getLensId());
        assertEquals(4096, event.getBytes());
        assertEquals(77L, event.getTimestamp());
    }

    @Test
    public void businessEventsBecomeOneEventBatches() {
        List<Object> sent = new ArrayList<>();
        android.content.pm.ApplicationInfo app = new android.content.pm.ApplicationInfo();
        app.packageName = "com.velnotec.app";
        long[] sequence = {41};
        // The sequence supplier pre-increments, so each call hands out the next number, starting
        // at 42.
        ProtoMetricEventReporter reporter = new ProtoMetricEventReporter("session-7",
                new UserAgent(new ApplicationInfo("app-id", null, null, null, false, false),
                        new LibraryInfo("Camera-Kit", "1.51.0"), app, "client-3"), () -> null, sent::add, () -> 2,
                () -> ++sequence[0], () -> NetworkTransport.WIFI, () -> "ranking-1");
        new ErrorMetricsConsumer(event -> { }, reporter)
                .accept(new LensesComponent.Processor.Failure.Lens("lens-1", "broken", null));

        BusinessEventWrapper wrapper = (BusinessEventWrapper) sent.get(0);
        byte[] bytes = wrapper.batch.toByteArray();
        // ISO-8859-1 maps each byte to one char, so the ASCII strings embedded in the encoded
        // batch appear verbatim in text.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : new String[]{"client-3", "session-7", "com.velnotec.app", "ranking-1", "lens_error", "lens-1", "broken", "1.51.0"}) {
            assertTrue(part, text.contains(part));
        }
        // Parsing the bytes against an empty batch prototype yields a batch equal to the one sent.
        assertEquals(wrapper.batch, AbstractMessage.parseFrom(CameraKitEventBatch.newBuilder().build(), bytes));
        assertEquals(42, sequence[0]);

        try {
            // A BusinessEvent that the reporter has no branch for fails with NoWhenBranchException
            // and sends nothing. The sequence still advances to 43, so the number is drawn before
            // the event type is checked.
            reporter.report(new BusinessEvent() {
                @Override
                public long getTimestamp() {
                    return 0;
                }
            });
            fail();
        } catch (NoWhenBranchException expected) {
        }
        assertEquals(1, sent.size());
        assertEquals(43, sequence[0]);
    }

    /** Keeps session details as "id,first,day,month,year". */
    private static final class CsvSerializer implements JsonSerializer {
        @Override
        public Object fromJson(InputStream input, Class type) {
            // Reads a single line and splits it on commas, so the fields must appear in the order
            // toJson writes them. A line with fewer than five fields fails on the array index.
            String[] f = new Scanner(input, "UTF-8").nextLine().split(",");
            return new SessionDetails(Long.parseLong(f[0]), Boolean.parseBoolean(f[1]),
                    Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]));
        }

        @Override
        public String toJson(Object value) {
            SessionDetails d = (SessionDetails) value;
            // Writes the five fields in the order fromJson reads them, with no line terminator.
            return d.getSessionId() + "," + d.isFirstSessionOfTheMonth() + "," + d.getPstDateDay() + ","
                    + d.getPstDateMonth() + "," + d.getPstDateYear();
        }
    }

    @Test
    public void sessionDetailsWriterCountsSessionsOfTheDayInItsFile() throws Exception {
        File dir = new File(folder.getRoot(), "sessions");
        List<SessionDetailsSnapshot> written = new ArrayList<>();
        TestScheduler scheduler = new TestScheduler();
        // The "sessions" folder is not created here, yet the file is read from it later, so the
        // writer makes it. The clock returns 1234 for any unit.
        SessionDetailsWriter writer = new SessionDetailsWriter(() -> dir,
                (unit, details) -> written.add((SessionDetailsSnapshot) details), unit -> 1234L,
                new CsvSerializer(), new Scheduler(scheduler));
        RecordingObserver first = new RecordingObserver();
        writer.writeSessionDetailsAsync().subscribe(first);
        // Work is queued on the TestScheduler, so nothing is written until advanceTimeBy(0) runs
        // the due tasks.
        assertTrue(written.isEmpty());
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        // The second write reads the file left by the first. That is how it numbers session 2 and
        // marks it as not the first of the month.
        writer.writeSessionDetailsAsync().subscribe(new RecordingObserver());
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);

        assertEquals(1, first.completions);
        assertEquals(2, written.size());
        assertEquals(1, written.get(0).sessionId);
        assertTrue(written.get(0).firstSessionOfTheMonth);
        assertEquals(2, written.get(1).sessionId);
        assertFalse(written.get(1).firstSessionOfTheMonth);
        assertEquals(1234L, written.get(1).timestamp);
        String kept = new String(java.nio.file.Files.readAllBytes(new File(dir, "session_details.json").toPath()),
                StandardCharsets.UTF_8);
        // The file holds the latest details rather than a history.
        assertTrue(kept.startsWith("2,false,"));
    }

    @Test
    public void sessionDetailsWriterCompletesEvenWhenTheFolderCannotBeUsed() throws Exception {
        // A plain file stands where the folder should be, so the writer cannot place its file
        // there.
        File notADirectory = folder.newFile("plain");
        TestScheduler scheduler = new TestScheduler();
        List<Object> written = new ArrayList<>();
        SessionDetailsWriter writer = new SessionDetailsWriter(() -> notADirectory,
                (unit, details) -> written.add(details), Clock.DEFAULT, new CsvSerializer(), new Scheduler(scheduler));
        RecordingObserver observer = new RecordingObserver();
        writer.writeSessionDetailsAsync().subscribe(observer);
        scheduler.advanceTimeBy(0, TimeUnit.MILLISECONDS);
        // The failure is swallowed: the task completes without error and reports nothing.
        assertEquals(1, observer.completions);
        assertTrue(observer.errors.isEmpty());
        assertTrue(written.isEmpty());
    }

    /** A queue over a list that writes entries through the lease's converter. */
    private static final class ListQueue implements ObjectQueue {
        final List<Object> entries = new ArrayList<>();
        final Converter converter;
        boolean closed;

        ListQueue(Converter converter) {
            this.converter = converter;
        }

        /**
         * Passes each entry through the converter before storing it, so a failing conversion
         * stores nothing and every stored entry was seen by the lease's converter.
         */
        void add(Object entry) throws Exception {
            converter.toStream(entry, new ByteArrayOutputStream());
            entries.add(entry);
        }

        @Override
        public Iterator iterator() {
            return entries.iterator();
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static final Converter TEXT = new Converter() {
        @Override
        public Object from(byte[] bytes) {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public void toStream(Object value, java.io.OutputStream out) throws java.io.IOException {
            out.write(((String) value).getBytes(StandardCharsets.UTF_8));
        }
    };

    @Test
    public void queueLeaseIsExclusiveUntilClosedAndCountsWrites() throws Exception {
        File file = folder.newFile("queue");
        List<ListQueue> queues = Collections.synchronizedList(new ArrayList<>());
        ObjectQueueLeaser leaser = new ObjectQueueLeaser("events", file, wrap -> {
            // The factory gets a wrapper that, invoked on TEXT, returns the converter the queue
            // must use. Each queue it builds is recorded in order.
            ListQueue queue = new ListQueue((Converter) ((Consumer3) wrap).invoke(TEXT));
            queues.add(queue);
            return queue;
        });
        QueueLease lease = leaser.acquire(new Label("first"));
        ((ListQueue) lease.queue).add("a");
        ((ListQueue) lease.queue).add("b");
        // Each add went through the wrapped converter once, so the lease counts two writes.
        assertEquals(2, lease.counter.get());

        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            Future<QueueLease> second = other.submit(() -> leaser.acquire(new Label("second")));
            try {
                // The second acquire runs on another thread and blocks on the held file. Still
                // being blocked after 200 ms shows the lease is exclusive.
                second.get(200, TimeUnit.MILLISECONDS);
                fail("the file is still leased");
            } catch (TimeoutException expected) {
            }
            lease.close();
            // Closing twice is allowed. The close closes the queue and frees the file for the
            // waiting acquire.
            lease.close();
            assertTrue(queues.get(0).closed);
            QueueLease next = second.get(5, TimeUnit.SECONDS);
            // The waiting acquire gets a freshly built queue, and its counter starts at zero
            // instead of carrying over the first lease's writes.
            assertSame(queues.get(1), next.queue);
            assertEquals(0, next.counter.get());
            next.close();
        } finally {
            other.shutdownNow();
        }
    }

    @Test
    public void aQueueThatFailsToBuildLeavesTheFileUnlocked() throws Exception {
        File file = folder.newFile("queue");
        boolean[] broken = {true};
        ObjectQueueLeaser leaser = new ObjectQueueLeaser("events", file, wrap -> {
            if (broken[0]) {
                broken[0] = false;
                throw new IllegalStateException("corrupt queue");
            }
            return new ListQueue((Converter) ((Consumer3) wrap).invoke(TEXT));
        });
        try {
            // The factory's exception reaches the caller with its type unchanged.
            leaser.acquire(new Label("first"));
            fail("the queue's failure comes out");
        } catch (IllegalStateException expected) {
        }
        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            // Another thread can acquire within 5 s, so the failed build did not keep the file
            // locked.
            other.submit(() -> leaser.acquire(new Label("second"))).get(5, TimeUnit.SECONDS).close();
        } finally {
            other.shutdownNow();
        }
    }
}
