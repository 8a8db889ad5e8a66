/*
 * The events of one registered type waiting to be published, in the order reported, each as the
 * bytes its transformer made and the time (ms) it came. At each publish its stages run in order: a
 * TimeWindowPolicy drops what is older than its window, the MetricEventPublisher sends the rest as
 * one batch. Sent events leave the buffer; a failed or timed-out publish keeps them for the next
 * one. Only one publish is in flight at a time.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class EventBuffer {
    public final List stages;
    private final ArrayDeque<Record> records = new ArrayDeque<>();
    private long bytes;
    private List<Record> inFlight;

    public EventBuffer(List stages) {
        Checks.checkNotNullParameter(stages, "stages");
        this.stages = stages;
    }

    /** Adds an event and returns how many are buffered; past maxBytes the oldest are dropped. */
    public synchronized int add(long time, byte[] data, long maxBytes) {
        records.addLast(new Record(time, data));
        bytes += data.length;
        while (bytes > maxBytes && records.size() > 1) {
            bytes -= records.removeFirst().data.length;
        }
        return records.size();
    }

    public synchronized List<Record> records() {
        return new ArrayList<>(records);
    }

    /**
     * Publishes the buffered events that the stages keep, unless a publish is in flight. One that
     * has not finished after timeoutMillis is cancelled, on scheduler.
     */
    public void publish(long now, TaskScheduler scheduler, long timeoutMillis) {
        List<Record> batch = new ArrayList<>();
        MetricEventPublisher publisher = null;
        synchronized (this) {
            if (inFlight != null) {
                return;
            }
            for (Object stage : stages) {
                if (stage instanceof TimeWindowPolicy) {
                    for (Record record : new ArrayList<>(records)) {
                        if (!((TimeWindowPolicy) stage).keeps(record.time, now)) {
                            records.remove(record);
                            bytes -= record.data.length;
                        }
                    }
                } else if (stage instanceof MetricEventPublisher) {
                    publisher = (MetricEventPublisher) stage;
                }
            }
            batch.addAll(records);
            if (batch.isEmpty() || publisher == null) {
                return;
            }
            inFlight = batch;
        }
        List<byte[]> payloads = new ArrayList<>();
        for (Record record : batch) {
            payloads.add(record.data);
        }
        PublishObserver observer = new PublishObserver(batch);
        scheduler.schedule(observer::timeOut, timeoutMillis, TimeUnit.MILLISECONDS);
        new EventPublisher(publisher, payloads).publish(new Metadata()).subscribe(observer);
    }

    private synchronized void finished(List<Record> batch, boolean sent) {
        if (inFlight != batch) {
            return;
        }
        inFlight = null;
        if (sent) {
            for (Record record : batch) {
                if (records.remove(record)) {
                    bytes -= record.data.length;
                }
            }
        }
    }

    /** One buffered event. */
    public static final class Record {
        public final long time;
        public final byte[] data;

        public Record(long time, byte[] data) {
            this.time = time;
            this.data = data;
        }
    }

    private final class PublishObserver implements SingleObserver {
        private final List<Record> batch;
        private volatile Disposable upstream;

        PublishObserver(List<Record> batch) {
            this.batch = batch;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
        }

        @Override
        public void onSuccess(Object value) {
            finished(batch, true);
        }

        @Override
        public void onError(Throwable error) {
            finished(batch, false);
        }

        void timeOut() {
            Disposable current = upstream;
            if (current != null) {
                current.dispose();
            }
            finished(batch, false);
        }
    }
}
