/*
 * Tests of the adjustments wiring: the factory that turns resource bytes into a read-only map of
 * bindings, and AdjustmentsProcessorImpl, which wraps a core processor. A successful apply comes
 * back with its controller wrapped, emitted once on a registration stream and reported as a metric
 * event. A remove that succeeds reports again, after which the registration emits nothing to new
 * subscribers. CoreProcessor is a fake core that applies only PortraitAdjustment.
 */
package com.belrorix.camerakit.internal

import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.adjustments.AdaptiveToneMappingAdjustment
import com.belrorix.camerakit.adjustments.AdjustmentsComponent
import com.belrorix.camerakit.adjustments.AdjustmentsComponent.Processor.Result
import com.belrorix.camerakit.adjustments.PortraitAdjustment
import com.belrorix.camerakit.common.Consumer
import java.io.Closeable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AdjustmentsTest {

    @Test
    fun resourcesPresentBecomeBindings() {
        @Suppress("UNCHECKED_CAST")
        val map = AdjustmentsMapFactory().apply(byteArrayOf(1, 2), ByteArray(0), byteArrayOf(3)) as Map<Any, AdjustmentBinding>
        assertEquals(listOf(AdaptiveToneMappingAdjustment, EmptyAdjustment.INSTANCE), map.keys.toList())
        val toneMapping = map.getValue(AdaptiveToneMappingAdjustment)
        assertEquals("adaptive_tone_mapping", toneMapping.name)
        assertEquals(listOf<Byte>(1, 2), toneMapping.resource.content.toList())
        // The amount property maps to a pair of a uri string and the tone-mode converter.
        assertEquals(Pair2("app://tone_mode/adjustment", ToneModeConverter.INSTANCE), toneMapping.properties[AdaptiveToneMappingAdjustment.PROPERTY_AMOUNT])
        assertTrue(map.getValue(EmptyAdjustment.INSTANCE).alwaysOn)
        // The returned map can't be cleared, so callers get it read-only.
        assertTrue(runCatching { (map as MutableMap<Any, Any>).clear() }.isFailure)
    }

    /** Applies the portrait adjustment only; removes what it applied. */
    private class CoreProcessor : AdjustmentsComponent.Processor {
        /**
         * Only adjustments that apply succeeded for are kept, so a second remove of the same one
         * reports false.
         */
        val applied = mutableSetOf<AdjustmentsComponent.Adjustment>()

        override fun apply(adjustment: AdjustmentsComponent.Adjustment, callback: Consumer<Result>) {
            // Anything but PortraitAdjustment is answered Unavailable at once and not recorded.
            if (adjustment != PortraitAdjustment) return callback.accept(Result.Unavailable)
            applied += adjustment
            callback.accept(Result.Applied(adjustment, "core controller"))
        }

        override fun available(adjustment: AdjustmentsComponent.Adjustment, callback: Consumer<Boolean>) =
            callback.accept(adjustment == PortraitAdjustment)

        override fun remove(adjustment: AdjustmentsComponent.Adjustment, callback: Consumer<Boolean>) =
            callback.accept(applied.remove(adjustment))

        override fun connectInput(input: ImageProcessor.Input) = Closeable { }

        override fun observeRequiredCapabilities(onCapabilitiesRequested: Consumer<Set<ImageProcessor.Input.Capability>>) = Closeable { }

        override fun connectOutput(output: ImageProcessor.Output) = Closeable { }
    }

    @Test
    fun appliedAdjustmentsAreWrappedRegisteredAndReported() {
        val binding = AdjustmentBinding(null, emptyMap<Any, Any>(), "portrait", false)
        val reported = mutableListOf<Any>()
        val disposer = Disposer()
        // The binding map is supplied once through Observable2.just, and every metric event lands
        // in reported.
        val processor = AdjustmentsProcessorImpl(CoreProcessor(), Observable2.just(mapOf(PortraitAdjustment to binding)),
            MetricEventReporter { reported += it }, null, disposer)

        val results = mutableListOf<Result>()
        processor.apply(PortraitAdjustment, Consumer<Result> { results += it })
        // The processor replaces the core's controller with an AppliedAdjustmentController that
        // keeps the core one in its controller field.
        val controller = (results.single() as Result.Applied<*>).controller as AppliedAdjustmentController
        assertEquals("core controller", controller.controller)
        val registered = mutableListOf<Any>()
        // A subscriber to the registration gets the core controller once, and apply reported the
        // binding's name with true.
        controller.registration.subscribe(Consumer2 { registered += it }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        assertEquals(listOf<Any>("core controller"), registered)
        assertEquals(listOf<Any>(Pair2("portrait", true)), reported)

        processor.apply(AdaptiveToneMappingAdjustment, Consumer<Result> { results += it })
        // Unavailable from the core is passed on as the same object, with no metric event.
        assertSame(Result.Unavailable, results.last())

        val removed = mutableListOf<Boolean>()
        processor.remove(PortraitAdjustment, Consumer<Boolean> { removed += it })
        // Only the first remove succeeds, and only one false event is reported for the pair of
        // removes.
        processor.remove(PortraitAdjustment, Consumer<Boolean> { removed += it })
        assertEquals(listOf(true, false), removed)
        assertEquals(listOf<Any>(Pair2("portrait", true), Pair2("portrait", false)), reported)
        registered.clear()
        // After removal the registration emits nothing to a new subscriber.
        controller.registration.subscribe(Consumer2 { registered += it }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        assertTrue(registered.isEmpty())
    }
}
