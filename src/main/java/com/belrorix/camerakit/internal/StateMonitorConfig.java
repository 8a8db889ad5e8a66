/*
 * What an EventAggregator is made from: the session it serves, the event types it aggregates (each
 * registered by class under a name, with its transformer, buffer, batch size and byte limit), how
 * long a batch waits before it is published and how long publishing may take, the signal that
 * flushes every buffer, the rule that decides an eager flush and the file unpublished events are
 * kept in between sessions.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.Session;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateMonitorConfig {
    public Session sourceHandle;
    public Map configurations;
    public Long batchDelay;
    public Long batchTimeout;
    public Observable2 flushSignal;
    /** Given an event type and whether its buffer holds a full batch, tells if it flushes now. */
    public IntMarker transformer;
    public Action storageDirectory;

    /**
     * Adds the registration of [type] and returns this config. The configurations may start as the
     * unmodifiable EmptyMap, so each registration copies them into a new map.
     */
    public StateMonitorConfig register(Class type, String name, Function transformer, EventBuffer buffer,
            int batchSize, long maxBytes) {
        Map registered = new LinkedHashMap(configurations);
        registered.put(type, new Registration(name, transformer, buffer, batchSize, maxBytes));
        configurations = registered;
        return this;
    }

    /** One registered event type: its name, transformer, buffer, batch size and byte limit. */
    public static final class Registration {
        public final String name;
        public final Function transformer;
        public final EventBuffer buffer;
        public final int batchSize;
        public final long maxBytes;

        Registration(String name, Function transformer, EventBuffer buffer, int batchSize, long maxBytes) {
            this.name = name;
            this.transformer = transformer;
            this.buffer = buffer;
            this.batchSize = batchSize;
            this.maxBytes = maxBytes;
        }
    }
}
