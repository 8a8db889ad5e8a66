/*
 * Each subscription keeps state shared by its disposer and its scheduled connect task: a one-time
 * disposed flag, the scheduled task, and a slot for the Closeable. Both sides lock the slot, so
 * whichever runs second closes the connection. Disposal closes a connection already stored, and
 * the task closes one it made after disposal.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Turns a connection (an Action that connects and returns the Closeable that disconnects) into a
// stream that makes the connection on the adapter's scheduler when subscribed to and closes it
// when disposed; the stream emits nothing, and what the connecting throws ends it.
public final class SubscribeFunction implements Function {
    public final SourceAdapter adapter;

    public SubscribeFunction(SourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object apply(Object connection) {
        Action connect = (Action) connection;
        TaskScheduler scheduler = this.adapter.scheduler;
        return new Observable2() {
            @Override
            public void subscribeActual(Observer observer) {
                AtomicBoolean disposed = new AtomicBoolean();
                AtomicReference scheduled = new AtomicReference();
                Closeable[] connected = new Closeable[1];
                observer.onSubscribe(new ActionDisposable(() -> {
                    // compareAndSet makes repeated disposal do nothing, so this path closes the
                    // connection at most once.
                    if (disposed.compareAndSet(false, true)) {
                        DisposableHelper2.dispose(scheduled);
                        synchronized (connected) {
                            if (connected[0] != null) {
                                close(connected[0]);
                            }
                        }
                    }
                    return Unit2.INSTANCE;
                }));
                DisposableHelper2.set(scheduled, scheduler.schedule(() -> {
                    Closeable closeable;
                    try {
                        closeable = (Closeable) connect.invoke();
                    } catch (Throwable th) {
                        ErrorHandlerPlugins.throwIfFatal(th);
                        observer.onError(th);
                        return;
                    }
                    synchronized (connected) {
                        if (!disposed.get()) {
                            connected[0] = closeable;
                            return;
                        }
                    }
                    // This is reached only when disposal came first, so the fresh connection is
                    // closed at once instead of being kept.
                    close(closeable);
                }));
            }
        };
    }

    /**
     * An IOException from closing has no observer to take it, so it goes to the global error
     * handler.
     */
    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            RxJavaPlugins.onError(e);
        }
    }
}
