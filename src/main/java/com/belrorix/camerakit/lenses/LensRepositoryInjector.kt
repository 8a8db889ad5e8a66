/*
 * Puts lenses the app holds as serialized lens envelopes into a lens group of the session's
 * repository, and takes them out again.
 */
package com.belrorix.camerakit.lenses

/** Adds lenses to, and removes them from, the lens group [groupId]. */
interface LensRepositoryInjector {

    val groupId: String

    /** Adds the lenses of [envelope]; returns those added, none when it cannot be read. */
    fun add(envelope: ByteArray): List<LensesComponent.Lens>

    fun remove(vararg lensIds: String)
}
