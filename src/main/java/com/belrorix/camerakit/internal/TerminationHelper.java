/*
 * Gathers errors into an AtomicReference that holds null, one Throwable, a CompositeFailure, or
 * the TERMINATED marker.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TerminationHelper {
    public static final Terminated TERMINATED = new Terminated();

    private TerminationHelper() {}

    // Adds the error to the holder, combining it with one already there; false once terminated.
    public static boolean addThrowable(AtomicReference field, Throwable error) {
        // This is a compare-and-set retry loop. For example, with A held, adding B stores [A, B];
        // adding C then flattens to [A, B, C] rather than nesting composites.
        for (;;) {
            Object current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = error;
            } else {
                List<Throwable> errors = new ArrayList<>();
                if (current instanceof CompositeFailure) {
                    errors.addAll(((CompositeFailure) current).exceptions);
                } else {
                    errors.add((Throwable) current);
                }
                errors.add(error);
                update = new CompositeFailure(errors);
            }
            // Another thread changed the holder in between, so the loop reads it again and
            // rebuilds the update.
            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }
}
