/*
 * Shares source between observers and replays its latest value to each new one. With refCount,
 * source is subscribed when the first observer arrives and disposed when the last one leaves; the
 * latest value is forgotten then, and after source terminates.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the source. All sharing state lives in each RefCounted, so each refCount call gives
 * an independent share with its own connection and latest value.
 */
public final class ReplayLatestStream {
    private final Observable2 source;

    public ReplayLatestStream(Observable2 source) {
        this.source = source;
    }

    public Observable2 refCount() {
        return new RefCounted(source);
    }

    static final class RefCounted extends Observable2 {
        private final Observable2 source;
        /**
         * Guarded by the RefCounted monitor, as are upstream, latest and connected; callbacks run
         * outside the lock on copies of the list.
         */
        private final List<Observer> observers = new ArrayList<>();
        private Disposable upstream;
        private Object latest;
        /**
         * Set by the subscriber that connects, and cleared by terminate or by the removal that
         * empties the list; this lets one source subscription serve all observers.
         */
        private boolean connected;

        RefCounted(Observable2 source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(Observer observer) {
            boolean connect;
            Object replay;
            synchronized (this) {
                observers.add(observer);
                // latest is read under the same lock as the add, so any value arriving afterwards
                // reaches this observer through onNext, because the snapshot taken then already
                // includes it.
                replay = latest;
            }
            observer.onSubscribe(new Disposable() {
                private volatile boolean disposed;

                @Override
                public void dispose() {
                    disposed = true;
                    remove(observer);
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            });
            // Sent after onSubscribe so the observer has its disposable first. A null latest means
            // no value has been seen yet or it was cleared, so nothing is replayed.
            if (replay != null) {
                observer.onNext(replay);
            }
            // Connects once for the observers still there; one that left during its onSubscribe does
            // not keep the source subscribed.
            synchronized (this) {
                connect = !connected && !observers.isEmpty();
                connected |= connect;
            }
            if (connect) {
                source.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // If every observer left, or the source terminated, before the source
                        // called onSubscribe, connected is false and the new upstream is disposed
                        // at once instead of being stored.
                        boolean stale;
                        synchronized (RefCounted.this) {
                            stale = !connected;
                            if (!stale) {
                                upstream = disposable;
                            }
                        }
                        if (stale) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        for (Observer each : snapshot(value)) {
                            each.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        for (Observer each : terminate()) {
                            each.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        for (Observer each : terminate()) {
                            each.onComplete();
                        }
                    }
                });
            }
        }

        private synchronized List<Observer> snapshot(Object value) {
            latest = value;
            return new ArrayList<>(observers);
        }

        /**
         * Resets everything so the next subscriber connects afresh; observers get the terminal
         * event from the returned copy, outside the lock.
         */
        private synchronized List<Observer> terminate() {
            List<Observer> current = new ArrayList<>(observers);
            observers.clear();
            latest = null;
            upstream = null;
            connected = false;
            return current;
        }

        private void remove(Observer observer) {
            Disposable toDispose = null;
            synchronized (this) {
                // Only the removal that empties the list disconnects; a repeated dispose finds the
                // observer already gone and does nothing.
                if (observers.remove(observer) && observers.isEmpty()) {
                    toDispose = upstream;
                    upstream = null;
                    latest = null;
                    connected = false;
                }
            }
            if (toDispose != null) {
                toDispose.dispose();
            }
        }
    }
}
