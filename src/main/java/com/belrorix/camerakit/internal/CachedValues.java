package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// Resolves the values of a map of providers by key: each value is made on its first request and
// kept for the timeout after it, then dropped on the session's computation scheduler, so a request
// after that makes it anew.
public final class CachedValues implements Function {
    private final Map providers;
    private final long timeoutMs;
    private final TaskScheduler scheduler;
    private final Map values = new HashMap();

    private CachedValues(Map providers, long timeoutMs, TaskScheduler scheduler) {
        this.providers = providers;
        this.timeoutMs = timeoutMs;
        this.scheduler = scheduler;
    }

    public static CachedValues resolve(Map providers, long timeoutMs, SchedulersHolder schedulers) {
        return new CachedValues(providers, timeoutMs,
                new Scheduler(new Label("CachedValues"), schedulers.executors).executor);
    }

    @Override
    public synchronized Object apply(Object key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        Object value = ((Provider) this.providers.get(key)).get();
        this.values.put(key, value);
        this.scheduler.schedule(() -> drop(key, value), this.timeoutMs, TimeUnit.MILLISECONDS);
        return value;
    }

    private synchronized void drop(Object key, Object value) {
        this.values.remove(key, value);
    }
}
