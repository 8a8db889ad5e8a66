/*
 * Delivers source's signals on scheduler, in the order they came: each signal is queued and one
 * task on a worker drains the queue. Disposing drops what is still queued.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObserveOnStream extends Single {
    private final Observable2 source;
    private final TaskScheduler scheduler;

    public ObserveOnStream(Observable2 source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer downstream) {
        // Each subscriber gets its own worker, which runs the drain task and is disposed once the
        // stream ends.
        source.subscribe(new ObserveOnObserver(downstream, scheduler.createWorker()));
    }

    /**
     * The inherited integer counts drain requests; zero means no drain task is scheduled or
     * running.
     */
    static final class ObserveOnObserver extends AtomicInteger implements Observer, Disposable, Runnable {
        final Observer downstream;
        final SchedulerWorker worker;
        final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
        Disposable upstream;
        volatile boolean done;
        volatile boolean disposed;
        /**
         * Written before the volatile done, so the drain loop, which reads done first, then sees
         * it.
         */
        Throwable error;

        ObserveOnObserver(Observer downstream, SchedulerWorker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            // Signals after a terminal one are dropped.
            if (!done) {
                queue.offer(value);
                drain();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!done) {
                this.error = error;
                done = true;
                drain();
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                drain();
            }
        }

        private void drain() {
            // Only the call that moves the count from 0 schedules run; later calls just raise it
            // so the running loop makes another pass.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    // done is read before polling: values are queued before done is set, so done
                    // with an empty poll means nothing is left to deliver.
                    boolean terminated = done;
                    Object value = queue.poll();
                    if (terminated && value == null) {
                        // Marks the stream finished so a later dispose does nothing and no second
                        // terminal signal is sent.
                        disposed = true;
                        if (error != null) {
                            downstream.onError(error);
                        } else {
                            downstream.onComplete();
                        }
                        worker.dispose();
                        return;
                    }
                    if (value == null) {
                        break;
                    }
                    downstream.onNext(value);
                }
                // Subtracts the requests this pass handled. Example: the count is 1 when run
                // starts and two signals arrive meanwhile, making 3; 3−1 gives 2, so it loops
                // again, then 2−2 gives 0 and it returns.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                if (upstream != null) {
                    upstream.dispose();
                }
                worker.dispose();
                // Clears only if no drain is running; a running drain sees disposed and clears the
                // queue itself. The increment also keeps any later signal from scheduling a drain.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
