/*
 * Tone mapping that adapts to the scene, tuned by its amount.
 */
package com.belrorix.camerakit.adjustments

/** Adaptive tone mapping. */
object AdaptiveToneMappingAdjustment : AdjustmentsComponent.Adjustment {

    /** How strongly the tone mapping applies. */
    const val PROPERTY_AMOUNT = "amount"

    override val properties: Set<String> = setOf(PROPERTY_AMOUNT)
}
