/*
 * The contract of a processor of device locations: an input is connected and reports locations
 * at the interval the processor asks for.
 */
package com.belrorix.camerakit

import android.location.Location
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable
import java.util.concurrent.TimeUnit

/** Processes the locations of a connected [Input]. */
interface LocationProcessor : Processor {

    /** Connects [input]; closing the result disconnects it. */
    fun connectInput(input: Input): Closeable

    /** A source of locations. */
    interface Input {

        /** Reports locations to [onLocationUpdated] as [requirements] ask, until closed. */
        fun subscribeTo(requirements: TrackingRequirements, onLocationUpdated: Consumer<Location>): Closeable

        /** How often a location is wanted: every [interval] [timeUnit]s. */
        class TrackingRequirements(val interval: Long, val timeUnit: TimeUnit)
    }
}
