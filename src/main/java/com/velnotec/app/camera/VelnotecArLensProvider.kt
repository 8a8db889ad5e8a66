/*
 * Contract the camera screen uses for lenses. initialise prepares the session and may throw
 * CameraKitNotConfiguredException. The suspending calls list, apply and clear lenses by id, and
 * release is not suspending.
 */
package com.velnotec.app.camera

/**
 * Lens operations used by the camera screen, kept behind an interface so the camera UI does not
 * depend on Camera Kit classes directly.
 */
interface VelnotecArLensProvider {

    /** Prepares the lens session; throws when Camera Kit is not available. */
    @Throws(CameraKitNotConfiguredException::class)
    suspend fun initialise()

    /** Returns the lenses available to apply. */
    suspend fun loadAvailableLenses(): List<ArLens>

    /** Applies one lens by id. */
    suspend fun applyLens(lensId: String)

    /** Removes the active lens. */
    suspend fun clearLens()

    /** Releases the provider's resources. */
    fun release()

    /**
     * Each entry is returned by loadAvailableLenses, and its id is the value applyLens accepts.
     * thumbnailUrl may be null.
     */
    data class ArLens(
        val id: String,
        val name: String,
        val thumbnailUrl: String?,
    )
}
