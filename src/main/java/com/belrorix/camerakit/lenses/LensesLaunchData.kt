/*
 * Entry point for building the launch data a lens is applied with.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.internal.LaunchDataBuilder

/** Makes builders of [LensesComponent.Lens.LaunchData]. */
object LensesLaunchData {

    @JvmStatic
    fun newBuilder(): LensesComponent.Lens.LaunchData.Builder = LaunchDataBuilder()
}
