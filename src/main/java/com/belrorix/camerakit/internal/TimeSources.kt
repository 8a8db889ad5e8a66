package com.belrorix.camerakit.internal

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/** The wall clock. */
object PrimaryTimeSource : Clock {
    override fun now(unit: TimeUnit): Long = unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
}

/** The monotonic clock: time since boot, unaffected by changes of the wall clock. */
object SecondaryTimeSource : Clock {
    override fun now(unit: TimeUnit): Long = unit.convert(SystemClock.elapsedRealtimeNanos(), TimeUnit.NANOSECONDS)
}
