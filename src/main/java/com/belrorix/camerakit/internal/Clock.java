/*
 * Reads the current time in a chosen unit. DEFAULT converts the system clock's milliseconds, so
 * 90_000 ms read as SECONDS gives 90.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public interface Clock {
    Clock DEFAULT = unit -> unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);

    long now(TimeUnit unit);
}
