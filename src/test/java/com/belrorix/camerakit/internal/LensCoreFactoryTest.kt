/*
 * Tests LensCoreFactory and the helpers around it under Robolectric. lensCores passes
 * createLensCore minimal collaborators, a configuration that always emits one map, and a
 * single-thread scheduler. It returns an Action, and each invoke of that Action builds a new
 * ComponentHost whose components are created and cached per host. The tests also cover the motion
 * tracker kept in a ValueHolder, the wrapping of native exceptions by kind, the rotation
 * arithmetic, how ComponentRegistry registers and freezes, and how DefaultLensCoreFactory provides
 * its core and sizes bitmaps.
 */
package com.belrorix.camerakit.internal

import android.graphics.Bitmap
import com.dalmenix.sdk.LSCoreManagerWrapper
import com.dalmenix.sdk.exception.DalmenixOutOfMemoryException
import com.dalmenix.sdk.exception.DalmenixOutOfOpenGlMemoryException
import com.dalmenix.sdk.exception.DalmenixSdkException
import com.dalmenix.sdk.io.LensCoreResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** LensCoreFactory's lens cores, the component registry they are built from, and DefaultLensCore(Factory). */
@RunWith(RobolectricTestRunner::class)
class LensCoreFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun lensCores(snapshot: Map<ConfigurationKey, Any?>, resources: CoreResourceManager): Action {
        // The lens core resources are set up with the application context before the factory
        // builds anything.
        LensCoreResources.initializeOnce(context)
        val configuration = object : ConfigurationRepository {
            override fun observe(fallback: FallbackDefault): Observable2 = Observable2.just(snapshot)
        }
        // One rotation stream fixed at 0 is passed for both rotation arguments.
        val rotation = Observable2.just(0)
        return LensCoreFactory.createLensCore(context, null, object : AssetUploadManager {}, resources, configuration, null,
            object : MobileServicesFaceDetectorFactory {}, FallbackGestureHandler { _, _ -> }, Action { emptyList<Function>() },
            OrgJsonSerializer.INSTANCE, null, NativeExceptionHandler { }, object : NativeProfilingMode {}, Observable2.just(false),
            rotation, rotation, DefaultQualifiedSchedulers(SerialScheduler(Executors.newSingleThreadScheduledExecutor())), object : SystemUiElementsPositionProvider {},
            TrackingConfiguration(false, false, false, false, false, false, false), null, false, false,
            true, false, true, false, false, false)
    }

    @Test
    fun eachRunBuildsACoreWithItsOwnComponentsAndDisposingItStopsWhatItStarted() {
        val resources = DefaultCoreResourceManager()
        val cores = lensCores(mapOf(ConfigurationKey.NATIVE_LOGS_ENABLED to true), resources)
        // Cleared first, so the check after invoke shows that building the core turned it on from
        // NATIVE_LOGS_ENABLED.
        LensesLoggerFactory.debugLogging = false
        val first = cores.invoke() as ComponentHost
        // The settings are subscribed for the core: the native logs setting is on.
        assertTrue(LensesLoggerFactory.debugLogging)
        // Reset again because debugLogging is static and would otherwise carry into other tests.
        LensesLoggerFactory.debugLogging = false
        assertTrue(resources.started)
        // The wrapper field and the component lookup for LSCoreManagerWrapper give the same
        // object.
        assertSame(first.wrapper, first.component(LSCoreManagerWrapper::class.java))
        val controller = first.component(MotionController::class.java)
        // A second lookup on one host returns the cached component instead of building a new one.
        assertSame(controller, first.component(MotionController::class.java))
        // Audio is disabled: every core shares the one disabled component.
        assertSame(DisabledAudioComponent, first.component(AudioComponent::class.java))

        val second = cores.invoke() as ComponentHost
        // A second invoke builds a new wrapper and a new motion controller, so the two cores do
        // not share them.
        assertNotSame(first.wrapper, second.wrapper)
        assertNotSame(controller, second.component(MotionController::class.java))
        // Disposing the first core leaves the resource manager reporting that it is no longer
        // started.
        first.dispose()
        assertFalse(resources.started)
    }

    @Test
    fun theMotionTrackerIsMadeOnceAndClosedOnRelease() {
        val ref = ValueHolder()
        val factory = DeviceMotionTrackerFactory(context, Observable2.just(0))
        // The tracker is cached in the ValueHolder, so the same holder returns it again. Release
        // clears the holder, and the next call then builds a new tracker.
        val tracker = LensCoreFactory.getMotionTracker(ref, factory)
        assertSame(tracker, LensCoreFactory.getMotionTracker(ref, factory))
        LensCoreFactory.releaseMotionTracker(ref)
        assertNull(ref.value)
        assertNotSame(tracker, LensCoreFactory.getMotionTracker(ref, factory))
    }

    @Test
    fun nativeErrorsAreHandledByKind() {
        val handled = mutableListOf<SdkWrapperException>()
        val handler = NativeExceptionHandler { handled += it }
        val gl = DalmenixOutOfOpenGlMemoryException()
        val memory = DalmenixOutOfMemoryException()
        val other = DalmenixSdkException()
        // Each native exception is wrapped according to its kind (out of GL memory, out of memory,
        // or any other SDK exception), and the original is kept as the cause.
        listOf(gl, memory, other).forEach { LensCoreFactory.reportNativeException(handler, it) }
        assertTrue(handled[0] is NativeOutOfGlMemoryError)
        assertTrue(handled[1] is NativeOutOfMemoryError)
        assertTrue(handled[2] is SdkExceptionWrapper)
        assertEquals(listOf(gl, memory, other), handled.map { it.cause })
        // For the out-of-memory error, the metadata records the exception's simple class name.
        assertEquals("DalmenixOutOfMemoryException", (handled[1].context as NativeErrorMetadata).exceptionName)
    }

    @Test
    fun displayRotationIsRelativeToTheDefaultDisplayAndUnknownGivesNone() {
        // Trace of the three asserts: 90 and 0 give 270, and 0 and 90 give 90, which is (second −
        // first) mod 360. A second value of -1 gives 0.
        assertEquals(270, LensCoreFactory.computeDisplayRotation(ValueCell(90), ValueCell(0)))
        assertEquals(90, LensCoreFactory.computeDisplayRotation(ValueCell(0), ValueCell(90)))
        assertEquals(0, LensCoreFactory.computeDisplayRotation(ValueCell(90), ValueCell(-1)))
    }

    @Test
    fun registryDefaultsKeepWhatIsRegisteredAndAFrozenRegistryTakesNoMore() {
        val own = Consumer3 { "own" }
        // registerDefaults adds four more factories after the LensCore one and keeps the factory
        // already registered for LensCore. The keys come out in registration order.
        val registry = ComponentRegistry().register(LensCore::class.java, own, null).registerDefaults()
        assertEquals(listOf(LensCore::class.java, EventTracker::class.java, CoreLensLoader::class.java, CameraProvider::class.java,
            CoreSessionProvider::class.java), registry.factories.keys.toList())
        assertEquals("own", registry.factories[LensCore::class.java]!!.invoke(ComponentHost(LSCoreManagerWrapper(context,
            com.dalmenix.sdk.domain.CoreConfiguration.CoreConfigurationBuilder(context).setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build())) { it.run() }))
        // Registering with a null interceptor leaves no interceptor entry for that type.
        assertEquals(null, registry.interceptors[LensCore::class.java])
        registry.freeze()
        // After freeze, a further register throws IllegalStateException.
        assertTrue(runCatching { registry.register(TrackingSource::class.java, own, null) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun theDefaultLensCoreBuildsEachCoreOnceAndTheFactoryScalesOnlyToAnotherSize() {
        val wrapper = LSCoreManagerWrapper(context,
            com.dalmenix.sdk.domain.CoreConfiguration.CoreConfigurationBuilder(context).setInstrumentationDelegatesFactory(LensesLoggerFactory.INSTANCE).build())
        val factory = DefaultLensCoreFactory(DefaultProcessingSizeMapper.INSTANCE, ComponentHost(wrapper) { it.run() })
        // getLensCore returns the Lazy2's value, and repeated reads of its core give the same
        // object of the expected type.
        val lensCore = factory.lensCore as Lazy2
        val core = factory.getLensCore()
        assertSame(core, lensCore.value)
        assertSame(core.core, core.core)
        assertTrue(core.core is ProcessingLensCore && core.outputCore is OutputLensCore && core.previewCore is PreviewLensCore)

        val source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        // A 40x20 crop scaled to a 40x20 size keeps its size. Scaled to 80x40, it comes out
        // doubled.
        val cropped = factory.scaleBitmap(source, CropRect(10, 10, 40, 20), ProcessingSize(40, 20))
        assertEquals(40 to 20, cropped.width to cropped.height)
        val scaled = factory.scaleBitmap(source, CropRect(10, 10, 40, 20), ProcessingSize(80, 40))
        assertEquals(80 to 40, scaled.width to scaled.height)
    }
}
