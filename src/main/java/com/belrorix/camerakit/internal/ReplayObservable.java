/*
 * Multicasts one source to many observers and records every value so late subscribers get the full
 * history. refCount returns this same object. subscribeActual adds the observer both to observers
 * and to replaying, then replays recorded values until it has caught up. Only then does it leave
 * replaying, so from that point record and finish deliver to it live. The first subscriber of a
 * connection also subscribes the source through a Relay. Later subscribers finish by delivering
 * any stored error or completion themselves.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

// Shares one subscription to the source among its observers and replays every value received so
// far to each new observer. The source is subscribed when the first observer arrives (after
// refCount) and disposed, with the recorded values dropped, when the last one leaves.
public final class ReplayObservable extends Observable2 {
    private final Observable2 source;
    private final List<Observer> observers = new ArrayList<>();
    /**
     * Observers still catching up on recorded values; record and finish skip them, because their
     * replay loop picks up anything appended in the meantime.
     */
    private final List<Observer> replaying = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    /**
     * Null while disconnected. dispose compares it by identity, so a handle from an older
     * connection cannot tear down a newer one.
     */
    private Disposer connection;
    private Throwable error;
    private boolean done;

    public ReplayObservable(Observable2 source) {
        this.source = source;
    }

    public Observable2 refCount() {
        return this;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Disposer connect = null;
        List<Object> replayed;
        synchronized (this) {
            observers.add(observer);
            replaying.add(observer);
            if (connection == null) {
                connection = connect = new Disposer();
            }
        }
        Disposer current = connection;
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                Disposer last = null;
                synchronized (ReplayObservable.this) {
                    if (observers.remove(observer) && observers.isEmpty() && connection == current) {
                        last = connection;
                        connection = null;
                        values.clear();
                        error = null;
                        done = false;
                    }
                }
                if (last != null) {
                    last.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                synchronized (ReplayObservable.this) {
                    return !observers.contains(observer);
                }
            }
        });
        // Replays in chunks: each pass copies the values added since index under the lock and
        // emits them outside it, looping until nothing new has arrived. Only then, still under the
        // lock, is the observer removed from replaying, so no value is missed or sent twice.
        int index = 0;
        Throwable failed;
        boolean finished;
        while (true) {
            synchronized (this) {
                if (index >= values.size()) {
                    replaying.remove(observer);
                    failed = error;
                    finished = done;
                    break;
                }
                replayed = new ArrayList<>(values.subList(index, values.size()));
            }
            for (Object value : replayed) {
                observer.onNext(value);
            }
            index += replayed.size();
        }
        if (connect != null) {
            source.subscribe(new Relay(null, connect) {
                @Override
                public void onNext(Object value) {
                    for (Observer each : record(value)) {
                        each.onNext(value);
                    }
                }

                @Override
                public void onError(Throwable thrown) {
                    for (Observer each : finish(thrown)) {
                        each.onError(thrown);
                    }
                }

                @Override
                public void onComplete() {
                    for (Observer each : finish(null)) {
                        each.onComplete();
                    }
                }
            });
        } else {
            // finish skipped this observer while it was in replaying, so a stored error or
            // completion is delivered here instead.
            if (failed != null) {
                observer.onError(failed);
            } else if (finished) {
                observer.onComplete();
            }
        }
    }

    /**
     * The value is appended and the recipients chosen under one lock, so each observer gets it
     * either live here or from its own replay loop.
     */
    private synchronized List<Observer> record(Object value) {
        values.add(value);
        List<Observer> live = new ArrayList<>(observers);
        live.removeAll(replaying);
        return live;
    }

    private synchronized List<Observer> finish(Throwable thrown) {
        error = thrown;
        done = true;
        List<Observer> live = new ArrayList<>(observers);
        live.removeAll(replaying);
        return live;
    }
}
