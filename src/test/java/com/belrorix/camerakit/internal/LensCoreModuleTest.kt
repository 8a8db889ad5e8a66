/*
 * Tests the static LensCoreModule.applyLens and removeLens against a real core wrapper whose apply
 * entry points are overridden to record which one each request reaches. Each test shares one
 * module, whose eventRelay and lensIds are read back after every call, and one ComponentHost whose
 * executor runs tasks inline, so each call's effect shows on the next line. Two fixed clocks make
 * event timestamps exact, and the Disposer in each Response shows when the module lets go of a
 * response it held.
 */
package com.belrorix.camerakit.internal

import android.net.Uri
import com.dalmenix.sdk.LSCoreManagerWrapper
import com.dalmenix.sdk.domain.CoreConfiguration
import com.dalmenix.sdk.domain.LensDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** LensCoreModule applies and removes lenses on the core, publishing lens changes and keeping one response per lens. */
@RunWith(RobolectricTestRunner::class)
class LensCoreModuleTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Names the core entry points in the order they are reached, one string per call, tagged with
     * the lens id.
     */
    private val calls = mutableListOf<String>()
    /**
     * Only applyLens goes on to the real core; the async, when-loaded and warm-up variants just
     * record. The wrapper is started before the module is built, so it is running before any lens
     * is applied.
     */
    private val wrapper = object : LSCoreManagerWrapper(context,
        CoreConfiguration.CoreConfigurationBuilder(context).setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build()) {
        override fun applyLens(descriptor: LensDescriptor) { calls += "apply ${descriptor.id}"; super.applyLens(descriptor) }
        override fun applyLensAsync(descriptor: LensDescriptor) { calls += "async ${descriptor.id}" }
        override fun applyLensWhenLoaded(descriptor: LensDescriptor) { calls += "loaded ${descriptor.id}" }
        override fun addLensAsync(descriptor: LensDescriptor) { calls += "warm ${descriptor.id}" }
    }.apply { start() }
    /**
     * The executor lambda runs each task at once on the calling thread, so work sent through the
     * host is finished before the call returns.
     */
    private val host = ComponentHost(wrapper) { it.run() }
    /**
     * The clocks always answer 5 and 9, and the test expects the published change to carry 9 as
     * wallTimeNanos and 5 as timeMillis.
     */
    private val module = LensCoreModule(DefaultCoreResourceManager(), 7, DefaultQualifiedSchedulers(SerialScheduler(Executors.newSingleThreadScheduledExecutor())),
        Clock { 5L }, Clock { 9L }, host)

    /**
     * By default a request loads synchronously without warm-up; the mode and warm-up flag are what
     * pick the core entry point.
     */
    private fun request(id: String, mode: LensLoadMode = LensLoadMode.SYNC, warmup: Boolean = false) =
        LensCoreRequest(MessageResource(id), null, LensApiLevel.PUBLIC, LensUserDataAccess.RESTRICTED, mode, warmup, LensOrdering(2, null))

    /**
     * The Disposer is what the module disposes when it drops this response, which is read back
     * through isDisposed.
     */
    private fun response() = Response(Uri.parse("file:///lens"), true, Disposer())

    @Test
    fun applyingPublishesAChangeOnlyForAnotherLensAndKeepsOneResponsePerLens() {
        val first = response()
        // The relay is seeded with a turned-off event for "a" so the next step can show that
        // applying "a" publishes nothing over it.
        module.eventRelay.accept(LensTurnedOffEvent(MessageResource("a")))
        LensCoreModule.applyLens(request("a"), module, first, wrapper, "/lens/a")
        assertTrue(module.eventRelay.value is LensTurnedOffEvent)
        // "b" differs from the lens in the last event, so a LensChangedEvent is published with the
        // fixed clock values.
        LensCoreModule.applyLens(request("b", LensLoadMode.ASYNC), module, response(), wrapper, "/lens/b")
        val changed = module.eventRelay.value as LensChangedEvent
        assertEquals(listOf(9L, 5L), listOf(changed.wallTimeNanos, changed.timeMillis))
        // A warm-up request goes to addLensAsync and publishes nothing, so the relay still holds
        // the very same event object.
        LensCoreModule.applyLens(request("c", LensLoadMode.ASYNC, warmup = true), module, response(), wrapper, "/lens/c")
        assertSame(changed, module.eventRelay.value)
        LensCoreModule.applyLens(request("d", LensLoadMode.WAIT_UNTIL_LOADED), module, response(), wrapper, "/lens/d")
        assertEquals(listOf("apply a", "async b", "warm c", "loaded d"), calls)
        // After a, b, c and d only "d" remains in lensIds, not the earlier lenses.
        assertEquals(setOf("d"), module.lensIds)

        val second = response()
        // Applying "a" again with a new response releases the response kept from the first apply
        // of "a" and keeps the new one.
        LensCoreModule.applyLens(request("a"), module, second, wrapper, "/lens/a")
        assertTrue(first.isDisposed)
        assertFalse(second.isDisposed)
        // Disposing the host releases the response still held.
        host.dispose()
        assertTrue(second.isDisposed)
    }

    @Test
    fun removingPublishesTheClearOnlyWhenNoLensIsLeft() {
        // With no lens applied, removing "a" publishes nothing, so the relay stays empty.
        LensCoreModule.removeLens(module, wrapper, MessageResource("a"))
        assertEquals(null, module.eventRelay.value)
        LensCoreModule.applyLens(request("a"), module, response(), wrapper, "/lens/a")
        // Removing "b", which was never applied, leaves "a" in place, so no clear event is sent.
        LensCoreModule.removeLens(module, wrapper, MessageResource("b"))
        assertFalse(module.eventRelay.value === LensClearedEvent.INSTANCE)
        // Removing the last applied lens publishes the shared LensClearedEvent instance and
        // empties lensIds.
        LensCoreModule.removeLens(module, wrapper, MessageResource("a"))
        assertSame(LensClearedEvent.INSTANCE, module.eventRelay.value)
        assertTrue(module.lensIds.isEmpty())
    }
}
