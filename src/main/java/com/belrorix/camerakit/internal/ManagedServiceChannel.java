/*
 * A service channel built here, to one target, with the executors its transport and calls run on;
 * it stays usable until shut down.
 */
package com.belrorix.camerakit.internal;

public final class ManagedServiceChannel implements ServiceChannel {
    public final String target;
    public final String authority;
    public final String userAgent;
    public final ExecutorPool executorPool;
    public volatile boolean shutdown;

    public ManagedServiceChannel(String target, String authority, String userAgent, ExecutorPool executorPool) {
        this.target = target;
        this.authority = authority;
        this.userAgent = userAgent;
        this.executorPool = executorPool;
    }

    public void shutdown() {
        shutdown = true;
    }
}
