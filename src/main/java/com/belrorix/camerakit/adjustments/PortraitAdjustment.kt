/*
 * Portrait mode: the background is blurred, tuned by the blur strength.
 */
package com.belrorix.camerakit.adjustments

/** Portrait background blur. */
object PortraitAdjustment : AdjustmentsComponent.Adjustment {

    /** How strongly the background is blurred. */
    const val PROPERTY_BLUR = "blur"

    override val properties: Set<String> = setOf(PROPERTY_BLUR)
}
