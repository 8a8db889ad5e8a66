/*
 * Collects the session's metric events per registered type and publishes them in batches. Each
 * event reported through a type's sink is turned into bytes by the type's transformer and buffered;
 * the flush rule, asked with the type and whether its buffer holds a full batch, decides whether it
 * is published batchDelay ms later. Every emission of the flush signal publishes all buffers, for
 * as long as the flush trigger is subscribed. Publishing runs on the aggregator's executor. Closing keeps what is still unpublished in the storage
 * file, and the publish completion of the next aggregator puts it back and publishes it. It runs on
 * its own executors (its component's schedulers).
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Session;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class EventAggregator {
    private static final String TAG = "EventAggregator";

    public final AggregatorComponent component;
    public final ObservableFactory flushTrigger;
    public final Provider closeSignal;
    public final Provider publishCompletion;
    public final DisposableSlot disposables = new DisposableSlot();

    private final IntMarker transformer;
    private final Action storageDirectory;
    private final Map configurations;
    private final long batchDelay;
    private final long batchTimeout;
    private final Set<Class> flushesScheduled = ConcurrentHashMap.newKeySet();
    private final List<CompletionEmitter> closeWaiters = new ArrayList<>();
    private final Scheduler scheduler;
    /** Storing and restoring take turns, so that events restored before closing are stored again. */
    private final Object storage = new Object();
    private volatile boolean closed;

    public EventAggregator(Session sourceHandle, Observable2 flushSignal, IntMarker transformer,
            Action storageDirectory, Map configurations, Long batchDelay, Long batchTimeout) {
        Checks.checkNotNullParameter(sourceHandle, "sourceHandle");
        Checks.checkNotNullParameter(flushSignal, "flushSignal");
        Checks.checkNotNullParameter(transformer, "transformer");
        Checks.checkNotNullParameter(storageDirectory, "storageDirectory");
        this.transformer = transformer;
        this.storageDirectory = storageDirectory;
        this.configurations = configurations;
        this.batchDelay = batchDelay;
        this.batchTimeout = batchTimeout;
        this.component = new AggregatorComponent(
                new CachingProvider(() -> new SchedulersHolder(DefaultSessionModule.provideExecutors(null))));
        this.scheduler = new Scheduler(new Label(TAG),
                ((SchedulersHolder) component.schedulers.get()).executors);
        this.flushTrigger = ObservableFactory.create(emitter -> DisposableHelper2.set((AtomicReference) emitter,
                flushSignal.subscribe(signal -> scheduler.executor.schedule(this::flushAll),
                        error -> ((DefaultCompletionEmitter) emitter).onError((Throwable) error),
                        () -> {
                            emitter.complete();
                            return Unit2.INSTANCE;
                        })));
        this.closeSignal = () -> ObservableFactory.create(emitter -> {
            synchronized (closeWaiters) {
                if (!closed) {
                    closeWaiters.add(emitter);
                    return;
                }
            }
            emitter.complete();
        });
        this.publishCompletion = () -> ObservableFactory.fromRunnable(this::restore).subscribeOn(scheduler.executor);
    }

    /** The sink of a registered type; reporting to it buffers the event under that type. */
    public AggregatedEventSink getSink(Class type) {
        registration(type);
        return new AggregatedEventSink(this, type);
    }

    public void report(Class type, Object event) {
        StateMonitorConfig.Registration registration = registration(type);
        byte[] data = (byte[]) registration.transformer.apply(event);
        int buffered = registration.buffer.add(System.currentTimeMillis(), data, registration.maxBytes);
        if (((Boolean) transformer.invoke(type, buffered >= registration.batchSize)).booleanValue()
                && flushesScheduled.add(type)) {
            scheduler.executor.schedule(() -> {
                flushesScheduled.remove(type);
                publish(registration);
            }, batchDelay, TimeUnit.MILLISECONDS);
        }
    }

    /** Stops the flush trigger, keeps every unpublished event in the storage file and ends its executor. */
    public void close() {
        List<CompletionEmitter> waiters;
        synchronized (closeWaiters) {
            if (closed) {
                return;
            }
            closed = true;
            waiters = new ArrayList<>(closeWaiters);
            closeWaiters.clear();
        }
        for (CompletionEmitter waiter : waiters) {
            waiter.complete();
        }
        DisposableHelper2.dispose(disposables);
        store();
        ((ExecutorService) ((SchedulersHolder) component.schedulers.get()).executors.computationExecutor.getValue())
                .shutdown();
    }

    private StateMonitorConfig.Registration registration(Class type) {
        StateMonitorConfig.Registration registration = (StateMonitorConfig.Registration) configurations.get(type);
        if (registration == null) {
            throw new IllegalArgumentException("No events of type " + type.getName() + " are aggregated");
        }
        return registration;
    }

    private void publish(StateMonitorConfig.Registration registration) {
        if (closed) {
            return;
        }
        registration.buffer.publish(System.currentTimeMillis(), scheduler.executor, batchTimeout);
    }

    private void flushAll() {
        for (Object registration : configurations.values()) {
            publish((StateMonitorConfig.Registration) registration);
        }
    }

    private void store() {
        synchronized (storage) {
            Map<String, List<EventBuffer.Record>> kept = new LinkedHashMap<>();
            for (Object value : configurations.values()) {
                StateMonitorConfig.Registration registration = (StateMonitorConfig.Registration) value;
                List<EventBuffer.Record> records = registration.buffer.records();
                if (!records.isEmpty()) {
                    kept.put(registration.name, records);
                }
            }
            if (!kept.isEmpty()) {
                write((File) storageDirectory.invoke(), kept);
            }
        }
    }

    private static void write(File file, Map<String, List<EventBuffer.Record>> kept) {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, true)))) {
            for (Map.Entry<String, List<EventBuffer.Record>> entry : kept.entrySet()) {
                for (EventBuffer.Record record : entry.getValue()) {
                    out.writeUTF(entry.getKey());
                    out.writeLong(record.time);
                    out.writeInt(record.data.length);
                    out.write(record.data);
                }
            }
        } catch (IOException e) {
            LogHelper.LOGGER.error(TAG, e, "Failure while storing events to: " + file);
        }
    }

    /** Puts back the events an earlier aggregator stored, then publishes every buffer; closed, it leaves them. */
    private void restore() {
        synchronized (storage) {
            if (closed || !read((File) storageDirectory.invoke())) {
                return;
            }
        }
        flushAll();
    }

    private boolean read(File file) {
        if (!file.exists()) {
            return false;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            while (true) {
                String name;
                try {
                    name = in.readUTF();
                } catch (EOFException end) {
                    break;
                }
                long time = in.readLong();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                for (Object value : configurations.values()) {
                    StateMonitorConfig.Registration registration = (StateMonitorConfig.Registration) value;
                    if (registration.name.equals(name)) {
                        registration.buffer.add(time, data, registration.maxBytes);
                    }
                }
            }
        } catch (IOException e) {
            LogHelper.LOGGER.error(TAG, e, "Failure while reading stored events from: " + file);
        }
        file.delete();
        return true;
    }
}
