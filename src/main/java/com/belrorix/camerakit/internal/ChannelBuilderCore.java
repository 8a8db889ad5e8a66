/*
 * The settings every service channel builder shares: target, authority override, user agent and
 * the executors calls run on. build makes the channel once the builder is prepared.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executors;

public final class ChannelBuilderCore {
    public static final ExecutorPool DEFAULT_EXECUTOR_POOL = new ExecutorPool(Executors.newCachedThreadPool());

    public final String target;
    public String overrideAuthority;
    public String userAgent;
    public ExecutorPool executorPool = DEFAULT_EXECUTOR_POOL;
    public boolean prepared;

    public ChannelBuilderCore(String target) {
        Checks.checkNotNullParameter(target, "target");
        this.target = target;
    }

    // Without an override, the authority is the target's own ("host:port").
    public void applyDefaults() {
        if (overrideAuthority == null) {
            overrideAuthority = target;
        }
    }

    public ManagedServiceChannel build() {
        Preconditions.checkState("The channel builder is not prepared", prepared);
        return new ManagedServiceChannel(target, overrideAuthority, userAgent, executorPool);
    }
}
