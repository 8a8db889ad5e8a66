/*
 * The app's vendor id for this install: read from the vendor id file, or made (a random UUID) and
 * written there the first time. A file that cannot be read or written is reported to the
 * operational metrics and ends the stream with the error.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public final class OptInVendorIdSource extends Observable2 {
    private final Observable2 vendorIdFile;
    private final MetricEventReporter reporter;

    public OptInVendorIdSource(Observable2 vendorIdFile, MetricEventReporter reporter) {
        Checks.checkNotNullParameter(vendorIdFile, "vendorIdFile");
        Checks.checkNotNullParameter(reporter, "reporter");
        this.vendorIdFile = vendorIdFile;
        this.reporter = reporter;
    }

    @Override
    public void subscribeActual(Observer observer) {
        vendorIdFile.map(file -> readOrCreate((File) file)).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                reporter.report(new ErrorMetricEvent(error));
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    static String readOrCreate(File file) {
        try {
            if (file.exists()) {
                String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                try {
                    return UUID.fromString(stored).toString();
                } catch (IllegalArgumentException notAnId) {
                    // made anew below
                }
            }
            String id = UUID.randomUUID().toString();
            Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
