/*
 * Tests LensArchiveSettings over a ConfigurationRepository that emits one fixed snapshot map. Each
 * setting reads its key from the snapshot and falls back to the key's default when the key is
 * absent. A value of the wrong type fails the stream with IllegalStateException.
 * resolveArchiveState hands the request stream a transformer that carries these settings and
 * returns the stream's result as it is.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LensArchiveSettingsTest {

    private fun settings(snapshot: Map<ConfigurationKey, Any?>) = LensArchiveSettings(object : ConfigurationRepository {
        override fun observe(fallback: FallbackDefault): Observable2 = Observable2.just(snapshot)
    })

    /**
     * Subscribes a new RecordingObserver, so each call records the values and errors that the
     * stream emits to that subscriber.
     */
    private fun ValueStream.result(): RecordingObserver = RecordingObserver().also { subscribe(it) }

    @Test
    fun settingsComeFromTheConfigurationOrTheKeysDefaults() {
        val set = settings(mapOf(ConfigurationKey.LENSES_ARCHIVE_RESOLVE_MODE to "DEFAULT", ConfigurationKey.LENSES_ARCHIVE_FORCE_RELOAD to true))
        assertEquals(listOf(ResolveMode.DEFAULT), set.resolveMode.result().values)
        assertEquals(listOf(true), set.forceReload.result().values)
        val unset = settings(emptyMap())
        assertEquals(listOf(ResolveMode.DEFAULT), unset.resolveMode.result().values)
        assertEquals(listOf(false), unset.forceReload.result().values)
    }

    @Test
    fun valueOfTheWrongTypeFailsTheSetting() {
        val errors = settings(mapOf(ConfigurationKey.LENSES_ARCHIVE_FORCE_RELOAD to "yes")).forceReload.result().errors
        assertTrue(errors.single() is IllegalStateException)
    }

    @Test
    fun archiveStateComposesTheRequestsWithTheseSettings() {
        val archiveSettings = settings(emptyMap())
        // An empty result object is enough, because the test only checks that the same instance
        // comes back.
        val result = object : ArchiveResultStream {}
        val requests = object : ArchiveRequestStream {
            override fun compose(transformer: ArchiveSettingsTransformer): ArchiveResultStream {
                transformerSeen = transformer
                return result
            }
        }
        assertSame(result, archiveSettings.resolveArchiveState(requests))
        assertSame(archiveSettings, transformerSeen?.settings)
    }

    /**
     * Set by the compose override, so the test can check that the transformer refers back to the
     * settings it came from.
     */
    private var transformerSeen: ArchiveSettingsTransformer? = null
}
