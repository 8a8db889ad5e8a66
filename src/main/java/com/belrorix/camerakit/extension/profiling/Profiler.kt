/*
 * Profiling of a session: its settings and the events it reports.
 */
package com.belrorix.camerakit.extension.profiling

/** Reports the session's profiling events. */
interface Profiler {

    /** Profiling settings. */
    interface Configuration

    /** A profiling event. */
    sealed class Event {

        /** Events of lenses. */
        sealed class Lenses : Event() {

            /** Lens [lensId] is estimated to use [memoryUsage] of memory, as of [timestamp] ms. */
            class EstimatedMemoryUsageChanged(val lensId: String, val memoryUsage: Int, val timestamp: Long) : Lenses()
        }
    }
}
