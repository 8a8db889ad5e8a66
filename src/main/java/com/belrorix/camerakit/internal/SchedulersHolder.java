package com.belrorix.camerakit.internal;

// The session's executors, from which each part makes the labelled scheduler it runs on.
public final class SchedulersHolder {
    public final ExecutorsHolder executors;

    public SchedulersHolder(ExecutorsHolder executors) {
        this.executors = executors;
    }
}
