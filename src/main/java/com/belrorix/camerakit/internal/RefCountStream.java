/*
 * Multicasts one upstream Observable2 to a list of observers, counting references. subscribeActual
 * registers the observer and gives it a handle whose dispose removes it; removing the last
 * observer disposes the connection. The source is subscribed only when no connection exists,
 * through a Relay that sends each value to every observer registered at that moment. Terminal
 * events go through terminate, which hands them to the registered observers, clears the list and
 * resets the connection, so a later subscriber connects afresh.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

// One upstream subscription shared by all observers: made when the first subscribes, disposed when
// the last leaves.
public final class RefCountStream extends Single {
    private final Observable2 source;
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    /**
     * Non-null while a source subscription is live. Each connection gets a new Disposer, so
     * terminate can tell a stale connection's callbacks apart by identity.
     */
    private Disposer connection;

    public RefCountStream(Observable2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposer connect = null;
        synchronized (this) {
            observers.add(observer);
            if (connection == null) {
                connection = connect = new Disposer();
            }
        }
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                Disposer last = null;
                synchronized (RefCountStream.this) {
                    if (observers.remove(observer) && observers.isEmpty()) {
                        last = connection;
                        connection = null;
                    }
                }
                if (last != null) {
                    last.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return !observers.contains(observer);
            }
        });
        // Only the subscriber that created the connection subscribes the source; later ones just
        // join the list.
        if (connect == null) {
            return;
        }
        final Disposer conn = connect;
        source.subscribe(new Relay(null, connect) {
            @Override
            public void onNext(Object value) {
                for (Observer each : observers) {
                    each.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                for (Observer each : terminate(conn)) {
                    each.onError(error);
                }
            }

            @Override
            public void onComplete() {
                for (Observer each : terminate(conn)) {
                    each.onComplete();
                }
            }
        });
    }

    private Observer[] terminate(Disposer conn) {
        synchronized (this) {
            if (connection != conn) {
                return new Observer[0];
            }
            connection = null;
            Observer[] snapshot = observers.toArray(new Observer[0]);
            observers.clear();
            return snapshot;
        }
    }
}
