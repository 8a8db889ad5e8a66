/*
 * Profiling of a session for extensions: the events a profiler reports.
 */
package com.belrorix.camerakit.extension.profiling

/** Profiles a session. */
interface Profiler {

    /** Profiling settings. */
    interface Configuration

    /** What a profiler reports. */
    sealed class Event {

        /** Events about lenses. */
        sealed class Lenses : Event() {

            /** The lens [lensId] is estimated to use [bytes] of memory, as of [timestamp] (ms). */
            class EstimatedMemoryUsageChanged(val lensId: String, val bytes: Int, val timestamp: Long) : Lenses()
        }
    }
}
