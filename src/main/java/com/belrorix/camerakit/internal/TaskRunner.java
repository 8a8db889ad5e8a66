package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The shared threads that websockets write on.
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {}

    // A queue whose tasks run one at a time, in the order given.
    public final TaskExecutor newQueue() {
        return new TaskExecutor(executor);
    }
}
