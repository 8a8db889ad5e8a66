package com.belrorix.camerakit.internal;

import java.io.Closeable;

// The remote API repository lens engines share; its metrics go to the reporter.
public final class QualifiedLensRepository implements Closeable {
    public final Scheduler scheduler;
    public final Consumer3 metricsReporter;

    public QualifiedLensRepository(Scheduler scheduler, Consumer3 metricsReporter) {
        this.scheduler = scheduler;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void close() {
    }
}
