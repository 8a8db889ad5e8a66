/*
 * Image adjustments of a session (tone mapping, portrait blur): a processor applies, checks and
 * removes them on the frames it processes.
 */
package com.belrorix.camerakit.adjustments

import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.common.Consumer

/** The adjustments part of a session. */
interface AdjustmentsComponent {

    /** A session without adjustments. */
    object Noop : AdjustmentsComponent

    /** An adjustment and the names of the properties it can be tuned by. */
    interface Adjustment {
        val properties: Set<String>
    }

    /** Applies adjustments to the frames it processes. */
    interface Processor : ImageProcessor {

        /** Applies [adjustment]; [callback] gets the [Result]. */
        fun apply(adjustment: Adjustment, callback: Consumer<Result>)

        /** Reports whether [adjustment] can be applied. */
        fun available(adjustment: Adjustment, callback: Consumer<Boolean>)

        /** Removes [adjustment]; reports whether it was applied. */
        fun remove(adjustment: Adjustment, callback: Consumer<Boolean>)

        sealed class Result {

            /** [adjustment] is applied and tuned through [controller]. */
            class Applied<T>(val adjustment: Adjustment, val controller: T) : Result()

            /** The adjustment cannot be applied here. */
            object Unavailable : Result()
        }
    }
}
