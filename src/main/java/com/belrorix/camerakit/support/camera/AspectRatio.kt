/*
 * Preview aspect ratios; Configuration.Default falls back to RATIO_16_9.
 */
package com.belrorix.camerakit.support.camera

/** Aspect ratios available for the camera preview. */
enum class AspectRatio {
    RATIO_4_3,
    RATIO_16_9
}
