/*
 * Turns an error passed to accept into two metric reports sharing one millisecond timestamp. A
 * counter named after the error's category goes to the operation reporter. An
 * OperationFailedReport goes to the business reporter, carrying the same category, a lens id for
 * lens failures, and the error message.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.UnauthorizedApplicationException;
import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.concurrent.TimeUnit;

public final class ErrorMetricsConsumer implements Consumer {

    public final MetricEventReporter operationMetricEventReporter;
    public final MetricEventReporter businessMetricEventReporter;

    public ErrorMetricsConsumer(MetricEventReporter operationMetricEventReporter, MetricEventReporter businessMetricEventReporter) {
        Checks.checkNotNullParameter(operationMetricEventReporter, "operationMetricEventReporter");
        Checks.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
        this.operationMetricEventReporter = operationMetricEventReporter;
        this.businessMetricEventReporter = businessMetricEventReporter;
    }

    @Override
    public void accept(Object data) {
        // A non-Throwable argument fails this cast with ClassCastException; a null passes the cast
        // and reaches the null check on the next line.
        Throwable error = (Throwable) data;
        Checks.checkNotNullParameter(error, "error");
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Checks.checkNotNullParameter(timeUnit, "timeUnit");
        // Converting milliseconds to milliseconds leaves the value unchanged, so the timestamp is
        // simply the current wall-clock time in milliseconds.
        long timestamp = timeUnit.convert(System.currentTimeMillis(), timeUnit);
        final String type;
        // The first matching check wins, and a Throwable matching none of them is counted as
        // unexpected. For example, a Lens failure yields the counter handled_exception.lens_error
        // with value 1 and a report of type lens_error carrying its id.
        if (error instanceof UnauthorizedApplicationException) {
            type = "unauthorized";
        } else if (error instanceof ImageProcessor.Failure.Graphics) {
            type = "graphics_failure";
        } else if (error instanceof LensesComponent.Processor.Failure.Lens) {
            type = "lens_error";
        } else if (error instanceof LensesComponent.Processor.Failure.Internal) {
            type = "internal_error";
        } else if (error instanceof LensesComponent.Processor.Failure.LibraryLoading) {
            type = "library_loading";
        } else {
            type = "unexpected";
        }

        final String lensId;
        if (error instanceof LensesComponent.Processor.Failure.Lens) {
            lensId = ((LensesComponent.Processor.Failure.Lens) error).getId();
        } else {
            lensId = null;
        }

        operationMetricEventReporter.report(new CounterMetric("handled_exception.".concat(type), timestamp, 1L));
        businessMetricEventReporter.report(new OperationFailedReport(timestamp, type, lensId, error.getMessage()));
    }
}
