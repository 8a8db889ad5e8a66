package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs each enqueued call on a thread of its own.
public final class CallDispatcher {
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public final void enqueue(Task task) {
        executor.execute(task);
    }
}
