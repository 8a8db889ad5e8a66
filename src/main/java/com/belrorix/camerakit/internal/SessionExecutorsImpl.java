package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.SessionExecutors;

// The session's executors, as offered to extensions.
public final class SessionExecutorsImpl implements SessionExecutors {
    public final ExecutorsHolder executors;

    public SessionExecutorsImpl(ExecutorsHolder executors) {
        this.executors = executors;
    }
}
